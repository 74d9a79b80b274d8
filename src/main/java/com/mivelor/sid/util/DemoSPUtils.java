/*
 * Stores and reads boolean flags in a private SharedPreferences file named by MOBADS_PERMISSIONS.
 */
package com.mivelor.sid.util;

import android.content.Context;
import android.content.SharedPreferences;

public class DemoSPUtils {
    private static final String MOBADS_PERMISSIONS = "mobads_permissions";

    /**
     * SharedPreferences方式进行持久数据存储
     */
    public static void setBoolean(Context context, String key, boolean value) {
        // With a null context the write does nothing.
        if (context != null) {
            SharedPreferences.Editor sp;
            sp = context.getSharedPreferences(MOBADS_PERMISSIONS,Context.MODE_PRIVATE).edit();
            sp.putBoolean(key, value);
            // apply writes to disk asynchronously, but later reads in this process see the new
            // value at once.
            sp.apply();
        }
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        boolean value = defaultValue;
        // With a null context the given default is returned.
        if (context != null) {
            final SharedPreferences sp;
            sp = context.getSharedPreferences(MOBADS_PERMISSIONS,
                    Context.MODE_PRIVATE);
            value = sp.getBoolean(key, defaultValue);
        }
        return value;
    }
}
