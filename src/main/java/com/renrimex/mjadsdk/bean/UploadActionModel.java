package com.renrimex.mjadsdk.bean;

import com.renrimex.mjadsdk.config.AppConfig;
import com.renrimex.mjadsdk.util.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * One report upload: the steps ({@link Item}) recorded under one batch key ({@code lsId}), with
 * the app and device fields the server needs. ReportManager creates it with the batch's first
 * ping-back, appends each later step, fills {@code mjid}/{@code planId}/{@code status} and the
 * corrected {@code time}, and posts it as encrypted fastjson.
 */
public class UploadActionModel {

    public long time;
    public String mjid;
    public String planId;
    public String appId;
    public String lsId;
    public int status;
    public String channel;
    public int sdkVersion;
    public List<Item> items = new ArrayList<>();

    public UploadActionModel() {
    }

    public UploadActionModel(PingBackModel pingBackModel) {
        this.time = System.currentTimeMillis();
        this.lsId = pingBackModel != null ? pingBackModel.lsId : null;
        this.sdkVersion = AppConfig.sdkVersion;
        try {
            this.appId = SharedPrefs.getInstance().getStringOrEmpty("key_app_id");
            this.channel = SharedPrefs.getInstance().getStringOrEmpty("key_app_channel");
        } catch (Exception ignored) {
            // no prefs yet: the fields stay empty
        }
    }

    /**
     * Adds the ping-back's current step. The values are copied, because the SDK goes on changing
     * the same ping-back object for the ad's later steps.
     */
    public void appendNewItem(PingBackModel pingBackModel) {
        if (pingBackModel == null) {
            return;
        }
        items.add(new Item(pingBackModel));
    }

    @Override
    public String toString() {
        return "UploadActionModel{" +
                "time=" + time +
                ", mjid='" + mjid + '\'' +
                ", planId='" + planId + '\'' +
                ", appId='" + appId + '\'' +
                ", lsId='" + lsId + '\'' +
                ", status=" + status +
                ", channel='" + channel + '\'' +
                ", sdkVersion=" + sdkVersion +
                ", items=" + items +
                '}';
    }

    /** One reported step of one ad. */
    public static class Item {
        public int act;
        public int errCode;
        public int platform;
        public String posId;
        public String codeId;
        public String logId;
        public String tag;
        /** When the step was reported, ms. */
        public long time;

        public Item() {
        }

        public Item(PingBackModel p) {
            this.act = p.act;
            this.errCode = p.errCode;
            this.platform = p.platform;
            this.posId = p.posId;
            this.codeId = p.codeId;
            this.logId = p.logId;
            this.tag = p.tag;
            this.time = System.currentTimeMillis();
        }

        @Override
        public String toString() {
            return "{act=" + act + ", errCode=" + errCode + ", platform=" + platform
                    + ", posId='" + posId + "', codeId='" + codeId + "', logId='" + logId + "'}";
        }
    }
}
