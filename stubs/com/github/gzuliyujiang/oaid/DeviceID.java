package com.github.gzuliyujiang.oaid;

import android.content.Context;

/**
 * Stand-in for DeviceID of the OAID library com.github.gzuliyujiang:Android_CN_OAID (not served
 * here). It reports no id: every lookup ends in onOAIDGetError, as the real library does on a
 * device without an OAID provider.
 */
public final class DeviceID {

    private DeviceID() {
    }

    /** Calls getter.onOAIDGetError at once, on the calling thread. */
    public static void getOAID(Context context, IGetter getter) {
        if (getter != null) {
            getter.onOAIDGetError(new UnsupportedOperationException("OAID not supported (stand-in library)"));
        }
    }
}
