package com.bykv.vk.openvk;

/**
 * Stand-in for the TT (Pangle "Vf") SDK, not served: one ad request (code id, count, sizes).
 */
public class VfSlot {

    private final String codeId;
    private final int adCount;
    private final int nativeAdType;
    private final int imageWidth;
    private final int imageHeight;
    private final float expressWidth;
    private final float expressHeight;
    private final int orientation;
    private final String userId;

    VfSlot(Builder b) {
        codeId = b.codeId;
        adCount = b.adCount;
        nativeAdType = b.nativeAdType;
        imageWidth = b.imageWidth;
        imageHeight = b.imageHeight;
        expressWidth = b.expressWidth;
        expressHeight = b.expressHeight;
        orientation = b.orientation;
        userId = b.userId;
    }

    public String getCodeId() {
        return codeId;
    }

    /** As asked (may be 0 or negative; the loaders hand back 1 to 3 ads). */
    public int getAdCount() {
        return adCount;
    }

    public int getNativeAdType() {
        return nativeAdType;
    }

    public int getImgAcceptedWidth() {
        return imageWidth;
    }

    public int getImgAcceptedHeight() {
        return imageHeight;
    }

    public float getExpressViewAcceptedWidth() {
        return expressWidth;
    }

    public float getExpressViewAcceptedHeight() {
        return expressHeight;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getUserID() {
        return userId;
    }

    public static class Builder {
        private String codeId;
        private int adCount = 1;
        private int nativeAdType;
        private int imageWidth = 640;
        private int imageHeight = 320;
        private float expressWidth;
        private float expressHeight;
        private int orientation = 2;
        private String userId;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            imageWidth = width;
            imageHeight = height;
            return this;
        }

        public Builder setNativeAdType(int type) {
            nativeAdType = type;
            return this;
        }

        public Builder setAdCount(int count) {
            adCount = count;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            expressWidth = widthDp;
            expressHeight = heightDp;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setUserID(String userId) {
            this.userId = userId;
            return this;
        }

        public VfSlot build() {
            return new VfSlot(this);
        }
    }
}
