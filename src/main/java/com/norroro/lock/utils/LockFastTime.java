/*
 * Suppresses repeats of three events with static timestamps. Each check returns true if it is
 * called again within its window (1000 ms, or 2000 ms for home); otherwise it stores the time and
 * returns false.
 */
package com.norroro.lock.utils;

public class LockFastTime {

    public static long lastScreenOffTime = 0;
    public static long lastScreenOnTime = 0;
    public static long lastHomePressTime = 0;

    public static boolean isFastScreenOff() {
        long currentTime = System.currentTimeMillis();
        // A true result leaves the stored time unchanged, so calls at 0, 600 and 1200 ms return
        // false, true, false.
        if (currentTime - lastScreenOffTime < 1000) {
            return true;
        } else {
            lastScreenOffTime = currentTime;
            return false;
        }
    }

    public static boolean isFastScreenOn() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastScreenOnTime < 1000) {
            return true;
        } else {
            lastScreenOnTime = currentTime;
            return false;
        }
    }

    public static boolean isHomePress() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastHomePressTime < 2000) {
            return true;
        } else {
            lastHomePressTime = currentTime;
            return false;
        }
    }
}
