package com.norroro.lock.utils;

import android.content.Context;

import com.mivelor.sid.activity.SplashActivity;

/**
 * Opens the app's pages from the lock module's pages (the guide cards).
 */
public class StartActivityUtils {

    /**
     * Opens the app through its launcher (SplashActivity), which opens the tool named by from
     * (SplashActivity.EXTRA_FROM).
     */
    public static void startSplash(Context context, String from) {
        SplashActivity.start(context, from);
    }
}
