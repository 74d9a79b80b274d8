package com.bykv.vk.openvk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import stubs.AdPlaceholder;
import stubs.StandIns;

/**
 * Stand-in for the TT (Pangle "Vf") SDK, not served: a native (custom-render) ad. It is a
 * landing-page ad (interaction type 3), so the download listener is kept but never called.
 * Besides the members the adapter uses, it offers getTitle, getDescription, getAdView (the
 * placeholder) and registerViewForInteraction for whoever binds the custom view.
 */
public class TTNtObject extends StandInAd {

    final Context context;
    final VfSlot slot;
    private View adView;
    private AdInteractionListener interactionListener;
    private boolean shown;

    TTNtObject(Context context, VfSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public String getTitle() {
        return "TT ad " + slot.getCodeId();
    }

    public String getDescription() {
        return "Stand-in TT ad";
    }

    /** The placeholder (TT green); a click on it counts as an ad click. */
    public View getAdView() {
        if (adView == null) {
            adView = AdPlaceholder.create(context, AdPlaceholder.TT);
            adView.setOnClickListener(this::clicked);
        }
        return adView;
    }

    /**
     * Clicks on clickView (or container when null) call onAdClicked; the first time container is
     * attached to a window calls onAdShow.
     */
    public void registerViewForInteraction(ViewGroup container, View clickView, AdInteractionListener listener) {
        interactionListener = listener;
        View target = clickView != null ? clickView : container;
        if (target != null) {
            target.setOnClickListener(this::clicked);
        }
        if (container != null) {
            StandIns.onFirstAttach(container, () -> {
                if (!shown && interactionListener != null) {
                    shown = true;
                    interactionListener.onAdShow(this);
                }
            });
        }
    }

    void clicked(View v) {
        if (interactionListener != null) {
            interactionListener.onAdClicked(v, this);
        }
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNtObject ad);

        void onAdShow(TTNtObject ad);
    }
}
