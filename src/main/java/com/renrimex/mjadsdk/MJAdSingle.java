package com.renrimex.mjadsdk;

import com.renrimex.mjadsdk.bean.MJAdConfig;

/**
 * Lets the adapters (other packages) end a request: clears the per-request state AdLoadManager
 * keeps under the config's id (listener, remaining sources, error log) and, for a preload, frees
 * the position's preload slot.
 */
public final class MJAdSingle {

    private MJAdSingle() {
    }

    /** Does nothing for a null config or before MJAd.init. */
    public static void clear(MJAdConfig config) {
        if (config == null) {
            return;
        }
        AdLoadManager manager = MJAd.manager();
        if (manager != null) {
            manager.clearConfigState(config);
        }
    }
}
