package com.mivelor.sid.util;

public class EmptyUtils {
    /**
     * Null counts as empty.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
