package com.qq.e.ads.rewardvideo2;

import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * Stand-in for the GDT SDK (com.qq.e, not served): reward video callbacks.
 */
public interface ExpressRewardVideoAdListener {
    void onAdLoaded();

    void onVideoCached();

    void onShow();

    void onExpose();

    void onReward(Map<String, Object> extra);

    void onClick();

    void onVideoComplete();

    void onClose();

    void onError(AdError error);
}
