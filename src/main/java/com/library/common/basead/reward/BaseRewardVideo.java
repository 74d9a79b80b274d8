/*
 * Abstract base for rewarded video ads; setters store the listener, placement id and request
 * parameters in protected fields for subclasses to use.
 */
package com.library.common.basead.reward;

import com.library.common.basead.AdRequestPara;

public abstract class BaseRewardVideo {
    protected IRewardVideoListener mListener;
    protected AdRequestPara mPara;
    protected String placementId;

    public void setListener(IRewardVideoListener listener) {
        mListener = listener;
    }

    /**
     * Empty by default; subclasses override it to start loading.
     */
    public void loadAd(){};

    public abstract void showAd();

    public abstract boolean isLoaded();

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setAdPara(AdRequestPara adPara) {
        mPara = adPara;
    }

    public abstract void release();

}
