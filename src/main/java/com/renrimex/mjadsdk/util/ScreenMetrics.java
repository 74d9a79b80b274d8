package com.renrimex.mjadsdk.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size in dp, as the ad SDKs want it for express (template) ad sizes.
 */
public final class ScreenMetrics {

    private ScreenMetrics() {
    }

    /** Screen width in dp (pixels / density). */
    public static float getWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels / density(dm);
    }

    /** Screen height in dp (pixels / density). */
    public static float getHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels / density(dm);
    }

    private static float density(DisplayMetrics dm) {
        return dm.density > 0 ? dm.density : 1f;
    }
}
