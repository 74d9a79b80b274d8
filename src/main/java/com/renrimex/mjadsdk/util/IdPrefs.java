package com.renrimex.mjadsdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.renrimex.mjadsdk.ad.ConfigModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Today's show count per ad source (posId + codeId), for the daily "limit" of a config entry.
 * ReportManager counts each show (act 1), AdLoadManager skips a source whose count has reached
 * its limit, and DataCleaner.clearDailyData resets all counts. The counts live in their own
 * preferences file ("mj_ad_show_counts") together with the day they belong to; counts of an
 * earlier day are dropped on first use, so a process that runs past midnight starts the new day
 * at zero as well.
 */
public final class IdPrefs {

    private static final String FILE_NAME = "mj_ad_show_counts";
    private static final String KEY_DAY = "day";
    private static final String COUNT_PREFIX = "count_";

    private volatile SharedPreferences prefs;

    private IdPrefs() {
    }

    private static class Holder {
        static final IdPrefs INSTANCE = new IdPrefs();
    }

    public static IdPrefs getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * True while the source may still be shown today: its limit is 0 or less (no limit) or
     * today's count is below it. A null item gives false.
     */
    public boolean isUnderLimit(ConfigModel.AdDataModel item) {
        if (item == null) {
            return false;
        }
        if (item.limit <= 0) {
            return true;
        }
        return getCount(item.posId, item.codeId) < item.limit;
    }

    /** Counts one show of the source for today. */
    public synchronized void increment(String posId, String codeId) {
        SharedPreferences p = prefsForToday();
        String key = key(posId, codeId);
        p.edit().putInt(key, p.getInt(key, 0) + 1).apply();
    }

    /** Today's show count of the source. */
    public synchronized int getCount(String posId, String codeId) {
        return prefsForToday().getInt(key(posId, codeId), 0);
    }

    /** Drops every count and starts today afresh. */
    public synchronized void clearAll() {
        prefs().edit().clear().putString(KEY_DAY, today()).apply();
    }

    private SharedPreferences prefsForToday() {
        SharedPreferences p = prefs();
        String today = today();
        if (!today.equals(p.getString(KEY_DAY, null))) {
            p.edit().clear().putString(KEY_DAY, today).apply();
        }
        return p;
    }

    private SharedPreferences prefs() {
        if (prefs == null) {
            prefs = Utils.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    private static String key(String posId, String codeId) {
        return COUNT_PREFIX + posId + "_" + codeId;
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
