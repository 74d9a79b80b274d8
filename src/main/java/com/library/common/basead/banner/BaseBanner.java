/*
 * Base for banner ads. Subclasses receive the request parameters, listener and strategy through
 * setters. They call loadAd() at the start of each request to stamp it with a fresh random id and
 * the current time, then pass the loaded view to addViewToRoot. isDue() then reports whether more
 * than Placement.AD_DUE_TIME has passed since that stamp.
 */
package com.library.common.basead.banner;

import android.view.View;
import android.view.ViewGroup;

import com.library.common.basead.AdRequestPara;
import com.library.common.basead.DbAdError;
import com.library.common.basead.bean.AdStrategy;
import com.library.common.basead.constrant.Placement;

import java.util.UUID;

/**
 * Banner广告基本类
 */
public abstract class BaseBanner {
    protected AdRequestPara mPara;
    protected IBannerListener mListener;
    private View bannerView;
    protected AdStrategy mAdStrategy;
    private long requestTime;
    //当前广告的唯一标识
    private String uuid;

    public AdStrategy getmAdStrategy() {
        return mAdStrategy;
    }

    public void setAdStrategy(AdStrategy mAdStrategy) {
        this.mAdStrategy = mAdStrategy;
    }

    public AdStrategy getAdStrategy() {
        return mAdStrategy;
    }

    public AdRequestPara getmPara() {
        return mPara;
    }

    public void setPara(AdRequestPara mPara) {
        this.mPara = mPara;
    }

    public IBannerListener getmListener() {
        return mListener;
    }

    public void setListener(IBannerListener mListener) {
        this.mListener = mListener;
    }

    public View getBannerView() {
        return bannerView;
    }

    /**
     * A null view is reported through onError. Otherwise the view is detached by clearing every
     * child of its old parent and remembered. It is then added to the request's container, which
     * is made visible, or handed to onAdReady when there is no container. Exceptions, such as a
     * null listener or para, are printed and swallowed.
     */
    protected void addViewToRoot(View adview) {
        try {
            if (adview == null) {
                mListener.onError(new DbAdError("adview is empty"));
                return;
            }
            if (adview.getParent() != null) {
                ((ViewGroup) adview.getParent()).removeAllViews();
            }
            this.bannerView = adview;
            if (mPara.getAdRoot() == null) {
                mListener.onAdReady(adview);
                return;
            }
            mPara.getAdRoot().setVisibility(View.VISIBLE);
            mPara.getAdRoot().addView(adview);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadAd() {
        uuid = UUID.randomUUID().toString();
        requestTime = System.currentTimeMillis();
    }

    public abstract void release();

    public String getUuid() {
        return uuid;
    }

    /**
     * Before any loadAd() call requestTime is 0, so the difference is the whole clock value and
     * this returns true.
     */
    public boolean isDue() {
        return (System.currentTimeMillis() - requestTime) > Placement.AD_DUE_TIME;
    }
}
