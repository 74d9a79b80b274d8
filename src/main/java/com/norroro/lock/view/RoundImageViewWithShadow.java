/*
 * Wraps a RoundImageView inflated from a layout resource, so callers can set its drawable; only a
 * constructor taking a Context is provided.
 */
package com.norroro.lock.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import com.dorrito.lock.R;

public class RoundImageViewWithShadow extends RelativeLayout {
    private RoundImageView roundImageView;

    public RoundImageViewWithShadow(Context context) {
        super(context);
        inflate(context, R.layout.item_roundimg_with_shadow, this);
        roundImageView = findViewById(R.id.roundimg);
    }

    public void setRoundImageViewDrawable(Drawable drawable){
        roundImageView.setImageDrawable(drawable);
    }

}
