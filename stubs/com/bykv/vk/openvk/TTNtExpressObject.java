package com.bykv.vk.openvk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import stubs.AdPlaceholder;

/**
 * Stand-in for the TT (Pangle "Vf") SDK, not served: a template (express) ad — banner, feed, draw
 * or interstitial. render() answers onRenderSuccess on the main looper with the placeholder view
 * and the slot's express size (dp); onShow comes once, when the view is rendered and attached to
 * a window (or the interstitial is shown); a click on the placeholder calls onClicked.
 */
public class TTNtExpressObject {

    private final VfSlot slot;
    private final View view;
    private ExpressNtInteractionListener listener;
    private TTAppDownloadListener downloadListener;
    private boolean rendered;
    private boolean attached;
    private boolean shown;
    private boolean destroyed;
    private View overlay;

    TTNtExpressObject(Context context, VfSlot slot) {
        this.slot = slot;
        this.view = AdPlaceholder.create(context, StandIn.COLOR);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked(v);
            }
        });
        StandIn.onFirstAttach(view, new Runnable() {
            @Override
            public void run() {
                attached = true;
                maybeShow(view);
            }
        });
    }

    public int getInteractionType() {
        return StandIn.INTERACTION_TYPE;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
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
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                rendered = true;
                if (listener != null) {
                    listener.onRenderSuccess(view, slot.getExpressViewAcceptedWidth(),
                            slot.getExpressViewAcceptedHeight());
                }
                maybeShow(view);
            }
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
        final View content = AdPlaceholder.create(activity, StandIn.COLOR);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked(v);
            }
        });
        View close = StandIn.label(activity, "×");
        final FrameLayout layer = StandIn.layer(activity, content, close, 0xB0000000);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StandIn.remove(layer);
                overlay = null;
            }
        });
        if (StandIn.showOver(activity, layer)) {
            overlay = layer;
            rendered = true;
            StandIn.onFirstAttach(layer, new Runnable() {
                @Override
                public void run() {
                    attached = true;
                    maybeShow(content);
                }
            });
        }
    }

    public void destroy() {
        destroyed = true;
        StandIn.remove(overlay);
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
