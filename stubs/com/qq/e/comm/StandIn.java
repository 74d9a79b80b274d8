package com.qq.e.comm;

import com.qq.e.comm.util.AdError;

import stubs.StandIns;

/**
 * Stand-in for the GDT SDK (com.qq.e, not served): what the GDT stand-in classes share beyond
 * stubs.StandIns. Not part of the GDT API.
 * <p>
 * A slot id (posId) that starts with "fail" gets no ad: the load ends in the listener's error
 * callback with {@link #noFill()}: code {@link #NO_FILL} and the message "no fill".
 */
public final class StandIn {

    /** GDT's "no ad" error code. */
    public static final int NO_FILL = 5004;

    private StandIn() {
    }

    public static AdError noFill() {
        return new AdError(NO_FILL, StandIns.NO_FILL_MSG);
    }
}
