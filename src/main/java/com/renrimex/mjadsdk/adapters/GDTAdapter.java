/*
 * Adapts the GDT ad SDK to this library's loader model. Each show*AdTemplate method reads the slot
 * code, listener, config and view from an AdLoader, builds the matching SDK ad object, and routes
 * SDK callbacks to the shared iAdStep steps and to onSuccess or onFail. Loaded SDK objects are
 * cached with addCacheAd under the loader's ad id. The MJAdView's IOnViewListener reads them back
 * with getCacheAd when the host calls onShow, so loading and display are separate calls linked by
 * that cache. Banners differ: their loadAD runs only inside onShow. The seven *Custom methods
 * share showCustom, and init must run first so the SDK manager holds the app id.
 */
package com.renrimex.mjadsdk.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.renrimex.mjadsdk.adline.interfaces.MJAdListener;
import com.renrimex.mjadsdk.ad.AdLoader;
import com.renrimex.mjadsdk.ad.AdStatus;
import com.renrimex.mjadsdk.ad.Result;
import com.renrimex.mjadsdk.bean.MJAdConfig;
import com.renrimex.mjadsdk.bean.PingBackModel;
import com.renrimex.mjadsdk.util.ClassChecker;
import com.renrimex.mjadsdk.listeners.IOnViewListener;
import com.renrimex.mjadsdk.view.MJAdView;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAdListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 广点通
 */
public class GDTAdapter extends BaseAdapter implements IAdType {

    /**
     * App id received in init and handed to the GDT SDK manager there.
     */
    private String appId;


    /**
     * Platform identifier that this adapter reports to the base class.
     */
    @Override
    protected int getPlatform() {
        return 1;
    }

    /**
     * Maps the auto-play policy of the video option to a video play policy;
     * policy 0 plays automatically only while wifi is connected.
     */
    public int getVideoPlayPolicy(int position, Context context) {
        // Traced mapping: 1 gives 1 and 2 gives 2. 0 gives 1 only while wifi is connected,
        // otherwise 2. Any other value, for example 5, gives 0.
        switch (position) {
            case 1:
                return 1;
            case 0:
                ConnectivityManager cm = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                // Looks up only the wifi network; a missing wifi entry counts as not connected and
                // falls through to 2.
                NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (wifiInfo != null && wifiInfo.isConnected())
                    return 1;
                else
                    return 2;
            case 2:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Calls super.init first, then stores the id and initializes GDTADManager with the same
     * context and id. Assigning iAdType to this points the inherited field at this adapter.
     */
    @Override
    public void init(Context context, String appId) {
        super.init(context, appId);
        this.appId = appId;
        GDTADManager.getInstance().initWith(context, this.appId);
        LogUtils.d("init gdt " + appId);
        iAdType = this;
    }

    /**
     * Builds a UnifiedBannerView and caches it under the ad id without loading it; loadAD runs in
     * onShow once the view sits in the host container. If checkActivity fails, the method returns
     * before creating anything and sends no callback.
     */
    @Override
    public void showBannerAdTemplate(AdLoader adHandleModel) {
        if (!adHandleModel.checkActivity()) {
            return;
        }
        Activity context = (Activity) adHandleModel.getContext();
        String slotCode = adHandleModel.getSlotCode();
        adHandleModel.getPingBackModel();
        MJAdListener listener = adHandleModel.getListener();
        adHandleModel.getAdSlot();
        MJAdConfig adConfig = adHandleModel.getConfig();
        String key = adHandleModel.getAdId();
        MJAdView mjAdView = adHandleModel.getAdView();

        UnifiedBannerView unifiedBannerView = new UnifiedBannerView(context, slotCode, new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                LogUtils.v("onADReceive");
                // The load-success step always runs; the listener path runs only when a listener
                // exists and hands back the list built from the wrapping MJAdView.
                iAdStep.onMJAdLoadSuccess(adHandleModel);
                if (listener == null) {
                    return;
                }
                onSuccess(adHandleModel, getListFromMJ(mjAdView));
            }

            @Override
            public void onNoAD(AdError adError) {
                // The code passes through getRealErrorCode, so a 6000 code is replaced by the
                // number carried in the message when one can be parsed.
                adHandleModel.setHelper(Result.ofError(getRealErrorCode(adError), adError.getErrorMsg()));
                iAdStep.onMJAdError(adHandleModel);
            }

            @Override
            public void onADExposure() {
                LogUtils.v("onADExposure");
                iAdStep.onMJAdShow(adHandleModel);
            }

            @Override
            public void onADClosed() {
                iAdStep.onMJAdDismiss(adHandleModel);
                // Closing destroys the cached banner and then drops its key, so the closed view is
                // not read from the cache again.
                UnifiedBannerView ad = (UnifiedBannerView) getCacheAd(key);
                if (null != ad) {
                    ad.destroy();
                }
                removeKey(key, UnifiedBannerView.class);
            }

            @Override
            public void onADClicked() {
                iAdStep.onMJAdClicked(adHandleModel);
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
        });
        // Cached before the view listener is attached, because onShow reads the banner back by
        // this key.
        addCacheAd(key, unifiedBannerView);
        //设置刷新间隔
        int time = adConfig.getRefreshTime();
        // A refresh time of zero or below skips setRefresh and leaves the SDK default. Larger
        // values are capped, so 45000 becomes 30000 while 20000 stays as is.
        if (time > 0) {
            if (time > 30000) {
                time = 30000;
            }
            unifiedBannerView.setRefresh(time);
        }
        mjAdView.setOnViewListener(new IOnViewListener() {
            @Override
            public void onShow(Activity context, ViewGroup container) {
                // Reported before the null-container check, so the ready-show step fires even when
                // nothing ends up attached.
                iAdStep.onMJAdReadyShow(adHandleModel);
                UnifiedBannerView ad = (UnifiedBannerView) getCacheAd(key);
                if (null == container) {
                    return;
                }
                int width = adConfig.getWidth();
                // A negative configured width means the full screen width.
                if (width < 0) {
                    width = ScreenUtils.getScreenWidth();
                }
                // Clearing first leaves exactly one banner in the container when onShow runs
                // again.
                container.removeAllViews();
                // banner height is width / 6.4
                int height = Math.round(width / 6.4f);
                // Example: a width of 1080 gives 1080 / 6.4 = 168.75, which rounds to a height of
                // 169 pixels.
                container.addView(ad, new FrameLayout.LayoutParams(width, height));
                // Loading starts only after the view has been attached with its size.
                ad.loadAD();
            }

            @Override
            public void onDestroy() {

            }
        });
        // Success goes out right after setup, before any ad has loaded, because loading waits for
        // onShow. onADReceive reports success again when the banner arrives.
        if (listener != null) {
            onSuccess(adHandleModel, getListFromMJ(mjAdView));
        }
    }

    /**
     * Loads template-rendered native ads. Unlike the other template flows, it skips checkActivity
     * and uses the plain Context, and it asks for the number of ads given by getAdCount.
     */
    @Override
    public void showFeedAdTemplate(AdLoader adHandleModel) {
        Context context = adHandleModel.getContext();
        String slotCode = adHandleModel.getSlotCode();
        PingBackModel model = adHandleModel.getPingBackModel();
        MJAdListener listener = adHandleModel.getListener();
        adHandleModel.getAdSlot();
        MJAdConfig adConfig = adHandleModel.getConfig();
        String key = adHandleModel.getAdId();
        MJAdView mjAdView = adHandleModel.getAdView();

        ADSize adSize = new ADSize(-1, -2);
        NativeExpressAD nativeExpressAD = new NativeExpressAD(context, adSize, slotCode, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> nativeExpressADViews) {
                // A null or empty list is reported as code 1002 through the error step, and no
                // success follows.
                if (null == nativeExpressADViews || nativeExpressADViews.isEmpty()) {
                    adHandleModel.setHelper(Result.ofCode(1002));
                    iAdStep.onMJAdError(adHandleModel);
                    return;
                }
                iAdStep.onMJAdLoadSuccess(adHandleModel);
                List<MJAdView> mjAds = new ArrayList<>();
                mjAds.add(mjAdView);
                // Only the first returned view is shown. It is added to the MJAdView and rendered,
                // and the MJAdView itself is what gets cached and returned.
                NativeExpressADView nativeExpressADView = nativeExpressADViews.get(0);
                mjAdView.addView(nativeExpressADView);
                nativeExpressADView.render();
                addCacheAd(key, mjAdView);
                mjAdView.setOnViewListener(new IOnViewListener() {
                    @Override
                    public void onShow(Activity context, ViewGroup container) {
                        iAdStep.onMJAdReadyShow(adHandleModel);
                        showMjView(model, mjAdView, container);
                    }

                    @Override
                    public void onDestroy() {
                        // Destroys every view the SDK returned, including those never added to the
                        // MJAdView.
                        if (nativeExpressADViews != null) {
                            for (NativeExpressADView nativeExpressADView : nativeExpressADViews) {
                                if (null != nativeExpressADView) {
                                    nativeExpressADView.destroy();
                                }
                            }
                        }
                    }
                });
                if (listener == null) {
                    return;
                }
                onSuccess(adHandleModel, mjAds);
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                LogUtils.w("onRenderFail");
                // Render failures go through the same error step as load errors, with their own
                // code and message.
                adHandleModel.setHelper(Result.create(82, -1, "render fail"));
                iAdStep.onMJAdError(adHandleModel);
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                LogUtils.v("show" + nativeExpressADView.getBoundData().getTitle());
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                iAdStep.onMJAdClicked(adHandleModel);
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                LogUtils.d("onADExposure");
                iAdStep.onMJAdShow(adHandleModel);
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                iAdStep.onMJAdDismiss(adHandleModel);
                // Closing only drops the cache key; the SDK views are destroyed later in
                // onDestroy.
                removeKey(key, MJAdView.class);
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onNoAD(AdError adError) {
                adHandleModel.setHelper(Result.ofError(getRealErrorCode(adError), adError.getErrorMsg()));
                iAdStep.onMJAdError(adHandleModel);
            }

        });
        //加载广告,传入加载广告数量，返回广告列表
        nativeExpressAD.loadAD(getAdCount(adConfig));
    }


    /**
     * Creates a UnifiedInterstitialAD, caches it and loads it at once. onShow later takes it from
     * the cache and shows it if the activity chosen by getOkActivity passes isActivitySafe.
     */
    @Override
    public void showInterstitialAdTemplate(AdLoader adHandleModel) {
        if (!adHandleModel.checkActivity()) {
            return;
        }
        Activity context = (Activity) adHandleModel.getContext();
        String slotCode = adHandleModel.getSlotCode();
        PingBackModel model = adHandleModel.getPingBackModel();
        MJAdListener listener = adHandleModel.getListener();
        adHandleModel.getAdSlot();
        MJAdConfig adConfig = adHandleModel.getConfig();
        String key = adHandleModel.getAdId();
        MJAdView mjAdView = adHandleModel.getAdView();

        // The view listener can be set before the SDK ad exists, because onShow resolves the ad by
        // key only at show time.
        mjAdView.setOnViewListener(new IOnViewListener() {
            @Override
            public void onShow(Activity context, ViewGroup container) {
                iAdStep.onMJAdReadyShow(adHandleModel);
                // The activity passed to onShow may be replaced by one chosen through the config.
                context = getOkActivity(adConfig, context);
                UnifiedInterstitialAD interstitialAD = (UnifiedInterstitialAD) getCacheAd(key);
                // A missing cache entry reports 86 and an unusable activity reports 85. Both reach
                // onFail only when a listener is set; otherwise the show silently does nothing.
                if (interstitialAD != null) {
                    if (isActivitySafe(context)) {
                        interstitialAD.show();
                    } else if (listener != null) {
                        onFail(adConfig, listener, getErrorModel(model, 85, "activity is null"));
                    }
                } else if (listener != null) {
                    onFail(adConfig, listener, getErrorModel(model, 86, "ad instance is null"));
                }
            }

            @Override
            public void onDestroy() {

            }
        });
        //初始化插屏广告
        UnifiedInterstitialADListener unifiedInterstitialADListener = new UnifiedInterstitialADListener() {

            @Override
            public void onADReceive() {
                iAdStep.onMJAdLoadSuccess(adHandleModel);
                LogUtils.v("onADReceive ");
                UnifiedInterstitialAD interstitialAD = (UnifiedInterstitialAD) getCacheAd(key);
                // Success needs both a listener and the cached ad, since the pattern type below is
                // read from the ad.
                if (listener == null || interstitialAD == null) {
                    return;
                }
                // pattern type 2 is a video ad
                if (2 == interstitialAD.getAdPatternType()) {
                    // For that type the listener gets no success from this method. The only
                    // further load signal this listener sends for it is the video-cached step in
                    // onVideoCached.
                    return;
                }
                onSuccess(adHandleModel, getListFromMJ(mjAdView));
            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onVideoCached() {
                iAdStep.onMJAdVideoCached(adHandleModel);
                LogUtils.v("onVideoCached");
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
            public void onADClosed() {
                iAdStep.onMJAdDismiss(adHandleModel);
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtils.w(getRealErrorCode(adError) + " , " + adError.getErrorMsg());
                adHandleModel.setHelper(Result.ofError(getRealErrorCode(adError), adError.getErrorMsg()));
                iAdStep.onMJAdError(adHandleModel);
            }
        };
        // The listener is built first so the ad can be constructed with it. Caching must come
        // before loadAD, because onADReceive reads the ad back by key.
        UnifiedInterstitialAD iad = new UnifiedInterstitialAD(context, slotCode, unifiedInterstitialADListener);
        addCacheAd(key, iad);
        // Video settings are applied before loadAD so they are in place for the request.
        setVideoOption(context, iad);
        iad.loadAD();
    }


    /**
     * Fetches a splash ad without showing it. onShow shows it either in the host container or in a
     * full-screen window that this method prepares when isSdkContainer is true.
     */
    @Override
    public void showSplashAdTemplate(AdLoader adHandleModel) {
        if (!adHandleModel.checkActivity()) {
            return;
        }
        Activity context = (Activity) adHandleModel.getContext();
        String slotCode = adHandleModel.getSlotCode();
        adHandleModel.getPingBackModel();
        MJAdListener listener = adHandleModel.getListener();
        adHandleModel.getAdSlot();
        adHandleModel.getConfig();
        adHandleModel.getAdId();
        MJAdView mjAdView = adHandleModel.getAdView();

        ViewGroup sdkContainer = null;
        WindowManager windowManager = null;
        // In SDK-container mode a FrameLayout is created here, but it is added to the activity's
        // WindowManager only in onShow.
        if (adHandleModel.isSdkContainer()) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            sdkContainer = new FrameLayout(context);
        }
        // Effectively final copies, so the anonymous listeners below can capture them.
        WindowManager finalWindowManager = windowManager;
        ViewGroup finalSdkContainer = sdkContainer;
        //初始化开屏广告
        SplashAD splashAD = new SplashAD(context, slotCode, new SplashADListener() {
            @Override
            public void onADPresent() {

            }

            @Override
            public void onADDismissed() {
                iAdStep.onMJAdDismiss(adHandleModel);
                //如果sdk自己加的window,先移除
                try {
                    // Removal is attempted only in SDK-container mode. Any exception from
                    // removeView, such as one for a view never added, is swallowed so dismissal
                    // still completes.
                    if (adHandleModel.isSdkContainer() && finalWindowManager != null && finalSdkContainer != null) {
                        finalWindowManager.removeView(finalSdkContainer);
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtils.w("gdt error " + getRealErrorCode(adError) + " " + adError.getErrorMsg());
                adHandleModel.setHelper(Result.ofError(getRealErrorCode(adError), adError.getErrorMsg()));
                iAdStep.onMJAdError(adHandleModel);
            }

            @Override
            public void onADLoaded(long l) {
                // Success is reported when the fetch completes, before anything is shown; the
                // listener part runs only if a listener exists.
                iAdStep.onMJAdLoadSuccess(adHandleModel);
                if (listener == null) {
                    return;
                }
                onSuccess(adHandleModel, getListFromMJ(mjAdView));
            }

            @Override
            public void onADExposure() {
                iAdStep.onMJAdShow(adHandleModel);
            }

            @Override
            public void onADClicked() {
                iAdStep.onMJAdClicked(adHandleModel);
            }

            @Override
            public void onADTick(long l) {

            }
        });
        mjAdView.setOnViewListener(new IOnViewListener() {
            @Override
            public void onShow(Activity context, ViewGroup container) {
                iAdStep.onMJAdReadyShow(adHandleModel);
                // In SDK-container mode the overlay window is added first and the ad is shown
                // inside it. The host container must still be non-null for showAd to run.
                if (adHandleModel.isSdkContainer()) {
                    if (finalWindowManager != null && finalSdkContainer != null) {
                        finalWindowManager.addView(finalSdkContainer, getWindowParams());
                    } else {
                        return;
                    }
                    if (splashAD != null && container != null) {
                        splashAD.showAd(finalSdkContainer);
                    }
                } else {
                    if (splashAD != null && container != null) {
                        // The host container is made visible before the ad is placed into it.
                        container.setVisibility(View.VISIBLE);
                        splashAD.showAd(container);
                    }
                }
            }


            @Override
            public void onDestroy() {

            }
        });
        // only fetch here; the ad is shown in onShow
        splashAD.fetchAdOnly();
    }

    /**
     * Loads a full-screen interstitial video with sound. Success is reported on receive, and at
     * that point a media listener is attached to the cached ad to report video completion and
     * video errors.
     */
    @Override
    public void showFullScreenVideoAdTemplate(AdLoader adHandleModel) {
        if (!adHandleModel.checkActivity()) {
            return;
        }
        Activity context = (Activity) adHandleModel.getContext();
        String slotCode = adHandleModel.getSlotCode();
        PingBackModel model = adHandleModel.getPingBackModel();
        MJAdListener listener = adHandleModel.getListener();
        adHandleModel.getAdSlot();
        MJAdConfig adConfig = adHandleModel.getConfig();
        String key = adHandleModel.getAdId();
        MJAdView mjAdView = adHandleModel.getAdView();

        mjAdView.setOnViewListener(new IOnViewListener() {
            @Override
            public void onShow(Activity context, ViewGroup container) {
                iAdStep.onMJAdReadyShow(adHandleModel);
                UnifiedInterstitialAD interstitialAD = (UnifiedInterstitialAD) getCacheAd(key);
                context = getOkActivity(adConfig, context);
                // Here the activity is checked before the cached ad, so an unusable activity
                // reports 85 even when the ad is also missing.
                if (isActivitySafe(context)) {
                    if (interstitialAD != null) {
                        interstitialAD.showFullScreenAD(context);
                    } else if (listener != null) {
                        onFail(adConfig, listener, getErrorModel(model, 86, "ad instance is null"));
                    }
                } else if (listener != null) {
                    onFail(adConfig, listener, getErrorModel(model, 85, "activity is null"));
                }

            }

            @Override
            public void onDestroy() {

            }
        });
        //初始化全屏视频广告
        UnifiedInterstitialADListener unifiedInterstitialADListener = new UnifiedInterstitialADListener() {
            @Override
            public void onNoAD(AdError adError) {
                adHandleModel.setHelper(Result.ofError(getRealErrorCode(adError), adError.getErrorMsg()));
                iAdStep.onMJAdError(adHandleModel);
            }

            @Override
            public void onADReceive() {
                LogUtils.v("onADReceive");
                iAdStep.onMJAdLoadSuccess(adHandleModel);
                // Success is reported before the media listener is attached.
                if (listener != null) {
                    onSuccess(adHandleModel, getListFromMJ(mjAdView));
                }
                // Reads the ad back from the cache; it is the instance created below, because it
                // is cached before loadFullScreenAD starts.
                UnifiedInterstitialAD interstitialAD = (UnifiedInterstitialAD) getCacheAd(key);
                if (null != interstitialAD) {
                    interstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
                        @Override
                        public void onVideoInit() {
                        }

                        @Override
                        public void onVideoLoading() {
                        }

                        @Override
                        public void onVideoReady(long l) {
                        }

                        @Override
                        public void onVideoStart() {
                        }

                        @Override
                        public void onVideoPause() {
                        }

                        @Override
                        public void onVideoComplete() {
                            iAdStep.onMJAdVideoPlayFinish(adHandleModel);
                        }

                        @Override
                        public void onVideoError(AdError adError) {
                            // Playback errors use the same error path as load errors, including
                            // the 6000 rewrite.
                            adHandleModel.setHelper(Result.ofError(getRealErrorCode(adError), adError.getErrorMsg()));
                            iAdStep.onMJAdError(adHandleModel);
                        }

                        @Override
                        public void onVideoPageOpen() {
                        }

                        @Override
                        public void onVideoPageClose() {
                        }
                    });

                }
            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onVideoCached() {
                LogUtils.v("onVideoCached");
                iAdStep.onMJAdVideoCached(adHandleModel);
            }

            @Override
            public void onADExposure() {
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
            public void onADClosed() {
                iAdStep.onMJAdDismiss(adHandleModel);
                // Closing drops the cache key for this ad id.
                removeKey(key, UnifiedInterstitialAD.class);
            }
        };
        UnifiedInterstitialAD unifiedInterstitialAD = new UnifiedInterstitialAD(context, slotCode, unifiedInterstitialADListener);
        // Muted autoplay is turned off, so the video starts with sound.
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayMuted(false)
                .build();
        unifiedInterstitialAD.setVideoOption(videoOption);
        // Cached before loading, because onADReceive and onShow look the ad up by key.
        addCacheAd(key, unifiedInterstitialAD);
        unifiedInterstitialAD.loadFullScreenAD();

    }


    /**
     * Loads an express reward video only when the SDK class is present. Otherwise it passes the
     * loader to retryListener with code -3, if one is set, and returns without setting a view
     * listener or loading.
     */
    @Override
    public void showVideoRewardAdTemplate(AdLoader adHandleModel) {
        if (!adHandleModel.checkActivity()) {
            return;
        }
        Activity context = (Activity) adHandleModel.getContext();
        String slotCode = adHandleModel.getSlotCode();
        PingBackModel model = adHandleModel.getPingBackModel();
        MJAdListener listener = adHandleModel.getListener();
        adHandleModel.getAdSlot();
        MJAdConfig adConfig = adHandleModel.getConfig();
        String key = adHandleModel.getAdId();
        MJAdView mjAdView = adHandleModel.getAdView();

        // Looked up by name at runtime, so this method can fall back when the SDK on the classpath
        // lacks the class.
        String className = "com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD";
        if (!ClassChecker.isClassPresent(className)) {
            if (retryListener != null) {
                retryListener.onRetry(adHandleModel, getErrorModel(model, -3, "sdk version not support this ad"));
            }
            return;
        }

        mjAdView.setOnViewListener(new IOnViewListener() {
            @Override
            public void onShow(Activity context, ViewGroup container) {
                iAdStep.onMJAdReadyShow(adHandleModel);
                context =getOkActivity(adConfig, context);
                ExpressRewardVideoAD expressRewardVideoAD = (ExpressRewardVideoAD) getCacheAd(key);
                if (expressRewardVideoAD != null ) {
                    if ( isActivitySafe(context)) {
                        expressRewardVideoAD.showAD(context);
                    }else if (listener != null) {
                        onFail(adConfig, listener, getErrorModel(model, 85, "activity is null"));
                    }
                } else if (listener != null) {
                    onFail(adConfig, listener, getErrorModel(model, 86, "ad instance is null"));
                }
            }

            @Override
            public void onDestroy() {

            }
        });
        //初始化激励视频广告
        ExpressRewardVideoAD rewardVideoAD = new ExpressRewardVideoAD(context, slotCode, new ExpressRewardVideoAdListener() {
            @Override
            public void onAdLoaded() {
                LogUtils.v("onADLoad");
                iAdStep.onMJAdLoadSuccess(adHandleModel);
                if (listener != null) {
                    onSuccess(adHandleModel, getListFromMJ(mjAdView));
                }
            }

            @Override
            public void onVideoCached() {
                LogUtils.v("onVideoCached");
                if (listener != null) {
                    // Video caching goes straight to the listener here, not through iAdStep as in
                    // the interstitial flows.
                    listener.onAdVideoCached();
                }
            }

            @Override
            public void onShow() {
                iAdStep.onMJAdShow(adHandleModel);
            }

            @Override
            public void onExpose() {
                LogUtils.v("onADExpose");
            }

            @Override
            public void onReward(Map<String, Object> map) {
                // The status is stored on the loader before the reward step runs, so the step can
                // read flag true, code 1 and message gdt from it.
                AdStatus status = new AdStatus();
                status.setFlag(true);
                status.setCode(1);
                status.setMessage("gdt");
                adHandleModel.setAdStatus(status);
                iAdStep.onMJAdReward(adHandleModel);
            }

            @Override
            public void onClick() {
                iAdStep.onMJAdClicked(adHandleModel);
            }

            @Override
            public void onVideoComplete() {
                iAdStep.onMJAdVideoPlayFinish(adHandleModel);
            }

            @Override
            public void onClose() {
                iAdStep.onMJAdDismiss(adHandleModel);
                // Closing drops the cache key for this ad id.
                removeKey(key, ExpressRewardVideoAD.class);
            }

            @Override
            public void onError(AdError adError) {
                // Errors are routed the same way as in the other flows, after the 6000 rewrite.
                adHandleModel.setHelper(Result.ofError(getRealErrorCode(adError), adError.getErrorMsg()));
                iAdStep.onMJAdError(adHandleModel);
            }
        });
        // Cached before loadAD, because onShow fetches the ad by key.
        addCacheAd(key, rewardVideoAD);
        rewardVideoAD.loadAD();

    }


    /**
     * Draw template ads have no GDT flow here: nothing is loaded and no callback fires.
     */
    @Override
    public void showDrawAdTemplate(AdLoader adHandleModel) {

    }

    /**
     * This and every other *Custom method below delegate to showCustom, so all custom ad types use
     * the same self-rendered native flow.
     */
    @Override
    public void showBannerAdCustom(AdLoader adHandleModel) {
        showCustom(adHandleModel);
    }


    @Override
    public void showFeedAdCustom(AdLoader adHandleModel) {
        showCustom(adHandleModel);
    }


    @Override
    public void showInterstitialAdCustom(AdLoader adHandleModel) {
        showCustom(adHandleModel);
    }

    @Override
    public void showFullScreenVideoAdCustom(AdLoader adHandleModel) {
        showCustom(adHandleModel);
    }

    @Override
    public void showSplashAdCustom(AdLoader adHandleModel) {
        showCustom(adHandleModel);
    }

    @Override
    public void showDrawAdCustom(AdLoader adHandleModel) {
        showCustom(adHandleModel);
    }

    @Override
    public void showVideoRewardAdCustom(AdLoader adHandleModel) {
        showCustom(adHandleModel);
    }

    /**
     * Applies a default VideoOption and derives the play policy from its auto-play policy through
     * getVideoPlayPolicy, so the wifi check runs on the given activity. Accepted video length is
     * bounded between 10 and 60.
     */
    private void setVideoOption(Activity context, UnifiedInterstitialAD unifiedInterstitialAD) {
        VideoOption option = new VideoOption.Builder().build();
        unifiedInterstitialAD.setVideoOption(option);
        unifiedInterstitialAD.setMinVideoDuration(10);
        unifiedInterstitialAD.setMaxVideoDuration(60);
        unifiedInterstitialAD.setVideoPlayPolicy(getVideoPlayPolicy(option.getAutoPlayPolicy(), context));
    }

    /**
     * Loads self-rendered native ad data. The first item is bound into the MJAdView by
     * handlerGDTCustomView, which also receives retryListener and iAdStep, and onShow places that
     * view with showMjView. Unlike the template flows, nothing is cached by key here.
     */
    private void showCustom(AdLoader adHandleModel) {
        Context context = adHandleModel.getContext();
        String slotCode = adHandleModel.getSlotCode();
        PingBackModel model = adHandleModel.getPingBackModel();
        MJAdListener listener = adHandleModel.getListener();
        adHandleModel.getAdSlot();
        MJAdConfig adConfig = adHandleModel.getConfig();
        adHandleModel.getAdId();
        MJAdView mjAdView = adHandleModel.getAdView();

        NativeUnifiedAD ad = new NativeUnifiedAD(context, slotCode, new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // A null or empty list is reported as code 1002, the same as in the feed template
                // flow.
                if (null == list || list.isEmpty()) {
                    adHandleModel.setHelper(Result.ofCode(1002));
                    iAdStep.onMJAdError(adHandleModel);
                    return;
                }
                iAdStep.onMJAdLoadSuccess(adHandleModel);
                List<MJAdView> mjAds = new ArrayList<>();
                if (context == null) {
                    Utils.getApp();
                }
                // Only the first item is used; onDestroy destroys just that item.
                NativeUnifiedADData nativeUnifiedADData = list.get(0);
                mjAdView.handlerGDTCustomView(nativeUnifiedADData, retryListener, iAdStep);
                mjAdView.setOnViewListener(new IOnViewListener() {
                    @Override
                    public void onShow(Activity context, ViewGroup container) {
                        iAdStep.onMJAdReadyShow(adHandleModel);
                        showMjView(model, mjAdView,container);
                    }

                    @Override
                    public void onDestroy() {
                        if(null!=nativeUnifiedADData){
                            nativeUnifiedADData.destroy();
                        }
                    }
                });
                mjAds.add(mjAdView);
                if (listener == null) {
                    return;
                }
                onSuccess(adHandleModel, mjAds);
            }

            @Override
            public void onNoAD(AdError adError) {
                adHandleModel.setHelper(Result.ofError(getRealErrorCode(adError), adError.getErrorMsg()));
                iAdStep.onMJAdError(adHandleModel);
            }
        });
        // The play policy comes from the default auto-play policy and the loader's context. All
        // settings are applied before loadData.
        ad.setVideoPlayPolicy(getVideoPlayPolicy(new VideoOption.Builder().build().getAutoPlayPolicy(), context));
        ad.setMinVideoDuration(10);
        ad.setMaxVideoDuration(60);
        ad.setVideoADContainerRender(1);
        // The requested count comes from getAdCount, default 3.
        ad.loadData(getAdCount(adConfig));
    }

    /**
     * A config count of -1 means unset and gives the default 3. Any other value, including 0, is
     * passed to the SDK unchanged.
     */
    private int getAdCount(MJAdConfig mjAdConfig) {

        int count = 3;
        if (-1 != mjAdConfig.getAdCount()) {
            count = mjAdConfig.getAdCount();
        }
        return count;
    }

    /**
     * Only code 6000 is rewritten: the text after the first full-width colon is parsed as the
     * code, so a message ending in '：123' gives 123. Without the colon, indexOf returns -1 and the
     * whole message is parsed. If parsing fails, the original 6000 is kept.
     */
    private int getRealErrorCode(AdError adError) {
        int errorCode = adError.getErrorCode();
        // code 6000 carries the real code after the colon in its message
        if (6000 == errorCode) {
            try {
                String errorMsg = adError.getErrorMsg();
                errorMsg = errorMsg.substring(errorMsg.indexOf("：") + 1);
                errorCode = Integer.parseInt(errorMsg);
            } catch (Exception e) {
            }

        }
        return errorCode;
    }

    /**
     * Layout for the splash overlay window: an application window with RGBA_8888 format that fills
     * the screen from the top-left corner. FLAG_NOT_TOUCH_MODAL lets touches outside the window
     * reach windows behind it, and FLAG_WATCH_OUTSIDE_TOUCH delivers an outside event for such
     * touches.
     */
    private WindowManager.LayoutParams getWindowParams() {
        WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
        mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        mParams.format = PixelFormat.RGBA_8888;
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
        mParams.gravity = Gravity.TOP | Gravity.LEFT;
        mParams.x = 0;
        mParams.y = 0;
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        return mParams;
    }


}
