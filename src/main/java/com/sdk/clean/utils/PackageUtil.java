/*
 * Looks up app names, icons and install state through the PackageManager of CleanSdk.mContext,
 * reads a label and icon straight from an APK file by loading its resources, parses archive
 * metadata, and stops an app's processes. Lookup failures are caught and become null, empty or
 * false results instead of thrown exceptions.
 */
package com.sdk.clean.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.sdk.clean.CleanSdk;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PackageUtil {

    /**
     * Label and icon pair built by getAppSnippet.
     */
    public static class AppSnippet {
        public CharSequence label;
        public Drawable icon;

        public AppSnippet(CharSequence label, Drawable icon) {
            this.label = label;
            this.icon = icon;
        }

        @Override
        public String toString() {
            return "AppSnippet{" +
                    "label=" + label +
                    ", icon=" + icon +
                    '}';
        }
    }

    /**
     * Builds Resources over the archive at file by creating an AssetManager and adding the file's
     * path through the hidden addAssetPath via reflection. It reuses the caller's display metrics
     * and configuration so resources resolve for the current screen and locale. info must describe
     * that same archive, since its labelRes and icon ids are looked up there.
     */
    public static AppSnippet getAppSnippet(Context context, ApplicationInfo info, File file) {
        String sourceDir = file.getAbsolutePath();
        Resources userRes = context.getResources();
        Resources pRes;
        AssetManager assMgr = null;
        try {
            assMgr = AssetManager.class.newInstance();
            assMgr.getClass().getMethod("addAssetPath", String.class).invoke
                    (assMgr, sourceDir);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        pRes = new Resources(assMgr, userRes.getDisplayMetrics(), userRes.getConfiguration());

        CharSequence label = null;
        if (info.labelRes != 0) {
            try {
                label = pRes.getText(info.labelRes);
            } catch (Resources.NotFoundException e) {
            }
        }
        // The label falls back from the resource text to nonLocalizedLabel and then to the package
        // name.
        if (label == null) {
            label = (info.nonLocalizedLabel != null) ? info.nonLocalizedLabel
                    : info.packageName;
        }

        Drawable icon = null;
        if (info.icon != 0) {
            try {
                icon = pRes.getDrawable(info.icon);
            } catch (Resources.NotFoundException e) {
            }
        }
        // A missing or unresolvable icon falls back to the system default activity icon.
        if(icon == null)
            icon = context.getPackageManager().getDefaultActivityIcon();
        return new AppSnippet(label, icon);
    }

    public static Drawable getAppIcon(String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return null;
        }

        try {
            return CleanSdk.mContext.getPackageManager().getApplicationIcon(pkgName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * A null or empty name returns "", but a failed lookup, such as for an absent package, returns
     * null, so callers must handle both.
     */
    public static String getAppName(String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return "";
        }

        PackageManager pm = CleanSdk.mContext.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(pkgName,
                    PackageManager.GET_META_DATA);
            return pm.getApplicationLabel(info).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Any exception, including the not-found error for an absent package, counts as not installed.
     */
    public static boolean isAppInstalled(String pkg) {
        boolean isInstalled = false;
        try {
            PackageInfo pi = CleanSdk.mContext.getPackageManager().getPackageInfo(
                    pkg, PackageManager.GET_ACTIVITIES);
            if (pi != null)
                isInstalled = true;
        } catch (Exception e) {
        }
        return isInstalled;
    }

    public static PackageInfo getPackInfo(String path) {

        PackageInfo pkgInfo = CleanSdk.mContext.getPackageManager().getPackageArchiveInfo(path,
                PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES);

        return pkgInfo;
    }

    /**
     * Kills background processes first, then calls the hidden forceStopPackage through reflection;
     * every failure, such as a missing method or denied permission, is swallowed, so the caller
     * gets no result.
     */
    public static void killPackage(String pkgName) {
        try {
            ActivityManager am = (ActivityManager) CleanSdk.mContext.getSystemService(Context.ACTIVITY_SERVICE);
            am.killBackgroundProcesses(pkgName);

            Method method2 = am.getClass().getMethod("forceStopPackage", String.class);
            method2.setAccessible(true);
            method2.invoke(am, pkgName);
        } catch(Exception e){
        }
    }
}
