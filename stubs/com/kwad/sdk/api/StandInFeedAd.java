package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import stubs.AdPlaceholder;
import stubs.StandIns;

/**
 * Stand-in for the Kuaishou SDK (com.kwad.sdk.api, not served): a feed ad. Its view is a
 * placeholder with a "Close" (dislike) button: onAdShow once the view is in a window, onAdClicked
 * on a tap, onDislikeClicked on "Close" (removing the view is the app's job, as with the real SDK).
 */
final class StandInFeedAd implements KsFeedAd {
    private AdInteractionListener listener;
    private View view;

    @Override
    public View getFeedView(Context context) {
        if (view == null) {
            view = StandIns.frame(context, AdPlaceholder.KS, v -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }, StandIns.button(context, "Close", v -> {
                if (listener != null) {
                    listener.onDislikeClicked();
                }
            }));
            StandIns.onFirstAttach(view, () -> {
                if (listener != null) {
                    listener.onAdShow();
                }
            });
        }
        return view;
    }

    @Override
    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
