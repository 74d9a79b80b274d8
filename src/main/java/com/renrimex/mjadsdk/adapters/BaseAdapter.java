/*
 * Shared base for ad-network adapters. A static factory creates and keeps one adapter per class
 * name. Once a subclass has set iAdType in init, showAd turns a request into an AdLoader and
 * dispatches it by format and render method. Subclasses keep loaded SDK ad objects in an id-keyed
 * cache bounded per ad class, and they report progress through iAdStep, which records the
 * ping-back act, reports it and forwards events to the caller's MJAdListener. onSuccess and onFail
 * finish a request, and showMjView places a view and checks two seconds later whether it was
 * shown.
 */
package com.renrimex.mjadsdk.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.renrimex.mjadsdk.MJAdSingle;
import com.renrimex.mjadsdk.ad.AdLoader;
import com.renrimex.mjadsdk.ad.ConfigModel;
import com.renrimex.mjadsdk.ad.MJAdListener2;
import com.renrimex.mjadsdk.ad.Result;
import com.renrimex.mjadsdk.adline.interfaces.MJAdListener;
import com.renrimex.mjadsdk.adline.interfaces.OnMJRetryListener;
import com.renrimex.mjadsdk.bean.ErrorModel;
import com.renrimex.mjadsdk.bean.MJAdConfig;
import com.renrimex.mjadsdk.bean.PingBackModel;
import com.renrimex.mjadsdk.network.ReportManager;
import com.renrimex.mjadsdk.view.MJAdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class BaseAdapter {
    /**
     * getInstance serves this class name with FMAdapter instead of loading it by reflection.
     */
    public static final String QSZ_ADAPTER = "com.renrimex.mjadsdk.adapters.QszAdapter";

    /**
     * Dispatch target for showAd; it is null until a subclass's init assigns it.
     */
    IAdType iAdType;
    OnMJRetryListener retryListener;
    /**
     * Static, so all callers share it: one instance per requested class name, created on first
     * request.
     */
    static HashMap<String, BaseAdapter> adapterMaps = new HashMap<>();
    Random random = new Random();
    /**
     * Loaded SDK ad objects, keyed by the loader's ad id.
     */
    private HashMap<String, Object> adCacheMaps = new HashMap<>();
    /**
     * For each ad object's class name, the cached ids in insertion order; handleCacheSize evicts
     * from the front.
     */
    private HashMap<String, ArrayList<String>> sizeMaps = new HashMap<>();

    final int CACHE_SIZE = 6;

    public static BaseAdapter getInstance(String adapterClassName) {
        BaseAdapter baseAdapter = null;
        // A repeat request returns the same instance, so per-adapter state such as the ad cache is
        // shared by every caller.
        if (adapterMaps.containsKey(adapterClassName)) {
            baseAdapter = adapterMaps.get(adapterClassName);
        } else {
            try {
                if ("com.renrimex.mjadsdk.adapters.QszAdapter".equals(adapterClassName)) {
                    baseAdapter = new FMAdapter();
                } else {
                    // Any other name is loaded reflectively and needs an accessible no-argument
                    // constructor. On failure the stack trace is printed and null is returned
                    // without caching, so the next call tries again.
                    Class clazz = Class.forName(adapterClassName);
                    baseAdapter = (BaseAdapter) clazz.newInstance();
                }

                adapterMaps.put(adapterClassName, baseAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LogUtils.d("use adapter is " + (baseAdapter != null ? baseAdapter.getClass().getName() : null));
        return baseAdapter;
    }

    public void showAd(MJAdConfig adConfig, ConfigModel.AdDataModel dataModel, MJAdListener listener) {

        // init has not set iAdType, so the request is dropped with only a log entry and the
        // listener is not notified.
        if (iAdType == null) {
            LogUtils.w("i ad type is null");
            return;
        }

        AdLoader adLoader = new AdLoader(adConfig, dataModel, listener);

        // type selects the ad format, method 2 means custom rendering
        switch (dataModel.type) {
            case 2:
                if (2 == dataModel.method) {
                    iAdType.showSplashAdCustom(adLoader);
                } else {
                    iAdType.showSplashAdTemplate(adLoader);
                }
                break;
            // Example: type 7 with method 2 goes to showVideoRewardAdCustom; type 7 with any other
            // method goes to showVideoRewardAdTemplate.
            case 7:
                if (2 == dataModel.method) {
                    iAdType.showVideoRewardAdCustom(adLoader);
                } else {
                    iAdType.showVideoRewardAdTemplate(adLoader);
                }
                break;
            case 9:
                if (2 == dataModel.method) {
                    iAdType.showFullScreenVideoAdCustom(adLoader);
                } else {
                    iAdType.showFullScreenVideoAdTemplate(adLoader);
                }
                break;
            case 4:
                if (2 == dataModel.method) {
                    iAdType.showInterstitialAdCustom(adLoader);
                } else {
                    iAdType.showInterstitialAdTemplate(adLoader);
                }
                break;
            case 1:
                if (2 == dataModel.method) {
                    iAdType.showBannerAdCustom(adLoader);
                } else {
                    iAdType.showBannerAdTemplate(adLoader);
                }
                break;
            case 8:
                if (2 == dataModel.method) {
                    iAdType.showDrawAdCustom(adLoader);
                } else {
                    iAdType.showDrawAdTemplate(adLoader);
                }
                break;
            case 6:
                if (2 == dataModel.method) {
                    iAdType.showFeedAdCustom(adLoader);
                } else {
                    iAdType.showFeedAdTemplate(adLoader);
                }
                break;
            default:
                LogUtils.w("not support ad type");
                if (listener != null) {
                    // An unknown type fails at once with platform -1, an empty id and the type in
                    // the message.
                    listener.onAdLoadFail(new ErrorModel(-1, "", -1, "not support ad type " + dataModel.type));
                }
                break;
        }
    }


    /**
     * Does nothing here; showAd works only after a subclass override has assigned iAdType.
     */
    public void init(Context context, String id) {

    }

    /**
     * In the base class setValue ignores its input and getValue returns null.
     */
    public void setValue(String key, Object obj) {

    }

    public Object getValue(String key) {
        return null;
    }

    /**
     * Null is unsafe, and so is a finishing or destroyed Activity. Any other non-null Context,
     * including one that is not an Activity, counts as safe. isDestroyed is checked only above
     * JELLY_BEAN, because it exists from API 17.
     */
    public boolean isActivitySafe(Context context) {
        if (context == null) {
            return false;
        }

        if (context instanceof Activity) {
            Activity activityInstance = (Activity) context;
            if (activityInstance.isFinishing()) {
                return false;
            }
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                return !activityInstance.isDestroyed();
            }
        }
        return true;
    }

    public void setOnRetryListener(OnMJRetryListener listener) {
        retryListener = listener;
    }

    public OnMJRetryListener getRetryListener() {
        return retryListener;
    }




    /**
     * Tries the given activity, then the config's activity, and then returns the top activity from
     * ActivityUtils without a safety check.
     */
    protected Activity getOkActivity(MJAdConfig adConfig, Activity activity) {

        if (isActivitySafe(activity)) {
            return activity;
        }

        Context aActivity = adConfig.getActivity();
        if (isActivitySafe(aActivity)) {
            return (Activity) aActivity;
        }

        Activity top = ActivityUtils.getTopActivity();
        return top;
    }

    protected PingBackModel getPingBackModel(MJAdConfig adConfig, ConfigModel.AdDataModel dataModel) {
        Context activity = adConfig.getActivity();
        PingBackModel pingBackModel = new PingBackModel(adConfig, this.getPlatform(), dataModel.posId, dataModel.id);
        // The ping-back is tagged with the config activity's class name when the config has one.
        if (activity != null) {
            pingBackModel.tag = activity.getClass().getName();
        }
        return pingBackModel;
    }

    protected PingBackModel getPingBackModel(AdLoader adLoader) {
        return getPingBackModel(adLoader.getConfig(), adLoader.getAdSlot());
    }

    /**
     * clazz has to match the runtime class the ad had when it was cached. Otherwise the id stays
     * in that class's list and keeps counting toward its size limit.
     */
    protected void removeKey(String id, Class clazz) {
        adCacheMaps.remove(id);
        String clsName = clazz.getName();
        LogUtils.d("cls name " + clsName);
        ArrayList<String> ids = sizeMaps.get(clsName);
        if (ids != null) {
            ids.remove(id);
        }
    }

    protected void addCacheAd(String id, Object ad) {
        // Size bookkeeping runs before the put. Re-adding an id that is already cached appends it
        // to the class list again.
        handleCacheSize(id, ad);
        adCacheMaps.put(id, ad);
    }

    protected Object getCacheAd(String id) {
        return adCacheMaps.get(id);
    }

    protected int getPlatform() {
        return -1;
    }

    public List<MJAdView> getListFromMJ(MJAdView mjAdView) {
        List<MJAdView> mjAdViews = new ArrayList<>();
        mjAdViews.add(mjAdView);
        return mjAdViews;
    }

    protected void onSuccess(AdLoader adLoader, List<MJAdView> mjAdViews) {
        MJAdConfig adConfig = adLoader.getConfig();
        MJAdListener listener = adLoader.getListener();

        // Clears MJAdSingle state for this config before notifying. Position success is reported
        // only for requests that are not preloads.
        MJAdSingle.clear(adConfig);
        if (!adConfig.isPreLoad()) {
            ReportManager.getInstance().reportPosInfo(adConfig.getPosId(), "success");
        }
        if (listener != null) {
            listener.onAdLoadSuccess(mjAdViews);
        }
    }

    protected void onFail(MJAdConfig adConfig, MJAdListener listener, ErrorModel errorModel) {
        // Mirrors onSuccess: clear the state, report "fail" unless preloading, then pass
        // errorModel to the listener if there is one.
        MJAdSingle.clear(adConfig);
        LogUtils.d("on fail pre ::: " + adConfig.isPreLoad());
        if (!adConfig.isPreLoad()) {
            ReportManager.getInstance().reportPosInfo(adConfig.getPosId(), "fail");
        }
        if (listener != null) {
            listener.onAdLoadFail(errorModel);
        }
    }

    /**
     * Reports only when the ping-back's act is 16, the value onMJAdReadyShow sets, and then
     * switches it to act 9 with this code. Example: act 16 with code 86 reports act 9 and errCode
     * 86. The ErrorModel carries the platform, the ping-back's codeId (empty if there is no
     * ping-back), the code and the message.
     */
    protected ErrorModel getErrorModel(PingBackModel pingBackModel, int code, String msg) {
        if (pingBackModel != null) {
            if (16 == pingBackModel.act) {
                pingBackModel.act = 9;
                pingBackModel.errCode = code;
                ReportManager.getInstance().report(pingBackModel);
            }
        }

        return new ErrorModel(getPlatform(), pingBackModel != null ? pingBackModel.codeId : "", code, msg);
    }

    // keeps at most a few cached ads per ad class, dropping the oldest
    private void handleCacheSize(String id, Object ad) {
        // Eviction is checked before adding, so a class list holds up to seven ids. When seven are
        // present, the oldest id leaves both the list and the ad cache, and then the new id is
        // appended.
        String clsName = ad.getClass().getName();
        ArrayList<String> ids = sizeMaps.get(clsName);
        if (ids == null) {
            ids = new ArrayList<>();
        }
        if (ids.size() > CACHE_SIZE) {
            String oldId = ids.get(0);
            adCacheMaps.remove(oldId);
            ids.remove(0);
        }
        ids.add(id);
        sizeMaps.put(clsName, ids);
    }

    /**
     * A view can have only one parent, so mjAdView is detached from any previous one before the
     * container is cleared and the view is added.
     */
    public void showMjView(final PingBackModel pingBackModel, final MJAdView mjAdView, final ViewGroup container) {
        if (container != null) {
            if (mjAdView.getParent() != null) {
                ((ViewGroup) mjAdView.getParent()).removeView(mjAdView);
            }
            container.removeAllViews();
            container.setVisibility(View.VISIBLE);
            container.addView(mjAdView);
            // After two seconds, a view still marked valid is reported as act 9 with errCode 104.
            // onMJAdShow is what marks a view invalid.
            container.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mjAdView != null) {
                        LogUtils.d("mjadview is valid "+ mjAdView.isValid());
                        if (mjAdView.isValid() && pingBackModel != null) {
                            pingBackModel.act = 9;
                            pingBackModel.errCode = 104;
                            ReportManager.getInstance().report(pingBackModel);
                        }
                    }
                }
            }, 2000);

        } else {
            // With no container the view is never placed, and act 9 with errCode 89 is reported.
            if (pingBackModel != null) {
                pingBackModel.act = 9;
                pingBackModel.errCode = 89;
                ReportManager.getInstance().report(pingBackModel);
            }
        }
    }

    /**
     * Shared event sink for subclass callbacks. Load success (act 102), ready-to-show (16), show
     * (1) and click (2) are each reported. Dismiss, skip, reward, video-cached and play-finish
     * only reach the listener.
     */
    MJAdListener2 iAdStep = new MJAdListener2() {
        public void onMJAdCustomView(AdLoader adLoader) {
            if (adLoader.getListener() != null) {
                adLoader.getListener().onAdCustomView(adLoader.getAdView());
            }
        }

        @Override
        public void onMJAdDismiss(AdLoader adLoader) {
            if (adLoader.getListener() != null) {
                adLoader.getListener().onAdDismiss(adLoader.getAdView());
            }
        }

        @Override
        public void onMJAdError(AdLoader adLoader) {
            Result result = adLoader.getHelper();

            // Without a Result or an ad slot the error is logged and dropped, with no report and
            // no retry.
            if (result == null) {
                LogUtils.w("no error model ?!!");
                return;
            }

            ConfigModel.AdDataModel adDataModel = adLoader.getAdSlot();
            if (adDataModel == null) {
                LogUtils.w("ad data model ?!!");
                return;
            }

            int actState = adLoader.getPingBackModel().act;
            // Platform and id come from the slot, and subCode and message from the Result. subCode
            // also seeds the ping-back errCode, which some branches below replace.
            ErrorModel errorModel = new ErrorModel(adDataModel.platform, adDataModel.id, result.subCode, result.message);
            int code = result.code;
            adLoader.getPingBackModel().errCode = result.subCode;

            // For code 201 the new act depends on how far the ad got: act 4 becomes 104, 102 (set
            // on load success) becomes 9, 1 (set on show) becomes 10, and anything else becomes
            // 99.
            if (201 == code) {
                if (4 == actState) {
                    adLoader.getPingBackModel().act = 104;
                } else if (102 == actState) {
                    adLoader.getPingBackModel().act = 9;
                } else if (1 == actState) {
                    adLoader.getPingBackModel().act = 10;
                } else {
                    adLoader.getPingBackModel().act = 99;
                }
            } else if (1002 == code) {
                errorModel.message = "ad load fail";
                adLoader.getPingBackModel().act = 104;
                adLoader.getPingBackModel().errCode = 83;
            } else if (82 == code) {
                adLoader.getPingBackModel().act = 9;
                adLoader.getPingBackModel().errCode = result.subCode;
            } else if (84 == code) {
                adLoader.getPingBackModel().act = 9;
                adLoader.getPingBackModel().errCode = 84;
            } else if (103 == code) {
                // For an unsupported format the errCode becomes the slot's platform number.
                adLoader.getPingBackModel().act = 99;
                adLoader.getPingBackModel().errCode = adDataModel.platform;
                errorModel.message = "no support";
            }

            ReportManager.getInstance().report(adLoader.getPingBackModel());
            // The caller's listener is not notified here. The retry listener receives the
            // ErrorModel only when the Result is marked success.
            if (result.success) {
                if (retryListener != null) {
                    retryListener.onRetry(adLoader, errorModel);
                }
            }
        }

        @Override
        public void onMJAdLoadSuccess(AdLoader adLoader) {
            adLoader.getPingBackModel().act = 102;
            ReportManager.getInstance().report(adLoader.getPingBackModel());
        }

        @Override
        public void onMJAdReadyShow(AdLoader adLoader) {
            adLoader.getPingBackModel().act = 16;
            ReportManager.getInstance().report(adLoader.getPingBackModel());
        }

        @Override
        public void onMJAdShow(AdLoader adLoader) {
            if (adLoader.getListener() != null) {
                adLoader.getListener().onAdShow();
            }
            // Marking the view invalid keeps showMjView's delayed check from reporting it as not
            // shown.
            adLoader.getAdView().setValid(false);
            adLoader.getPingBackModel().act = 1;
            ReportManager.getInstance().report(adLoader.getPingBackModel());
        }

        @Override
        public void onMJAdSkip(AdLoader adLoader) {
            if (adLoader.getListener() != null) {
                adLoader.getListener().onAdVideoSkip();
            }
        }

        @Override
        public void onMJAdReward(AdLoader adLoader) {
            if (adLoader.getListener() != null) {
                // Reads the AdStatus that the adapter set beforehand; the reward flag passed here
                // is fixed at true.
                adLoader.getListener().onAdReward(true,
                        adLoader.getAdStatus().getCode(),
                        adLoader.getAdStatus().getMessage());
            }

        }

        @Override
        public void onMJAdVideoCached(AdLoader adLoader) {
            if (adLoader.getListener() != null) {
                adLoader.getListener().onAdVideoCached();
            }
        }

        @Override
        public void onMJAdVideoPlayFinish(AdLoader adLoader) {
            if (adLoader.getListener() != null) {
                adLoader.getListener().onAdVideoPlayFinish();
            }
        }

        @Override
        public void onMJAdClicked(AdLoader adLoader) {
            if (adLoader.getListener() != null) {
                adLoader.getListener().onAdClicked();
            }

            adLoader.getPingBackModel().act = 2;
            ReportManager.getInstance().report(adLoader.getPingBackModel());
        }
    };
}
