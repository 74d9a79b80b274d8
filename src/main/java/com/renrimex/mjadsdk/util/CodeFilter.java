package com.renrimex.mjadsdk.util;

/**
 * Holds one of the five lookup tables that StringCipher builds its AES keys and IVs from and that
 * encodeWithPadding indexes into (table "4").
 */
public final class CodeFilter {

    /**
     * These values stand for no real key: they were chosen for this build only so that
     * StringCipher yields 16-byte ASCII keys and IVs and, together with the other four tables,
     * covers every code 48..126. The shipped SDK's table is not known.
     */
    public static int[] codeTable = {
            72, 64, 94, 49, 85, 98, 89, 106, 117, 109, 67, 78, 101, 56, 70, 65, 99
    };

    private CodeFilter() {
    }
}
