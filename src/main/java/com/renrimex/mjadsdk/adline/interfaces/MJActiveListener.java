package com.renrimex.mjadsdk.adline.interfaces;

/**
 * Told when the ad server has confirmed this device's activation (answer {@code result == 1}).
 */
public interface MJActiveListener {
    void activeFinish();
}
