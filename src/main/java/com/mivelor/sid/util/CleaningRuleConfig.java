/*
 * Supplies the garbage size, memory percentage and temperature figures used by the cleaning
 * screens. Each action stores its last-run time in the "config" preferences. For three minutes
 * after that, the getters return lowered figures; after that they draw fresh, higher random ones.
 */
package com.mivelor.sid.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.mivelor.sid.App;
import com.sdk.clean.cpu.CpuUtils;

import java.util.Random;

public class CleaningRuleConfig {

    /**
     * Random range of 2700..4009 MiB, in bytes. Multiplying in long keeps values above the int
     * range from overflowing.
     */
    private static long garbage = (2700L + new Random().nextInt(1310)) * 1024 * 1024;
    /**
     * Random range 89..98; the temperature below is 34..37.
     */
    private static int mem = 89 + new Random().nextInt(10);
    private static int temperature = 34 + new Random().nextInt(4);

    /**
     * Returns 0 for a name never stored.
     */
    public static long getTimeStamp(@NonNull Context context, @NonNull String name) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE).getLong(name, 0);
    }

    /**
     * Stores the current time for name and lowers the matching figure at once. Names other than
     * the three cases only store the time.
     */
    public static void putTimeStamp(@NonNull String name) {
        App.getContext().getSharedPreferences("config",
                Context.MODE_PRIVATE).edit().putLong(name, System.currentTimeMillis()).apply();
        switch (name) {
            case "GarbageCleaning":
                garbage = 0;
                break;
            case "RunSpeedUpActivity":
                mem = 61 + new Random().nextInt(5);
                break;
            case "CoolActivity":
                temperature = 30 + new Random().nextInt(4);

                break;
        }
    }

    public synchronized static long getGarbage() {
        // Example: with no stored "GarbageCleaning" time, the stored 0 makes the difference huge,
        // so a new random size is drawn. Within three minutes of putTimeStamp the result is 0.
        if (isGarbageOutOfTime()) {
            garbage = (2700L +  new Random().nextInt(1310)) * 1024 * 1024;
        } else {
            garbage = 0;
        }
        return garbage;
    }

    public synchronized static int getMem() {
        // Gives 89..98 outside the three-minute window and 61..65 inside it. A new value is drawn
        // on every call.
        if (isMemOutOfTime()) {
            mem = 89 + new Random().nextInt(10);
        } else {
            mem = 61 + new Random().nextInt(5);
        }
        return mem;
    }

    /**
     * Reads the CPU temperature from CpuUtils on each call.
     */
    public synchronized static int getTemperature() {
        return CpuUtils.getCpuTemp();
    }


    /**
     * 3 * 60 * 1000 = 180,000 ms. The test is strictly greater, so exactly three minutes still
     * counts as recent.
     */
    public static boolean isGarbageOutOfTime() {
        return System.currentTimeMillis() - getTimeStamp(App.getContext(), "GarbageCleaning") > 3 * 60 * 1000;
    }

    public static boolean isMemOutOfTime() {
        return System.currentTimeMillis() - getTimeStamp(App.getContext(), "RunSpeedUpActivity") > 3 * 60 * 1000;
    }

    public static boolean isTemperatureOutOfTime() {
        return System.currentTimeMillis() - getTimeStamp(App.getContext(), "CoolActivity") > 3 * 60 * 1000;
    }
}
