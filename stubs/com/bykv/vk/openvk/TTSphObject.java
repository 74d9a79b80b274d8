package com.bykv.vk.openvk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import stubs.AdPlaceholder;

/**
 * Stand-in for the TT (Pangle "Vf") SDK, not served: a splash ad. getSplashView is a full-size
 * placeholder with a "Skip" button. When it is first attached to a window: onShow; a click on the
 * placeholder: onClicked; "Skip": onSkip; 5 s after onShow without a skip: onTimeOver.
 */
public class TTSphObject {

    private final FrameLayout splashView;
    private VfInteractionListener listener;
    private TTAppDownloadListener downloadListener;
    private boolean finished;

    TTSphObject(Context context, VfSlot slot) {
        splashView = new FrameLayout(context);
        splashView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        View ad = AdPlaceholder.create(context, StandIn.COLOR);
        splashView.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        View skip = StandIn.label(context, "Skip");
        splashView.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.TOP | android.view.Gravity.END));
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!finished && listener != null) {
                    listener.onClicked(v, getInteractionType());
                }
            }
        });
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!finished) {
                    finished = true;
                    if (listener != null) {
                        listener.onSkip();
                    }
                }
            }
        });
        StandIn.onFirstAttach(splashView, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onShow(splashView, getInteractionType());
                }
                StandIn.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!finished) {
                            finished = true;
                            if (listener != null) {
                                listener.onTimeOver();
                            }
                        }
                    }
                }, StandIn.SPLASH_MILLIS);
            }
        });
    }

    public View getSplashView() {
        return splashView;
    }

    public int getInteractionType() {
        return StandIn.INTERACTION_TYPE;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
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
