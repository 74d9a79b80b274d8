/*
 * Keeps an in-memory map from installed package name to app label. A background thread fills it,
 * and it is then updated one package at a time; every access locks the map. Also reads an ad
 * membership expiry from stored settings.
 */
package com.mivelor.sid.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;

public class AppConfigUtil {

    private static final HashMap<String, String> appInfos = new HashMap<>();

    public static void init(@NonNull Context context) {
        // The whole refill holds the lock, so lookups made during it wait until it ends. A lookup
        // that gets the lock before the thread does sees an empty map and gets null.
        new Thread(() -> {
                synchronized (appInfos) {
                    appInfos.clear();
                    PackageManager pm = context.getPackageManager();
                    List<PackageInfo> pmInfos = pm.getInstalledPackages(0);
                    for (PackageInfo info : pmInfos) {
                        appInfos.put(info.packageName,
                                pm.getApplicationLabel(info.applicationInfo).toString());
                    }
                }
        }).start();
    }

    public static String getAppNameByPackageName(@NonNull String pkgName) {
        synchronized (appInfos) {
            return appInfos.get(pkgName);
        }
    }

    public static void putPackageInfo(@NonNull String packageName, @NonNull String appName) {
        synchronized (appInfos) {
            // An existing label is kept; this only adds packages not yet in the map.
            if (!appInfos.containsKey(packageName)) {
                appInfos.put(packageName, appName);
            }
        }
    }

    public static void removePackageInfo(@NonNull String packageName) {
        synchronized (appInfos) {
            appInfos.remove(packageName);
        }
    }

    /**
     * The stored value is an expiry in milliseconds, held as a string. Empty or unparsable values
     * give false, and the state is true only while the current time is before the expiry.
     */
    public static boolean isInAdVipState(){
        try {
            String adVipTime = SPUtils.getString("ad_vip_expire_time");
            if (TextUtils.isEmpty(adVipTime)) {
                return false;
            }
            long adVipStartTime = System.currentTimeMillis();
            long adVipEndTime = Long.parseLong(adVipTime);
            return adVipStartTime < adVipEndTime;
        } catch(Exception e){
            e.printStackTrace();
            return false;
        }
    }
}
