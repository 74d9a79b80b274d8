package com.kwad.sdk.api;

import android.app.Activity;

/**
 * Stand-in for the Kuaishou SDK (com.kwad.sdk.api, not served): a full-screen video ad.
 */
public interface KsFullScreenVideoAd {
    boolean isAdEnable();

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config);

    interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }
}
