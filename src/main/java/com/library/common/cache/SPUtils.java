package com.library.common.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.library.common.ToolKit;

/**
 * The shared preferences file "spUtils" of the application from ToolKit.getApp(). This is not the
 * store of com.mivelor.sid.util.SPUtils (file "config"): a key written through one is not seen by
 * the other.
 * <p>Writes go through apply, so they are visible to reads at once and reach the disk later.</p>
 */
public final class SPUtils {

    private static final String SP_NAME = "spUtils";

    private static volatile SPUtils sInstance;

    private final SharedPreferences sp;

    private SPUtils(SharedPreferences sp) {
        this.sp = sp;
    }

    /**
     * The first call opens the file, so ToolKit must be able to give the application by then.
     */
    public static SPUtils getInstance() {
        if (sInstance == null) {
            synchronized (SPUtils.class) {
                if (sInstance == null) {
                    sInstance = new SPUtils(ToolKit.getApp()
                            .getSharedPreferences(SP_NAME, Context.MODE_PRIVATE));
                }
            }
        }
        return sInstance;
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * @return the value, or "" when the key is missing
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    /**
     * @return the value, or -1 when the key is missing
     */
    public int getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    /**
     * @return the value, or -1 when the key is missing
     */
    public long getLong(String key) {
        return getLong(key, -1L);
    }

    public long getLong(String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }

    /**
     * @return the value, or false when the key is missing
     */
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }
}
