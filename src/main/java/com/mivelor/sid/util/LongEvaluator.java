package com.mivelor.sid.util;

import android.animation.TypeEvaluator;

/**
 * Interpolates between two longs, for ValueAnimator.ofObject.
 */
public class LongEvaluator implements TypeEvaluator<Long> {
    @Override
    public Long evaluate(float fraction, Long startValue, Long endValue) {
        return (long) (startValue + fraction * (endValue - startValue));
    }
}
