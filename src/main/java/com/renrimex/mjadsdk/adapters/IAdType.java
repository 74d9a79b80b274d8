package com.renrimex.mjadsdk.adapters;

import com.renrimex.mjadsdk.ad.AdLoader;

/**
 * The ad kinds an adapter serves, each in a custom-rendered variant (config method 2) and a
 * template variant. {@link BaseAdapter#showAd} picks one by the slot's type and method.
 */
public interface IAdType {

    void showSplashAdCustom(AdLoader adLoader);

    void showSplashAdTemplate(AdLoader adLoader);

    void showVideoRewardAdCustom(AdLoader adLoader);

    void showVideoRewardAdTemplate(AdLoader adLoader);

    void showFullScreenVideoAdCustom(AdLoader adLoader);

    void showFullScreenVideoAdTemplate(AdLoader adLoader);

    void showInterstitialAdCustom(AdLoader adLoader);

    void showInterstitialAdTemplate(AdLoader adLoader);

    void showBannerAdCustom(AdLoader adLoader);

    void showBannerAdTemplate(AdLoader adLoader);

    void showDrawAdCustom(AdLoader adLoader);

    void showDrawAdTemplate(AdLoader adLoader);

    void showFeedAdCustom(AdLoader adLoader);

    void showFeedAdTemplate(AdLoader adLoader);
}
