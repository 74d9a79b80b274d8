package com.mivelor.sid.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.library.common.ToolKit;

public class Utils {

    private static final long ONE_DAY_MS = 24L * 60 * 60 * 1000;

    /**
     * The application, as kept by ToolKit.
     */
    public static Application getApp() {
        return ToolKit.getApp();
    }

    /**
     * Whole days since the app was first installed: 0 on the day of installation, 1 after 24
     * hours, and so on. Gives 0 when the install time cannot be read.
     */
    public static long getDiffDay(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            long diff = System.currentTimeMillis() - info.firstInstallTime;
            return diff > 0 ? diff / ONE_DAY_MS : 0;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
