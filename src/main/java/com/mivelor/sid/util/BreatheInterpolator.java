/*
 * Maps animation progress to a breathing curve: the value rises from 0 to 1 over the first third,
 * then falls back to 0 over the rest.
 */
package com.mivelor.sid.util;

import android.animation.TimeInterpolator;

/**
 *      呼吸效果差值器
 */
public class BreatheInterpolator implements TimeInterpolator {
    @Override
    public float getInterpolation(float input) {
        float result = 0.0f;
        // Scales 0..1 to 0..6. For x below about 2 the sine runs from -1 to 1, so the result rises
        // from 0 to 1. From 2 to 6 a squared sine falls from 1 to 0. An input of 1, or any input
        // outside 0..1, gives 0.
        float x = input * 6;
        if (x >= 0 && x < ((1 - 0.6666666f) * 6)) {
            x -= 0;
            result = (float) (Math.sin((3.1416f / (0.33333334f * 6)) * (x - (0.33333334f * 6) / 2f)) * 0.5 + 0.5);
        } else if (x >= ((1 - 0.6666666f) * 6) && x < 6) {
            result = (float) Math.pow(Math.sin((3.1416f / ((0.6666666f * 6))) * (x - (2.6666667f * 6) / 2f)) * 0.5 + 0.5, 2f);
        }
        return result;
    }
}
