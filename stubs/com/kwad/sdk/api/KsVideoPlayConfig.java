package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou SDK (com.kwad.sdk.api, not served): play settings of a video ad
 * (none are used).
 */
public class KsVideoPlayConfig {
    private KsVideoPlayConfig() {
    }

    public static class Builder {
        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
