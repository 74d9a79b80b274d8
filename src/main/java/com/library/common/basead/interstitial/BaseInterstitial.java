/*
 * Holds the listener, placement id and request parameters for an interstitial. loadAd and
 * loadNextAd are empty hooks for subclasses to override. Subclasses must also report whether an ad
 * is loaded, show it and release it.
 */
package com.library.common.basead.interstitial;

import com.library.common.basead.AdRequestPara;

/**
 * 插屏广告
 * <p>
 * 广告数据加载以及添加插屏广告的基类
 */

public abstract class BaseInterstitial {
    protected AdRequestPara mPara;
    protected InsterstitialListener mListener;
    protected String placementId;

    public void setListener(InsterstitialListener mListener) {
        this.mListener = mListener;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setAdPara(AdRequestPara para) {
        this.mPara = para;
    }

    public void loadNextAd() {
    }

    public void loadAd() {
    }

    public abstract void release();

    public abstract boolean isLoaded();

    public abstract void showAd();
}
