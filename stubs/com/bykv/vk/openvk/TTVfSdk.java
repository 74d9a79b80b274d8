package com.bykv.vk.openvk;

import android.content.Context;

/**
 * Stand-in for the TT (Pangle "Vf") SDK, not served: the SDK entry. Its presence is what
 * AdLoadManager checks for TT (class name com.bykv.vk.openvk.TTVfSdk). init only records the
 * config; no network.
 */
public final class TTVfSdk {

    private static final TTVfManager MANAGER = new TTVfManager();
    private static TTVfConfig config;

    private TTVfSdk() {
    }

    public static void init(Context context, TTVfConfig cfg) {
        config = cfg;
    }

    public static TTVfManager getVfManager() {
        return MANAGER;
    }

    /** The config given to the last init, or null. */
    public static TTVfConfig getConfig() {
        return config;
    }
}
