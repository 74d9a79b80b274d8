package com.mivelor.sid.event;

/**
 * The result of a WeChat payment, posted when WeChat returns to the app. payStatus is WeChat's
 * errCode: 0 paid, -1 failed, -2 cancelled by the user.
 */
public class WxPayEvent {
    private int payStatus;

    public WxPayEvent(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }
}
