package com.dorrito.universalwifi.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import stubs.AdPlaceholder;
import stubs.StandIns;

/**
 * Stand-in for the BD (Baidu Mobads, repackaged) SDK, not served: a splash ad. load() answers on
 * the main looper: onAdFailed("no fill") for an ad place id that starts with "fail", else
 * onADLoaded. show(container) (after the load) puts a full-size placeholder with a "Skip" button
 * into the container: onAdPresent when it is on screen, onAdClick on a click on it, onAdDismissed
 * on "Skip" or 5 s after onAdPresent. destroy() takes it away; no callbacks after that.
 */
public class SplashAd {

    /** How long the splash stays before onAdDismissed. */
    private static final long SPLASH_MILLIS = 5000;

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
        StandIns.post(() -> {
            if (destroyed) {
                return;
            }
            if (StandIns.fails(adPlaceId)) {
                listener.onAdFailed(StandIns.NO_FILL_MSG);
                return;
            }
            loaded = true;
            listener.onADLoaded();
        });
    }

    public void show(ViewGroup container) {
        if (!loaded || destroyed || view != null || container == null) {
            return;
        }
        Context c = container.getContext() != null ? container.getContext() : context;
        FrameLayout splash = StandIns.frame(c, AdPlaceholder.BD, v -> {
            if (!finished && !destroyed) {
                listener.onAdClick();
            }
        }, StandIns.label(c, "Skip", v -> finish()));
        view = splash;
        container.addView(splash, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        StandIns.onFirstAttach(splash, () -> {
            if (destroyed) {
                return;
            }
            listener.onAdPresent();
            StandIns.postDelayed(this::finish, SPLASH_MILLIS);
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
        StandIns.remove(view);
    }
}
