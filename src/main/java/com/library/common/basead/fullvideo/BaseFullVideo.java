/*
 * Base for full-screen video ads. The listener, placement id and request parameters are set first,
 * and loadAd() is an empty hook to override. Subclasses must report readiness, show the ad and
 * release it.
 */
package com.library.common.basead.fullvideo;

import com.library.common.basead.AdRequestPara;

public abstract class BaseFullVideo {
    protected IVideoListener mListener;
    protected AdRequestPara mPara;
    protected String placementId;

    public void setListener(IVideoListener listener) {
        this.mListener = listener;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setAdPara(AdRequestPara para) {
        this.mPara = para;
    }

    public void loadAd() {
    }

    public abstract boolean isLoaded();

    public abstract void showAd();

    public abstract void release();
}
