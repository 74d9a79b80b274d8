/*
 * Connects the ad pipeline to a third-party SDK. init configures the SDK with the app id and
 * registers this object as the dispatch target, and BaseAdapter.showAd then routes each request
 * here. Splash and reward video follow the same path: build a listener, create the SDK ad, cache
 * it under the loader's ad id, and load it. The load callback installs an IOnViewListener on the
 * MJAdView, so the later show step looks the ad up by id and displays it. SDK callbacks are
 * relayed through iAdStep, which reports ping-backs and forwards events to the caller's
 * MJAdListener.
 */
package com.renrimex.mjadsdk.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.LogUtils;
import com.renrimex.mjadsdk.adline.interfaces.MJAdListener;
import com.renrimex.mjadsdk.ad.AdLoader;
import com.renrimex.mjadsdk.ad.AdStatus;
import com.renrimex.mjadsdk.ad.ConfigModel;
import com.renrimex.mjadsdk.ad.Result;
import com.renrimex.mjadsdk.bean.MJAdConfig;
import com.renrimex.mjadsdk.bean.PingBackModel;
import com.renrimex.mjadsdk.listeners.IOnViewListener;
import com.renrimex.mjadsdk.view.MJAdView;
import com.dorrito.universalwifi.api.BDAdConfig;
import com.dorrito.universalwifi.api.MobadsPermissionSettings;
import com.dorrito.universalwifi.api.RequestParameters;
import com.dorrito.universalwifi.api.RewardVideoAd;
import com.dorrito.universalwifi.api.SplashAd;
import com.dorrito.universalwifi.api.SplashLpCloseListener;

/**
 * Adapter for the SDK under com.dorrito.universalwifi.api. It renders splash and reward video in
 * template mode only; every other format fails at once with code 103.
 */
public class BDAdapter extends BaseAdapter implements IAdType {

    @Override
    protected int getPlatform() {
        // Platform code that the base class stamps into every PingBackModel and ErrorModel this
        // adapter builds.
        return 2;
    }

    @Override
    public void init(Context context, String id) {
        super.init(context, id);
        // The SDK is configured and initialised with id as its app id before any splash or reward
        // request can reach this adapter through showAd.
        BDAdConfig bdAdConfig = new BDAdConfig.Builder()
                .setAppsid(id)
                .build(context);
        bdAdConfig.init();
        LogUtils.d("bd id " + id);
        // These are static, process-wide SDK settings that grant access to device id, location,
        // storage and the app list.
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        MobadsPermissionSettings.setPermissionLocation(true);
        MobadsPermissionSettings.setPermissionStorage(true);
        MobadsPermissionSettings.setPermissionAppList(true);

        // Without this assignment BaseAdapter.showAd only logs and returns, so init has to run
        // before any ad is requested from this adapter.
        iAdType = this;
    }

    @Override
    public void showBannerAdCustom(final AdLoader adHandleModel) {
        // Code 103 makes onMJAdError set act 99, use the slot's platform as errCode and set the
        // message to "no support". The retry listener is called only if this Result reports
        // success.
        adHandleModel.setHelper(Result.ofCode(103));
        iAdStep.onMJAdError(adHandleModel);
    }

    @Override
    public void showBannerAdTemplate(final AdLoader adHandleModel) {
        adHandleModel.setHelper(Result.ofCode(103));
        iAdStep.onMJAdError(adHandleModel);
    }

    @Override
    public void showDrawAdCustom(final AdLoader adHandleModel) {
        adHandleModel.setHelper(Result.ofCode(103));
        iAdStep.onMJAdError(adHandleModel);
    }

    @Override
    public void showDrawAdTemplate(final AdLoader adHandleModel) {
        adHandleModel.setHelper(Result.ofCode(103));
        iAdStep.onMJAdError(adHandleModel);
    }

    @Override
    public void showFeedAdCustom(final AdLoader adHandleModel) {
        adHandleModel.setHelper(Result.ofCode(103));
        iAdStep.onMJAdError(adHandleModel);
    }

    @Override
    public void showFeedAdTemplate(final AdLoader adHandleModel) {
        adHandleModel.setHelper(Result.ofCode(103));
        iAdStep.onMJAdError(adHandleModel);
    }

    @Override
    public void showFullScreenVideoAdCustom(final AdLoader adHandleModel) {
        adHandleModel.setHelper(Result.ofCode(103));
        iAdStep.onMJAdError(adHandleModel);
    }

    @Override
    public void showFullScreenVideoAdTemplate(final AdLoader adHandleModel) {
        adHandleModel.setHelper(Result.ofCode(103));
        iAdStep.onMJAdError(adHandleModel);
    }

    @Override
    public void showInterstitialAdCustom(final AdLoader adHandleModel) {
        adHandleModel.setHelper(Result.ofCode(103));
        iAdStep.onMJAdError(adHandleModel);
    }

    @Override
    public void showInterstitialAdTemplate(final AdLoader adHandleModel) {
        adHandleModel.setHelper(Result.ofCode(103));
        iAdStep.onMJAdError(adHandleModel);
    }

    @Override
    public void showSplashAdCustom(final AdLoader adHandleModel) {
        adHandleModel.setHelper(Result.ofCode(103));
        iAdStep.onMJAdError(adHandleModel);
    }

    @Override
    public void showSplashAdTemplate(final AdLoader adHandleModel) {
        // A failed activity check ends the request here, and this method sends no callback.
        if(!adHandleModel.checkActivity()){
            return;
        }
        // The cast relies on checkActivity having passed for the loader's context.
        final Activity activity = (Activity) adHandleModel.getContext();
        String pos = adHandleModel.getSlotCode();
        final PingBackModel pingBackModel = adHandleModel.getPingBackModel();
        final MJAdListener listener = adHandleModel.getListener();
        ConfigModel.AdDataModel dataModel = adHandleModel.getAdSlot();
        MJAdConfig adConfig = adHandleModel.getConfig();
        final String id = adHandleModel.getAdId();
        final MJAdView mjAdView = adHandleModel.getAdView();
        final boolean isSdkContainer = adHandleModel.isSdkContainer();

        WindowManager windowManager = null;
        ViewGroup sdkContainer = null;
        // In SDK-container mode the ad is drawn in its own FrameLayout, which onShow adds as a
        // separate application window over the activity. Otherwise it goes into the container that
        // the caller passes to onShow.
        if (isSdkContainer) {
            windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            sdkContainer = new FrameLayout(activity);
        }
        // Effectively final copies, so the anonymous listeners below can capture them.
        final WindowManager finalWindowManager = windowManager;
        final ViewGroup finalSdkContainer = sdkContainer;

        SplashLpCloseListener splashListener = new SplashLpCloseListener() {
            @Override
            public void onAdDismissed() {
                LogUtils.d("onAdDismissed ");
                // removeView throws if the container is not attached, for example when onShow
                // returned early or onLpClosed already removed it. The exception is swallowed so
                // the dismissal still reaches the listener.
                try {
                    if (isSdkContainer && finalWindowManager != null && finalSdkContainer != null) {
                        finalWindowManager.removeView(finalSdkContainer);
                    }
                } catch (Exception e) {

                }
                iAdStep.onMJAdDismiss(adHandleModel);
                // SplashAd's class name matches the key that handleCacheSize used for this
                // instance, so the id leaves both the ad cache and the per-class id list.
                removeKey(id, SplashAd.class);
            }

            @Override
            public void onADLoaded() {
                LogUtils.d("onADLoaded ");
                LogUtils.v("load splash ad success");
                // Showing is deferred: the MJAdView handed back through onSuccess calls onShow
                // later, and onShow fetches the cached SplashAd by id.
                mjAdView.setOnViewListener(new IOnViewListener() {

                    @Override
                    public void onDestroy() {
                        // Releases the SDK ad but leaves its cache entry, which onAdDismissed
                        // removes.
                        SplashAd splashAd = (SplashAd) getCacheAd(id);
                        if (splashAd != null) {
                            splashAd.destroy();
                        }
                    }

                    @Override
                    public void onShow(Activity pActivity, ViewGroup container) {
                        // Reports act 16 before anything is displayed. getErrorModel later depends
                        // on that value.
                        iAdStep.onMJAdReadyShow(adHandleModel);
                        LogUtils.d("show splash isSdkContainer " + isSdkContainer);
                        SplashAd splashAd = (SplashAd) getCacheAd(id);
                        if (isSdkContainer) {
                            if (finalWindowManager == null) {
                                return;
                            }
                            if (finalSdkContainer == null) {
                                return;
                            }
                            // The window is attached first and then emptied, so the SDK renders
                            // into a container with no leftover children.
                            finalWindowManager.addView(finalSdkContainer, getWindowParams());
                            finalSdkContainer.removeAllViews();
                            if (splashAd == null) {
                                return;
                            }
                            splashAd.show(finalSdkContainer);
                        } else {
                            // The caller's container is made visible before the null check on the
                            // cached ad.
                            container.setVisibility(View.VISIBLE);
                            if (splashAd == null) {
                                return;
                            }
                            splashAd.show(container);
                        }
                    }
                });

                // Reports act 102 first. onSuccess then clears the MJAdSingle entry, reports the
                // position and hands a one-view list to the caller, but only when a listener
                // exists.
                iAdStep.onMJAdLoadSuccess(adHandleModel);

                if (listener != null) {
                    onSuccess(adHandleModel, getListFromMJ(mjAdView));
                }

            }

            @Override
            public void onAdClick() {
                LogUtils.d("onAdClick ");
                iAdStep.onMJAdClicked(adHandleModel);
            }

            @Override
            public void onAdFailed(String failReason) {
                LogUtils.d("onAdFailed " + failReason);
                // The SDK's reason is wrapped in a Result so that onMJAdError can build the
                // ErrorModel from it and send the error ping-back.
                adHandleModel.setHelper(Result.ofError(102, failReason));
                iAdStep.onMJAdError(adHandleModel);
            }

            @Override
            public void onAdPresent() {
                LogUtils.v("onMJAdShow");
                iAdStep.onMJAdShow(adHandleModel);
            }

            @Override
            public void onLpClosed() {
                LogUtils.d("onLpClosed ");
                try {
                    // Same guarded window removal as onAdDismissed. The caller then receives
                    // onAdVideoSkip followed by onAdDismiss, and the cache entry is kept.
                    if (isSdkContainer && finalWindowManager != null && finalSdkContainer != null) {
                        finalWindowManager.removeView(finalSdkContainer);
                    }
                } catch (Exception e) {

                }
                iAdStep.onMJAdSkip(adHandleModel);
                iAdStep.onMJAdDismiss(adHandleModel);
            }
        };

        // The loader's timeout travels as a string extra, next to a fixed 360x640 request size and
        // two more string extras.
        int timeout = adHandleModel.getTimeout();
        int width = 360;
        int height = 640;
        RequestParameters.Builder builder = new RequestParameters.Builder();
        builder.addExtra("timeout", timeout + "");
        builder.setHeight(height).setWidth(width);
        builder.addExtra("fetchAd", "false").addExtra("use_dialog_frame", "true");
        SplashAd splashAd = new SplashAd(activity, pos, builder.build(), splashListener);

        // Cached before load() so that every callback that looks the ad up by id can find it.
        addCacheAd(id, splashAd);
        splashAd.load();
    }

    @Override
    public void showVideoRewardAdCustom(final AdLoader adHandleModel) {
        adHandleModel.setHelper(Result.ofCode(103));
        iAdStep.onMJAdError(adHandleModel);
    }

    @Override
    public void showVideoRewardAdTemplate(final AdLoader adHandleModel) {
        if(!adHandleModel.checkActivity()){
            return;
        }
        final Activity activity = (Activity) adHandleModel.getContext();
        String pos = adHandleModel.getSlotCode();
        PingBackModel pingBackModel = adHandleModel.getPingBackModel();
        final MJAdListener listener = adHandleModel.getListener();
        ConfigModel.AdDataModel dataModel = adHandleModel.getAdSlot();
        final MJAdConfig adConfig = adHandleModel.getConfig();
        final String id = adHandleModel.getAdId();
        final MJAdView mjAdView = adHandleModel.getAdView();
        // Final alias so the fallback error path in onShow can capture the ping-back.
        final PingBackModel pbm = pingBackModel;

        LogUtils.d("load posid " + pos);

        RewardVideoAd.RewardVideoAdListener videoAdListener = new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                LogUtils.v("rewardVideoAd show");
                iAdStep.onMJAdShow(adHandleModel);

            }

            @Override
            public void onAdClick() {
                LogUtils.v("rewardVideoAd bar click");
                iAdStep.onMJAdClicked(adHandleModel);
            }

            @Override
            public void onAdClose(float playScale) {
                LogUtils.v("rewardVideoAd close");
                // Closing reports dismissal and drops the cached instance, so a later onShow for
                // the same id takes the fallback error path.
                iAdStep.onMJAdDismiss(adHandleModel);
                removeKey(id, RewardVideoAd.class);
            }

            @Override
            public void onVideoDownloadSuccess() {
                iAdStep.onMJAdVideoCached(adHandleModel);
            }

            @Override
            public void playCompletion() {
                LogUtils.v("rewardVideoAd complete");
                // The status has to be set before onMJAdReward, which passes its code (1) and
                // message to listener.onAdReward. Play-finish is reported only after the reward.
                AdStatus adStatus = new AdStatus();
                adStatus.setFlag(true);
                adStatus.setCode(1);
                adStatus.setMessage("bd");
                adHandleModel.setAdStatus(adStatus);
                iAdStep.onMJAdReward(adHandleModel);
                iAdStep.onMJAdVideoPlayFinish(adHandleModel);
            }

            @Override
            public void onAdFailed(String failReason) {
                LogUtils.w("0 ," + failReason);
                adHandleModel.setHelper(Result.ofError(102, failReason));
                iAdStep.onMJAdError(adHandleModel);
            }

            @Override
            public void onAdLoaded() {
                LogUtils.d("onAdLoaded");

                // The instance enters the cache only after load() returns. If this callback finds
                // no entry, it fails with code 1002, which onMJAdError reports as act 104 with
                // errCode 83.
                RewardVideoAd rewardVideoAd = (RewardVideoAd) getCacheAd(id);
                if (rewardVideoAd == null) {
                    adHandleModel.setHelper(Result.ofCode(1002));
                    iAdStep.onMJAdError(adHandleModel);
                    return;
                }
                iAdStep.onMJAdLoadSuccess(adHandleModel);
                mjAdView.setOnViewListener(new IOnViewListener() {

                    @Override
                    public void onDestroy() {
                        // Destroying the view only drops the cache entry.
                        removeKey(id, RewardVideoAd.class);
                    }

                    @Override
                    public void onShow(Activity pActivity, ViewGroup container) {
                        iAdStep.onMJAdReadyShow(adHandleModel);
                        RewardVideoAd rewardVideoAd = (RewardVideoAd) getCacheAd(id);
                        if (rewardVideoAd != null) {
                            rewardVideoAd.show();
                        } else if (listener != null) {
                            // onMJAdReadyShow has just set act 16. If pbm is that same ping-back,
                            // getErrorModel reports act 9 with errCode 86 before onFail notifies
                            // the caller.
                            onFail(adConfig, listener, getErrorModel(pbm, 86, "ad instance is null"));
                        }
                    }
                });

                if (listener != null) {
                    onSuccess(adHandleModel, getListFromMJ(mjAdView));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                // A failed video download is handled like a load error, with the fixed reason
                // "download fail".
                adHandleModel.setHelper(Result.ofError(102, "download fail"));
                iAdStep.onMJAdError(adHandleModel);
            }

            @Override
            public void onAdSkip(float playScale) {
                iAdStep.onMJAdSkip(adHandleModel);
            }
        };
        RewardVideoAd rewardVideoAd = new RewardVideoAd(
                activity, pos, videoAdListener, true);
        rewardVideoAd.load();
        // Added to the cache after load(); onAdLoaded relies on this entry being present when it
        // runs.
        addCacheAd(id, rewardVideoAd);

    }

    /**
     * Full-screen application window anchored at the top-left. FLAG_NOT_TOUCH_MODAL lets touches
     * outside its bounds pass to windows behind it, and MATCH_PARENT on both axes makes the splash
     * cover the activity.
     */
    private WindowManager.LayoutParams getWindowParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.format = PixelFormat.RGBA_8888;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.x = 0;
        params.y = 0;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        return params;
    }


}
