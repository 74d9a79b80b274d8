/*
 * Base for native ads, following the same flow as the banner base. Setters supply the parameters,
 * listener, strategy and an optional dislike listener. loadAd() stamps each request with a random
 * id and the current time, and subclasses pass the rendered view to addViewToRoot. isDue() treats
 * an ad as expired when isAdValid() returns false or when more than 25 minutes have passed since
 * loadAd().
 */
package com.library.common.basead.nativeAd;

import android.view.View;
import android.view.ViewGroup;

import com.library.common.basead.AdRequestPara;
import com.library.common.basead.bean.AdStrategy;
import com.library.common.basead.constrant.Placement;

import java.util.UUID;

public abstract class BaseNative {
    protected AdRequestPara mPara;
    protected INativeListener mListener;
    private View mAd;
    protected AdStrategy mAdStrategy;
    private long requestTime;
    protected IDislikeListener dislikeListener;
    private String uuid;

    public void setAdStrategy(AdStrategy mAdStrategy) {
        this.mAdStrategy = mAdStrategy;
    }

    public AdStrategy getAdStrategy() {
        return mAdStrategy;
    }

    public void setPara(AdRequestPara para) {
        this.mPara = para;
    }

    public void setListener(INativeListener listener) {
        this.mListener = listener;
    }

    /**
     * Stores the view before anything else, so getAd() returns it even when it goes to onAdReady
     * because the request has no container. Otherwise every child of the view's old parent is
     * cleared and the view is added to the container, which is made visible.
     */
    protected void addViewToRoot(View adview) {
        try {
            this.mAd = adview;
            if (mPara.getAdRoot() == null) {
                mListener.onAdReady(adview);
                return;
            }
            if (adview.getParent() != null) {
                ((ViewGroup) adview.getParent()).removeAllViews();
            }
            mPara.getAdRoot().setVisibility(View.VISIBLE);
            mPara.getAdRoot().addView(adview);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadAd() {
        this.uuid = UUID.randomUUID().toString();
        this.requestTime = System.currentTimeMillis();
    }

    public View getAd() {
        return mAd;
    }

    /**
     * Drops only the view reference; the view is not removed from any container it was added to.
     */
    public void release() {
        mAd = null;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isDue() {
        return !isAdValid() || (System.currentTimeMillis() - requestTime) > Placement.AD_DUE_TIME;
    }

    /**
     * Always true here; subclasses can override it to make isDue() report an ad as expired before
     * the 25 minutes are up.
     */
    protected boolean isAdValid() {
        return true;
    }

    public void setDislikeListener(IDislikeListener dislikeListener) {
        this.dislikeListener = dislikeListener;
    }
}
