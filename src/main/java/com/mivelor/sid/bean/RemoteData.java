package com.mivelor.sid.bean;

import java.util.Map;

/**
 * The remote config response read by RemoteConfig: a status and the config values by key.
 */
public class RemoteData {
    /**
     * data holds the current values.
     */
    public static final int NORMAL = 0;
    /**
     * The remote config is switched off: every key reads as empty.
     */
    public static final int CLOSED = 1;

    private int status;
    private Map<String, Object> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RemoteData{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
