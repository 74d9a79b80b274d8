package com.library.common;

import android.util.Log;

/**
 * Logcat helpers: the message is the given parts joined by spaces; without a tag, "LogUtils"
 * tags it.
 */
public final class LogUtils {

    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void d(Object... contents) {
        dTag(TAG, contents);
    }

    public static void i(Object... contents) {
        iTag(TAG, contents);
    }

    public static void e(Object... contents) {
        eTag(TAG, contents);
    }

    public static void dTag(String tag, Object... contents) {
        Log.d(tag, join(contents));
    }

    public static void iTag(String tag, Object... contents) {
        Log.i(tag, join(contents));
    }

    public static void eTag(String tag, Object... contents) {
        Log.e(tag, join(contents));
    }

    private static String join(Object... contents) {
        StringBuilder message = new StringBuilder();
        for (Object content : contents) {
            if (message.length() > 0) {
                message.append(' ');
            }
            message.append(content instanceof Throwable
                    ? Log.getStackTraceString((Throwable) content) : String.valueOf(content));
        }
        return message.toString();
    }
}
