package com.mivelor.sid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The place a loaded native ad is shown in (the lock and call-end screens).
 */
public class LoadAdView extends FrameLayout {

    public LoadAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
