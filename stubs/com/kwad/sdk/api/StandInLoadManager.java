package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.List;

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
        StandIn.post(() -> {
            if (StandIn.fails(scene)) {
                listener.onError(StandIn.NO_FILL, StandIn.NO_FILL_MSG);
                return;
            }
            List<KsFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < StandIn.count(scene); i++) {
                ads.add(new StandInFeedAd());
            }
            listener.onFeedAdLoad(ads);
        });
    }

    @Override
    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        StandIn.post(() -> {
            if (StandIn.fails(scene)) {
                listener.onError(StandIn.NO_FILL, StandIn.NO_FILL_MSG);
                return;
            }
            List<KsDrawAd> ads = new ArrayList<>();
            for (int i = 0; i < StandIn.count(scene); i++) {
                ads.add(new StandInDrawAd());
            }
            listener.onDrawAdLoad(ads);
        });
    }

    @Override
    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        StandIn.post(() -> {
            if (StandIn.fails(scene)) {
                listener.onError(StandIn.NO_FILL, StandIn.NO_FILL_MSG);
                return;
            }
            List<KsNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < StandIn.count(scene); i++) {
                ads.add(new StandInNativeAd());
            }
            listener.onNativeAdLoad(ads);
        });
    }

    @Override
    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        StandIn.post(() -> {
            if (StandIn.fails(scene)) {
                listener.onError(StandIn.NO_FILL, StandIn.NO_FILL_MSG);
                return;
            }
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new StandInSplashScreenAd());
        });
    }

    @Override
    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        StandIn.post(() -> {
            if (StandIn.fails(scene)) {
                listener.onError(StandIn.NO_FILL, StandIn.NO_FILL_MSG);
                return;
            }
            listener.onRequestResult(1);
            List<KsFullScreenVideoAd> ads = new ArrayList<>();
            ads.add(new StandInFullScreenVideoAd());
            listener.onFullScreenVideoAdLoad(ads);
        });
    }

    @Override
    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        StandIn.post(() -> {
            if (StandIn.fails(scene)) {
                listener.onError(StandIn.NO_FILL, StandIn.NO_FILL_MSG);
                return;
            }
            listener.onRequestResult(1);
            List<KsRewardVideoAd> ads = new ArrayList<>();
            ads.add(new StandInRewardVideoAd());
            listener.onRewardVideoAdLoad(ads);
        });
    }
}
