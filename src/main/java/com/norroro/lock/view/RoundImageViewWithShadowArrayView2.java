package com.norroro.lock.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The smaller row of round app icons of the top guide card (the apps draining the battery).
 */
public class RoundImageViewWithShadowArrayView2 extends RoundImageViewWithShadowArrayView {

    public RoundImageViewWithShadowArrayView2(Context context, AttributeSet attrs) {
        super(context, attrs, 30);
    }
}
