package com.dorrito.universalwifi.api;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import stubs.AdPlaceholder;

/**
 * Stand-in for the BD (Baidu Mobads, repackaged) SDK, not served: a splash ad. load() answers on
 * the main looper: onAdFailed("no fill") for an ad place id that starts with "fail", else
 * onADLoaded. show(container) (after the load) puts a full-size placeholder with a "Skip" button
 * into the container: onAdPresent when it is on screen, onAdClick on a click on it, onAdDismissed
 * on "Skip" or 5 s after onAdPresent. destroy() takes it away; no callbacks after that.
 */
public class SplashAd {

    private final Context context;
    private final String adPlaceId;
    private final SplashLpCloseListener listener;
    private boolean loaded;
    private boolean finished;
    private boolean destroyed;
    private View view;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashLpCloseListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (StandIn.fails(adPlaceId)) {
                    listener.onAdFailed(StandIn.NO_FILL_MSG);
                    return;
                }
                loaded = true;
                listener.onADLoaded();
            }
        });
    }

    public void show(ViewGroup container) {
        if (!loaded || destroyed || view != null || container == null) {
            return;
        }
        Context c = container.getContext() != null ? container.getContext() : context;
        FrameLayout splash = new FrameLayout(c);
        View ad = AdPlaceholder.create(c, StandIn.COLOR);
        splash.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        View skip = StandIn.label(c, "Skip");
        splash.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!finished && !destroyed) {
                    listener.onAdClick();
                }
            }
        });
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        view = splash;
        container.addView(splash, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        StandIn.onFirstAttach(splash, new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                listener.onAdPresent();
                StandIn.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, StandIn.SPLASH_MILLIS);
            }
        });
    }

    private void finish() {
        if (!finished && !destroyed) {
            finished = true;
            listener.onAdDismissed();
        }
    }

    public void destroy() {
        destroyed = true;
        StandIn.remove(view);
    }
}
