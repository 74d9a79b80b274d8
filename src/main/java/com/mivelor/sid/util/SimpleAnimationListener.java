package com.mivelor.sid.util;

import android.view.animation.Animation;

/**
 * Animation.AnimationListener that does nothing; override only the callbacks needed.
 */
public class SimpleAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
