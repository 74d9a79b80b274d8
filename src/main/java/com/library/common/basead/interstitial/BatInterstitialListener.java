/*
 * Empty InsterstitialListener implementation, so callers can subclass it and override only the
 * callbacks they need.
 */
package com.library.common.basead.interstitial;

import com.library.common.basead.DbAdError;

public class BatInterstitialListener implements InsterstitialListener {
    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdClick() {

    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onLoadFailed(DbAdError error) {

    }
}
