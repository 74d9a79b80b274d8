package com.dorrito.universalwifi.api;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the BD (Baidu Mobads, repackaged) SDK, not served: helpers shared by the stand-in
 * classes of this package (main-looper posting, the fail rule, first-attach callbacks, overlays).
 */
final class StandIn {

    /** The colour of BD placeholder ads. */
    static final int COLOR = 0xFF8E24AA;
    /** Error code of the content feed for an app id that starts with "fail". */
    static final int NO_FILL_CODE = 5004;
    static final String NO_FILL_MSG = "no fill";
    /** How long a splash stays before onAdDismissed. */
    static final long SPLASH_MILLIS = 5000;

    private StandIn() {
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void postDelayed(Runnable r, long millis) {
        new Handler(Looper.getMainLooper()).postDelayed(r, millis);
    }

    static boolean fails(String codeId) {
        return codeId != null && codeId.startsWith("fail");
    }

    /** Runs r (posted) once, when v is first attached to a window, or soon if it already is. */
    static void onFirstAttach(final View v, final Runnable r) {
        if (v.isAttachedToWindow()) {
            post(r);
            return;
        }
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                view.removeOnAttachStateChangeListener(this);
                post(r);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }

    static TextView label(android.content.Context context, String text) {
        TextView t = new TextView(context);
        t.setText(text);
        t.setTextColor(Color.WHITE);
        t.setBackgroundColor(0x80000000);
        t.setPadding(24, 12, 24, 12);
        return t;
    }

    /**
     * A full-window layer: content in the middle, a corner button (e.g. "Skip" or "×") at the top
     * right. Not attached anywhere yet.
     */
    static FrameLayout layer(android.content.Context context, View content, View corner, int background) {
        FrameLayout layer = new FrameLayout(context);
        layer.setBackgroundColor(background);
        layer.setClickable(true);
        layer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        layer.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        layer.addView(corner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return layer;
    }

    /** Adds the layer over the activity's content (android.R.id.content); false if it can't. */
    static boolean showOver(Activity activity, View layer) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        View root = activity.findViewById(android.R.id.content);
        if (!(root instanceof ViewGroup)) {
            return false;
        }
        ((ViewGroup) root).addView(layer);
        return true;
    }

    static void remove(View v) {
        if (v != null && v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
    }
}
