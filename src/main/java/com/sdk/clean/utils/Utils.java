/*
 * Exposes the shared context held in CleanSdk.mContext to callers.
 */
package com.sdk.clean.utils;

import android.content.Context;

import com.sdk.clean.CleanSdk;

public class Utils {
    private Utils() {
    }

    public static Context getApp() {
        return CleanSdk.mContext;
    }

}
