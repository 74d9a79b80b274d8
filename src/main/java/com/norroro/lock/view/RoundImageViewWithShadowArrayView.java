package com.norroro.lock.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.List;

/**
 * A row of round app icons (RoundImageViewWithShadow), one per drawable given; the bottom guide
 * card shows the apps that slow the phone in it.
 */
public class RoundImageViewWithShadowArrayView extends LinearLayout {

    private final int iconSize;

    public RoundImageViewWithShadowArrayView(Context context, AttributeSet attrs) {
        this(context, attrs, 44);
    }

    RoundImageViewWithShadowArrayView(Context context, AttributeSet attrs, int iconDp) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        iconSize = (int) (iconDp * context.getResources().getDisplayMetrics().density);
    }

    public void setIconsShow(List<Drawable> icons) {
        removeAllViews();
        for (Drawable icon : icons) {
            RoundImageViewWithShadow view = new RoundImageViewWithShadow(getContext());
            view.setRoundImageViewDrawable(icon);
            addView(view, new LayoutParams(iconSize, iconSize));
        }
    }
}
