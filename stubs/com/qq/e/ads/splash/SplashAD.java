package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.StandIn;

import stubs.AdPlaceholder;
import stubs.StandIns;

/**
 * Stand-in for the GDT SDK (com.qq.e, not served): splash. {@link #fetchAdOnly()} calls, later on
 * the main looper, onADLoaded(expiry in 30 min, elapsedRealtime clock), or onNoAD for a "fail…"
 * slot id. {@link #showAd(ViewGroup)} (once, after loading) adds a placeholder with a "Skip"
 * button to the container, then onADPresent and onADExposure, onADTick every second from 5000 ms
 * down, and after 5 s (or on "Skip") removes it and calls onADDismissed; a tap calls onADClicked.
 */
public class SplashAD {
    private static final long SHOW_MS = 5000;

    private final String posId;
    private final SplashADListener listener;
    private boolean loaded;
    private boolean shown;
    private boolean dismissed;
    private FrameLayout page;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        StandIns.answer(posId, () -> listener.onNoAD(StandIn.noFill()), () -> {
            loaded = true;
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded || shown || container == null) {
            return;
        }
        shown = true;
        page = StandIns.frame(container.getContext(), AdPlaceholder.GDT, v -> listener.onADClicked(),
                StandIns.button(container.getContext(), "Skip", v -> dismiss()));
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        StandIns.post(() -> {
            listener.onADPresent();
            listener.onADExposure();
        });
        for (long t = 0; t < SHOW_MS; t += 1000) {
            long left = SHOW_MS - t;
            StandIns.postDelayed(() -> {
                if (!dismissed) {
                    listener.onADTick(left);
                }
            }, t);
        }
        StandIns.postDelayed(this::dismiss, SHOW_MS);
    }

    private void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        StandIns.remove(page);
        listener.onADDismissed();
    }
}
