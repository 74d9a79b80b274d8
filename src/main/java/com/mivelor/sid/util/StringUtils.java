package com.mivelor.sid.util;

import androidx.annotation.ArrayRes;

public class StringUtils {
    /**
     * The string-array resource arrayRes of the application.
     */
    public static String[] getResStrArray(@ArrayRes int arrayRes) {
        return Utils.getApp().getResources().getStringArray(arrayRes);
    }
}
