package com.qq.e.ads.nativ;

/**
 * Stand-in for the GDT SDK (com.qq.e, not served): requested size of an express ad, in dp.
 */
public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    private final int width;
    private final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
