package com.bykv.vk.openvk;

import android.app.Activity;

import stubs.AdPlaceholder;
import stubs.StandIns;

/**
 * Stand-in for the TT (Pangle "Vf") SDK, not served: a reward video ad. showRdVideoVr puts a
 * placeholder with a "×" over the activity's content: onShow when it is on screen, onVideoBarClick
 * on a click on the placeholder, and "×" gives onVideoComplete, onRdVerify(true, 1, "tt", 0, "")
 * and onClose, in that order. Shows once.
 */
public class TTRdVideoObject extends StandInAd {

    /** The reward the stand-in grants. */
    public static final int REWARD_AMOUNT = 1;
    public static final String REWARD_NAME = "tt";

    private RdVrInteractionListener listener;
    private boolean used;

    TTRdVideoObject(VfSlot slot) {
    }

    public void setRdVrInteractionListener(RdVrInteractionListener listener) {
        this.listener = listener;
    }

    public void showRdVideoVr(Activity activity) {
        if (used) {
            return;
        }
        used = StandIns.showVideo(activity, AdPlaceholder.TT, () -> {
            if (listener != null) {
                listener.onVideoBarClick();
            }
        }, () -> {
            if (listener != null) {
                listener.onVideoComplete();
                listener.onRdVerify(true, REWARD_AMOUNT, REWARD_NAME, 0, "");
                listener.onClose();
            }
        }, () -> {
            if (listener != null) {
                listener.onShow();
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
