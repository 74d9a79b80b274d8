package com.norroro.lock.keepalive.utils;

import android.util.Log;

import com.norroro.lock.utils.KeepLog;

/**
 * The keep-alive receivers' log, under the label 保活.
 */
public class KeepAliveLog extends KeepLog {

    public static final String TAG = "保活";

    public static void e(String log) {
        printLog(Log.ERROR, TAG, log);
    }
}
