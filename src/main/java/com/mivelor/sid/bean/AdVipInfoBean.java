package com.mivelor.sid.bean;

/**
 * The user's ad-free membership, from the ad VIP info request. expireTime is the end of the
 * membership in epoch milliseconds, as text; empty when the user has none.
 */
public class AdVipInfoBean {
    private String expireTime;

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    @Override
    public String toString() {
        return "AdVipInfoBean{" +
                "expireTime='" + expireTime + '\'' +
                '}';
    }
}
