package com.kwad.sdk.api;

import android.app.Activity;

import stubs.AdPlaceholder;
import stubs.StandIns;

/**
 * Stand-in for the Kuaishou SDK (com.kwad.sdk.api, not served): a full-screen video. Showing it
 * (once) puts a placeholder page over the activity's content, then onVideoPlayStart; a tap calls
 * onAdClicked; its "Close" button removes the page and calls onVideoPlayEnd, then onPageDismiss.
 */
final class StandInFullScreenVideoAd implements KsFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;
    private boolean shown;

    @Override
    public boolean isAdEnable() {
        return !shown;
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        if (shown || !StandIns.showPage(activity, AdPlaceholder.KS, () -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        }, () -> {
            if (listener != null) {
                listener.onVideoPlayEnd();
                listener.onPageDismiss();
            }
        })) {
            return;
        }
        shown = true;
        StandIns.post(() -> {
            if (listener != null) {
                listener.onVideoPlayStart();
            }
        });
    }
}
