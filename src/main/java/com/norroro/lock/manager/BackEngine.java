package com.norroro.lock.manager;

import android.content.Context;
import android.content.Intent;

import com.norroro.lock.utils.BackGroundOpenUtil;

/**
 * Starts the lock module's pages (lock screen, call-end screen) from the background.
 */
public class BackEngine {

    private static BackEngine sInstance;

    public static synchronized BackEngine getInstance() {
        if (sInstance == null) {
            sInstance = new BackEngine();
        }
        return sInstance;
    }

    public void startActivity(Context context, Intent intent) {
        BackGroundOpenUtil.startBackGroundActivity(context, intent);
    }
}
