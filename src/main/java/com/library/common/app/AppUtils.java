package com.library.common.app;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.library.common.ToolKit;

/**
 * Package information through the package manager of the application from ToolKit.getApp().
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Return the package name of this application.
     *
     * @return the package name
     */
    public static String getAppPackageName() {
        return ToolKit.getApp().getPackageName();
    }

    /**
     * Return the icon of an installed package.
     *
     * @param packageName the package name
     * @return the icon, or null when the package is not installed (or not visible to this app)
     */
    public static Drawable getAppIcon(String packageName) {
        ApplicationInfo info = getApplicationInfo(packageName);
        return info == null ? null : info.loadIcon(ToolKit.getApp().getPackageManager());
    }

    /**
     * Return the ApplicationInfo of an installed package.
     *
     * @param packageName the package name
     * @return the info, or null when the name is empty or the package is not installed (or not
     * visible to this app)
     */
    public static ApplicationInfo getApplicationInfo(String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return null;
        }
        try {
            return ToolKit.getApp().getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
