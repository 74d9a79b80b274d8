package com.bykv.vk.openvk;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import stubs.AdPlaceholder;

/**
 * Stand-in for the TT (Pangle "Vf") SDK, not served: a full-screen video ad. showFullVideoVs puts
 * a placeholder with a "×" over the activity's content: onShow when it is on screen, onVideoBarClick
 * on a click on the placeholder, and "×" gives onVideoComplete then onClose. Shows once.
 */
public class TTFullVideoObject {

    private FullVideoVsInteractionListener listener;
    private TTAppDownloadListener downloadListener;
    private boolean used;

    TTFullVideoObject(VfSlot slot) {
    }

    public int getInteractionType() {
        return StandIn.INTERACTION_TYPE;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void setFullScreenVideoAdInteractionListener(FullVideoVsInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullVideoVs(Activity activity, TTVfConstant.RitScenes scene, String sceneName) {
        if (used) {
            return;
        }
        View ad = AdPlaceholder.create(activity, StandIn.COLOR);
        View close = StandIn.label(activity, "×");
        final FrameLayout layer = StandIn.layer(activity, ad, close, 0xFF000000);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onVideoBarClick();
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StandIn.remove(layer);
                if (listener != null) {
                    listener.onVideoComplete();
                    listener.onClose();
                }
            }
        });
        if (!StandIn.showOver(activity, layer)) {
            return;
        }
        used = true;
        StandIn.onFirstAttach(layer, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onShow();
                }
            }
        });
    }

    public interface FullVideoVsInteractionListener {
        void onShow();

        void onVideoBarClick();

        void onClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
