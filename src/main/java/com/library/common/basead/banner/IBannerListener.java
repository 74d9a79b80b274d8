/*
 * Callbacks a banner reports through; BaseBanner calls onAdReady when no container is set and
 * onError for a null view.
 */
package com.library.common.basead.banner;

import android.view.View;

import com.library.common.basead.DbAdError;

public interface IBannerListener {
    void onLoggingImpression();

    void onAdLoaded();

    void onAdReady(View adview);

    void onError(DbAdError adError);

    void onAdClicked();

    void disLike(int whichButton,String reason);
}
