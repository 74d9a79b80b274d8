package com.renrimex.mjadsdk.adapters;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.renrimex.mjadsdk.ad.AdLoader;
import com.renrimex.mjadsdk.ad.Result;

/**
 * The adapter for the config's adapterName {@link BaseAdapter#QSZ_ADAPTER}
 * ("com.renrimex.mjadsdk.adapters.QszAdapter"; platform 3). No network SDK stands behind it, so
 * it serves no kind of ad: every request fails at once with the SDK's "unsupported" code 103,
 * the way {@link BDAdapter} answers the kinds it lacks, and the request moves on to its next
 * source.
 * <p>
 * It answers from construction on, because the SDK skips {@link #init} for platform-3 apps.
 */
public class FMAdapter extends BaseAdapter implements IAdType {

    public FMAdapter() {
        iAdType = this;
    }

    @Override
    protected int getPlatform() {
        return 3;
    }

    @Override
    public void init(Context context, String id) {
        super.init(context, id);
        LogUtils.d("init fm " + id);
        iAdType = this;
    }

    private void unsupported(AdLoader adLoader) {
        adLoader.setHelper(Result.ofCode(103));
        iAdStep.onMJAdError(adLoader);
    }

    @Override
    public void showSplashAdCustom(AdLoader adLoader) {
        unsupported(adLoader);
    }

    @Override
    public void showSplashAdTemplate(AdLoader adLoader) {
        unsupported(adLoader);
    }

    @Override
    public void showVideoRewardAdCustom(AdLoader adLoader) {
        unsupported(adLoader);
    }

    @Override
    public void showVideoRewardAdTemplate(AdLoader adLoader) {
        unsupported(adLoader);
    }

    @Override
    public void showFullScreenVideoAdCustom(AdLoader adLoader) {
        unsupported(adLoader);
    }

    @Override
    public void showFullScreenVideoAdTemplate(AdLoader adLoader) {
        unsupported(adLoader);
    }

    @Override
    public void showInterstitialAdCustom(AdLoader adLoader) {
        unsupported(adLoader);
    }

    @Override
    public void showInterstitialAdTemplate(AdLoader adLoader) {
        unsupported(adLoader);
    }

    @Override
    public void showBannerAdCustom(AdLoader adLoader) {
        unsupported(adLoader);
    }

    @Override
    public void showBannerAdTemplate(AdLoader adLoader) {
        unsupported(adLoader);
    }

    @Override
    public void showDrawAdCustom(AdLoader adLoader) {
        unsupported(adLoader);
    }

    @Override
    public void showDrawAdTemplate(AdLoader adLoader) {
        unsupported(adLoader);
    }

    @Override
    public void showFeedAdCustom(AdLoader adLoader) {
        unsupported(adLoader);
    }

    @Override
    public void showFeedAdTemplate(AdLoader adLoader) {
        unsupported(adLoader);
    }
}
