/*
 * Logs a message at error priority under a fixed tag.
 */
package com.norroro.lock.utils;

import android.util.Log;

public class LockScreenLog extends KeepLog {

    public static void e(String log) {
        printLog(Log.ERROR, "锁屏", log);
    }
}
