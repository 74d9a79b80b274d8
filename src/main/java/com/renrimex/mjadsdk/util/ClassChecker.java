package com.renrimex.mjadsdk.util;

/**
 * Tells whether an optional SDK (an ad network, Umeng) is linked into the app.
 */
public final class ClassChecker {

    /**
     * Lookup table that StringCipher reads key and IV characters from and that encodeWithPadding
     * indexes into (table "3"). These values stand for no real key: they were chosen for this
     * build only so that StringCipher yields 16-byte ASCII keys and IVs and, together with the
     * other four tables, covers every code 48..126. The shipped SDK's table is not known.
     */
    public static int[] probeCodes = {
            63, 111, 102, 125, 83, 54, 60, 105, 113, 87, 118, 91, 53, 55, 88, 97, 79
    };

    private ClassChecker() {
    }

    /**
     * True when the class can be loaded. The class is not initialised, so no static code of the
     * probed SDK runs. A blank name gives false.
     */
    public static boolean isClassPresent(String className) {
        if (className == null || className.trim().isEmpty()) {
            return false;
        }
        try {
            Class.forName(className.trim(), false, ClassChecker.class.getClassLoader());
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
