package com.kwad.sdk.api;

import android.content.Context;

/**
 * Stand-in for the Kuaishou SDK (com.kwad.sdk.api, not served): SDK entry. Its presence is what
 * the ad SDK checks for Kuaishou (platform 6).
 */
public class KsAdSDK {
    private static volatile SdkConfig config;

    /** Remembers the config; always succeeds. */
    public static boolean init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return StandInLoadManager.INSTANCE;
    }
}
