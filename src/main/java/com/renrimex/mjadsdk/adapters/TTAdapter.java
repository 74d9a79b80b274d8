/*
 * Adapts ad requests from an AdLoader to one ad SDK. init configures the SDK once and creates a
 * shared TTVfNative loader. Each show method reads the slot code, sizes and config from the
 * AdLoader, builds a VfSlot and starts an asynchronous load. The load callbacks report progress
 * through iAdStep, attaching a Result to the loader before every error step, and on success they
 * fill the loader's MJAdView or cache the ad under its adId before handing the view on through
 * onSuccess. Display itself waits for an IOnViewListener on the MJAdView, whose onShow signals
 * ready-show and then places the view or shows the cached video ad. Ads with interaction type 4
 * send download progress through getDownloadListener, which reuses the request's PingBackModel.
 */
package com.renrimex.mjadsdk.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.bykv.vk.openvk.TTAppDownloadListener;
import com.bykv.vk.openvk.TTDrawVfObject;
import com.bykv.vk.openvk.TTFullVideoObject;
import com.bykv.vk.openvk.TTNtExpressObject;
import com.bykv.vk.openvk.TTNtObject;
import com.bykv.vk.openvk.TTRdVideoObject;
import com.bykv.vk.openvk.TTSphObject;
import com.bykv.vk.openvk.TTVfConfig;
import com.bykv.vk.openvk.TTVfConstant;
import com.bykv.vk.openvk.TTVfManager;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfObject;
import com.bykv.vk.openvk.TTVfSdk;
import com.bykv.vk.openvk.VfSlot;
import com.renrimex.mjadsdk.R;
import com.renrimex.mjadsdk.adline.interfaces.MJAdListener;
import com.renrimex.mjadsdk.ad.AdLoader;
import com.renrimex.mjadsdk.ad.AdStatus;
import com.renrimex.mjadsdk.ad.ConfigModel;
import com.renrimex.mjadsdk.ad.Result;
import com.renrimex.mjadsdk.bean.MJAdConfig;
import com.renrimex.mjadsdk.bean.PingBackModel;
import com.renrimex.mjadsdk.network.ReportManager;
import com.renrimex.mjadsdk.util.InstallPrompter;
import com.renrimex.mjadsdk.util.ScreenMetrics;
import com.renrimex.mjadsdk.listeners.IOnViewListener;
import com.renrimex.mjadsdk.view.MJAdView;

import java.util.ArrayList;
import java.util.List;

/**
 * iAdStep, retryListener, onSuccess, onFail, showMjView, getListFromMJ, isActivitySafe,
 * getOkActivity, getErrorModel and the ad cache helpers are not declared here, so they come
 * through the inherited types. iAdType is pointed at this instance in init.
 */
public class TTAdapter extends BaseAdapter implements IAdType {

    /**
     * Filled once in init from TTVfSdk.getVfManager() and stays null until init has run; no other
     * code here reads it.
     */
    TTVfManager ttVfManager = null;
    /**
     * Created in init from the init context. The banner, draw, feed template, splash, full-screen
     * and reward paths reuse it, while feed custom and both interstitial paths create their own
     * loader from the request context. Any reusing path called before init dereferences null.
     */
    TTVfNative mTTVfNative = null;

    /**
     * A config count of -1 means no count was given and becomes 1. Every other value passes
     * through unchanged, including 0, so 3 gives 3 and -1 gives 1.
     */
    private int getAdCount(MJAdConfig config) {
        return (-1 != config.getAdCount()) ? config.getAdCount() : 1;
    }

    @Override
    protected int getPlatform() {
        return 4;
    }

    /**
     * Builds a new listener on each call, so the hasShow flag tracks the download of one ad only.
     * Every report reuses the PingBackModel passed in and only overwrites its act field before
     * calling ReportManager, so afterwards the model holds the last act that was sent.
     */
    final TTAppDownloadListener getDownloadListener(final PingBackModel pingBackModel) {
        return new TTAppDownloadListener() {
            // Set by the first progress callback. It makes the active report fire only once and
            // gates the finished report, so a finish that arrives without any prior progress
            // callback sends nothing.
            boolean hasShow = false;
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Only the first onDownloadActive call logs and reports; later progress calls for
                // the same listener return without doing anything.
                if (!hasShow) {
                    hasShow = true;
                    LogUtils.d("downloading fileName: " + fileName + " appName " + appName);
                    pingBackModel.act = 14;
                    ReportManager.getInstance().report(pingBackModel);
                }

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            // Unlike the active report, failures are not deduplicated: every failure callback
            // overwrites act and sends one report.
            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.d("download fail fileName: " + fileName + " appName " + appName);
                pingBackModel.act = 15;
                ReportManager.getInstance().report(pingBackModel);
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                LogUtils.d("download finish fileName: " + fileName + " appName " + appName);
                if (hasShow) {
                    try {
                        //apk包名
                        PackageInfo packageArchiveInfo = com.blankj.utilcode.util.Utils.getApp().getPackageManager().getPackageArchiveInfo(fileName, 0);
                        String packageName = packageArchiveInfo.packageName;
                        LogUtils.d("download app name " + packageName);
                        InstallPrompter.getInstance().watchPackage(packageName, fileName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    pingBackModel.act = 11;
                    ReportManager.getInstance().report(pingBackModel);
                }
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                // Install completion is only logged; no report is sent and act is left as it was.
                LogUtils.d("install finish fileName: " + fileName + " appName " + appName);
            }
        };

    }

    /**
     * Must run before any show method. It calls super.init first, stores this instance as iAdType,
     * then initialises the SDK with the given appid and the host app's app_name string resource.
     * Notifications and pages on the lock screen are allowed, debug is off, and multi-process
     * support is off.
     */
    @Override
    public void init(Context context, String appid) {
        super.init(context, appid);
        this.iAdType = this;
        TTVfSdk.init(context, new TTVfConfig.Builder()
                .appId(appid)
                //使用TextureView控件播放视频,默认为SurfaceView
                .useTextureView(false)
                //appName, 必填，用于下载提示
                .appName(context.getString(R.string.app_name))
                .titleBarTheme(1)
                //是否允许sdk展示通知栏提示
                .allowShowNotify(true)
                //允许锁屏时显示页面
                .allowShowPageWhenScreenLock(true)
                //是否开启debug
                .debug(false)
                //允许直接下载的网络类型
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(false)
                .build());
        // Runs after TTVfSdk.init, so the manager and the shared loader come from the SDK
        // configured just above. The loader is created with the context passed to init, not with a
        // per-request context.
        ttVfManager = TTVfSdk.getVfManager();
        mTTVfNative = TTVfSdk.getVfManager().createVfNative(context);
        LogUtils.d("init tt " + appid);
    }


    /**
     * Loads one self-rendered banner and hands only the first returned ad to handlerTTCustomView,
     * together with retryListener and iAdStep. Success is reported in two stages:
     * onMJAdLoadSuccess when the list arrives, then onSuccess with the view list, only when an app
     * listener is set. Placement on screen waits for the view listener's onShow.
     */
    @Override
    public void showBannerAdCustom(AdLoader adHandleModel) {

        Context context = adHandleModel.getContext();
        String postId = adHandleModel.getSlotCode();
        PingBackModel pingBackModel = adHandleModel.getPingBackModel();
        MJAdListener listener = adHandleModel.getListener();
        ConfigModel.AdDataModel slotModel = adHandleModel.getAdSlot();
        MJAdConfig config = adHandleModel.getConfig();
        MJAdView mjAdView = adHandleModel.getAdView();
        if (config.getWidth() < 0) {
            ScreenUtils.getScreenWidth();
        }
        int adWidth, adHeight;
        adWidth = slotModel.adWidth;
        adHeight = slotModel.adHeight;
        // A slot width of 0 means no size was configured. The screen width is used and the height
        // becomes a third of it, so 1080 wide gives 1080 x 360. When the width is non-zero, the
        // slot height is kept as it is, even if it is 0.
        if (adWidth == 0) {
            adWidth = ScreenUtils.getScreenWidth();
            adHeight = adWidth / 3;
        }
        // The image size chosen above, native type 1 and the count from getAdCount are sent to the
        // SDK as they are. Deep links are enabled for every request built in this file.
        VfSlot adSlot = new VfSlot.Builder()
                .setCodeId(postId) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(adWidth, adHeight)
                .setNativeAdType(1)
                //要求平台返回的广告数量
                .setAdCount(getAdCount(config))
                .build();

        // Only onError and onNativeVnLoad do work in this listener; onDrawVfLoad is left empty.
        mTTVfNative.loadNativeVn(adSlot, new TTVfNative.NtVfListener() {
            @Override
            public void onError(int i, String s) {
                adHandleModel.setHelper(Result.ofError(i,s));
                iAdStep.onMJAdError(adHandleModel);
            }

            public void onNativeVnLoad(List<TTNtObject> list) {
                // A null list, an empty list or a null first element all count as no fill. They
                // end with Result code 1002 and the error step, without touching mjAdView.
                if (null == list || 0 == list.size() || null == list.get(0)) {
                    adHandleModel.setHelper(Result.ofCode(1002));
                    iAdStep.onMJAdError(adHandleModel);
                    return;
                }
                // Load success is signalled before the context check. A failing check therefore
                // follows a load success with onFail and code 1006, and only when a listener
                // exists.
                iAdStep.onMJAdLoadSuccess(adHandleModel);
                if (isActivitySafe(context)) {
                    TTNtObject ad = list.get(0);
                    // Only ads whose interaction type is 4 get the listener from
                    // getDownloadListener. It reports with this request's PingBackModel.
                    if (ad.getInteractionType() == 4) {
                        ad.setDownloadListener(getDownloadListener(pingBackModel));
                    }
                    mjAdView.handlerTTCustomView(ad, retryListener, iAdStep);
                    List<MJAdView> adSize = new ArrayList<>();
                    adSize.add(mjAdView);
                    // Display is deferred. onShow, called later with the host container, first
                    // signals ready-show and then lets showMjView place mjAdView into adView.
                    mjAdView.setOnViewListener(new IOnViewListener() {
                        @Override
                        public void onDestroy() {
                        }
                        @Override
                        public void onShow(Activity okActivity, ViewGroup adView) {
                            iAdStep.onMJAdReadyShow(adHandleModel);
                            showMjView(pingBackModel, mjAdView, adView);
                        }
                    });
                    if (null != listener) {
                        onSuccess(adHandleModel, getListFromMJ(mjAdView));
                    }
                } else {
                    // When the context check fails and no listener is set, the load ends silently
                    // after the earlier load-success step.
                    if(listener != null){
                        onFail(config,listener,getErrorModel(pingBackModel,1006,"activity is null"));
                    }
                }
            }


            @Override
            public void onDrawVfLoad(List<TTNtObject> list) {

            }
        });
    }


    /**
     * Loads an express banner. Unlike the custom banner, success is only reported from
     * onRenderSuccess once the SDK has rendered the view, and there onSuccess is called whether or
     * not a listener is set.
     */
    @Override
    public void showBannerAdTemplate(AdLoader handleModel) {
        Context context = handleModel.getContext();
        String slotCode = handleModel.getSlotCode();
        PingBackModel model = handleModel.getPingBackModel();
        MJAdListener listener = handleModel.getListener();
        ConfigModel.AdDataModel spicModel = handleModel.getAdSlot();
        MJAdConfig config = handleModel.getConfig();
        MJAdView mjAdView = handleModel.getAdView();
        int refreshTime = handleModel.getConfig().getRefreshTime();
        int adCount = getAdCount(handleModel.getConfig());
        // A negative configured width selects the ScreenMetrics width of the context, truncated to
        // int. Any other width is used as configured.
        int width = handleModel.getConfig().getWidth();
        if (width < 0) {
            width = (int) ScreenMetrics.getWidth(context);
        }
        int adWidth = spicModel.adWidth, adHeight = spicModel.adHeight, w = width, h = 0;
        // The height follows the slot's aspect ratio, using integer division. With w = 360 and a
        // 600 x 300 slot, h = 360 * 300 / 600 = 180. If either slot side is not positive, h stays
        // 0 and is sent to the SDK as 0.
        if (adWidth > 0 && adHeight > 0) {
            h = w * adHeight / adWidth;
        }
        LogUtils.v("config width " + config.getWidth() + " , result " + w + ", height" + h);
        // The express size carries the computed w and h, while the image size is fixed at 640 x
        // 320 whatever the slot says.
        VfSlot adSlot = new VfSlot.Builder()
                .setCodeId(slotCode) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(adCount)
                .setExpressViewAcceptedSize(w, h)
                .setImageAcceptedSize(640, 320)
                .build();

        mTTVfNative.loadBnExpressVb(adSlot, new TTVfNative.NtExpressVfListener() {
            @Override
            public void onError(int i, String s) {
                LogUtils.w(i + " ," + s);
                handleModel.setHelper(Result.ofError(i,s));
                iAdStep.onMJAdError(handleModel);
            }

            @Override
            public void onNtExpressVnLoad(List<TTNtExpressObject> list) {
                // A null or empty list counts as no fill and ends with Result code 1002 and the
                // error step.
                if (list == null || list.size() == 0) {
                    LogUtils.w("ad load fail , null ");
                    handleModel.setHelper(Result.ofCode(1002));
                    iAdStep.onMJAdError(handleModel);
                    return;
                }
                iAdStep.onMJAdLoadSuccess(handleModel);
                LogUtils.v("ad load  " + list.size());
                // Only the first express ad is set up and rendered, even when getAdCount asked for
                // more.
                TTNtExpressObject ad = list.get(0);
                //设置轮播间隔，最长 30s
                int interval = config.getRefreshTime();
                if (refreshTime > 30 * 1000) {
                    interval = 30 * 1000;
                }
                if (refreshTime > 0) {
                    ad.setSlideIntervalTime(interval);
                }
                // Clicks and impressions reported by the SDK are forwarded to iAdStep as clicked
                // and show steps for this loader.
                ad.setExpressInteractionListener(new TTNtExpressObject.ExpressNtInteractionListener() {
                    @Override
                    public void onClicked(View view, int type) {
                        iAdStep.onMJAdClicked(handleModel);
                    }

                    @Override
                    public void onShow(View view, int type) {
                        iAdStep.onMJAdShow(handleModel);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        LogUtils.v("ad loaded render success");
                        // removeAllViews runs first, so each time this callback runs mjAdView
                        // holds only the newly rendered view. The view listener and onSuccess
                        // follow only after the view is in place.
                        mjAdView.removeAllViews();
                        mjAdView.addView(view);
                        mjAdView.setOnViewListener(new IOnViewListener() {
                            @Override
                            public void onDestroy() {
                            }

                            @Override
                            public void onShow(Activity okActivity, ViewGroup appView) {
                                iAdStep.onMJAdReadyShow(handleModel);
                                showMjView(model, mjAdView, appView);
                            }
                        });
                        onSuccess(handleModel, getListFromMJ(mjAdView));
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        LogUtils.w(s);
                        // A render failure is recorded as Result.create with the fixed first value
                        // 82, followed by the SDK's code and message, and then signals the error
                        // step. In that case onSuccess is never reached.
                        handleModel.setHelper(Result.create(82,i,s));
                        iAdStep.onMJAdError(handleModel);
                    }
                });
                // render() starts the rendering that ends in onRenderSuccess or onRenderFail. The
                // download listener for type 4 is attached only after this call.
                ad.render();
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(getDownloadListener(model));
                }
            }
        });

    }

    /**
     * Loads draw-list ads for an Activity context and stacks the view of every returned ad inside
     * the loader's single MJAdView.
     */
    @Override
    public void showDrawAdCustom(AdLoader handleModel) {
        // When checkActivity returns false, nothing is loaded and no step is signalled from this
        // method. The cast to Activity below comes only after this check has passed.
        if(!handleModel.checkActivity()){
            return;
        }
        Activity context = (Activity) handleModel.getContext();
        String slotCode = handleModel.getSlotCode();
        PingBackModel pingBackModel = handleModel.getPingBackModel();
        MJAdListener listener = handleModel.getListener();
        ConfigModel.AdDataModel spicModel = handleModel.getAdSlot();
        MJAdConfig config = handleModel.getConfig();
        MJAdView mjAdView = handleModel.getAdView();
        // The configured count is passed on unchanged, so the -1 fallback of getAdCount does not
        // apply in this path.
        int adCount = config.getAdCount();
        VfSlot adSlot = new VfSlot.Builder()
                .setCodeId(slotCode) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(ScreenUtils.getScreenWidth(),ScreenUtils.getScreenHeight())
                .setAdCount(adCount)
                .build();

        mTTVfNative.loadDrawVfList(adSlot, new TTVfNative.DrawVfListListener() {
            @Override
            public void onError(int i, String s) {
                handleModel.setHelper(Result.ofError(i,s));
                iAdStep.onMJAdError(handleModel);
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawVfObject> list) {
                // A null or empty list counts as no fill and ends with code 1002.
                if(list == null || list.isEmpty()){
                    LogUtils.w("ad is null");
                    handleModel.setHelper(Result.ofCode(1002));
                    iAdStep.onMJAdError(handleModel);
                    return;
                }
                iAdStep.onMJAdLoadSuccess(handleModel);
                LogUtils.d("ad loads");
                List<MJAdView> adSize = new ArrayList<>();
                // Every ad gets the Activity for app downloads, a click listener and permission to
                // interrupt video playback, and its view is appended to the same mjAdView. adSize
                // receives that same mjAdView once per ad, so 3 ads give one view with 3 children
                // and a list of 3 identical entries.
                for (TTDrawVfObject ad : list) {
                    ad.setActivityForDownloadApp(context);
                    ad.setDrawVideoListener(new TTDrawVfObject.DrawVideoListener() {
                        @Override
                        public void onClick() {
                            LogUtils.d("onClick");
                            iAdStep.onMJAdClicked(handleModel);
                        }

                        @Override
                        public void onClickRetry() {
                            LogUtils.d("onClickRetry");
                        }
                    });
                    ad.setCanInterruptVideoPlay(true);
                    //通过 getAdView 获取广告 view
                    mjAdView.addView(ad.getAdView());
                    adSize.add(mjAdView);
                }
                // onSuccess runs only when a listener is set. No view listener is installed here,
                // so nothing in this path calls showMjView.
                if (null != listener) {
                    onSuccess(handleModel, adSize);
                }
            }
        });
    }

    /**
     * Loads express draw ads sized to the full ScreenMetrics width and height of the Activity. The
     * count comes from the config unchanged.
     */
    @Override
    public void showDrawAdTemplate(AdLoader handleModel) {
        if(!handleModel.checkActivity()){
            return;
        }
        Activity context = (Activity) handleModel.getContext();
        String slotCode = handleModel.getSlotCode();
        PingBackModel pingBackModel = handleModel.getPingBackModel();
        MJAdListener listener = handleModel.getListener();
        ConfigModel.AdDataModel spicModel = handleModel.getAdSlot();
        MJAdConfig config = handleModel.getConfig();
        MJAdView mjAdView = handleModel.getAdView();
        int adCount = config.getAdCount();
        float width = ScreenMetrics.getWidth(context);
        float height = ScreenMetrics.getHeight(context);
        VfSlot adSlot = new VfSlot.Builder()
                .setCodeId(slotCode) //广告位id
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(width, height)
                .setAdCount(adCount)
                .build();

        mTTVfNative.loadExpressDrawVf(adSlot,new TTVfNative.NtExpressVfListener() {
            @Override
            public void onError(int i, String s) {
                handleModel.setHelper(Result.ofError(i,s));
                iAdStep.onMJAdError(handleModel);
            }

            @Override
            public void onNtExpressVnLoad(List<TTNtExpressObject> list) {
                if(list == null || list.isEmpty()){
                    LogUtils.w("ad is null");
                    handleModel.setHelper(Result.ofCode(1002));
                    iAdStep.onMJAdError(handleModel);
                    return;
                }
                iAdStep.onMJAdLoadSuccess(handleModel);
                // With no listener, the whole block is skipped: no view is added, nothing is
                // rendered and onSuccess is not called, even though load success has already been
                // signalled.
                if (listener != null) {
                    List<MJAdView> adSize = new ArrayList<>();
                    for (TTNtExpressObject ad : list) {
                        // Each ad's express view goes into the shared mjAdView before rendering.
                        // onSuccess runs right after the loop without waiting for render
                        // callbacks, so a later render failure signals the error step after
                        // success was already reported.
                        mjAdView.addView(ad.getExpressNtView());
                        adSize.add(mjAdView);
                        ad.setExpressInteractionListener(new TTNtExpressObject.ExpressNtInteractionListener() {
                            @Override
                            public void onClicked(View view, int i) {
                                iAdStep.onMJAdClicked(handleModel);
                            }

                            @Override
                            public void onShow(View view, int i) {
                                iAdStep.onMJAdShow(handleModel);
                            }

                            @Override
                            public void onRenderSuccess(View view, float v, float v1) {
                                LogUtils.d("render " + v + " " + v1);
                            }

                            @Override
                            public void onRenderFail(View view, String s, int i) {
                                LogUtils.d("render fail " + i + " " + s);
                                handleModel.setHelper(Result.create(82,i,s));
                                iAdStep.onMJAdError(handleModel);
                            }
                        });
                        ad.setCanInterruptVideoPlay(true);
                        ad.render();
                    }
                    onSuccess(handleModel, adSize);
                }
            }
        });
    }

    /**
     * Loads feed ads through a loader created for this request's context. The first list item is
     * cast to TTNtObject and passed to handlerTTCustomView, together with retryListener and
     * iAdStep.
     */
    @Override
    public void showFeedAdCustom(AdLoader handleModel) {

        Context context = handleModel.getContext();
        String slotCode = handleModel.getSlotCode();
        PingBackModel pingBackModel = handleModel.getPingBackModel();
        MJAdListener listener = handleModel.getListener();
        ConfigModel.AdDataModel spicModel = handleModel.getAdSlot();
        MJAdConfig config = handleModel.getConfig();
        int adCount = config.getAdCount();


        MJAdView mjAdView = handleModel.getAdView();
        int width = config.getWidth();
        if (width < 0) {
            ScreenUtils.getScreenWidth();
        } else {
            ConvertUtils.dp2px(width);
        }

        // A separate TTVfNative is created on every call from the request context instead of
        // reusing mTTVfNative.
        TTVfManager ttvm = TTVfSdk.getVfManager();
        TTVfNative ttvn = ttvm.createVfNative(context);
        // The image size is fixed at 640 x 320, and the count is the config value passed on
        // unchanged.
        VfSlot adSlot = new VfSlot.Builder()
                .setCodeId(slotCode) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setAdCount(adCount)
                .build();
        ttvn.loadVfList(adSlot, new TTVfNative.VfListListener() {
            @Override
            public void onError(int i, String s) {
                handleModel.setHelper(Result.ofError(i,s));
                iAdStep.onMJAdError(handleModel);
            }

            @Override
            public void onVfListLoad(List<TTVfObject> list) {
                // A null or empty list counts as no fill with code 1002; otherwise load success is
                // signalled before the view is filled.
                if(list == null || list.isEmpty()){
                    handleModel.setHelper(Result.ofCode(1002));
                    iAdStep.onMJAdError(handleModel);
                    return;
                }

                iAdStep.onMJAdLoadSuccess(handleModel);
                List<MJAdView> adSize = new ArrayList<>();
                // The view listener is set before handlerTTCustomView fills the view. Display
                // still waits until onShow supplies the host container, where showMjView places
                // mjAdView.
                mjAdView.setOnViewListener(new IOnViewListener() {
                    @Override
                    public void onDestroy() {


                    }

                    @Override
                    public void onShow(Activity okActivity, ViewGroup adView) {
                        iAdStep.onMJAdReadyShow(handleModel);
                        showMjView(pingBackModel, mjAdView, adView);

                    }
                });
                // Only the first item is used, whatever the number of ads returned, and adSize
                // always ends with exactly one entry.
                mjAdView.handlerTTCustomView((TTNtObject) list.get(0),retryListener,iAdStep);
                adSize.add(mjAdView);
                if (null != listener) {
                    onSuccess(handleModel, adSize);
                }
            }
        });
    }


    /**
     * Loads express feed ads sized from the configured width and the slot's aspect ratio. Every
     * returned ad is rendered into the loader's MJAdView.
     */
    @Override
    public void showFeedAdTemplate(AdLoader handleModel) {
        Context context = handleModel.getContext();
        String slotCode = handleModel.getSlotCode();
        PingBackModel model = handleModel.getPingBackModel();
        MJAdListener listener = handleModel.getListener();
        ConfigModel.AdDataModel spicModel = handleModel.getAdSlot();
        MJAdConfig config = handleModel.getConfig();
        MJAdView mjAdView = handleModel.getAdView();
        int width = config.getWidth();
        if (width < 0) {
            width = (int) ScreenMetrics.getWidth(context);
        }
        // Same aspect rule as the express banner: w = 720 with a 690 x 388 slot gives 720 * 388 /
        // 690 = 404 after integer truncation. A slot without positive sides leaves h at 0.
        int adWidth = spicModel.adWidth, adHeight = spicModel.adHeight, w = width, h = 0;
        if (adWidth > 0 && adHeight > 0) {
            h = w * adHeight / adWidth;
        }


        VfSlot adSlot = new VfSlot.Builder()
                .setCodeId(slotCode) //广告位id
                .setSupportDeepLink(true)
                //期望模板广告view的size
                .setExpressViewAcceptedSize(w, h)
                //要求平台返回的广告数量
                .setAdCount(getAdCount(config))
                .build();
        LogUtils.v("feed width " + w + " ,height  " + h + " ad " + spicModel.adWidth + " " + spicModel.adHeight);
        mTTVfNative.loadNtExpressVn(adSlot, new TTVfNative.NtExpressVfListener() {
            @Override
            public void onError(int i, String s) {
                LogUtils.d("error " + i + "  msg " + s);
                handleModel.setHelper(Result.ofError(i,s));
                iAdStep.onMJAdError(handleModel);
            }

            @Override
            public void onNtExpressVnLoad(List<TTNtExpressObject> list) {
                if (list == null || list.isEmpty()) {
                    handleModel.setHelper(Result.ofCode(1002));
                    iAdStep.onMJAdError(handleModel);
                    return;
                }
                iAdStep.onMJAdLoadSuccess(handleModel);

                List<MJAdView> adSize = new ArrayList<>();
                // For each ad, the download listener is attached before render, mjAdView is given
                // MATCH_PARENT width and WRAP_CONTENT height, the ad's view is appended, and
                // setOnViewListener is called again with an equivalent listener. adSize receives
                // the same mjAdView once per ad.
                for (TTNtExpressObject ad : list) {
                    //此类型为 App 推广，需要设置下载回调
                    if (ad.getInteractionType() == 4) {
                        ad.setDownloadListener(getDownloadListener(model));
                    }
                    mjAdView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                    mjAdView.addView(ad.getExpressNtView());
                    adSize.add(mjAdView);
                    mjAdView.setOnViewListener(new IOnViewListener() {
                        @Override
                        public void onDestroy() {

                        }

                        @Override
                        public void onShow(Activity okActivity, ViewGroup adView) {
                            iAdStep.onMJAdReadyShow(handleModel);
                            showMjView(model, mjAdView, adView);
                        }
                    });
                    ad.setExpressInteractionListener(new TTNtExpressObject.ExpressNtInteractionListener() {
                        @Override
                        public void onClicked(View view, int i) {
                            iAdStep.onMJAdClicked(handleModel);
                        }

                        @Override
                        public void onShow(View view, int i) {
                            iAdStep.onMJAdShow(handleModel);
                        }

                        @Override
                        public void onRenderSuccess(View view, float v, float v1) {

                        }

                        @Override
                        public void onRenderFail(View view, String s, int i) {
                            LogUtils.d("error " + i + "  msg " + s);
                            // A render failure signals the error step with Result.create(82, code,
                            // message), even after onSuccess may already have been called for this
                            // loader.
                            handleModel.setHelper(Result.create(82,i,s));
                            iAdStep.onMJAdError(handleModel);
                        }
                    });
                    ad.render();
                }
                if (null != listener) {
                    onSuccess(handleModel, adSize);
                }
            }

        });
    }

    /**
     * Builds parameters for a full-screen TYPE_APPLICATION window anchored at the top-left corner
     * at (0, 0); it is used for the splash container. FLAG_NOT_TOUCH_MODAL lets touches outside
     * the window go to windows behind it, FLAG_WATCH_OUTSIDE_TOUCH asks for ACTION_OUTSIDE events
     * for them, and RGBA_8888 gives the window an alpha channel.
     */
    private WindowManager.LayoutParams getWindowParams() {
        //设置LayoutParams相关参数
        WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
        wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION; //设置window type
        wmParams.format = PixelFormat.RGBA_8888; //设置图片格式，效果为背景透明
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
        //调整悬浮窗显示的停靠位置为左侧置顶
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;
        // 以屏幕左上角为原点，设置x、y初始值，相对于gravity
        wmParams.x = 0;
        wmParams.y = 0;
        //设置悬浮窗口长宽数据
        wmParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        return wmParams;
    }

    /**
     * The custom and template splash requests share one path, showSplashAd; likewise both
     * full-screen video requests below share showFullScreenVideoAd.
     */
    @Override
    public void showSplashAdCustom(AdLoader adHandleModel) {
        showSplashAd(adHandleModel);
    }

    @Override
    public void showSplashAdTemplate(AdLoader adHandleModel) {
        showSplashAd(adHandleModel);
    }


    @Override
    public void showFullScreenVideoAdCustom(AdLoader adHandleModel) {
        showFullScreenVideoAd(adHandleModel);

    }

    @Override
    public void showFullScreenVideoAdTemplate(AdLoader adHandleModel) {
        showFullScreenVideoAd(adHandleModel);
    }


    /**
     * Loads a splash ad for an Activity and puts its splash view into the loader's MJAdView. On
     * onShow the ad is shown either inside its own application window or in the host container,
     * and skip or time-over tear the window down and signal dismiss.
     */
    private void showSplashAd(AdLoader adHandleModel) {
        if(!adHandleModel.checkActivity()){
            return;
        }
        Activity context = (Activity) adHandleModel.getContext();
        String slotCode = adHandleModel.getSlotCode();
        PingBackModel pingBackModel = adHandleModel.getPingBackModel();
        MJAdListener listener = adHandleModel.getListener();
        MJAdView mjAdView = adHandleModel.getAdView();
        VfSlot adSlot;
        // A slot limit of 1 adds an express size equal to the Activity's ScreenMetrics size. Both
        // branches request a 1080 x 1920 image and deep links.
        if (1 == adHandleModel.getSlotLimit()) {
            //根据屏幕尺寸来设置 ExpressViewAcceptedSize
            float scaleWidth = ScreenMetrics.getWidth(context);
            float scaleHeight = ScreenMetrics.getHeight(context);
            adSlot = new VfSlot.Builder()
                    .setCodeId(slotCode) //广告位id
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .setExpressViewAcceptedSize(scaleWidth,scaleHeight)
                    .build();
        } else {
            adSlot = new VfSlot.Builder()
                    .setCodeId(slotCode) //广告位id
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
        }
        final WindowManager mWindowManager;
        final ViewGroup mSdkContainer;
        // In SDK-container mode, the Activity's WindowManager and an empty FrameLayout are
        // prepared now, but nothing is attached until the view listener's onShow. Otherwise both
        // stay null and showMjView places the ad instead.
        if (adHandleModel.isSdkContainer()) {
            mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            mSdkContainer = new FrameLayout(context);
        } else {
            mWindowManager = null;
            mSdkContainer = null;
        }
        // The loader's timeout is passed as the last argument. When it expires, onTimeout records
        // Result.ofError(80, ...) and signals the error step.
        mTTVfNative.loadSphVs(adSlot, new TTVfNative.SphVfListener() {

            @MainThread
            @Override
            public void onTimeout() {
                LogUtils.w("time out");
                adHandleModel.setHelper(Result.ofError(80,"load ad time out"));
                iAdStep.onMJAdError(adHandleModel);
            }

            @MainThread
            @Override
            public void onError(int i, String s) {
                adHandleModel.setHelper(Result.ofError(i,s));
                iAdStep.onMJAdError(adHandleModel);
            }

            @MainThread
            @Override
            public void onSphVsLoad(TTSphObject ad) {
                // A null ad or a null splash view counts as no fill with code 1002. The success
                // path then reads the splash view once and keeps it in sphView.
                if (ad == null || ad.getSplashView() == null) {
                    adHandleModel.setHelper(Result.ofCode(1002));
                    iAdStep.onMJAdError(adHandleModel);
                    return;
                }
                LogUtils.v("load splash ad success");
                iAdStep.onMJAdLoadSuccess(adHandleModel);
                View sphView = ad.getSplashView();
                ad.setSplashInteractionListener(new TTSphObject.VfInteractionListener() {
                    @Override
                    public void onClicked(View view, int i) {
                        LogUtils.v("tt showSplashAd onMJAdClicked");
                        iAdStep.onMJAdClicked(adHandleModel);
                    }

                    @Override
                    public void onShow(View view, int i) {
                        LogUtils.v("onMJAdShow");
                        iAdStep.onMJAdShow(adHandleModel);
                        // Unlike the other formats, which attach it at load time, this path
                        // attaches the download listener inside onShow, and only for interaction
                        // type 4.
                        if (ad.getInteractionType() == 4) {
                            ad.setDownloadListener(getDownloadListener(pingBackModel));
                        }
                    }

                    @Override
                    public void onSkip() {
                        LogUtils.v("onMJAdSkip");
                        // The window container is removed before the skip and dismiss steps.
                        // WindowManager.removeView throws when the view was never added, for
                        // example when onShow did not run, and the empty catch swallows that.
                        try {
                            if (adHandleModel.isSdkContainer()) {
                                if (mWindowManager != null && mSdkContainer != null) {
                                    mWindowManager.removeView(mSdkContainer);
                                }
                            }
                        } catch (Exception e) {
                        }
                        // A skip signals the skip step and then dismiss, in that order. onTimeOver
                        // below signals dismiss only, and logs any removal error.
                        iAdStep.onMJAdSkip(adHandleModel);
                        iAdStep.onMJAdDismiss(adHandleModel);
                    }

                    @Override
                    public void onTimeOver() {
                        LogUtils.v("onAdTimeOver");
                        try {
                            if (adHandleModel.isSdkContainer()) {
                                if (mWindowManager != null && mSdkContainer != null) {
                                    mWindowManager.removeView(mSdkContainer);
                                }
                            }
                        } catch (Exception e) {
                            LogUtils.e(e.getMessage());
                        }
                        iAdStep.onMJAdDismiss(adHandleModel);
                    }
                });
                // The splash view goes into mjAdView at load time. The whole mjAdView is moved
                // into the window container or the host container only when onShow arrives.
                mjAdView.addView(sphView);
                mjAdView.setOnViewListener(new IOnViewListener() {
                    @Override
                    public void onDestroy() {
                    }

                    @Override
                    public void onShow(Activity okActivity, ViewGroup adView) {
                        iAdStep.onMJAdReadyShow(adHandleModel);
                        if (adHandleModel.isSdkContainer()) {
                            if (mWindowManager != null && mSdkContainer != null) {
                                // The window is added before its content: the container joins the
                                // WindowManager with getWindowParams, then any old children are
                                // cleared and mjAdView is attached. This path does not call
                                // showMjView.
                                mWindowManager.addView(mSdkContainer, getWindowParams());
                                mSdkContainer.removeAllViews();
                                mSdkContainer.addView(mjAdView);
                            }
                        } else {
                            showMjView(pingBackModel, mjAdView, adView);
                        }
                    }
                });

                // Success is reported whether or not a listener is set, unlike the full-screen and
                // reward paths.
                onSuccess(adHandleModel, getListFromMJ(mjAdView));
            }
        }, adHandleModel.getTimeout());

    }
    /**
     * Loads a full-screen video ad and caches it under the loader's adId instead of adding any
     * view to mjAdView. The view listener's onShow later fetches the cached ad and plays it in the
     * Activity returned by getOkActivity.
     */
    private void showFullScreenVideoAd(AdLoader adHandleModel) {
        if(!adHandleModel.checkActivity()){
            return;
        }
        Activity context = (Activity) adHandleModel.getContext();
        String slotCode = adHandleModel.getSlotCode();
        PingBackModel pingBackModel = adHandleModel.getPingBackModel();
        MJAdListener listener = adHandleModel.getListener();
        ConfigModel.AdDataModel slotModel = adHandleModel.getAdSlot();
        MJAdConfig config = adHandleModel.getConfig();
        final String adId = adHandleModel.getAdId();
        final MJAdView mjAdView = adHandleModel.getAdView();

        VfSlot.Builder slotBuilder;
        // A slot method of 1 adds a 500 x 500 express size. Both branches then request deep links,
        // a screen-sized image and orientation 1.
        if (1 == slotModel.method) {
            slotBuilder = new VfSlot.Builder().setCodeId(slotCode) //广告位id
                    .setExpressViewAcceptedSize(500, 500);
        } else {
            slotBuilder = new VfSlot.Builder().setCodeId(slotCode);
        }
        VfSlot adSlot = slotBuilder
                //设置支持深度链接
                .setSupportDeepLink(true)
                .setImageAcceptedSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                .setOrientation(1)//全屏视频的期望方向
                .build();

        mTTVfNative.loadFullVideoVs(adSlot, new TTVfNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                adHandleModel.setHelper(Result.ofError(i,s));
                iAdStep.onMJAdError(adHandleModel);
            }

            @Override
            public void onFullVideoVsLoad(final TTFullVideoObject ad) {
                // A null ad counts as no fill with code 1002; nothing is cached in that case.
                if(ad == null){
                    LogUtils.w("ad is null");
                    adHandleModel.setHelper(Result.ofCode(1002));
                    iAdStep.onMJAdError(adHandleModel);
                    return;
                }
                iAdStep.onMJAdLoadSuccess(adHandleModel);
                // The ad is cached under adId so that the view listener can find it at show time.
                // onClose removes the entry again after signalling dismiss.
                addCacheAd(adId, ad);
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(getDownloadListener(pingBackModel));
                }
                // The SDK's show, bar click, skip, completion and close callbacks map one-to-one
                // onto the show, clicked, skip, video-play-finish and dismiss steps.
                ad.setFullScreenVideoAdInteractionListener(new TTFullVideoObject.FullVideoVsInteractionListener() {
                    @Override
                    public void onShow() {
                        iAdStep.onMJAdShow(adHandleModel);
                    }

                    @Override
                    public void onVideoBarClick() {
                        iAdStep.onMJAdClicked(adHandleModel);
                    }

                    @Override
                    public void onSkippedVideo() {
                        iAdStep.onMJAdSkip(adHandleModel);
                    }

                    @Override
                    public void onVideoComplete() {
                        iAdStep.onMJAdVideoPlayFinish(adHandleModel);
                    }

                    @Override
                    public void onClose() {
                        iAdStep.onMJAdDismiss(adHandleModel);
                        removeKey(adId, TTFullVideoObject.class);
                    }
                });
                if (context == null) {
                    Utils.getApp();
                }


                mjAdView.setOnViewListener(new IOnViewListener() {
                    @Override
                    public void onDestroy() {
                    }

                    // The cached ad is looked up first, but the Activity check decides first. An
                    // Activity that fails isActivitySafe reports code 85, and a missing cached ad
                    // reports code 86. Both failures are dropped without a callback when no
                    // listener is set.
                    @Override
                    public void onShow(Activity okActivity, ViewGroup adView) {
                        iAdStep.onMJAdReadyShow(adHandleModel);
                        final TTFullVideoObject rdVr = (TTFullVideoObject) getCacheAd(adId);
                        Activity activity = getOkActivity(config, okActivity);
                        if(!isActivitySafe(activity)){
                            if(listener ==null){
                                return;
                            }
                            onFail(config,listener,getErrorModel(pingBackModel,85,"activity is null"));
                            return;
                        }
                        if (rdVr != null) {
                            // Shown with the GAME_GIFT_BONUS scene and null as the third argument.
                            // The cache entry stays until onClose removes it, so a second onShow
                            // before closing finds the same ad.
                            rdVr.showFullVideoVs(activity, TTVfConstant.RitScenes.GAME_GIFT_BONUS, null);
                        } else {
                            if(listener ==null){
                                return;
                            }
                            onFail(config,listener,getErrorModel(pingBackModel,86,"ad instance is null"));
                        }
                    }
                });
                if (null != listener) {
                    onSuccess(adHandleModel, getListFromMJ(mjAdView));
                }

            }

            @Override
            public void onFullVideoCached() {
                LogUtils.v("Callback --> onFullScreenVideoCached");
                iAdStep.onMJAdVideoCached(adHandleModel);
            }
        });
    }

    /**
     * Requests a self-rendered ad with native type 2 through a loader created for this call. The
     * width defaults to ScreenUtils.getScreenWidth(), and the height follows the slot's aspect
     * ratio: width 1080 with a 300 x 250 slot gives 1080 * 250 / 300 = 900.
     */
    @Override
    public void showInterstitialAdCustom(AdLoader adHandleModel) {

        Context context = adHandleModel.getContext();
        String slotCode = adHandleModel.getSlotCode();
        PingBackModel pingBackModel = adHandleModel.getPingBackModel();
        MJAdListener listener = adHandleModel.getListener();
        ConfigModel.AdDataModel slotModel = adHandleModel.getAdSlot();
        MJAdConfig config = adHandleModel.getConfig();
        MJAdView mjAdView = adHandleModel.getAdView();
        TTVfManager ttvm = TTVfSdk.getVfManager();
        TTVfNative ttvn = ttvm.createVfNative(context);
        int width = config.getWidth(), height;
        if (width < 0) {
            width = ScreenUtils.getScreenWidth();
        }
        int adWidth = slotModel.adWidth, adHeight = slotModel.adHeight;
        if (adWidth > 0 && adHeight > 0) {
            height = width * adHeight / adWidth;
        } else {
            height = 0;
        }
        VfSlot adSlot = new VfSlot.Builder()
                .setCodeId(slotCode) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .setNativeAdType(2)
                .build();
        // Only onError and onDrawVfLoad are overridden in this listener, and onDrawVfLoad carries
        // the whole load-handling path.
        ttvn.loadNativeVn(adSlot, new TTVfNative.NtVfListener() {
            @Override
            public void onError(int i, String s) {
                adHandleModel.setHelper(Result.ofError(i,s));
                iAdStep.onMJAdError(adHandleModel);
            }

            @Override
            public void onDrawVfLoad(List<TTNtObject> list) {
                // Same no-fill rule as the custom banner: a null list, an empty list or a null
                // first element give code 1002.
                if (null == list || 0 == list.size() || null == list.get(0)) {
                    adHandleModel.setHelper(Result.ofCode(1002));
                    iAdStep.onMJAdError(adHandleModel);
                    return;
                }
                iAdStep.onMJAdLoadSuccess(adHandleModel);
                TTNtObject ad = list.get(0);
                // Only the first ad is used; a type 4 ad gets a download listener before
                // handlerTTCustomView fills mjAdView.
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(getDownloadListener(pingBackModel));
                }
                mjAdView.handlerTTCustomView(ad, retryListener, iAdStep);
                List<MJAdView> adSize = new ArrayList<>();
                adSize.add(mjAdView);
                mjAdView.setOnViewListener(new IOnViewListener() {
                    @Override
                    public void onDestroy() {
                    }

                    @Override
                    public void onShow(Activity okActivity, ViewGroup adView) {
                        iAdStep.onMJAdReadyShow(adHandleModel);
                        showMjView(pingBackModel, mjAdView, adView);
                    }
                });
                // onSuccess runs only with a listener and receives a single-entry list holding
                // mjAdView.
                if (null != listener) {
                    onSuccess(adHandleModel, adSize);
                }
            }
        });
    }

    /**
     * Loads an express interstitial for an Activity. Every returned ad is rendered, and each
     * successful render fills mjAdView, installs a show listener and reports success.
     */
    @Override
    public void showInterstitialAdTemplate(AdLoader handleModel) {

        if(!handleModel.checkActivity()){
            return;
        }
        Activity context = (Activity) handleModel.getContext();
        String slotCode = handleModel.getSlotCode();
        PingBackModel pingBackModel = handleModel.getPingBackModel();
        MJAdListener listener = handleModel.getListener();
        ConfigModel.AdDataModel slotModel = handleModel.getAdSlot();
        MJAdConfig config = handleModel.getConfig();
        MJAdView mjAdView = handleModel.getAdView();
        TTVfManager ttvm = TTVfSdk.getVfManager();
        TTVfNative ttvn = ttvm.createVfNative(context);
        // A negative configured width falls back to the ScreenMetrics width of the Activity cast
        // to int. height stays 0 unless the slot has two positive sides, in which case it follows
        // their ratio.
        int width = config.getWidth(), height = 0;
        if (width < 0) {
            width = (int) ScreenMetrics.getWidth(context);
        }
        int adWidth = slotModel.adWidth, adHeight = slotModel.adHeight;
        if (adWidth > 0 && adHeight > 0) {
            height = width * adHeight / adWidth;
        }
        LogUtils.v("width " + width + ", " + height);
        ttvn.loadItExpressVi(new VfSlot.Builder()
                        .setCodeId(slotCode) //广告位id
                        .setAdCount(getAdCount(config))
                        .setSupportDeepLink(true)
                        //期望模板广告view的size
                        .setExpressViewAcceptedSize(width, height)
                        .build()
                , new TTVfNative.NtExpressVfListener() {

                    @Override
                    public void onError(int i, String s) {
                        handleModel.setHelper(Result.ofError(i,s));
                        iAdStep.onMJAdError(handleModel);
                    }

                    @Override
                    public void onNtExpressVnLoad(List<TTNtExpressObject> list) {
                        // A null or empty list counts as no fill with code 1002. Unlike the custom
                        // path, elements are used as returned.
                        if (null == list || 0 == list.size()) {
                            handleModel.setHelper(Result.ofCode(1002));
                            iAdStep.onMJAdError(handleModel);
                            return;
                        }
                        iAdStep.onMJAdLoadSuccess(handleModel);
                        // Each ad gets its own listeners and render call. Every render success
                        // adds its view to the shared mjAdView, sets the view listener again and
                        // calls onSuccess, so two rendered ads give two children and two success
                        // calls.
                        for (final TTNtExpressObject ad : list) {
                            ad.setExpressInteractionListener(new TTNtExpressObject.ExpressNtInteractionListener() {
                                @Override
                                public void onClicked(View view, int i) {
                                    iAdStep.onMJAdClicked(handleModel);
                                }

                                @Override
                                public void onShow(View view, int i) {
                                    iAdStep.onMJAdShow(handleModel);
                                }

                                @Override
                                public void onRenderSuccess(View view, float v, float v1) {
                                    //返回view的宽高 单位 dp
                                    mjAdView.addView(view);
                                    mjAdView.setOnViewListener(new IOnViewListener() {
                                        @Override
                                        public void onDestroy() {
                                            // onDestroy of the view listener destroys this ad; it
                                            // is the only place in this file where an ad object is
                                            // destroyed.
                                            if (ad != null) {
                                                ad.destroy();
                                            }
                                        }

                                        @Override
                                        public void onShow(Activity okActivity, ViewGroup adView) {
                                            iAdStep.onMJAdReadyShow(handleModel);
                                            // Showing is skipped once the activity is gone or
                                            // mjAdView already has a parent. Ready-show has still
                                            // been reported at that point.
                                            if (null == context || context.isDestroyed() || mjAdView.getParent() != null) {
                                                return;
                                            }
                                            // After showMjView, the interstitial is shown with the
                                            // Activity captured from the request, not with
                                            // okActivity.
                                            showMjView(pingBackModel, mjAdView, adView);
                                            ad.showInteractionExpressNtAd(context);
                                        }
                                    });
                                    onSuccess(handleModel, getListFromMJ(mjAdView));
                                }

                                @Override
                                public void onRenderFail(View view, String s, int i) {
                                    handleModel.setHelper(Result.create(82,i,s));
                                    iAdStep.onMJAdError(handleModel);
                                }
                            });
                            //此类型为 App 推广，需要设置下载回调
                            if (ad.getInteractionType() == 4) {
                                ad.setDownloadListener(getDownloadListener(pingBackModel));
                            }

                            ad.render();
                        }

                    }
                });

    }


    /**
     * Loads a reward video ad for an Activity and caches it under adId. The view listener's onShow
     * later plays it with showRdVideoVr, and the reward verification callback is turned into an
     * AdStatus on the loader.
     */
    public void showVideoRewardAd(AdLoader adHandleModel) {
        if(!adHandleModel.checkActivity()){
            return;
        }
        String slotCode = adHandleModel.getSlotCode();
        PingBackModel pingBackModel = adHandleModel.getPingBackModel();
        MJAdListener listener = adHandleModel.getListener();
        ConfigModel.AdDataModel slotModel = adHandleModel.getAdSlot();
        MJAdConfig config = adHandleModel.getConfig();
        final String adId = adHandleModel.getAdId();
        final MJAdView mjAdView = adHandleModel.getAdView();
        LogUtils.d("load posid " + slotCode);
        VfSlot.Builder slotBuilder;
        // A slot method of 1 adds a 500 x 500 express size. Both branches request deep links, then
        // add the user id and orientation 1 below.
        if (1 == slotModel.method) {
            slotBuilder = new VfSlot.Builder()
                    .setCodeId(slotCode)
                    .setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(500, 500);
        } else {
            slotBuilder = new VfSlot.Builder()
                    .setCodeId(slotCode)
                    .setSupportDeepLink(true);
        }
        VfSlot adSlot = slotBuilder
                .setUserID("user123")//用户id,必传参数
                .setOrientation(1)
                .build();
        // The view listener is attached before loading starts, so a show request can arrive before
        // the ad is cached; it then ends with code 86 when a listener exists. Here the missing ad
        // is checked before the Activity (code 85), the reverse of the full-screen path.
        mjAdView.setOnViewListener(new IOnViewListener() {
            @Override
            public void onDestroy() {

            }

            @Override
            public void onShow(Activity okActivity, ViewGroup adView) {
                iAdStep.onMJAdReadyShow(adHandleModel);
                Activity activity = getOkActivity(config, okActivity);
                TTRdVideoObject rdVr = (TTRdVideoObject) getCacheAd(adId);
                if(rdVr == null){
                    if(listener ==null){
                        return;
                    }
                    onFail(config,listener,getErrorModel(pingBackModel,86,"ad instance is null"));
                    return;
                }

                if(!isActivitySafe(activity)){
                    if(listener ==null){
                        return;
                    }
                    onFail(config,listener,getErrorModel(pingBackModel,85,"activity is null"));
                    return;
                }
                rdVr.showRdVideoVr(activity);
            }
        });
        mTTVfNative.loadRdVideoVr(adSlot, new TTVfNative.RdVideoVfListener() {

            @Override
            public void onError(int i, String s) {
                LogUtils.w(i + " ," + s);
                adHandleModel.setHelper(Result.ofError(i,s));
                iAdStep.onMJAdError(adHandleModel);

            }

            @Override
            public void onRdVideoVrLoad(final TTRdVideoObject ad) {
                LogUtils.v("rewardVideoAd loaded");
                // A null ad counts as no fill with code 1002 and is not cached.
                if(ad == null){
                    adHandleModel.setHelper(Result.ofCode(1002));
                    iAdStep.onMJAdError(adHandleModel);
                    return;
                }
                iAdStep.onMJAdLoadSuccess(adHandleModel);
                // The cache entry keyed by adId is what the view listener and onRdVideoCached
                // read. onClose removes it after signalling dismiss.
                addCacheAd(adId, ad);
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(getDownloadListener(pingBackModel));
                }
                ad.setRdVrInteractionListener(new TTRdVideoObject.RdVrInteractionListener() {

                    @Override
                    public void onShow() {
                        LogUtils.v("rewardVideoAd show");
                        iAdStep.onMJAdShow(adHandleModel);
                    }

                    @Override
                    public void onVideoBarClick() {
                        LogUtils.v("rewardVideoAd bar click");
                        iAdStep.onMJAdClicked(adHandleModel);
                    }

                    @Override
                    public void onClose() {
                        LogUtils.v("rewardVideoAd close");
                        iAdStep.onMJAdDismiss(adHandleModel);
                        removeKey(adId, TTRdVideoObject.class);
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        LogUtils.v("rewardVideoAd complete");
                        iAdStep.onMJAdVideoPlayFinish(adHandleModel);
                    }

                    @Override
                    public void onVideoError() {
                        LogUtils.v("rewardVideoAd error");
                        // A playback error after a successful load signals the error step with
                        // Result code 84 on the same loader.
                        adHandleModel.setHelper(Result.ofCode(84));
                        iAdStep.onMJAdError(adHandleModel);
                    }

                    //奖励验证回调，verify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRdVerify(boolean verify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        LogUtils.v("verify:" + verify + " amount:" +
                                rewardAmount + " name:" + rewardName);
                        // Reward data is copied onto a new AdStatus: verify becomes the flag,
                        // rewardAmount the code and rewardName the message, while errorCode and
                        // errorMsg are not copied. For example, true, 10 and "coin" give flag
                        // true, code 10 and message "coin". The status is set on the loader before
                        // the reward step.
                        AdStatus status = new AdStatus();
                        status.setFlag(verify);
                        status.setCode(rewardAmount);
                        status.setMessage(rewardName);
                        adHandleModel.setAdStatus(status);
                        iAdStep.onMJAdReward(adHandleModel);
                    }

                    @Override
                    public void onSkippedVideo() {
                        // Skips go straight to the app listener's onAdVideoSkip rather than
                        // through iAdStep, and only when a listener is set.
                        if (listener != null) {
                            listener.onAdVideoSkip();
                        }
                    }
                });

                // onSuccess runs only with a listener. The list comes from getListFromMJ, because
                // no ad view was added to mjAdView.
                if (null != listener) {
                    onSuccess(adHandleModel, getListFromMJ(mjAdView));
                }

            }

            //视频缓存到本地的回调，本地缓存成功
            @Override
            public void onRdVideoCached() {
                LogUtils.v("rewardVideoAd video cached");
                // Checks the cache filled in onRdVideoVrLoad. The cached step fires only while the
                // ad is still stored, so a cache callback that arrives after onClose has removed
                // it only logs.
                TTRdVideoObject rdVr = (TTRdVideoObject) getCacheAd(adId);
                if (rdVr != null) {
                    iAdStep.onMJAdVideoCached(adHandleModel);
                } else {
                    LogUtils.v("请先加载广告");
                }

            }
        });
    }

    /**
     * The custom and template reward requests share one path, showVideoRewardAd.
     */
    @Override
    public void showVideoRewardAdCustom(AdLoader adHandleModel) {
        showVideoRewardAd(adHandleModel);
    }

    @Override
    public void showVideoRewardAdTemplate(AdLoader adHandleModel) {
        showVideoRewardAd(adHandleModel);
    }

}
