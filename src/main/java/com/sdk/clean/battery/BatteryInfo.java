package com.sdk.clean.battery;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

import com.sdk.clean.CleanSdk;
import com.sdk.clean.model.BatteryUsage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BatteryInfo {

    private BatteryInfo() {
    }

    /**
     * Installed non-system apps (other than this one) that were in the foreground since sinceMs,
     * each with its share of the foreground time of all of them (0..1), largest first. Reads
     * UsageStatsManager, so it needs PACKAGE_USAGE_STATS; without it the list is empty. Never null.
     */
    @NonNull
    public static List<BatteryUsage> getConsumptionList(long sinceMs) {
        List<BatteryUsage> result = new ArrayList<>();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return result;
        }
        Context context = CleanSdk.mContext;
        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (usm == null) {
            return result;
        }
        long now = System.currentTimeMillis();
        List<UsageStats> stats = null;
        try {
            stats = usm.queryUsageStats(UsageStatsManager.INTERVAL_BEST, sinceMs, now);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (stats == null || stats.isEmpty()) {
            return result;
        }

        // One package may come in several buckets: add their foreground times up.
        Map<String, Long> foreground = new LinkedHashMap<>();
        for (UsageStats usage : stats) {
            if (usage == null || usage.getTotalTimeInForeground() <= 0) {
                continue;
            }
            Long time = foreground.get(usage.getPackageName());
            foreground.put(usage.getPackageName(), (time == null ? 0 : time) + usage.getTotalTimeInForeground());
        }

        PackageManager pm = context.getPackageManager();
        Map<ApplicationInfo, Long> apps = new LinkedHashMap<>();
        long total = 0;
        for (Map.Entry<String, Long> entry : foreground.entrySet()) {
            if (entry.getKey().equals(context.getPackageName())) {
                continue;
            }
            ApplicationInfo info;
            try {
                info = pm.getApplicationInfo(entry.getKey(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            apps.put(info, entry.getValue());
            total += entry.getValue();
        }
        if (total <= 0) {
            return result;
        }

        for (Map.Entry<ApplicationInfo, Long> entry : apps.entrySet()) {
            ApplicationInfo info = entry.getKey();
            result.add(new BatteryUsage(info.packageName, String.valueOf(pm.getApplicationLabel(info)),
                    pm.getApplicationIcon(info), (float) entry.getValue() / total));
        }
        Collections.sort(result, (a, b) -> Float.compare(b.getPrecent(), a.getPrecent()));
        return result;
    }
}
