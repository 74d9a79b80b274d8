/*
 * Native ad callbacks for fill, impression, click, view readiness and load failure.
 */
package com.library.common.basead.nativeAd;

import android.view.View;

import com.library.common.basead.DbAdError;

public interface INativeListener {
    void onAdFilled();

    void onAdImpression();

    void onAdClick();

    void onAdReady(View adview);

    void onLoadFailed(DbAdError error);
}
