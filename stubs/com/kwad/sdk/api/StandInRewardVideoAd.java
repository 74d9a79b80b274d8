package com.kwad.sdk.api;

import android.app.Activity;

import stubs.AdPlaceholder;
import stubs.StandIns;

/**
 * Stand-in for the Kuaishou SDK (com.kwad.sdk.api, not served): a reward video. Showing it (once)
 * puts a placeholder page over the activity's content, then onVideoPlayStart; a tap calls
 * onAdClicked; its "Close" button removes the page and calls onVideoPlayEnd, onRewardVerify, then
 * onPageDismiss.
 */
final class StandInRewardVideoAd implements KsRewardVideoAd {
    private RewardAdInteractionListener listener;
    private boolean shown;

    @Override
    public boolean isAdEnable() {
        return !shown;
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        if (shown || !StandIns.showPage(activity, AdPlaceholder.KS, () -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        }, () -> {
            if (listener != null) {
                listener.onVideoPlayEnd();
                listener.onRewardVerify();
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
