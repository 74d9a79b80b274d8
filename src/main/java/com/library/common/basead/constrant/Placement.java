/*
 * Holds the 25-minute ad expiry in milliseconds and builds position keys of the form
 * type_position.
 */
package com.library.common.basead.constrant;

/**
 * 广告位
 */
public class Placement {
    public static final long AD_DUE_TIME = 25 * 60 * 1000L;

    public static String getAdPosition(String type, String position) {
        return type + "_" + position;
    }
}
