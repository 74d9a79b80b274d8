package com.bykv.vk.openvk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import stubs.AdPlaceholder;
import stubs.StandIns;

/**
 * Stand-in for the TT (Pangle "Vf") SDK, not served: a splash ad. getSplashView is a full-size
 * placeholder with a "Skip" button. When it is first attached to a window: onShow; a click on the
 * placeholder: onClicked; "Skip": onSkip; 5 s after onShow without a skip: onTimeOver.
 */
public class TTSphObject extends StandInAd {

    /** How long the splash stays before onTimeOver. */
    private static final long SPLASH_MILLIS = 5000;

    private final FrameLayout splashView;
    private VfInteractionListener listener;
    private boolean finished;

    TTSphObject(Context context, VfSlot slot) {
        splashView = StandIns.frame(context, AdPlaceholder.TT, v -> {
            if (!finished && listener != null) {
                listener.onClicked(v, getInteractionType());
            }
        }, StandIns.label(context, "Skip", v -> {
            if (!finished) {
                finished = true;
                if (listener != null) {
                    listener.onSkip();
                }
            }
        }));
        splashView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        StandIns.onFirstAttach(splashView, () -> {
            if (listener != null) {
                listener.onShow(splashView, getInteractionType());
            }
            StandIns.postDelayed(() -> {
                if (!finished) {
                    finished = true;
                    if (listener != null) {
                        listener.onTimeOver();
                    }
                }
            }, SPLASH_MILLIS);
        });
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashInteractionListener(VfInteractionListener listener) {
        this.listener = listener;
    }

    public interface VfInteractionListener {
        void onClicked(View view, int type);

        void onShow(View view, int type);

        void onSkip();

        void onTimeOver();
    }
}
