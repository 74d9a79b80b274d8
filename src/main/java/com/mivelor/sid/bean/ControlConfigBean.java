package com.mivelor.sid.bean;

/**
 * The remote switches from the control config request. Each field is named as the preference key
 * its value is kept under (library SPUtils) and starts at the default the readers of that key use,
 * so a field the server leaves out keeps that default.
 */
public class ControlConfigBean {
    /**
     * 1 shows the VIP entry and VIP guide, 0 hides them.
     */
    private int function_switch_vip = 1;
    /**
     * Which member page opens: 1, 2 or 3 (MemberActivity, MemberActivity2, MemberActivity3).
     */
    private int vip_page_select = 1;
    /**
     * The customer service WeChat id shown on the member page.
     */
    private String customer_wx_num;
    /**
     * Minimum minutes between two "WiFi disconnected" pop-ups.
     */
    private int wifi_disconnected_interval_minutes = 3;
    /**
     * Which ads membership removes; "all" removes every ad that AdHelp limits.
     */
    private String vip_exempt_ad_range;
    /**
     * 1 lets the result page load its content feed, 0 stops it.
     */
    private int online_switch = 1;
    /**
     * 1 opens the lock screen when the screen goes off (SpConstants.LOCK_SWITCH).
     */
    private int lock_switch_a = 1;
    /**
     * 1 shows the call-end screen (SpConstants.PHONE_CALL_DOWN).
     */
    private int phone_call_down_switch = -1;
    /**
     * Which page the news tab shows: 1 the web page, 2 the content feed, 3 the native feed module.
     */
    private int news_page_select = 1;

    public int getFunction_switch_vip() {
        return function_switch_vip;
    }

    public void setFunction_switch_vip(int function_switch_vip) {
        this.function_switch_vip = function_switch_vip;
    }

    public int getVip_page_select() {
        return vip_page_select;
    }

    public void setVip_page_select(int vip_page_select) {
        this.vip_page_select = vip_page_select;
    }

    public String getCustomer_wx_num() {
        return customer_wx_num;
    }

    public void setCustomer_wx_num(String customer_wx_num) {
        this.customer_wx_num = customer_wx_num;
    }

    public int getWifi_disconnected_interval_minutes() {
        return wifi_disconnected_interval_minutes;
    }

    public void setWifi_disconnected_interval_minutes(int wifi_disconnected_interval_minutes) {
        this.wifi_disconnected_interval_minutes = wifi_disconnected_interval_minutes;
    }

    public String getVip_exempt_ad_range() {
        return vip_exempt_ad_range;
    }

    public void setVip_exempt_ad_range(String vip_exempt_ad_range) {
        this.vip_exempt_ad_range = vip_exempt_ad_range;
    }

    public int getOnline_switch() {
        return online_switch;
    }

    public void setOnline_switch(int online_switch) {
        this.online_switch = online_switch;
    }

    public int getNews_page_select() {
        return news_page_select;
    }

    public void setNews_page_select(int news_page_select) {
        this.news_page_select = news_page_select;
    }

    @Override
    public String toString() {
        return "ControlConfigBean{" +
                "function_switch_vip=" + function_switch_vip +
                ", vip_page_select=" + vip_page_select +
                ", customer_wx_num='" + customer_wx_num + '\'' +
                ", wifi_disconnected_interval_minutes=" + wifi_disconnected_interval_minutes +
                ", vip_exempt_ad_range='" + vip_exempt_ad_range + '\'' +
                ", online_switch=" + online_switch +
                ", lock_switch_a=" + lock_switch_a +
                ", phone_call_down_switch=" + phone_call_down_switch +
                ", news_page_select=" + news_page_select +
                '}';
    }

    public int getLock_switch_a() {
        return lock_switch_a;
    }

    public void setLock_switch_a(int lock_switch_a) {
        this.lock_switch_a = lock_switch_a;
    }

    public int getPhone_call_down_switch() {
        return phone_call_down_switch;
    }

    public void setPhone_call_down_switch(int phone_call_down_switch) {
        this.phone_call_down_switch = phone_call_down_switch;
    }
}
