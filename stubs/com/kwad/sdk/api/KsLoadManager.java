package com.kwad.sdk.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Stand-in for the Kuaishou SDK (com.kwad.sdk.api, not served): the ad loaders. See
 * StandInLoadManager for what the stand-in answers.
 */
public interface KsLoadManager {
    void loadFeedAd(KsScene scene, @NonNull FeedAdListener listener);

    void loadDrawAd(KsScene scene, @NonNull DrawAdListener listener);

    void loadSplashScreenAd(KsScene scene, @NonNull SplashScreenAdListener listener);

    void loadFullScreenVideoAd(KsScene scene, @NonNull FullScreenVideoAdListener listener);

    void loadRewardVideoAd(KsScene scene, @NonNull RewardVideoAdListener listener);

    void loadNativeAd(KsScene scene, @NonNull NativeAdListener listener);

    interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(@Nullable List<KsFeedAd> adList);
    }

    interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(@Nullable List<KsDrawAd> adList);
    }

    interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(@NonNull KsSplashScreenAd splashScreenAd);
    }

    interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList);
    }

    interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList);
    }

    interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(@Nullable List<KsNativeAd> adList);
    }
}
