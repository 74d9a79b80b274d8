package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou SDK (com.kwad.sdk.api, not served): a self-render ad's data, handed
 * on to the ad SDK's MJAdView.
 */
public interface KsNativeAd {
}
