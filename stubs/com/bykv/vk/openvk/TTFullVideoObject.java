package com.bykv.vk.openvk;

import android.app.Activity;

import stubs.AdPlaceholder;
import stubs.StandIns;

/**
 * Stand-in for the TT (Pangle "Vf") SDK, not served: a full-screen video ad. showFullVideoVs puts
 * a placeholder with a "×" over the activity's content: onShow when it is on screen, onVideoBarClick
 * on a click on the placeholder, and "×" gives onVideoComplete then onClose. Shows once.
 */
public class TTFullVideoObject extends StandInAd {

    private FullVideoVsInteractionListener listener;
    private boolean used;

    TTFullVideoObject(VfSlot slot) {
    }

    public void setFullScreenVideoAdInteractionListener(FullVideoVsInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullVideoVs(Activity activity, TTVfConstant.RitScenes scene, String sceneName) {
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
                listener.onClose();
            }
        }, () -> {
            if (listener != null) {
                listener.onShow();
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
