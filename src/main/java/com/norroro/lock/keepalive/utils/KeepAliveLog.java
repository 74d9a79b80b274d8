package com.norroro.lock.keepalive.utils;

import android.util.Log;

/**
 * The keep-alive receivers' log, under the label 保活.
 */
public class KeepAliveLog {

    public static final String TAG = "保活";

    public static void e(String log) {
        Log.e(TAG, log);
    }
}
