package com.dorrito.universalwifi.api;

/**
 * Stand-in for the BD (Baidu Mobads, repackaged) SDK, not served: splash callbacks (see SplashAd).
 */
public interface SplashLpCloseListener {

    void onADLoaded();

    void onAdFailed(String reason);

    void onAdPresent();

    void onAdClick();

    void onAdDismissed();

    /** After a landing page opened by a click is closed; the stand-in opens none, so never called. */
    void onLpClosed();
}
