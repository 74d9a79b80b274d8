package com.bribevex.news.feed.utils;

import android.util.DisplayMetrics;

/**
 * Sizes from the display metrics of the application News holds.
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    /** dp to px, rounded to the nearest pixel. */
    public static int dip2px(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    private static DisplayMetrics metrics() {
        return Utils.getApp().getResources().getDisplayMetrics();
    }
}
