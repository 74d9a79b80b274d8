/*
 * Adapts KsAdSDK ad requests, plus banner and interstitial requests built on the com.qq.e ad
 * classes, to the mjadsdk loader flow. Each show method takes an AdLoader, checks its slot code or
 * its activity, sets up a platform request, and turns the platform callbacks into calls on the
 * inherited iAdStep. Most paths attach an IOnViewListener to the loader's MJAdView so that display
 * happens later, in onShow, and they report that view through onSuccess when a listener is
 * present. Banner, interstitial and reward ads stay in the inherited cache under the loader's ad
 * id between load and show. init initializes KsAdSDK, which the getLoadManager calls in the other
 * methods use.
 */
package com.renrimex.mjadsdk.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.SdkConfig;
import com.renrimex.mjadsdk.adline.interfaces.MJAdListener;
import com.renrimex.mjadsdk.adline.interfaces.OnMJRetryListener;
import com.renrimex.mjadsdk.ad.AdLoader;
import com.renrimex.mjadsdk.ad.AdStatus;
import com.renrimex.mjadsdk.ad.Result;
import com.renrimex.mjadsdk.bean.MJAdConfig;
import com.renrimex.mjadsdk.bean.PingBackModel;
import com.renrimex.mjadsdk.network.ReportManager;
import com.renrimex.mjadsdk.listeners.IOnViewListener;
import com.renrimex.mjadsdk.view.MJAdView;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IAdType with one method per ad format, in template and custom variants; all seven
 * custom variants delegate to showCustom.
 */
public class KSAdapter extends BaseAdapter implements IAdType {


    /**
     * Set by init from the same value that is passed to the SdkConfig for KsAdSDK.
     */
    private String appId;

    @Override
    protected int getPlatform() {
        return 6;
    }

    @Override
    public void init(Context context, String appId) {
        super.init(context, appId);
        this.appId = appId;
        // Initializes KsAdSDK with notification display and debug mode on; every later
        // KsAdSDK.getLoadManager call in this class depends on this having run.
        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(appId)
                .showNotification(true)
                .debug(true)
                .build()
        );
        LogUtils.d("init ks " + appId);

        iAdType = this;
    }

    /**
     * Maps the sentinel -1 to a request for one ad and passes any other value through: -1 gives 1,
     * 3 gives 3, and 0 stays 0.
     */
    private int getAdCount(MJAdConfig config) {
        int count = -1 != config.getAdCount() ? config.getAdCount() : 1;
        return count;
    }

    /**
     * Accepts the slot code only if it parses to a nonzero long. Unparsable text falls through to
     * 0, including null, for which Long.parseLong throws. On rejection it hands the loader to the
     * retry listener with error 88 when one is set, reports the code to ReportManager and returns
     * false, so the caller stops.
     */
    private boolean isCodeIdOK(AdLoader adHandleModel) {
        String codeId = adHandleModel.getSlotCode();
        long codeIdLong = 0;
        try {
            codeIdLong = Long.parseLong(codeId);
        } catch (Exception e) {
        }
        // Zero covers both a parse failure and a literal "0": "abc" and "0" are rejected, while
        // "12345" and even "-5" pass.
        if (codeIdLong == 0) {
            OnMJRetryListener retryListener = this.retryListener;
            if (retryListener != null) {
                // The retry message uses the slot's codeId field, while the ReportManager report
                // below uses getSlotCode.
                retryListener.onRetry(adHandleModel, getErrorModel(null, 88, "error codeId:" + adHandleModel.getAdSlot().codeId));
            }
            ReportManager.getInstance().reportSdkError("error codeId:" + codeId);
            return false;
        }
        return true;
    }

    @Override
    public void showFeedAdTemplate(AdLoader adHandleModel) {
        if (!isCodeIdOK(adHandleModel)) {
            return;
        }
        Context activity = adHandleModel.getContext();
        PingBackModel pingBackModel = adHandleModel.getPingBackModel();
        MJAdListener listener = adHandleModel.getListener();
        adHandleModel.getAdSlot();
        MJAdConfig config = adHandleModel.getConfig();
        adHandleModel.getAdId();
        MJAdView mjAdView = adHandleModel.getAdView();
        // Cannot throw here, because isCodeIdOK has already parsed the same slot code
        // successfully.
        long codeId = Long.parseLong(adHandleModel.getSlotCode());
        KsScene scene = new KsScene.Builder(codeId) // 此处传入申请的 posId
                .adNum(getAdCount(config))
                .build();

        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        // Results arrive only through this listener; the method itself returns nothing to the
        // caller.
        loadManager.loadFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                LogUtils.w("ks error " + i + " " + s);
                // The platform's error code and message go into the loader's result before iAdStep
                // is told of the error.
                adHandleModel.setHelper(Result.ofError(i, s));
                iAdStep.onMJAdError(adHandleModel);
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> adList) {
                // A null or empty list is treated as a failure with result code 1002, not as a
                // success.
                if (adList == null || adList.isEmpty()) {
                    adHandleModel.setHelper(Result.ofCode(1002));
                    iAdStep.onMJAdError(adHandleModel);
                    return;
                }
                // Load success is reported before the view is built; display waits for the
                // MJAdView's onShow.
                iAdStep.onMJAdLoadSuccess(adHandleModel);
                List<MJAdView> adViews = new ArrayList<>();
                KsFeedAd ksFeedAd = adList.get(0);
                mjAdView.setOnViewListener(new IOnViewListener() {
                    @Override
                    public void onShow(Activity activity, ViewGroup mjViewParent) {
                        iAdStep.onMJAdReadyShow(adHandleModel);
                        // Hands the already filled MJAdView and the parent given at show time to
                        // showMjView.
                        showMjView(pingBackModel, mjAdView, mjViewParent);
                    }

                    @Override
                    public void onDestroy() {
                    }
                });
                // The feed view is created with the loader's context and added now, so it is
                // already inside the MJAdView when onShow fires.
                View feedView = ksFeedAd.getFeedView(activity);
                mjAdView.addView(feedView);
                ksFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {

                    @Override
                    public void onAdClicked() {
                        iAdStep.onMJAdClicked(adHandleModel);
                    }

                    @Override
                    public void onAdShow() {
                        LogUtils.d("onMJAdShow");
                        iAdStep.onMJAdShow(adHandleModel);
                    }

                    @Override
                    public void onDislikeClicked() {
                        // A dislike from the user is reported as a dismiss.
                        iAdStep.onMJAdDismiss(adHandleModel);
                    }
                });

                adViews.add(mjAdView);
                // Without a listener the iAdStep calls above still happen, but onSuccess is
                // skipped.
                if (listener != null) {
                    onSuccess(adHandleModel, adViews);
                }
            }
        });
    }

    @Override
    public void showBannerAdTemplate(AdLoader adHandleModel) {
        if (!adHandleModel.checkActivity()) {
            return;
        }
        Activity activity = (Activity) adHandleModel.getContext();
        String codeId = adHandleModel.getSlotCode();
        adHandleModel.getPingBackModel();
        MJAdListener listener = adHandleModel.getListener();
        adHandleModel.getAdSlot();
        MJAdConfig config = adHandleModel.getConfig();
        String id = adHandleModel.getAdId();
        MJAdView mjAdView = adHandleModel.getAdView();
        UnifiedBannerView bannerView = new UnifiedBannerView(activity, codeId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                adHandleModel.setHelper(Result.ofError(error.getErrorCode(), error.getErrorMsg()));
                iAdStep.onMJAdError(adHandleModel);
            }

            @Override
            public void onADReceive() {
                LogUtils.v("onADReceive");
                iAdStep.onMJAdLoadSuccess(adHandleModel);
            }

            @Override
            public void onADExposure() {
                LogUtils.v("onADExposure");
                iAdStep.onMJAdShow(adHandleModel);
            }

            @Override
            public void onADClosed() {
                iAdStep.onMJAdDismiss(adHandleModel);
                // Closing destroys the cached banner and drops its cache entry, so a later lookup
                // by this id finds nothing.
                UnifiedBannerView ad = (UnifiedBannerView) getCacheAd(id);
                if (ad != null) {
                    ad.destroy();
                }
                removeKey(id, UnifiedBannerView.class);
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpenOverlay() {

            }

            @Override
            public void onADCloseOverlay() {

            }

            @Override
            public void onADClicked() {
                iAdStep.onMJAdClicked(adHandleModel);
            }
        });
        // Cached under the ad id so that onShow and onADClosed can fetch this same view later.
        addCacheAd(id, bannerView);
        // A positive refresh time is clamped to 30000: 45000 becomes 30000 and 20000 stays. Zero
        // or a negative value leaves refresh unset.
        int refreshTime = config.getRefreshTime();
        if (refreshTime > 0) {
            if (refreshTime > 30_000) {
                refreshTime = 30_000;
            }
            bannerView.setRefresh(refreshTime);
        }
        mjAdView.setOnViewListener(new IOnViewListener() {
            @Override
            public void onShow(Activity activity1, ViewGroup mjViewParent) {
                iAdStep.onMJAdReadyShow(adHandleModel);
                UnifiedBannerView ad = (UnifiedBannerView) getCacheAd(id);
                // Without a parent nothing is added or loaded, so no request is made for this
                // banner.
                if (mjViewParent != null) {
                    int width = config.getWidth();
                    // A negative configured width falls back to the full screen width in pixels.
                    if (width < 0) {
                        width = ScreenUtils.getScreenWidth();
                    }
                    // Clearing the parent first leaves this banner as its only child.
                    mjViewParent.removeAllViews();
                    // Height keeps a 6.4:1 ratio: a width of 1080 gives 1080 / 6.4 = 168.75, which
                    // rounds to 169 px.
                    int height = Math.round(width / 6.4f);//px
                    mjViewParent.addView(ad, new FrameLayout.LayoutParams(width, height));
                    // Loading starts only here, once the banner is in the parent with its computed
                    // size.
                    ad.loadAD();
                }
            }

            @Override
            public void onDestroy() {

            }
        });
        // onSuccess goes out before any banner has loaded; a load failure arrives later through
        // onNoAD.
        if (listener != null) {
            onSuccess(adHandleModel, getListFromMJ(mjAdView));
        }
    }

    @Override
    public void showDrawAdTemplate(AdLoader adHandleModel) {
        if (!adHandleModel.checkActivity()) {
            return;
        }
        if (!isCodeIdOK(adHandleModel)) {
            return;
        }
        Activity activity = (Activity) adHandleModel.getContext();
        adHandleModel.getPingBackModel();
        MJAdListener listener = adHandleModel.getListener();
        adHandleModel.getAdSlot();
        MJAdConfig config = adHandleModel.getConfig();
        adHandleModel.getAdId();
        MJAdView mjAdView = adHandleModel.getAdView();
        long codeId = Long.parseLong(adHandleModel.getSlotCode());
        int adCount = config.getAdCount();
        // A configured count of 1 is raised to 3 for draw requests; other values go to adNum
        // unchanged, so 2 stays 2.
        if (1 == adCount) {
            adCount = 3;
        }

        KsScene scene = new KsScene.Builder(codeId) // 此处传入申请的 posId
                .adNum(adCount)
                .build();
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        loadManager.loadDrawAd(scene, new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int i, String s) {
                LogUtils.w("ks error " + i + " " + s);
                adHandleModel.setHelper(Result.ofError(i, s));
                iAdStep.onMJAdError(adHandleModel);
            }

            /**
             * 请求广告成功回调
             */
            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> adList) {
                if (adList == null || adList.isEmpty()) {
                    adHandleModel.setHelper(Result.ofCode(1002));
                    iAdStep.onMJAdError(adHandleModel);
                    return;
                }
                // Unlike the feed path, this callback sends no load-success step to iAdStep.
                List<MJAdView> adViews = new ArrayList<>();
                for (KsDrawAd ksDrawAd : adList) {
                    // Null entries are skipped, so they add neither a view nor a list entry.
                    if (ksDrawAd == null) {
                        continue;
                    }
                    ksDrawAd.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            iAdStep.onMJAdClicked(adHandleModel);
                        }

                        @Override
                        public void onAdShow() {
                            // The platform's show event is reported as ready-to-show, not as a
                            // show.
                            iAdStep.onMJAdReadyShow(adHandleModel);
                        }

                        @Override
                        public void onVideoPlayStart() {
                        }

                        @Override
                        public void onVideoPlayPause() {
                        }

                        @Override
                        public void onVideoPlayResume() {
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            iAdStep.onMJAdVideoPlayFinish(adHandleModel);
                        }

                        @Override
                        public void onVideoPlayError() {
                        }
                    });
                    // Each ad's view goes into the same MJAdView, and that MJAdView is added to
                    // the list once per ad: three ads give three entries that all point at one
                    // view.
                    mjAdView.addView(ksDrawAd.getDrawView(activity));
                    adViews.add(mjAdView);
                }
                if (listener != null) {
                    onSuccess(adHandleModel, adViews);
                }

            }
        });

    }


    @Override
    public void showSplashAdTemplate(AdLoader adHandleModel) {
        if (!adHandleModel.isSdkContainer()) {
            return;
        }
        if (!isCodeIdOK(adHandleModel)) {
            return;
        }
        Context activity = adHandleModel.getContext();
        adHandleModel.getPingBackModel();
        MJAdListener listener = adHandleModel.getListener();
        adHandleModel.getAdSlot();
        MJAdConfig config = adHandleModel.getConfig();
        adHandleModel.getAdId();
        MJAdView mjAdView = adHandleModel.getAdView();
        long codeId = Long.parseLong(adHandleModel.getSlotCode());
        // The splash comes back as a Fragment and is placed with a FragmentManager transaction. So
        // the loader's context must be a FragmentActivity, or the call fails with error 87
        // before any request is made.
        if (!(activity instanceof FragmentActivity)) {
            if (listener != null) {
                onFail(config, listener, getErrorModel(null, 87, "context must be fragment activity in splash"));
            }
            return;
        }

        // No adNum is set, so the splash request uses the builder's default count.
        KsScene scene = new KsScene.Builder(codeId) // 此处传入申请的posId
                .build();
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        loadManager.loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int i, String s) {
                LogUtils.w("ks error " + i + " " + s);
                adHandleModel.setHelper(Result.ofError(i, s));
                iAdStep.onMJAdError(adHandleModel);
            }

            /**
             * 请求广告成功回调
             */
            @Override
            public void onSplashScreenAdLoad(@NonNull KsSplashScreenAd ksSplashScreenAd) {
                // Load success is sent as soon as the ad arrives, before its Fragment is created.
                iAdStep.onMJAdLoadSuccess(adHandleModel);
                Fragment mSplashFragment = ksSplashScreenAd.getFragment(new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        iAdStep.onMJAdClicked(adHandleModel);
                    }

                    @Override
                    public void onAdShowStart() {
                        iAdStep.onMJAdShow(adHandleModel);
                    }

                    @Override
                    public void onAdShowEnd() {
                        // Both a normal end and a skip are reported as a dismiss.
                        iAdStep.onMJAdDismiss(adHandleModel);
                    }

                    @Override
                    public void onSkippedAd() {
                        iAdStep.onMJAdDismiss(adHandleModel);
                    }

                    @Override
                    public void onAdShowError(int errCode, String extra) {
                        // Show errors use Result.create with 82 plus the platform code and text,
                        // whereas load errors use Result.ofError.
                        adHandleModel.setHelper(Result.create(82, errCode, extra));
                        iAdStep.onMJAdError(adHandleModel);
                    }
                });

                mjAdView.setOnViewListener(new IOnViewListener() {
                    @Override
                    public void onShow(Activity activity1, ViewGroup mjViewParent) {
                        iAdStep.onMJAdReadyShow(adHandleModel);
                        // The parent is made visible and cleared, and replace targets it by id, so
                        // the parent must have a view id in this activity's layout.
                        // commitAllowingStateLoss lets the transaction commit even after the
                        // activity has saved its state.
                        mjViewParent.setVisibility(View.VISIBLE);
                        mjViewParent.removeAllViews();
                        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().replace(mjViewParent.getId(), mSplashFragment).commitAllowingStateLoss();
                    }

                    @Override
                    public void onDestroy() {

                    }
                });
                if (listener != null) {
                    onSuccess(adHandleModel, getListFromMJ(mjAdView));
                }
            }

            // The request-result count is not used.
            @Override
            public void onRequestResult(int i) {

            }
        });
    }

    @Override
    public void showFullScreenVideoAdTemplate(AdLoader adHandleModel) {
        if (!isCodeIdOK(adHandleModel)) {
            return;
        }
        long codeId = Long.parseLong(adHandleModel.getSlotCode());
        PingBackModel pingBackModel = adHandleModel.getPingBackModel();
        MJAdListener listener = adHandleModel.getListener();
        adHandleModel.getAdSlot();
        MJAdConfig config = adHandleModel.getConfig();
        adHandleModel.getAdId();
        MJAdView mjAdView = adHandleModel.getAdView();
        KsScene scene = new KsScene.Builder(codeId) // 此处传入申请的 posId
                .build();
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        loadManager.loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                LogUtils.w("ks error " + i + " " + s);
                adHandleModel.setHelper(Result.ofError(i, s));
                iAdStep.onMJAdError(adHandleModel);
            }

            /**
             * 请求广告配置信息回调
             */
            @Override
            public void onRequestResult(int result) {
            }

            /**
             * 请求广告成功回调
             */
            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
                if (adList == null || adList.isEmpty()) {
                    adHandleModel.setHelper(Result.ofCode(1002));
                    iAdStep.onMJAdError(adHandleModel);
                    return;
                }
                // Load success is sent before the enabled check below. A null or disabled first ad
                // therefore ends after a load-success step, with neither an error nor onSuccess.
                iAdStep.onMJAdLoadSuccess(adHandleModel);
                KsFullScreenVideoAd mFullScreenVideoAd = adList.get(0);

                // 建议广告请求成功后，判断广告是否有效
                if (mFullScreenVideoAd == null || !mFullScreenVideoAd.isAdEnable()) {
                    return;
                }
                mFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        iAdStep.onMJAdClicked(adHandleModel);
                    }

                    @Override
                    public void onPageDismiss() {
                        iAdStep.onMJAdDismiss(adHandleModel);
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        adHandleModel.setHelper(Result.ofError(code, extra + ""));
                        iAdStep.onMJAdError(adHandleModel);
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        iAdStep.onMJAdVideoPlayFinish(adHandleModel);
                    }

                    @Override
                    public void onVideoPlayStart() {
                        // Video start is reported as the show event; a video end maps to
                        // video-finish and a skip to onMJAdSkip.
                        iAdStep.onMJAdShow(adHandleModel);
                    }

                    @Override
                    public void onSkippedVideo() {
                        iAdStep.onMJAdSkip(adHandleModel);
                    }
                });

                mjAdView.setOnViewListener(new IOnViewListener() {
                    @Override
                    public void onShow(Activity activity, ViewGroup mjViewParent) {
                        iAdStep.onMJAdReadyShow(adHandleModel);
                        // The activity checked and used below is the one getOkActivity returns for
                        // this config and the show-time activity.
                        activity = getOkActivity(config, activity);
                        if (mFullScreenVideoAd != null) {
                            if (isActivitySafe(activity)) {
                                KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().build();
                                mFullScreenVideoAd.showFullScreenVideoAd(activity, playConfig);
                            } else {
                                if (listener == null) {
                                    return;
                                }
                                // Failures here go to onFail with the ping-back model. Per their
                                // messages, 85 marks an unusable activity and 86 a missing ad
                                // instance.
                                onFail(config, listener, getErrorModel(pingBackModel, 85, "activity is null"));
                            }
                        } else {
                            if (listener == null) {
                                return;
                            }
                            onFail(config, listener, getErrorModel(pingBackModel, 86, "ad instance is null"));

                        }
                    }

                    @Override
                    public void onDestroy() {
                    }
                });
                if (listener != null) {
                    onSuccess(adHandleModel, getListFromMJ(mjAdView));
                }
            }
        });

    }


    @Override
    public void showInterstitialAdTemplate(AdLoader adHandleModel) {
        if (!adHandleModel.checkActivity()) {
            return;
        }
        Activity activity = (Activity) adHandleModel.getContext();
        String codeId = adHandleModel.getSlotCode();
        PingBackModel pingBackModel = adHandleModel.getPingBackModel();
        MJAdListener listener = adHandleModel.getListener();
        adHandleModel.getAdSlot();
        MJAdConfig config = adHandleModel.getConfig();
        String id = adHandleModel.getAdId();
        MJAdView mjAdView = adHandleModel.getAdView();

        // The view listener is set before the load starts, so it is already in place when
        // onSuccess reaches the caller.
        mjAdView.setOnViewListener(new IOnViewListener() {
            @Override
            public void onShow(Activity activity1, ViewGroup mjViewParent) {
                iAdStep.onMJAdReadyShow(adHandleModel);
                UnifiedInterstitialAD ad = (UnifiedInterstitialAD) getCacheAd(id);
                if (ad != null) {
                    // The activity checked is the one taken from the loader at request time, not
                    // the activity passed to onShow.
                    if (isActivitySafe(activity)) {
                        ad.show();
                    } else {
                        if (listener == null) {
                            return;
                        }
                        onFail(config, listener, getErrorModel(pingBackModel, 85, "activity is null"));
                    }
                } else {
                    if (listener == null) {
                        return;
                    }
                    onFail(config, listener, getErrorModel(pingBackModel, 86, "ad instance is null"));
                }
            }

            @Override
            public void onDestroy() {
            }
        });
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            @Override
            public void onNoAD(AdError adError) {
                LogUtils.w(adError.getErrorCode() + " , " + adError.getErrorMsg());
                adHandleModel.setHelper(Result.ofError(adError.getErrorCode(), adError.getErrorMsg()));
                iAdStep.onMJAdError(adHandleModel);
            }

            @Override
            public void onADReceive() {
                iAdStep.onMJAdLoadSuccess(adHandleModel);
                LogUtils.v("onADReceive ");
                // Reads the ad back from the cache entry that is filled just before loadAD.
                UnifiedInterstitialAD ad = (UnifiedInterstitialAD) getCacheAd(id);
                if (listener != null && ad != null) {
                    // pattern type 2 is a video ad
                    if (2 != ad.getAdPatternType()) {
                        // For video-pattern ads no onSuccess is sent from here, and onVideoCached
                        // only forwards onMJAdVideoCached.
                        onSuccess(adHandleModel, getListFromMJ(mjAdView));
                    }
                }
            }

            @Override
            public void onVideoCached() {

                LogUtils.v("onVideoCached");
                iAdStep.onMJAdVideoCached(adHandleModel);
            }

            @Override
            public void onADExposure() {
                LogUtils.v("onADExposure");
                iAdStep.onMJAdShow(adHandleModel);
            }

            @Override
            public void onADClicked() {
                iAdStep.onMJAdClicked(adHandleModel);
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADClosed() {
                iAdStep.onMJAdDismiss(adHandleModel);
            }
        };
        UnifiedInterstitialAD unifiedInterstitialAD = new UnifiedInterstitialAD(activity, codeId, adListener);
        // The ad must be cached before loadAD. onADReceive and onShow both look it up by this id;
        // without the entry onADReceive would skip onSuccess, and onShow would fail with 86.
        addCacheAd(id, unifiedInterstitialAD);
        unifiedInterstitialAD.loadAD();
    }

    @Override
    public void showVideoRewardAdTemplate(AdLoader adHandleModel) {
        if (!isCodeIdOK(adHandleModel)) {
            return;
        }
        if (!adHandleModel.checkActivity()) {
            return;
        }
        Activity activity = (Activity) adHandleModel.getContext();
        PingBackModel pingBackModel = adHandleModel.getPingBackModel();
        MJAdListener listener = adHandleModel.getListener();
        adHandleModel.getAdSlot();
        MJAdConfig config = adHandleModel.getConfig();
        String id = adHandleModel.getAdId();
        MJAdView mjAdView = adHandleModel.getAdView();
        long codeId = Long.parseLong(adHandleModel.getSlotCode());

        mjAdView.setOnViewListener(new IOnViewListener() {
            @Override
            public void onShow(Activity activity1, ViewGroup mjViewParent) {
                iAdStep.onMJAdReadyShow(adHandleModel);
                activity1 = getOkActivity(config, activity1);
                // The cache holds the ad only after an enabled ad has loaded and until its page is
                // dismissed; at any other time this lookup fails with 86.
                KsRewardVideoAd ad = (KsRewardVideoAd) getCacheAd(id);
                if (ad != null) {
                    if (isActivitySafe(activity1)) {
                        // Shown with a null play config.
                        ad.showRewardVideoAd(activity1, null);
                    } else {
                        if (listener == null) {
                            return;
                        }
                        onFail(config, listener, getErrorModel(pingBackModel, 85, "activity is null"));
                    }
                } else {
                    if (listener == null) {
                        return;
                    }
                    onFail(config, listener, getErrorModel(pingBackModel, 86, "ad instance is null"));
                }
            }

            @Override
            public void onDestroy() {
            }
        });
        KsScene scene = new KsScene.Builder(codeId) // 此处传入申请的 posId
                .build();
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        loadManager.loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                adHandleModel.setHelper(Result.ofError(i, s));
                iAdStep.onMJAdError(adHandleModel);
            }

            /**
             * 请求广告配置信息回调
             */
            @Override
            public void onRequestResult(int result) {

            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList) {
                if (adList == null || adList.size() == 0) {
                    adHandleModel.setHelper(Result.ofCode(1002));
                    iAdStep.onMJAdError(adHandleModel);
                    return;
                }
                KsRewardVideoAd ad = adList.get(0);
                // 建议广告请求成功后，判断广告是否有效
                if (ad == null || !ad.isAdEnable()) {
                    return;
                }
                LogUtils.v("onADLoad");
                // Cached before iAdStep and the listener hear of the load, so the ad is in the
                // cache by the time onSuccess reaches the caller.
                addCacheAd(id, ad);
                iAdStep.onMJAdLoadSuccess(adHandleModel);

                ad.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        iAdStep.onMJAdClicked(adHandleModel);
                    }

                    @Override
                    public void onPageDismiss() {
                        iAdStep.onMJAdDismiss(adHandleModel);
                        // Dropping the cache entry means a second onShow for this id fails with
                        // 86.
                        removeKey(id, KsRewardVideoAd.class);
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        adHandleModel.setHelper(Result.ofError(code, extra + ""));
                        iAdStep.onMJAdError(adHandleModel);
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        iAdStep.onMJAdVideoPlayFinish(adHandleModel);
                    }

                    @Override
                    public void onVideoPlayStart() {
                        iAdStep.onMJAdShow(adHandleModel);
                    }

                    @Override
                    public void onRewardVerify() {
                        // Reward status uses flag true, code 1 and message "ks", and it is stored
                        // on the loader before iAdStep.onMJAdReward is called.
                        AdStatus status = new AdStatus();
                        status.setFlag(true);
                        status.setCode(1);
                        status.setMessage("ks");
                        adHandleModel.setAdStatus(status);

                        iAdStep.onMJAdReward(adHandleModel);
                    }
                });
                LogUtils.v("onVideoCached");
                if (listener != null) {
                    // The video-cached notice goes straight to the listener, not through iAdStep,
                    // and it comes before onSuccess.
                    listener.onAdVideoCached();
                }
                if (listener != null) {
                    onSuccess(adHandleModel, getListFromMJ(mjAdView));
                }
            }
        });

    }


    @Override
    public void showBannerAdCustom(AdLoader adHandleModel) {
        showCustom(adHandleModel);
    }

    @Override
    public void showDrawAdCustom(AdLoader adHandleModel) {
        showCustom(adHandleModel);
    }

    @Override
    public void showFeedAdCustom(AdLoader adHandleModel) {
        showCustom(adHandleModel);
    }

    @Override
    public void showFullScreenVideoAdCustom(AdLoader adHandleModel) {
        showCustom(adHandleModel);
    }

    @Override
    public void showInterstitialAdCustom(AdLoader adHandleModel) {
        showCustom(adHandleModel);
    }

    @Override
    public void showSplashAdCustom(AdLoader adHandleModel) {
        showCustom(adHandleModel);
    }

    @Override
    public void showVideoRewardAdCustom(AdLoader adHandleModel) {
        showCustom(adHandleModel);
    }

    /**
     * Shared by all seven custom variants. It loads KsAdSDK native ads in the number given by
     * getAdCount and passes only the first one to the MJAdView's handlerKSCustomView, together
     * with the retry listener and iAdStep.
     */
    private void showCustom(AdLoader adHandleModel) {
        if (!isCodeIdOK(adHandleModel)) {
            return;
        }
        adHandleModel.getContext();
        PingBackModel pingBackModel = adHandleModel.getPingBackModel();
        MJAdListener listener = adHandleModel.getListener();
        adHandleModel.getAdSlot();
        MJAdConfig config = adHandleModel.getConfig();
        adHandleModel.getAdId();
        MJAdView mjAdView = adHandleModel.getAdView();
        long codeId = Long.parseLong(adHandleModel.getSlotCode());
        KsScene scene = new KsScene.Builder(codeId)
                .adNum(getAdCount(config)) //请求广告的数量
                .build();
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        loadManager.loadNativeAd(scene, new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                LogUtils.w("ks error " + i + " " + s);
                adHandleModel.setHelper(Result.ofError(i, s));
                iAdStep.onMJAdError(adHandleModel);
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> adList) {
                if (adList == null || adList.isEmpty()) {
                    adHandleModel.setHelper(Result.ofCode(1002));
                    iAdStep.onMJAdError(adHandleModel);
                    return;
                }
                iAdStep.onMJAdLoadSuccess(adHandleModel);
                List<MJAdView> adViews = new ArrayList<>();
                KsNativeAd ad = adList.get(0);
                // Binding happens before the view listener is set and before onSuccess, so the
                // MJAdView is already prepared when the caller receives it.
                mjAdView.handlerKSCustomView(ad, retryListener, iAdStep);
                mjAdView.setOnViewListener(new IOnViewListener() {
                    @Override
                    public void onShow(Activity activity, ViewGroup mjViewParent) {
                        iAdStep.onMJAdReadyShow(adHandleModel);
                        // Display goes through showMjView, as in the feed path.
                        showMjView(pingBackModel, mjAdView, mjViewParent);
                    }

                    @Override
                    public void onDestroy() {
                    }
                });

                adViews.add(mjAdView);
                if (listener != null) {
                    onSuccess(adHandleModel, adViews);
                }
            }
        });
    }

}
