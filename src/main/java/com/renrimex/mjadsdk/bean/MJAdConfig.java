package com.renrimex.mjadsdk.bean;

import android.content.Context;

/**
 * One ad request, as the caller builds it with {@link Builder}:
 * <pre>
 * new MJAdConfig.Builder().activity(activity).posId("59721430").build()
 * </pre>
 * The SDK adds the request's id, time and salt ({@code AdLoadManager.prepareConfigId}) and marks
 * preload requests.
 * <ul>
 * <li>{@code activity}: the context to load and show in; most kinds need an Activity.</li>
 * <li>{@code posId}: the ad position (the config's "posId"); {@code posIds} several positions
 * for a preload request.</li>
 * <li>{@code layout}: the caller's layout for custom-rendered ads (0 = none).</li>
 * <li>{@code isSdkContainer}: splash/interstitial kinds show in a window of their own instead of
 * the caller's container.</li>
 * <li>{@code adCount}: how many ads to ask for, -1 (default) = the network adapter's default.</li>
 * <li>{@code width}: the ad width in dp, negative (default) = the screen width.</li>
 * <li>{@code refreshTime}: banner/carousel refresh interval in ms (0 = the network's own).</li>
 * <li>{@code timeout}: load timeout in ms for kinds that take one (splash).</li>
 * </ul>
 */
public class MJAdConfig {

    public static final int DEFAULT_AD_COUNT = -1;
    public static final int DEFAULT_WIDTH = -1;
    public static final int DEFAULT_REFRESH_TIME = 30 * 1000;
    public static final int DEFAULT_TIMEOUT = 3 * 1000;

    private Context activity;
    private String posId;
    private String[] posIds;
    private int layout;
    private boolean isSdkContainer;
    private int adCount = DEFAULT_AD_COUNT;
    private int width = DEFAULT_WIDTH;
    private int refreshTime = DEFAULT_REFRESH_TIME;
    private int timeout = DEFAULT_TIMEOUT;
    private boolean preLoad;

    private String id;
    private long time;
    private int salt;

    private MJAdConfig(Builder builder) {
        this.activity = builder.activity;
        this.posId = builder.posId;
        this.posIds = builder.posIds;
        this.layout = builder.layout;
        this.isSdkContainer = builder.isSdkContainer;
        this.adCount = builder.adCount;
        this.width = builder.width;
        this.refreshTime = builder.refreshTime;
        this.timeout = builder.timeout;
        this.preLoad = builder.preLoad;
    }

    public Context getActivity() {
        return activity;
    }

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    /** The positions of a preload request, or null. */
    public String[] getPosIds() {
        return posIds;
    }

    public void setPosIds(String... posIds) {
        this.posIds = posIds;
    }

    /** The request's id (set by the SDK per request), or null before. */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getSalt() {
        return salt;
    }

    public void setSalt(int salt) {
        this.salt = salt;
    }

    public boolean isPreLoad() {
        return preLoad;
    }

    public void setPreLoad(boolean preLoad) {
        this.preLoad = preLoad;
    }

    /** The caller's custom layout resource, 0 when none. */
    public int getLayout() {
        return layout;
    }

    public boolean getIsSdkContainer() {
        return isSdkContainer;
    }

    public boolean isSdkContainer() {
        return isSdkContainer;
    }

    /** -1 when the caller set no count. */
    public int getAdCount() {
        return adCount;
    }

    /** In ms; 0 or less leaves the network's own setting. */
    public int getRefreshTime() {
        return refreshTime;
    }

    /** In dp; negative means the screen width. */
    public int getWidth() {
        return width;
    }

    /** In ms. */
    public int getTimeout() {
        return timeout;
    }

    @Override
    public String toString() {
        return "MJAdConfig{" +
                "posId='" + posId + '\'' +
                ", id='" + id + '\'' +
                ", layout=" + layout +
                ", isSdkContainer=" + isSdkContainer +
                ", adCount=" + adCount +
                ", width=" + width +
                ", preLoad=" + preLoad +
                '}';
    }

    public static class Builder {
        private Context activity;
        private String posId;
        private String[] posIds;
        private int layout;
        private boolean isSdkContainer;
        private int adCount = DEFAULT_AD_COUNT;
        private int width = DEFAULT_WIDTH;
        private int refreshTime = DEFAULT_REFRESH_TIME;
        private int timeout = DEFAULT_TIMEOUT;
        private boolean preLoad;

        public Builder() {
        }

        /** The context to load in; an Activity for the kinds that show full screen. */
        public Builder activity(Context activity) {
            this.activity = activity;
            return this;
        }

        public Builder posId(String posId) {
            this.posId = posId;
            return this;
        }

        /** Several positions for a preload request ({@link #preLoad}). */
        public Builder posIds(String... posIds) {
            this.posIds = posIds;
            return this;
        }

        public Builder layout(int layout) {
            this.layout = layout;
            return this;
        }

        public Builder isSdkContainer(boolean isSdkContainer) {
            this.isSdkContainer = isSdkContainer;
            return this;
        }

        public Builder adCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder refreshTime(int refreshTimeMs) {
            this.refreshTime = refreshTimeMs;
            return this;
        }

        public Builder timeout(int timeoutMs) {
            this.timeout = timeoutMs;
            return this;
        }

        /** Register the position(s) for preloading instead of loading for a listener. */
        public Builder preLoad(boolean preLoad) {
            this.preLoad = preLoad;
            return this;
        }

        public MJAdConfig build() {
            return new MJAdConfig(this);
        }
    }
}
