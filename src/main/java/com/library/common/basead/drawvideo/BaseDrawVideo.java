/*
 * Base for draw-style video ads. Callers inject the listener, placement id and request parameters
 * through setters before calling loadAd(), which does nothing here. Subclasses supply release and
 * isLoaded.
 */
package com.library.common.basead.drawvideo;

import com.library.common.basead.AdRequestPara;

public abstract class BaseDrawVideo {
    protected AdRequestPara mPara;
    protected IDrawVideoListener mListener;
    protected String placementId;

    public void setListener(IDrawVideoListener listener) {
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

    public abstract void release();

    public abstract boolean isLoaded();
}
