/*
 * Empty INativeListener whose callbacks do nothing, letting callers override only the events they
 * need, such as onAdReady or onLoadFailed.
 */
package com.library.common.basead.nativeAd;

import android.view.View;

import com.library.common.basead.DbAdError;

public class BatNativeListener implements INativeListener {
    @Override
    public void onAdFilled() {

    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onAdClick() {

    }

    @Override
    public void onAdReady(View adview) {

    }

    @Override
    public void onLoadFailed(DbAdError error) {

    }

}
