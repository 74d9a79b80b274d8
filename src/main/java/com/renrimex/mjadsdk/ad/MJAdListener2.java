package com.renrimex.mjadsdk.ad;

/**
 * The SDK-internal steps of one ad load ({@link com.renrimex.mjadsdk.adapters.BaseAdapter}
 * implements them once for all adapters: reporting, then the caller's listener). Adapters and
 * {@code MJAdView} call them.
 */
public interface MJAdListener2 {

    /** A custom-rendered ad has bound the caller's layout into its MJAdView. */
    void onMJAdCustomView(AdLoader adLoader);

    void onMJAdDismiss(AdLoader adLoader);

    /** The load failed; the reason is {@link AdLoader#getHelper()}. */
    void onMJAdError(AdLoader adLoader);

    void onMJAdLoadSuccess(AdLoader adLoader);

    /** The caller asked to show the ad. */
    void onMJAdReadyShow(AdLoader adLoader);

    /** The ad was seen (impression). */
    void onMJAdShow(AdLoader adLoader);

    void onMJAdSkip(AdLoader adLoader);

    /** A reward was granted; the reward is {@link AdLoader#getAdStatus()}. */
    void onMJAdReward(AdLoader adLoader);

    void onMJAdVideoCached(AdLoader adLoader);

    void onMJAdVideoPlayFinish(AdLoader adLoader);

    void onMJAdClicked(AdLoader adLoader);
}
