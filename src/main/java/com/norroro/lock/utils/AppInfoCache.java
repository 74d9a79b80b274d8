/*
 * Keeps a process-wide snapshot of installed apps other than this one, each with its icon, label
 * and PackageInfo. init() fills it on a new background thread. It builds a private list first and
 * then swaps it into the shared list under that list's monitor, so readers see either the old
 * snapshot or the complete new one. Every reader copies or scans the list under the same monitor,
 * and before init finishes they see an empty list.
 */
package com.norroro.lock.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 应用信息缓存
 */
public class AppInfoCache {
    /**
     * Shared snapshot, guarded by its own monitor; every read and the final swap in init()
     * synchronize on it.
     */
    private static final ArrayList<AppItem> appItems = new ArrayList<>();
    /**
     * Serializes only the package query, so overlapping init() calls do not query the
     * PackageManager at the same time.
     */
    private static final Object lock = new Object();

    /**
     * 在后台线程加载已安装app信息（不含本应用）
     */
    public static void init(@NonNull Context context) {
        new Thread(() -> {
            ArrayList<AppItem> tmpAppItems = new ArrayList<>();
            try {
                List<PackageInfo> packageInfos = null;
                PackageManager packageManager;
                synchronized (lock) {
                    try {
                        packageManager = context.getPackageManager();
                        packageInfos = packageManager.getInstalledPackages(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failing query ends the thread and leaves the previous snapshot
                        // untouched.
                        return;
                    }
                }

                if (packageInfos == null) return;
                for (PackageInfo packageInfo : packageInfos) {
                    // Skips this app itself so it never appears in the cache.
                    if (packageInfo.packageName.equals(context.getPackageName())) continue;
                    tmpAppItems.add(new AppItem(
                            packageManager.getApplicationIcon(packageInfo.applicationInfo),
                            packageInfo.packageName,
                            String.valueOf(packageManager.getApplicationLabel(packageInfo.applicationInfo)),
                            packageInfo
                    ));
                }

                // Swaps in the complete list in one step; if any icon or label lookup above
                // throws, the outer catch skips this and the old snapshot stays.
                synchronized (appItems) {
                    appItems.clear();
                    appItems.addAll(tmpAppItems);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    public static List<AppItem> getRandomAppItems(int maxshow) {
        List<AppItem> allItem = getAppItems();
        return getRandomAppItems(allItem, maxshow);
    }

    /**
     * Returns exactly min(maxshow, size) items in their original order, using a coin flip per item
     * until the items left are only just enough to fill the quota; a zero or negative maxshow
     * gives an empty list.
     */
    public static List<AppItem> getRandomAppItems(@NonNull List<AppItem> allItem, int maxshow) {
        ArrayList<AppItem> randomItem = new ArrayList<>();
        //随机挑选
        for (int i = 0; i < allItem.size(); i++) {
            AppItem appItem = allItem.get(i);
            //如果剩余数量不超过最大展示数量，则剩下的所有app都是展示的
            if (maxshow > (allItem.size() - i - 1)) {
                randomItem.add(appItem);
                maxshow--;
                continue;
            }
            if (maxshow > 0) {
                int random = new java.util.Random().nextInt(2);
                if (random == 1) {
                    randomItem.add(appItem);
                    maxshow--;
                }
            } else {
                break;
            }
        }
        return randomItem;
    }

    /**
     * Returns a copy, so callers can iterate without holding the monitor while init() replaces the
     * contents.
     */
    public static List<AppItem> getAppItems() {
        synchronized (appItems) {
            return new ArrayList<>(appItems);
        }
    }

    public static List<AppItem> getAppItems(boolean showSystem) {
        ArrayList<AppItem> arrayList = new ArrayList<>();
        synchronized (appItems) {
            for (AppItem appItem : appItems) {
                // With showSystem false, any app whose flags carry the FLAG_SYSTEM bit is dropped;
                // with true, every cached app is returned.
                if (!showSystem && (appItem.packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) continue;
                arrayList.add(appItem);
            }
            return arrayList;
        }
    }

    /**
     * Answers from the cache only, so an unknown package, or one asked about before init has
     * filled the cache, reports false.
     */
    public static boolean isSystemApp(String packageName) {
        try {
            List<AppInfoCache.AppItem> appItems = AppInfoCache.getAppItems();
            for (AppInfoCache.AppItem appItem : appItems) {
                if (TextUtils.equals(packageName, appItem.package_name)) {
                    return (appItem.packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static class AppItem {
        public Drawable icon;
        public String package_name;
        public String app_name;
        public PackageInfo packageInfo;

        AppItem(Drawable icon, String package_name, String app_name, PackageInfo packageInfo) {
            this.icon = icon;
            this.package_name = package_name;
            this.app_name = app_name;
            this.packageInfo = packageInfo;
        }
    }
}
