package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

import stubs.AdPlaceholder;
import stubs.StandIns;

/**
 * Stand-in for the GDT SDK (com.qq.e, not served): one template feed ad. {@link #render()} fills
 * it with a placeholder and calls onRenderSuccess (onRenderFail once destroyed), later on the main
 * looper; onADExposure follows once the view is in a window; a tap calls onADClicked, its "Close"
 * button calls onADClosed (removing the view is the app's job, as with the real SDK).
 */
public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;
    private final String title;
    private boolean rendered;
    private boolean destroyed;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener, String title) {
        super(context);
        this.listener = listener;
        this.title = title;
    }

    public void render() {
        StandIns.post(() -> {
            if (destroyed) {
                listener.onRenderFail(this);
                return;
            }
            if (rendered) {
                return;
            }
            rendered = true;
            StandIns.fill(this, AdPlaceholder.GDT, v -> listener.onADClicked(this),
                    StandIns.button(getContext(), "Close", v -> listener.onADClosed(this)));
            listener.onRenderSuccess(this);
            StandIns.onFirstAttach(this, () -> {
                if (!destroyed) {
                    listener.onADExposure(this);
                }
            });
        });
    }

    public AdData getBoundData() {
        return () -> title;
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
