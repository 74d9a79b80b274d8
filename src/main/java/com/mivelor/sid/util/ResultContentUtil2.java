/*
 * Keeps a per-day set of clicked ids in the "result_config" preferences. Each public call first
 * runs initializeSavedIds, which clears the set and stamps the current time when the stored stamp
 * is not from today. This drops ids from an earlier day before any read or write.
 */
package com.mivelor.sid.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

public class ResultContentUtil2 {

    /**
     * 获取当天已点击的Id
     */
    public static Set<String> getHiddenIds(@NonNull Context context) {
        initializeSavedIds(context);
        // The set comes straight from SharedPreferences, and callers must not modify it.
        return getConfig(context).getStringSet("clicked_ids", new HashSet<>());
    }


    /**
     * 记录当天点击的Id
     */
    public static synchronized void putClickedIds(@NonNull Context context, int clickedBannerId) {
        initializeSavedIds(context);

        // Copied because the set returned by getStringSet must not be changed in place; putting a
        // fresh set makes sure the new value is written.
        Set<String> idsSet = new HashSet<>(
                getConfig(context).getStringSet("clicked_ids", new HashSet<>()));

        idsSet.add(String.valueOf(clickedBannerId));
        getConfig(context).edit()
                .putStringSet("clicked_ids", idsSet)
                .apply();
    }


    private static void initializeSavedIds(@NonNull Context context) {
        SharedPreferences preferences = getConfig(context);
        // A default of 0 is never today, so the first call also initialises the stamp and an empty
        // set.
        long lastTimeStamp = preferences.getLong("time_stamp", 0);

        // 按天记录
        if (!android.text.format.DateUtils.isToday(lastTimeStamp)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong("time_stamp", System.currentTimeMillis());
            editor.putStringSet("clicked_ids", new HashSet<>());
            editor.apply();
        }
    }


    private static SharedPreferences getConfig(@NonNull Context context) {
        return context.getSharedPreferences("result_config", Context.MODE_PRIVATE);
    }
}
