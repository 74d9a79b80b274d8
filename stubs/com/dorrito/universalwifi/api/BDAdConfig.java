package com.dorrito.universalwifi.api;

import android.content.Context;

/**
 * Stand-in for the BD (Baidu Mobads, repackaged) SDK, not served: SDK init; only records the app id.
 */
public class BDAdConfig {

    private static String initAppsid;
    private final String appsid;

    BDAdConfig(String appsid) {
        this.appsid = appsid;
    }

    public void init() {
        initAppsid = appsid;
    }

    /** The app id of the last init, or null. */
    public static String getAppsid() {
        return initAppsid;
    }

    public static class Builder {
        private String appsid;

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(appsid);
        }
    }
}
