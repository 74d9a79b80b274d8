package com.dorrito.universalwifi.api;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the BD (Baidu Mobads, repackaged) SDK, not served: the look of a FeedNativeView.
 * Unset values (0 / null) keep the view's default.
 */
public class StyleParams {

    private final int titleFontColor;
    private final int titleFontSizeSp;
    private final Typeface titleFontTypeFace;
    private final Drawable imageBackground;

    StyleParams(Builder b) {
        titleFontColor = b.titleFontColor;
        titleFontSizeSp = b.titleFontSizeSp;
        titleFontTypeFace = b.titleFontTypeFace;
        imageBackground = b.imageBackground;
    }

    public int getTitleFontColor() {
        return titleFontColor;
    }

    public int getTitleFontSizeSp() {
        return titleFontSizeSp;
    }

    public Typeface getTitleFontTypeFace() {
        return titleFontTypeFace;
    }

    public Drawable getImageBackground() {
        return imageBackground;
    }

    public static class Builder {
        private int titleFontColor;
        private int titleFontSizeSp;
        private Typeface titleFontTypeFace;
        private Drawable imageBackground;

        public Builder setTitleFontColor(int color) {
            titleFontColor = color;
            return this;
        }

        public Builder setTitleFontSizeSp(int sizeSp) {
            titleFontSizeSp = sizeSp;
            return this;
        }

        public Builder setTitleFontTypeFace(Typeface typeface) {
            titleFontTypeFace = typeface;
            return this;
        }

        public Builder setImageBackground(Drawable drawable) {
            imageBackground = drawable;
            return this;
        }

        public StyleParams build() {
            return new StyleParams(this);
        }
    }
}
