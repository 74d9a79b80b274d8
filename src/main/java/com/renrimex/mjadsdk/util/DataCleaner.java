package com.renrimex.mjadsdk.util;

/**
 * The SDK's once-a-day reset. AdLoadManager calls clearDailyData when the stored
 * "key_config_day" is not today (TimeUtils.isToday on the stored milliseconds).
 */
public final class DataCleaner {

    private DataCleaner() {
    }

    /**
     * Resets today's show counts (IdPrefs) and stores now, in epoch milliseconds, under
     * "key_config_day", so the reset runs once per day.
     */
    public static void clearDailyData() {
        IdPrefs.getInstance().clearAll();
        SharedPrefs.getInstance().putLong("key_config_day", System.currentTimeMillis());
    }
}
