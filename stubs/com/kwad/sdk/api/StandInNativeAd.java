package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou SDK (com.kwad.sdk.api, not served): a self-render ad's data.
 */
final class StandInNativeAd implements KsNativeAd {
}
