package com.qq.e.comm.managers;

import android.content.Context;

/**
 * Stand-in for the GDT SDK (com.qq.e, not served): SDK init. Its presence is what the ad SDK
 * checks for GDT (platform 1).
 */
public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();
    private volatile String appId;

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    /** Remembers the app id; always succeeds. */
    public boolean initWith(Context context, String appId) {
        this.appId = appId;
        return true;
    }
}
