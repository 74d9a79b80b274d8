package com.kwad.sdk.api;

import stubs.StandIns;

/**
 * Stand-in for the Kuaishou SDK (com.kwad.sdk.api, not served): the loaders. Each load answers
 * later on the main looper: onError(40003, "no fill") for a negative posId; otherwise the list
 * loads (feed, draw, native) give adNum ads (1 to 5), and the splash, full-screen and reward loads
 * call onRequestResult(1) then hand over one ad.
 */
final class StandInLoadManager implements KsLoadManager {
    static final StandInLoadManager INSTANCE = new StandInLoadManager();

    @Override
    public void loadFeedAd(KsScene scene, FeedAdListener listener) {
        StandIn.answer(scene, listener::onError,
                () -> listener.onFeedAdLoad(StandIn.ads(scene, StandInFeedAd::new)));
    }

    @Override
    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        StandIn.answer(scene, listener::onError,
                () -> listener.onDrawAdLoad(StandIn.ads(scene, StandInDrawAd::new)));
    }

    @Override
    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        StandIn.answer(scene, listener::onError,
                () -> listener.onNativeAdLoad(StandIn.ads(scene, StandInNativeAd::new)));
    }

    @Override
    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        StandIn.answer(scene, listener::onError, () -> {
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new StandInSplashScreenAd());
        });
    }

    @Override
    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        StandIn.answer(scene, listener::onError, () -> {
            listener.onRequestResult(1);
            listener.onFullScreenVideoAdLoad(StandIns.list(1, i -> new StandInFullScreenVideoAd()));
        });
    }

    @Override
    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        StandIn.answer(scene, listener::onError, () -> {
            listener.onRequestResult(1);
            listener.onRewardVideoAdLoad(StandIns.list(1, i -> new StandInRewardVideoAd()));
        });
    }
}
