package com.bykv.vk.openvk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import stubs.AdPlaceholder;
import stubs.StandIns;

/**
 * Stand-in for the TT (Pangle "Vf") SDK, not served: a template (express) ad — banner, feed, draw
 * or interstitial. render() answers onRenderSuccess on the main looper with the placeholder view
 * and the slot's express size (dp); onShow comes once, when the view is rendered and attached to
 * a window (or the interstitial is shown); a click on the placeholder calls onClicked.
 */
public class TTNtExpressObject extends StandInAd {

    private final VfSlot slot;
    private final View view;
    private ExpressNtInteractionListener listener;
    private boolean rendered;
    private boolean attached;
    private boolean shown;
    private boolean destroyed;
    private View overlay;

    TTNtExpressObject(Context context, VfSlot slot) {
        this.slot = slot;
        this.view = AdPlaceholder.create(context, AdPlaceholder.TT);
        view.setOnClickListener(this::clicked);
        StandIns.onFirstAttach(view, () -> {
            attached = true;
            maybeShow(view);
        });
    }

    public void setSlideIntervalTime(int millis) {
    }

    public void setCanInterruptVideoPlay(boolean can) {
    }

    public void setExpressInteractionListener(ExpressNtInteractionListener listener) {
        this.listener = listener;
    }

    public View getExpressNtView() {
        return view;
    }

    public void render() {
        StandIns.post(() -> {
            if (destroyed) {
                return;
            }
            rendered = true;
            if (listener != null) {
                listener.onRenderSuccess(view, slot.getExpressViewAcceptedWidth(),
                        slot.getExpressViewAcceptedHeight());
            }
            maybeShow(view);
        });
    }

    /**
     * Interstitial: a second placeholder over the activity's content with a "×" that takes it
     * away (no callback for that in this listener).
     */
    public void showInteractionExpressNtAd(Activity activity) {
        if (destroyed || overlay != null) {
            return;
        }
        View content = AdPlaceholder.create(activity, AdPlaceholder.TT);
        content.setOnClickListener(this::clicked);
        FrameLayout layer = StandIns.showLayer(activity, content, 0xB0000000, () -> overlay = null);
        if (layer != null) {
            overlay = layer;
            rendered = true;
            StandIns.onFirstAttach(layer, () -> {
                attached = true;
                maybeShow(content);
            });
        }
    }

    public void destroy() {
        destroyed = true;
        StandIns.remove(overlay);
        overlay = null;
    }

    private void maybeShow(View v) {
        if (rendered && attached && !shown && !destroyed && listener != null) {
            shown = true;
            listener.onShow(v, getInteractionType());
        }
    }

    private void clicked(View v) {
        if (listener != null && !destroyed) {
            listener.onClicked(v, getInteractionType());
        }
    }

    public interface ExpressNtInteractionListener {
        void onClicked(View view, int type);

        void onShow(View view, int type);

        void onRenderSuccess(View view, float width, float height);

        void onRenderFail(View view, String message, int code);
    }
}
