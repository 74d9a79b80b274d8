package com.library.common.app;

import com.library.common.ToolKit;

/**
 * Sizes from the display metrics of the application from ToolKit.getApp().
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * Convert a size in dp to pixels, rounded to the nearest pixel.
     *
     * @param dpValue the size in dp
     * @return the size in px
     */
    public static int dip2px(float dpValue) {
        float density = ToolKit.getApp().getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * Return the width of the screen in pixels, in the current orientation and without any part
     * taken by system decorations.
     *
     * @return the width in px
     */
    public static int getScreenWidth() {
        return ToolKit.getApp().getResources().getDisplayMetrics().widthPixels;
    }
}
