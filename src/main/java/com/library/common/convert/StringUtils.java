package com.library.common.convert;

/**
 * String helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Remove one pair of double quotes around a string, as WifiManager puts around an SSID:
     * "\"Home\"" gives "Home". A string that is not wrapped in quotes is returned as it is.
     *
     * @param string the string, may be null
     * @return the string without the quotes, null for null
     */
    public static String removeQuotedString(String string) {
        if (string != null && string.length() >= 2
                && string.startsWith("\"") && string.endsWith("\"")) {
            return string.substring(1, string.length() - 1);
        }
        return string;
    }
}
