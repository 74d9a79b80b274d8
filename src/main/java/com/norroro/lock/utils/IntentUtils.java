package com.norroro.lock.utils;

import android.content.Context;
import android.content.Intent;

public class IntentUtils {

    /**
     * Starts the activity; a start the system refuses is logged, not thrown.
     */
    public static void startActivitySafe(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            KeepLog.e("startActivitySafe: " + e);
        }
    }
}
