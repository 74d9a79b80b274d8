package com.library.common.convert;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number rounding for sizes shown to the user.
 */
public final class SizeUtils {

    private SizeUtils() {
    }

    /**
     * Round a value half up to a number of decimals, e.g. getRoundOff(45.678, 2) gives 45.68.
     * NaN and the infinities are returned unchanged.
     *
     * @param value the value
     * @param scale the number of decimals kept
     * @return the rounded value
     */
    public static float getRoundOff(double value, int scale) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return (float) value;
        }
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).floatValue();
    }
}
