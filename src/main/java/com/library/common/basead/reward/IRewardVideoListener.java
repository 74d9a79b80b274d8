/*
 * Callbacks a rewarded video ad reports through: load success or failure, caching, impression,
 * click, close, completion and reward.
 */
package com.library.common.basead.reward;

import com.library.common.basead.DbAdError;

import java.util.Map;

public interface IRewardVideoListener {
    void onAdLoaded();
    void onLoadFailed(DbAdError error);
    void onVideoCached();
    void onAdImpression();
    void onAdClick();
    void onAdClosed();
    void onVideoComplete();
    void onReward(Map<String, Object> info);
}
