package com.mivelor.sid.util;

import android.animation.TypeEvaluator;
import android.graphics.Color;

/**
 * Interpolates between two ARGB colors in HSV space, for ValueAnimator.ofObject: the hue takes the
 * shorter way round the color wheel, and saturation, value and alpha change linearly.
 */
public class HsvEvaluator implements TypeEvaluator<Integer> {

    private final float[] mStartHsv = new float[3];
    private final float[] mEndHsv = new float[3];
    private final float[] mOutHsv = new float[3];

    @Override
    public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
        Color.colorToHSV(startValue, mStartHsv);
        Color.colorToHSV(endValue, mEndHsv);

        float startHue = mStartHsv[0];
        float endHue = mEndHsv[0];
        if (endHue - startHue > 180) {
            startHue += 360;
        } else if (startHue - endHue > 180) {
            endHue += 360;
        }
        float hue = startHue + (endHue - startHue) * fraction;
        mOutHsv[0] = hue >= 360 ? hue - 360 : hue;
        mOutHsv[1] = mStartHsv[1] + (mEndHsv[1] - mStartHsv[1]) * fraction;
        mOutHsv[2] = mStartHsv[2] + (mEndHsv[2] - mStartHsv[2]) * fraction;

        int startAlpha = Color.alpha(startValue);
        int alpha = (int) (startAlpha + (Color.alpha(endValue) - startAlpha) * fraction);
        return Color.HSVToColor(alpha, mOutHsv);
    }
}
