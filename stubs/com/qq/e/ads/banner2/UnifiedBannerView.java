package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.StandIn;

import stubs.AdPlaceholder;
import stubs.StandIns;

/**
 * Stand-in for the GDT SDK (com.qq.e, not served): a banner. {@link #loadAD()} fills it with a
 * placeholder and calls onADReceive (or onNoAD for a "fail…" slot id), later on the main looper;
 * onADExposure follows once the banner is in a window; a tap calls onADClicked and its "Close"
 * button empties it and calls onADClosed. The refresh interval is kept but no refresh happens.
 */
public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private int refresh;
    private boolean destroyed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void setRefresh(int refresh) {
        this.refresh = refresh;
    }

    public void loadAD() {
        StandIns.post(() -> {
            if (destroyed) {
                return;
            }
            if (StandIns.fails(posId)) {
                listener.onNoAD(StandIn.noFill());
                return;
            }
            removeAllViews();
            StandIns.fill(this, AdPlaceholder.GDT, v -> listener.onADClicked(),
                    StandIns.button(getContext(), "Close", v -> {
                        removeAllViews();
                        listener.onADClosed();
                    }));
            listener.onADReceive();
            StandIns.onFirstAttach(this, () -> {
                if (!destroyed && getChildCount() > 0) {
                    listener.onADExposure();
                }
            });
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
