package com.mivelor.sid.util.rsa;

import android.util.Base64;

public class Base64Utils {
    /**
     * Line breaks and other whitespace in src are ignored.
     */
    public static byte[] decode(String src) {
        return Base64.decode(src, Base64.DEFAULT);
    }

    /**
     * One line, without line breaks.
     */
    public static String encode(byte[] src) {
        return Base64.encodeToString(src, Base64.NO_WRAP);
    }
}
