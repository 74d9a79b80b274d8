package com.renrimex.mjadsdk.bean;

import java.util.UUID;

/**
 * The report record of one ad (one source tried for one request). The SDK moves {@code act}
 * through the ad's life and reports the record at each step ({@code ReportManager.report}):
 * 102 loaded, 16 ready to show, 1 shown, 2 clicked, 9/10/99/104 failures ({@code errCode} says
 * why), 11/14/15 app download steps.
 * <ul>
 * <li>{@code logId}: new for every record, so each ad's steps are told apart (the report
 * de-duplicates by codeId + logId + act);</li>
 * <li>{@code lsId}: the batch key; all records of one request share it (the request's id when the
 * SDK has given it one, else a new id), and the steps under one lsId are uploaded together.</li>
 * </ul>
 */
public class PingBackModel {

    /** The class name of the requesting activity (context), or null. */
    public String tag;
    public String codeId;
    public String posId;
    public String logId;
    public String lsId;
    public int act;
    public int errCode;
    public int platform;
    /** The request's id (MJAdConfig.getId()), or null. */
    public String reqId;
    public boolean preLoad;
    /** When the record was made, ms. */
    public long time;

    public PingBackModel(MJAdConfig config, int platform, String posId, String codeId) {
        this.platform = platform;
        this.posId = posId;
        this.codeId = codeId;
        this.time = System.currentTimeMillis();
        this.logId = newId();
        String requestId = config != null ? config.getId() : null;
        this.reqId = requestId;
        this.preLoad = config != null && config.isPreLoad();
        this.lsId = (requestId == null || requestId.trim().isEmpty()) ? newId() : requestId;
        if (this.posId == null && config != null) {
            this.posId = config.getPosId();
        }
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    @Override
    public String toString() {
        return "PingBackModel{" +
                "tag='" + tag + '\'' +
                ", codeId='" + codeId + '\'' +
                ", posId='" + posId + '\'' +
                ", logId='" + logId + '\'' +
                ", lsId='" + lsId + '\'' +
                ", act=" + act +
                ", errCode=" + errCode +
                ", platform=" + platform +
                '}';
    }
}
