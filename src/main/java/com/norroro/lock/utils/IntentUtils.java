package com.norroro.lock.utils;

import android.content.Context;
import android.content.Intent;

import com.melvotia.wallpaper.WallPaperUtils;

public class IntentUtils {

    /**
     * Starts the activity; a start the system refuses is not thrown.
     */
    public static void startActivitySafe(Context context, Intent intent) {
        WallPaperUtils.INSTANCE.startActivitySafe(context, intent);
    }
}
