package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the Kuaishou SDK (com.kwad.sdk.api, not served): a splash, shown as a fragment.
 */
public interface KsSplashScreenAd {
    Fragment getFragment(SplashScreenAdInteractionListener listener);

    interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();
    }
}
