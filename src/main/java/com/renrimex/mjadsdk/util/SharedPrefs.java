package com.renrimex.mjadsdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The SDK's own key-value store, one SharedPreferences file ("mj_ad_sdk") of the application.
 * The numbered method names (putString3, putBoolean2, putInt4) are the ones the SDK calls. Writes
 * use apply(), so they are visible to later reads at once and reach the disk in the background.
 */
public final class SharedPrefs {

    /**
     * Lookup table that StringCipher reads key and IV characters from and that encodeWithPadding
     * indexes into (table "0"). These values stand for no real key: they were chosen for this
     * build only so that StringCipher yields 16-byte ASCII keys and IVs and, together with the
     * other four tables, covers every code 48..126. The shipped SDK's table is not known.
     */
    public static int[] table = {
            66, 61, 80, 122, 75, 76, 50, 77, 96, 59, 84, 52, 125, 70, 48, 73, 103
    };

    private static final String FILE_NAME = "mj_ad_sdk";

    private volatile SharedPreferences prefs;

    private SharedPrefs() {
    }

    private static class Holder {
        static final SharedPrefs INSTANCE = new SharedPrefs();
    }

    public static SharedPrefs getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Opened on first use, so loading this class (StringCipher reads {@link #table}) needs no
     * application.
     */
    private SharedPreferences prefs() {
        SharedPreferences p = prefs;
        if (p == null) {
            synchronized (this) {
                if (prefs == null) {
                    prefs = Utils.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
                }
                p = prefs;
            }
        }
        return p;
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    /** The stored value, or "" when there is none. */
    public String getStringOrEmpty(String key) {
        String value = prefs().getString(key, "");
        return value == null ? "" : value;
    }

    public void putString3(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean2(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public void putInt4(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    /** The stored value, or 0 when there is none. */
    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
