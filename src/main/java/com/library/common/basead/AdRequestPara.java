/*
 * Carries the settings for one ad request: position, category, display style, an optional
 * container view, a size array, the calling Activity and test-device ids for AdMob and Facebook.
 * Callers fill an AdRequestPara.Builder with chained setters and call build(). The constructor
 * then copies each builder field across. After that, only position and category can be changed.
 */
package com.library.common.basead;

import android.app.Activity;
import android.view.ViewGroup;

public class AdRequestPara {
    private String position;
    /**
     * Style values for Builder.style; STYLE_NORMAL is the builder default.
     */
    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_SMALL = 1;
    /**
     * Container the ad view is added into; when null, BaseBanner and BaseNative hand the view to
     * their listener's onAdReady instead.
     */
    private ViewGroup adRoot;
    private int style;
    private String category;
    private Activity mContext;
    /**
     * Kept as the same array reference that was passed to the builder; no length or order is
     * checked here.
     */
    private int[] size;
    private String admobDevice;
    private String facebbokDevice;

    public AdRequestPara(Builder builder) {
        position = builder.position;
        category = builder.category;
        mContext = builder.context;
        admobDevice = builder.admobTestDevice;
        facebbokDevice = builder.facebookTestDevice;
        style = builder.style;
        adRoot = builder.adRoot;
        size = builder.size;
    }

    public Activity getContext() {
        return mContext;
    }

    public String getAdmobDevice() {
        return admobDevice;
    }

    public String getFacebbokDevice() {
        return facebbokDevice;
    }

    public String getPosition() {
        return position;
    }

    public String getCategory() {
        return category;
    }

    public ViewGroup getAdRoot() {
        return adRoot;
    }

    public int getStyle() {
        return style;
    }

    public int[] getSize() {
        return size;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public static final class Builder {
        private String position;
        private ViewGroup adRoot;
        private int[] size;
        private String category;
        private int style;
        private Activity context;
        private String admobTestDevice;
        private String facebookTestDevice;

        /**
         * Defaults are category "normal" and STYLE_NORMAL; every other field stays null until its
         * setter is called.
         */
        public Builder() {
            category = "normal";
            style = STYLE_NORMAL;
        }

        public Builder adRoot(ViewGroup adRoot) {
            this.adRoot = adRoot;
            return this;
        }

        public Builder position(String position) {
            this.position = position;
            return this;
        }

        public Builder size(int[] size) {
            this.size = size;
            return this;
        }

        public Builder category(String category) {
            this.category = category;
            return this;
        }

        public Builder style(int style) {
            this.style = style;
            return this;
        }

        public Builder Contenxt(Activity context) {
            this.context = context;
            return this;
        }

        public Builder admobTest(String testdevice) {
            this.admobTestDevice = testdevice;
            return this;
        }

        public Builder facebookTest(String testDevice) {
            this.facebookTestDevice = testDevice;
            return this;
        }

        /**
         * Each call creates a new AdRequestPara from the builder's current values, so one builder
         * can yield several requests.
         */
        public AdRequestPara build() {
            return new AdRequestPara(this);
        }
    }
}
