/*
 * Static wrappers around one shared Random that return floats and ints in a range; the
 * two-argument forms include min and exclude max.
 */
package com.mivelor.sid.util;

import java.util.Random;

public class RandomUtils {
    private static final Random RANDOM = new Random();

    private RandomUtils() {
    }

    /**
     * 在范围内取随机数
     */
    public static float nextFloat(float max) {
        return max * RANDOM.nextFloat();
    }

    /**
     * 在范围内取随机数
     */
    public static int nextInt(int max) {
        return RANDOM.nextInt(max);
    }

    /**
     * 返回一个范围内的随机数
     */
    public static float nextFloat(float min, float max) {
        // Equal bounds return min without drawing from the generator.
        if (min == max) {
            return min;
        }
        return min + ((max - min) * RANDOM.nextFloat());
    }

    /**
     * 返回一个范围内的随机数
     *
     * @return 返回值总小于max
     */
    public static int nextInt(int min, int max) {
        if (min == max) {
            return min;
        }
        // e.g. nextInt(3, 7) draws 0 to 3 and adds 3, giving 3 to 6; a max below min throws,
        // because Random.nextInt needs a positive bound.
        return min + RANDOM.nextInt(max - min);
    }
}
