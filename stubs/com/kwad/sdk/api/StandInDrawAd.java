package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import stubs.AdPlaceholder;
import stubs.StandIns;

/**
 * Stand-in for the Kuaishou SDK (com.kwad.sdk.api, not served): a draw ad. Its view is a
 * placeholder: onAdShow then onVideoPlayStart once the view is in a window, onAdClicked on a tap.
 * The "video" never ends.
 */
final class StandInDrawAd implements KsDrawAd {
    private AdInteractionListener listener;
    private View view;

    @Override
    public View getDrawView(Context context) {
        if (view == null) {
            view = StandIns.frame(context, AdPlaceholder.KS, v -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }, null);
            StandIns.onFirstAttach(view, () -> {
                if (listener != null) {
                    listener.onAdShow();
                    listener.onVideoPlayStart();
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
