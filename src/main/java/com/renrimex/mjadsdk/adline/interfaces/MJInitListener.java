package com.renrimex.mjadsdk.adline.interfaces;

/**
 * Told after each attempt to apply an ad config (local or remote), whether or not it parsed.
 */
public interface MJInitListener {
    void initFinish();
}
