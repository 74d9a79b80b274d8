package stubs;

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

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntFunction;

/**
 * Shared by the ad-network stand-ins in stubs/ (TT, BD, KS, GDT): main-looper callbacks, the
 * "fail" rule, first-attach callbacks, and the views they show: the placeholder ad
 * ({@link AdPlaceholder}) with a corner button, and full-screen layers over an activity.
 */
public final class StandIns {

    /** The message of every network's "no fill" answer. */
    public static final String NO_FILL_MSG = "no fill";

    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;

    private StandIns() {
    }

    /** Runs later on the main looper, as the SDKs' callbacks do. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void postDelayed(Runnable r, long millis) {
        new Handler(Looper.getMainLooper()).postDelayed(r, millis);
    }

    /** The rule of the networks with string slot ids: an id that starts with "fail" gets no ad. */
    public static boolean fails(String id) {
        return id != null && id.startsWith("fail");
    }

    /** A load's answer, later on the main looper: noFill for a "fail…" id, else fill. */
    public static void answer(String id, Runnable noFill, Runnable fill) {
        answer(fails(id), noFill, fill);
    }

    /** A load's answer, later on the main looper: noFill if fails, else fill. */
    public static void answer(boolean fails, Runnable noFill, Runnable fill) {
        post(() -> {
            if (fails) {
                noFill.run();
            } else {
                fill.run();
            }
        });
    }

    /** The ads of a list load: make(0) … make(n - 1). */
    public static <T> List<T> list(int n, IntFunction<? extends T> make) {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            list.add(make.apply(i));
        }
        return list;
    }

    /** Runs r (posted) once, when v is first attached to a window, or soon if it already is. */
    public static void onFirstAttach(View v, Runnable r) {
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

    public static void remove(View v) {
        if (v != null && v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
    }

    /** TT's and BD's corner label ("Skip", "×"): white on half-transparent black. */
    public static TextView label(Context c, String text, View.OnClickListener click) {
        TextView t = new TextView(c);
        t.setText(text);
        t.setTextColor(Color.WHITE);
        t.setBackgroundColor(0x80000000);
        t.setPadding(24, 12, 24, 12);
        t.setOnClickListener(click);
        return t;
    }

    /** KS's and GDT's corner button ("Skip", "Close"): small white text on a lighter black. */
    public static TextView button(Context c, String text, View.OnClickListener click) {
        TextView b = new TextView(c);
        b.setText(text);
        b.setContentDescription(text);
        b.setTextColor(Color.WHITE);
        b.setTextSize(12);
        b.setBackgroundColor(0x66000000);
        int pad = (int) (6 * c.getResources().getDisplayMetrics().density);
        b.setPadding(pad * 2, pad, pad * 2, pad);
        b.setOnClickListener(click);
        return b;
    }

    /**
     * Fills parent with the placeholder ad in color (clicks go to click) and puts corner, when
     * given, at its top right.
     */
    public static void fill(ViewGroup parent, int color, View.OnClickListener click, View corner) {
        View ad = AdPlaceholder.create(parent.getContext(), color);
        ad.setOnClickListener(click);
        parent.addView(ad, new FrameLayout.LayoutParams(MATCH, MATCH));
        if (corner != null) {
            parent.addView(corner, new FrameLayout.LayoutParams(WRAP, WRAP, Gravity.TOP | Gravity.END));
        }
    }

    /** A new frame, {@link #fill}ed. */
    public static FrameLayout frame(Context c, int color, View.OnClickListener click, View corner) {
        FrameLayout frame = new FrameLayout(c);
        fill(frame, color, click, corner);
        return frame;
    }

    /**
     * KS's and GDT's full-screen page: the placeholder filling it (a tap runs onClick) with a
     * "Close" button that removes the page, then runs onClose. False (nothing shown) without an
     * activity or content view.
     */
    public static boolean showPage(Activity activity, int color, Runnable onClick, Runnable onClose) {
        if (activity == null) {
            return false;
        }
        FrameLayout page = new FrameLayout(activity);
        page.setClickable(true);
        fill(page, color, v -> onClick.run(), button(activity, "Close", v -> {
            remove(page);
            onClose.run();
        }));
        return showOver(activity, page);
    }

    /**
     * TT's and BD's full-screen layer: content centred on the background, with a "×" label at the
     * top right that removes the layer, then runs onClose. Null (nothing shown) when the activity
     * is finishing or has no content view.
     */
    public static FrameLayout showLayer(Activity activity, View content, int background, Runnable onClose) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        FrameLayout layer = new FrameLayout(activity);
        layer.setBackgroundColor(background);
        layer.setClickable(true);
        layer.addView(content, new FrameLayout.LayoutParams(MATCH, WRAP, Gravity.CENTER));
        layer.addView(label(activity, "×", v -> {
            remove(layer);
            onClose.run();
        }), new FrameLayout.LayoutParams(WRAP, WRAP, Gravity.TOP | Gravity.END));
        return showOver(activity, layer) ? layer : null;
    }

    /**
     * TT's and BD's full-screen video: the placeholder in color on a black {@link #showLayer}; a
     * tap on it runs onClick, "×" onClose, and onShow comes once the layer is on screen. False
     * when nothing was shown.
     */
    public static boolean showVideo(Activity activity, int color, Runnable onClick, Runnable onClose,
                                    Runnable onShow) {
        View ad = AdPlaceholder.create(activity, color);
        ad.setOnClickListener(v -> onClick.run());
        FrameLayout layer = showLayer(activity, ad, 0xFF000000, onClose);
        if (layer == null) {
            return false;
        }
        onFirstAttach(layer, onShow);
        return true;
    }

    /** Adds view over the activity's content (android.R.id.content), filling it; false if it can't. */
    private static boolean showOver(Activity activity, View view) {
        View content = activity.findViewById(android.R.id.content);
        if (!(content instanceof ViewGroup)) {
            return false;
        }
        ((ViewGroup) content).addView(view, new FrameLayout.LayoutParams(MATCH, MATCH));
        return true;
    }
}
