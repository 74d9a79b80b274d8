package com.library.common.convert;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting in the default time zone.
 */
public final class TimeUtils {

    private static final String ALL_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    /**
     * Format a time stamp as date and time, e.g. "2021-03-04 05:06:07".
     *
     * @param millis the time stamp in milliseconds
     * @return the formatted time
     */
    public static String allTimeTransDate(long millis) {
        return new SimpleDateFormat(ALL_PATTERN, Locale.getDefault()).format(new Date(millis));
    }
}
