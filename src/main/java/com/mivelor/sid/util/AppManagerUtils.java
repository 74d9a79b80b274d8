/*
 * Android helpers for one app package: looking up its uid, summing its storage use through
 * StorageStatsManager on API 26 and later, and opening its system details screen.
 */
package com.mivelor.sid.util;

import android.annotation.TargetApi;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.storage.StorageManager;

import java.io.File;
import java.io.IOException;

public class AppManagerUtils {

    /**
     * Returns -1 when the package cannot be found or the lookup throws.
     */
    public static int getUid(Context context, String pkgName) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo ai = null;
        try {
            ai = pm.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ai != null ? ai.uid : -1;
    }

    /**
     * Sums app, cache and data bytes for the package's uid on the volume that holds file. Returns
     * 0 when the query throws IOException. Needs API 26, the level that added StorageStatsManager.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static long getAppTotalsizeO(Context context, File file, String pkgName) {

        long sum = 0;
        try {
            StorageStatsManager storageStatsManager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
            int uid = getUid(context, pkgName);
            StorageStats st = storageStatsManager.queryStatsForUid(((StorageManager) context.getSystemService(Context.STORAGE_SERVICE)).getUuidForPath(file), uid);
            sum = st.getAppBytes() + st.getCacheBytes() + st.getDataBytes();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sum;
    }

    public static void toSelfSetting(Context context, String pkgName) {
        Intent localIntent = new Intent();
        // NEW_TASK lets the settings screen start from a context that is not an Activity.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", pkgName, null));
        context.startActivity(localIntent);
    }
}
