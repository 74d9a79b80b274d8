/*
 * Base for preference stores backed by one private SharedPreferences file named by the subclass.
 * One editor is created in the constructor and reused. Every setter writes and commits at once, so
 * each value reaches storage synchronously. Keys of any type are turned into strings with
 * toString().
 */
package com.norroro.lock.utils;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class BaseSP {

    private SharedPreferences mPref;
    private SharedPreferences.Editor mEditor;

    public BaseSP(Context context, String fileName) {
        mPref = context.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);
        mEditor = mPref.edit();
    }

    public void setString(String key, String value) {
        if (mEditor != null) {

            // commit() blocks until the write finishes, so a setter called on the main thread
            // waits on disk I/O.
            mEditor.putString(key, value).commit();
        }
    }

    public String getString(String key, String defaultKey) {
        if (mPref != null) {
            return mPref.getString(key, defaultKey);
        }

        // When no preferences are held, the getters return a fixed value ("" here, false or 0
        // below) instead of the caller's default.
        return "";
    }

    public <T> void setBoolean(String key, boolean value) {
        if (mEditor == null) {
            return;
        }
        // Setters store the key's toString(), and getters read it back the same way.
        mEditor.putBoolean(key.toString(), value);
        mEditor.commit();
    }

    public <T> boolean getBoolean(T key, boolean defaultValue) {
        if (mPref != null) {
            return mPref.getBoolean(key.toString(), defaultValue);

        }
        return false;
    }

    public <T> void setLong(T key, long value) {
        if (mEditor == null) {
            return;
        }
        mEditor.putLong(key.toString(), value);
        mEditor.commit();
    }

    public <T> long getLong(T key, long defaultValue) {
        if (mPref != null) {
            return mPref.getLong(key.toString(), defaultValue);

        }
        return 0;
    }

    public <T> void setInt(T key, int value) {
        if (mEditor == null) {
            return;
        }
        mEditor.putInt(key.toString(), value);
        mEditor.commit();
    }

    public <T> int getInt(T key, int defaultValue) {
        if (mPref != null) {
            return mPref.getInt(key.toString(), defaultValue);
        }
        return 0;
    }
}
