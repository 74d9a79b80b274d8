package com.renrimex.mjadsdk.adline.interfaces;

import android.view.View;

import com.renrimex.mjadsdk.bean.ErrorModel;
import com.renrimex.mjadsdk.view.MJAdView;

import java.util.List;

/**
 * The caller's callbacks for one ad request. Every method has an empty default, so a caller
 * overrides only what it needs (and may call super).
 */
public abstract class MJAdListener {

    /** The request produced ads; each view is shown with {@link MJAdView#show}. */
    public void onAdLoadSuccess(List<MJAdView> adViewList) {
    }

    /** Every source of the position failed, or the request could not start. */
    public void onAdLoadFail(ErrorModel errorModel) {
    }

    /** The ad was shown (impression). */
    public void onAdShow() {
    }

    public void onAdClicked() {
    }

    /** The ad was closed; {@code adView} is the view it was shown through. */
    public void onAdDismiss(MJAdView adView) {
    }

    public void onAdVideoPlayFinish() {
    }

    public void onAdVideoSkip() {
    }

    /**
     * A reward video granted (or refused) its reward.
     *
     * @param isReward    whether the reward is granted
     * @param rewardTotal the amount (the network's code when it gives none)
     * @param rewardName  the reward's name (the network's name when it gives none)
     */
    public void onAdReward(boolean isReward, int rewardTotal, String rewardName) {
    }

    public void onAdVideoCached() {
    }

    /**
     * A custom-rendered ad has inflated the caller's layout ({@code MJAdConfig.getLayout()});
     * {@code customView} is the view that holds it, so the caller can fill or decorate it.
     */
    public void onAdCustomView(View customView) {
    }
}
