package com.mivelor.sid.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import com.mivelor.sid.ashelp.util.SystemHelper;

public class DeviceUtils {

    /**
     * Whether the app is exempt from battery optimizations. Below Android 6.0 there are none, so
     * this is true there.
     */
    public static boolean isIgnoreBatteryOptions(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    /**
     * Opens the system prompt that asks to exempt this app from battery optimizations. Does
     * nothing below Android 6.0 or when no activity handles the request.
     */
    public static void requireBatteryIgnoreOptions(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        // Callers pass the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Whether the package pkg is installed.
     */
    public static boolean isApkAvailable(Context context, String pkg) {
        return SystemHelper.appIsExist(context, pkg);
    }
}
