package com.bykv.vk.openvk;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import stubs.AdPlaceholder;

/**
 * Stand-in for the TT (Pangle "Vf") SDK, not served: a reward video ad. showRdVideoVr puts a
 * placeholder with a "×" over the activity's content: onShow when it is on screen, onVideoBarClick
 * on a click on the placeholder, and "×" gives onVideoComplete, onRdVerify(true, 1, "tt", 0, "")
 * and onClose, in that order. Shows once.
 */
public class TTRdVideoObject {

    /** The reward the stand-in grants. */
    public static final int REWARD_AMOUNT = 1;
    public static final String REWARD_NAME = "tt";

    private RdVrInteractionListener listener;
    private TTAppDownloadListener downloadListener;
    private boolean used;

    TTRdVideoObject(VfSlot slot) {
    }

    public int getInteractionType() {
        return StandIn.INTERACTION_TYPE;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void setRdVrInteractionListener(RdVrInteractionListener listener) {
        this.listener = listener;
    }

    public void showRdVideoVr(Activity activity) {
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
                    listener.onRdVerify(true, REWARD_AMOUNT, REWARD_NAME, 0, "");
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

    public interface RdVrInteractionListener {
        void onShow();

        void onVideoBarClick();

        void onClose();

        void onVideoComplete();

        void onVideoError();

        void onRdVerify(boolean verify, int amount, String name, int errorCode, String errorMsg);

        void onSkippedVideo();
    }
}
