package com.renrimex.mjadsdk.util;

/**
 * Holds one of the five lookup tables that StringCipher builds its AES keys and IVs from and that
 * encodeWithPadding indexes into (table "2").
 */
public final class RewardConfig {

    /**
     * These values stand for no real key: they were chosen for this build only so that
     * StringCipher yields 16-byte ASCII keys and IVs and, together with the other four tables,
     * covers every code 48..126. The shipped SDK's table is not known.
     */
    public static int[] table = {
            110, 86, 92, 93, 115, 74, 116, 51, 95, 112, 95, 100, 91, 62, 57, 123, 121, 81, 68
    };

    private RewardConfig() {
    }
}
