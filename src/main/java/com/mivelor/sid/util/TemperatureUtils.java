package com.mivelor.sid.util;

import java.util.Locale;

public class TemperatureUtils {
    /**
     * Fahrenheit for the given Celsius value, with one decimal: 36.27 gives "97.3".
     */
    public static String celsius2Fahrenheit(double celsius) {
        return String.format(Locale.US, "%.1f", celsius * 9 / 5 + 32);
    }
}
