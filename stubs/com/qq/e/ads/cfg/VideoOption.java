package com.qq.e.ads.cfg;

/**
 * Stand-in for the GDT SDK (com.qq.e, not served): video settings of an ad request.
 */
public class VideoOption {
    /** 0: play automatically on WiFi only (GDT's default), 1: always, 2: never. */
    private final int autoPlayPolicy;
    private final boolean autoPlayMuted;

    private VideoOption(Builder b) {
        autoPlayPolicy = 0;
        autoPlayMuted = b.autoPlayMuted;
    }

    public int getAutoPlayPolicy() {
        return autoPlayPolicy;
    }

    public static final class Builder {
        private boolean autoPlayMuted = true;

        public Builder setAutoPlayMuted(boolean muted) {
            autoPlayMuted = muted;
            return this;
        }

        public VideoOption build() {
            return new VideoOption(this);
        }
    }
}
