/*
 * Callbacks an interstitial reports through: close, click, impression, successful load, and load
 * failure carrying a DbAdError.
 */
package com.library.common.basead.interstitial;

import com.library.common.basead.DbAdError;

public interface InsterstitialListener {
    /**
     * 广告被关闭
     */
    void onAdClosed();
    /**
     * 广告被点击
     */
    void onAdClick();

    /**
     * 广告被展示
     */
    void onAdImpression();

    /**
     * 广告加载成功
     */
    void onAdLoaded();

    /**
     * 广告加载失败
     */
    void onLoadFailed(DbAdError error);


}
