package com.norroro.lock.utils;

import android.util.Log;

/**
 * The lock module's log. Subclasses (LockScreenLog, KeepAliveLog) log under their own tag through
 * printLog.
 */
public class KeepLog {

    private static final String TAG = "KeepLog";

    public static void e(String log) {
        printLog(Log.ERROR, TAG, log);
    }

    public static void d(String log) {
        printLog(Log.DEBUG, TAG, log);
    }

    public static void d(String tag, String log) {
        printLog(Log.DEBUG, tag, log);
    }

    /**
     * A null message (an exception without one) is logged as "null".
     */
    protected static void printLog(int level, String tag, String log) {
        Log.println(level, tag, String.valueOf(log));
    }
}
