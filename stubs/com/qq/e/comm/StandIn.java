package com.qq.e.comm;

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

import com.qq.e.comm.util.AdError;

import stubs.AdPlaceholder;

/**
 * Stand-in for the GDT SDK (com.qq.e, not served): helpers the GDT stand-in classes share. Not
 * part of the GDT API.
 * <p>
 * A slot id (posId) that starts with "fail" gets no ad: the load ends in the listener's error
 * callback with {@link #NO_FILL} and the message "no fill".
 */
public final class StandIn {

    /** GDT's "no ad" error code. */
    public static final int NO_FILL = 5004;
    private static final int COLOR = 0xFF1E88E5;

    private StandIn() {
    }

    public static boolean fails(String posId) {
        return posId != null && posId.startsWith("fail");
    }

    public static AdError noFill() {
        return new AdError(NO_FILL, "no fill");
    }

    /** Runs later on the main looper, as the SDK's callbacks do. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void postDelayed(Runnable r, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMs);
    }

    /**
     * The ad: a placeholder block filling {@code parent} (clicks go to {@code click}) and, when
     * {@code buttonText} is given, a small button with that text in the top right corner.
     */
    public static void fill(ViewGroup parent, View.OnClickListener click, String buttonText,
                            View.OnClickListener button) {
        Context c = parent.getContext();
        View ad = AdPlaceholder.create(c, COLOR);
        ad.setOnClickListener(click);
        parent.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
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
            parent.addView(b, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
    }

    /** A full-screen ad page: {@link #fill} in a new frame, added over the activity's content. */
    public static FrameLayout showOver(Activity activity, View.OnClickListener click,
                                       View.OnClickListener close) {
        FrameLayout page = new FrameLayout(activity);
        page.setClickable(true);
        fill(page, click, "Close", close);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    public static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Runs {@code r} (posted) once the view is in a window: now if it already is, else on attach. */
    public static void onFirstAttach(View view, Runnable r) {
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
