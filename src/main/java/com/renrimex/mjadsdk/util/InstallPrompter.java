package com.renrimex.mjadsdk.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.renrimex.mjadsdk.network.ReportManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Follows apps that an ad downloaded. watchPackage remembers the package; when the system
 * reports that package as installed (ACTION_PACKAGE_ADDED), the install is reported once through
 * ReportManager.reportAppInstall and the package is forgotten. Nothing else happens: no install
 * prompt is shown, and a package that is never installed is never reported.
 */
public final class InstallPrompter {

    private final Map<String, String> watched = new HashMap<>();
    private BroadcastReceiver receiver;

    private InstallPrompter() {
    }

    private static class Holder {
        static final InstallPrompter INSTANCE = new InstallPrompter();
    }

    public static InstallPrompter getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * @param packageName the downloaded app's package; blank names are ignored
     * @param apkPath     where the apk was saved (kept for the log only)
     */
    public synchronized void watchPackage(String packageName, String apkPath) {
        if (packageName == null || packageName.trim().isEmpty()) {
            return;
        }
        watched.put(packageName, apkPath);
        LogUtils.d("watch install of " + packageName + " (" + apkPath + ")");
        registerIfNeeded();
    }

    /** True while the package is waited for. */
    public synchronized boolean isWatching(String packageName) {
        return watched.containsKey(packageName);
    }

    private void registerIfNeeded() {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Uri data = intent.getData();
                if (data != null) {
                    onPackageAdded(data.getSchemeSpecificPart());
                }
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        try {
            Utils.getApp().registerReceiver(receiver, filter);
        } catch (Throwable e) {
            LogUtils.w("install watch not registered: " + e.getMessage());
            receiver = null;
        }
    }

    void onPackageAdded(String packageName) {
        synchronized (this) {
            if (packageName == null || !watched.containsKey(packageName)) {
                return;
            }
            watched.remove(packageName);
            if (watched.isEmpty() && receiver != null) {
                try {
                    Utils.getApp().unregisterReceiver(receiver);
                } catch (Throwable ignored) {
                }
                receiver = null;
            }
        }
        ReportManager.getInstance().reportAppInstall(packageName);
    }
}
