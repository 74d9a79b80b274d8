package com.renrimex.mjadsdk.bean;

/**
 * One report post as sent (and, when the post fails, stored as fastjson in
 * {@code AppConfig.reportFilePath} for a later resend): the encrypted {@code params}, the
 * {@code time} they were encrypted with, the {@code appId} and the {@code log} header token.
 */
public class CacheHttpModel {

    public String appId;
    public String params;
    public String time;
    public String log;

    public CacheHttpModel() {
    }

    @Override
    public String toString() {
        return "CacheHttpModel{" +
                "appId='" + appId + '\'' +
                ", time='" + time + '\'' +
                ", log='" + log + '\'' +
                ", params length=" + (params == null ? 0 : params.length()) +
                '}';
    }
}
