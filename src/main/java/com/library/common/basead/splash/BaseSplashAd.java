/*
 * Abstract base for splash ads: setters store request parameters, a load listener, an interaction
 * listener and an ad strategy in protected fields for subclasses, and the strategy can be read
 * back.
 */
package com.library.common.basead.splash;

import android.view.View;

import com.library.common.basead.AdRequestPara;
import com.library.common.basead.bean.AdStrategy;

public abstract class BaseSplashAd {
    private View mAd;
    protected AdRequestPara mPara;
    protected ISplashInteractionListener mInteractionListener;
    protected ISplashListener mListener;
    protected AdStrategy mAdStrategy;


    /**
     * Empty by default; a subclass overrides it to request the ad.
     */
    public void loadAd(){};

    public void setAdStrategy(AdStrategy adStrategy) {
        mAdStrategy = adStrategy;
    }

    public AdStrategy getAdStrategy() {
        return mAdStrategy;
    }

    public void setPara(AdRequestPara para) {
        mPara = para;
    }

    public void setListener(ISplashListener listener) {
        mListener = listener;
    }

    public void setInteractionListener(ISplashInteractionListener interactionListener) {
        mInteractionListener = interactionListener;
    }

    public View getAd() {
        return mAd;
    }

    public abstract void release();

}
