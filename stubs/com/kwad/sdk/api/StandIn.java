package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import stubs.AdPlaceholder;

/**
 * Stand-in for the Kuaishou SDK (com.kwad.sdk.api, not served): helpers the stand-in classes of
 * this package share. Not part of the Kuaishou API.
 * <p>
 * Kuaishou slot ids are numbers (KsScene takes a long), so the "fail" rule reads: a scene whose
 * posId is negative gets no ad, and the load ends in the listener's onError({@link #NO_FILL},
 * "no fill").
 */
final class StandIn {

    /** Kuaishou's "no ad" error code. */
    static final int NO_FILL = 40003;
    static final String NO_FILL_MSG = "no fill";
    private static final int COLOR = 0xFFFB8C00;

    private StandIn() {
    }

    static boolean fails(KsScene scene) {
        return scene == null || scene.getPosId() < 0;
    }

    /** How many ads a list load gives: the scene's adNum, 1 to 5. */
    static int count(KsScene scene) {
        return Math.max(1, Math.min(scene.getAdNum(), 5));
    }

    /** Runs later on the main looper, as the SDK's callbacks do. */
    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void postDelayed(Runnable r, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMs);
    }

    /**
     * A frame holding the placeholder ad (clicks go to {@code click}) and, when {@code buttonText}
     * is given, a small button with that text in the top right corner.
     */
    static FrameLayout frame(Context c, View.OnClickListener click, String buttonText,
                             View.OnClickListener button) {
        FrameLayout frame = new FrameLayout(c);
        View ad = AdPlaceholder.create(c, COLOR);
        ad.setOnClickListener(click);
        frame.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (buttonText != null) {
            TextView b = new TextView(c);
            b.setText(buttonText);
            b.setContentDescription(buttonText);
            b.setTextColor(Color.WHITE);
            b.setTextSize(12);
            b.setBackgroundColor(0x66000000);
            int pad = (int) (6 * c.getResources().getDisplayMetrics().density);
            b.setPadding(pad * 2, pad, pad * 2, pad);
            b.setOnClickListener(button);
            frame.addView(b, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        return frame;
    }

    /** A full-screen ad page with a "Close" button, added over the activity's content. */
    static boolean showOver(Activity activity, View.OnClickListener click, View.OnClickListener close) {
        ViewGroup content = activity == null ? null : activity.findViewById(android.R.id.content);
        if (content == null) {
            return false;
        }
        FrameLayout page = frame(activity, click, "Close", close);
        page.setClickable(true);
        content.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return true;
    }

    static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Runs {@code r} (posted) once the view is in a window: now if it already is, else on attach. */
    static void onFirstAttach(View view, Runnable r) {
        if (view.isAttachedToWindow()) {
            post(r);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                post(r);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
