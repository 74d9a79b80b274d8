/*
 * Manages ad loading for the SDK: it fetches and applies a position configuration, then picks,
 * orders and loads ads for each request, with preloading and caching of finished views. init2
 * applies a cached or bundled config first, fetches the remote one through taskHandler, and chains
 * device activation and retries on timed handler messages. Each request gets an id from
 * prepareConfigId, and startAdLoad, selectAd and pickAdFromConfig draw ads from an ordered list
 * kept for that id. When an adapter fails, the retry listener walks further down that list.
 * Per-request maps keyed by config id and per-position maps for preload state are shared across
 * these paths and cleared by clearConfigState.
 */
package com.renrimex.mjadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CacheMemoryUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.IGetter;
import com.renrimex.mjadsdk.adapters.BaseAdapter;
import com.renrimex.mjadsdk.adline.interfaces.MJActiveListener;
import com.renrimex.mjadsdk.adline.interfaces.MJAdListener;
import com.renrimex.mjadsdk.adline.interfaces.MJInitListener;
import com.renrimex.mjadsdk.adline.interfaces.OnMJRetryListener;
import com.renrimex.mjadsdk.bean.ActiveInfoModel;
import com.renrimex.mjadsdk.bean.CacheHttpModel;
import com.renrimex.mjadsdk.bean.DeviceInfoModel;
import com.renrimex.mjadsdk.bean.ErrorModel;
import com.renrimex.mjadsdk.bean.MJAdConfig;
import com.renrimex.mjadsdk.event.MJEventBusIndex;
import com.renrimex.mjadsdk.ad.AdLoader;
import com.renrimex.mjadsdk.ad.ConfigModel;
import com.renrimex.mjadsdk.ad.ConfigModel.AdDataModel;
import com.renrimex.mjadsdk.ad.ConfigModel.AdModel;
import com.renrimex.mjadsdk.ad.ConfigModel.AppModel;
import com.renrimex.mjadsdk.config.AppConfig;
import com.renrimex.mjadsdk.network.HttpCallback;
import com.renrimex.mjadsdk.network.ReportManager;
import com.renrimex.mjadsdk.network.RequestPool;
import com.renrimex.mjadsdk.util.CacheFileStore;
import com.renrimex.mjadsdk.util.ClassChecker;
import com.renrimex.mjadsdk.util.DataCleaner;
import com.renrimex.mjadsdk.util.IdPrefs;
import com.renrimex.mjadsdk.util.AppUtil;
import com.renrimex.mjadsdk.util.SharedPrefs;
import com.renrimex.mjadsdk.util.StringCipher;
import com.renrimex.mjadsdk.view.MJAdView;
import com.renrimex.mjadsdk.worker.RetryFailWorker;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.KalleConfig;
import com.yanzhenjie.kalle.connect.BroadcastNetwork;
import com.yanzhenjie.kalle.connect.http.LoggerInterceptor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Single instance created by getInstance; its maps are plain unsynchronized collections, and both
 * handlers are bound to the Looper of the thread that constructs the instance.
 */
class AdLoadManager {
    private static AdLoadManager instance;

    /**
     * Starts at loading; parseAndApplyConfig moves it to ok on success and to load-fail on an
     * exception, and checkPosIdReady refuses every request until it is ok.
     */
    private int loadState = ad_state_loading;
    private final static int ad_state_load_fail = -1;
    private final static int ad_state_ok = 1;
    private final static int ad_state_loading = 2;

    /**
     * Position id to its ad entries sorted by ascending priority; rebuilt by each successful
     * config parse and read by checkPosIdReady, pickAdFromConfig and getAdsForPos.
     */
    private Map<String, ArrayList<AdDataModel>> adsByPosId = new HashMap<>();

    /**
     * Listener for each in-flight request, keyed by config id and kept in insertion order so the
     * oldest can be evicted; the retry listener looks listeners up here.
     */
    private LinkedHashMap<String, MJAdListener> listenersById = new LinkedHashMap<>();
    /**
     * Accumulated failure text per request id, and in one case per position id, shown in the final
     * error when every ad of a request has failed.
     */
    private LinkedHashMap<String, String> errorLogsById = new LinkedHashMap<>();

    /**
     * Number of timed preload messages handled per position; reset when loadAd hands out a cached
     * view.
     */
    HashMap<String, Integer> preloadCounts = new HashMap<>();
    /**
     * Positions with a preload in flight; an entry blocks a second preload until clearConfigState
     * removes it.
     */
    HashMap<String, Boolean> preloading = new HashMap<>();

    /**
     * Retry budgets for handler messages 3 and 2; the counters only grow, so each budget covers
     * the lifetime of the instance.
     */
    int configRetryLimit = 2;
    int configRetryCount = 0;
    int updateRetryLimit = 3;
    int updateRetryCount = 0;

    /**
     * Runs the config and activation chain: 1 applies a fetched config, 2 retries activation, 3
     * retries the config fetch, 4 resends stored reports, 5 refetches the config. The no-argument
     * Handler constructor binds it to the Looper of the constructing thread.
     */
    Handler taskHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        String localConfig = (String) msg.obj;
                        // Only a config that parses and yields at least one usable platform is
                        // persisted to the cache file that init2 reads on the next start.
                        if (parseAndApplyConfig(context, localConfig, false)) {
                            SharedPrefs.getInstance().putString3("key_config_upload_once", "ok");
                            FileIOUtils.writeFileFromString(AppConfig.cacheDirPath, localConfig);
                        }
                        // Activation runs after each fetched config, accepted or not; each
                        // activation reply or failure schedules message 5, so fetch and activation
                        // repeat roughly every ten seconds until updateActiveState stops sending
                        // requests.
                        updateActiveState();
                    } catch (Exception e) {
                        // A thrown exception leaves the SDK in the load-fail state, which
                        // checkPosIdReady reports as code 1002.
                        loadState = ad_state_load_fail;
                        ReportManager.getInstance().reportSdkError("sdk config json error " + e.getMessage());
                        LogUtils.w(e.getMessage());
                    }
                    break;
                case 2:
                    // updateActiveState reposts message 2 on each run, so this keeps retrying
                    // until the counter reaches three; the counter also advances for messages
                    // posted by other calls to updateActiveState.
                    if (updateRetryCount < updateRetryLimit) {
                        LogUtils.v("update " + updateRetryCount);
                        updateActiveState();
                    }
                    updateRetryCount++;
                    break;
                case 3:
                    // At most two retries of a failed config fetch are made, each posted ten
                    // seconds after a failure.
                    if (configRetryCount < configRetryLimit) {
                        LogUtils.v("loadConfig " + configRetryCount);
                        loadRemoteConfig();
                    }
                    configRetryCount++;
                    break;
                case 4:
                    retryCachedRequests();
                    break;
                case 5:
                    loadRemoteConfig();
                    break;
            }
        }
    };

    /**
     * Message codes are numeric position ids, posted after a preload succeeds or while a
     * registered position has no cached view; each triggers a fresh preload of that position.
     */
    Handler preloadHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            String posId = msg.what + "";
            int count = 1;
            if (preloadCounts.containsKey(posId)) {
                count = preloadCounts.get(posId) + 1;
            }
            preloadCounts.put(posId, count);
            // Example: the first and second timed messages for a position load again (counts 1 and
            // 2); the third is dropped until loadAd resets the count by handing out a cached view.
            if (count > 2) {
                LogUtils.d("pre load stop , because too many times");
                return;
            }
            LogUtils.d("auto load pre ad " + posId);

            // preloadAd itself returns early while the position is already preloading or still has
            // cached views.
            preloadAd(buildConfigForPos(posId));
        }
    };

    /**
     * Orders ads by ascending priority value, so priority 1 comes before 2.
     */
    Comparator<AdDataModel> adComparator = new Comparator<AdDataModel>() {
        @Override
        public int compare(AdDataModel lhs, AdDataModel rhs) {
            return lhs.priority - rhs.priority;
        }
    };

    private Context context;
    private String appId;
    private String mjid;
    /**
     * Error from the latest checkPosIdReady; null after a passing check.
     */
    ErrorModel lastError = new ErrorModel();
    /**
     * First adapter created during config parsing; set once and not replaced by later parses.
     */
    BaseAdapter adapter = null;

    /**
     * Preload registrations from loadAd, keyed by position; buildConfigForPos copies settings from
     * these and a network reconnect preloads every key.
     */
    private HashMap<String, MJAdConfig> configsByPosId = new HashMap<>();
    /**
     * Views finished by a preload, waiting for the next loadAd of that position.
     */
    HashMap<String, List<MJAdView>> cachedViewsByPosId = new HashMap<>();
    /**
     * App listener that receives show, click, dismiss, video and reward events from a preloaded
     * view once loadAd has handed that view out.
     */
    HashMap<String, MJAdListener> listenersByPosId = new HashMap<>();

    /**
     * Called by an adapter when the ad it tried fails: the error is logged for the request and the
     * same request is started again, which takes the next entry of its ordered list in adCacheById
     * until none are left.
     */
    OnMJRetryListener retryListener = new OnMJRetryListener() {
        @Override
        public void onRetry(AdLoader adLoader, ErrorModel errorModel) {
            LogUtils.w(errorModel.toString());
            MJAdConfig config = adLoader.getConfig();
            if (null == config) {
                ReportManager.getInstance().reportSdkError("onRetry config is null");
                return;
            }
            appendErrorLog(config.getId(), "have error : " + config.getId() + " ::: " + errorModel.toString() + ";");

            // A missing listener means the request was already cleared or evicted, so nothing is
            // retried.
            MJAdListener mjAdListener = listenersById.get(config.getId());
            if (null == mjAdListener) {
                ReportManager.getInstance().reportSdkError("listener is null ");
                return;
            }
            // Offline, a retry would only fail again, so the request ends with platform -1 and
            // code -404.
            if (!NetworkUtils.isConnected()) {
                if (null != mjAdListener) {
                    notifyLoadFail(config, mjAdListener, createError(-1, -404, "network is error"));
                }
            } else {
                startAdLoad(config, mjAdListener);
            }
        }
    };

    /**
     * Builds an error whose platform field carries the first argument; callers here pass -1.
     */
    private ErrorModel createError(int state, int code, String msg) {
        ErrorModel error = new ErrorModel();
        error.platform = state;
        error.code = code;
        error.message = msg;
        return error;
    }

    Random random = new Random();
    /**
     * Per-request ordered ad list keyed by config id; each pick removes its head, so retries
     * continue where the last attempt stopped.
     */
    HashMap<String, ArrayList<AdDataModel>> adCacheById = new HashMap<>();

    /**
     * Returns the next ad for the request, or notifies the listener of failure and returns null,
     * either because the SDK or position is not ready or because the request's list is used up.
     */
    private AdDataModel selectAd(MJAdConfig config, String posId, MJAdListener listener) {

        if (checkPosIdReady(posId)) {

            AdDataModel item = pickAdFromConfig(config);

            if (null != item) {
                item.posId = posId;
                LogUtils.d("config item bean " + item.toString());
            } else {
                LogUtils.v("config bean is null");
                // every ad of this position failed
                if (null != listener) {
                    // checkPosIdReady has just cleared lastError on this path, so a new error is
                    // built that carries the failure log collected for this request.
                    if (lastError == null) {
                        lastError = new ErrorModel(-1, "", -1, "config is error. detail: " + errorLogsById.get(config.getId()));
                    }
                    notifyLoadFail(config, listener, lastError);
                }
                return null;
            }

            return item;
        }

        // Here lastError holds the reason set by checkPosIdReady, such as code 1001 while the
        // config is still loading.
        if (null != listener) {
            if (lastError == null) {
                lastError = new ErrorModel(-1, "", -1, "config is error");
            }
            notifyLoadFail(config, listener, lastError);
        }

        return null;
    }

    /**
     * Removes and returns one item, each chosen with chance weight over total weight; a single
     * item is taken without a draw and an empty list gives null. Weights must total more than
     * zero, since Random.nextInt rejects such a bound. Example: weights 1 and 3 give a total of 4;
     * index 0 picks the first, indexes 1 to 3 the second.
     */
    private AdDataModel pollWeightedAd(ArrayList<AdDataModel> items) {
        AdDataModel result = null;
        if (null == items || items.size() == 0) {
            return result;
        }
        if (items.size() == 1) {
            result = items.get(0);
            items.clear();
            return result;
        }
        int weight = 0;
        for (AdDataModel bean : items) {
            weight += bean.weight;
        }
        int index = random.nextInt(weight);
        int currentWeight = 0;
        for (AdDataModel config : items) {
            currentWeight += config.weight;
            if (index < currentWeight) {
                // Removing inside the loop is workable only because the loop breaks right after.
                items.remove(config);
                result = config;
                break;
            }
        }
        return result;
    }

    /**
     * Failure of a preload is not reported as a position fail; every failure clears the request's
     * tracked state after the listener has run.
     */
    private void notifyLoadFail(MJAdConfig config, MJAdListener listener, ErrorModel errorModel) {
        LogUtils.d("onfail pre ::: " + config.isPreLoad());

        if (!config.isPreLoad()) {
            ReportManager.getInstance().reportPosInfo(config.getPosId(), "fail");
        }
        if (null != listener) {
            listener.onAdLoadFail(errorModel);
        }

        clearConfigState(config);
    }

    /**
     * Returns true only when the config parses, has apps and ads, and at least one app's SDK class
     * is present; on success the position table is rebuilt and loadState becomes ok.
     */
    private boolean parseAndApplyConfig(Context context, String configString, boolean isLocal) {

        if (StringUtils.isTrimEmpty(configString)) {
            String meg = "no config , Please wait for a moment";
            LogUtils.w(meg);
            ReportManager.getInstance().reportSdkError(meg);
            return false;
        }

        ConfigModel model = ConfigModel.parseConfig(configString, isLocal);
        // The init listener is told init finished as soon as non-empty text arrives, before
        // parsing is checked, and this also happens for the local config.
        if (null != initListener) {
            initListener.initFinish();
        }
        if (model == null) {
            return false;
        }
        if (!StringUtils.isTrimEmpty(model.mjid)) {
            SharedPrefs.getInstance().putString3("key_ad_mjid", model.mjid);
        }

        if (null == model.apps || model.apps.size() == 0) {
            return false;
        }
        if (null == model.ads || model.ads.size() == 0) {
            return false;
        }

        // The old position table is dropped here, so a config rejected below leaves no positions
        // until a later one succeeds.
        adsByPosId.clear();

        LogUtils.v("config model is " + model.toString());

        try {
            HashMap<String, AppModel> appModelMap = new HashMap<>();
            for (AppModel item : model.apps) {
                // Apps with platform 3 are skipped and no adapter is initialised for them.
                if (3 == item.platform) {
                    LogUtils.w("not support platform");
                    continue;
                } else if ("com.bytedance.sdk.openadsdk.TTAdSdk".equals(item.clsName)) {
                    item.clsName = "com.bykv.vk.openvk.TTVfSdk";
                } else if ("com.baidu.mobads.AppActivity".equals(item.clsName)) {
                    item.clsName = "com.dorrito.universalwifi.api.AppActivity";
                }

                // A present class registers the app and initialises its adapter with the app id; a
                // missing class removes every ad entry that points at the app, iterating backwards
                // so a removal does not shift unvisited indexes.
                if (ClassChecker.isClassPresent(item.clsName)) {
                    appModelMap.put(item.appId, item);
                    BaseAdapter baseAdapter = BaseAdapter.getInstance(item.adapterName);
                    baseAdapter.init(context, item.appId);

                    if (adapter == null) {
                        adapter = BaseAdapter.getInstance(item.adapterName);
                    }
                    continue;
                } else {
                    LogUtils.i("this platform not support : " + model.ads);
                    for (AdModel adModel : model.ads) {
                        if (adModel.adData.size() > 0) {
                            for (int i = adModel.adData.size() - 1; i > -1; i--) {
                                if (adModel.adData.get(i).appId.equals(item.appId)) {
                                    LogUtils.v("remove error platform " + item.appId);
                                    adModel.adData.remove(i);
                                }
                            }
                        }
                    }
                }
            }
            // No usable platform means no ad can be served, so the config is rejected.
            if (appModelMap.size() == 0) {
                return false;
            }

            adsByPosId = new HashMap<>();
            for (AdModel adModel : model.ads) {
                if (adModel.adData == null || adModel.adData.isEmpty()) {
                    continue;
                }
                String posId = adModel.posId;
                // The position's extra params are kept in the in-memory cache under the key pos_
                // plus the position id.
                CacheMemoryUtils.getInstance().put("pos_" + posId, adModel.params);
                adsByPosId.put(posId, adModel.adData);
                for (AdDataModel data : adModel.adData) {
                    // Each ad entry takes the adapter name of its app so BaseAdapter.getInstance
                    // can find the right adapter later.
                    if (appModelMap.containsKey(data.appId)) {
                        data.adapterName = appModelMap.get(data.appId).adapterName;
                    }
                }
            }
            // Sorting by priority is required by getAdsForPos, which groups neighbouring entries
            // of equal priority.
            for (String posId : adsByPosId.keySet()) {
                Collections.sort(adsByPosId.get(posId), adComparator);
            }

        } catch (Exception e) {
            e.printStackTrace();
            ReportManager.getInstance().reportSdkError(e.getMessage());
            loadState = ad_state_load_fail;
            return false;
        }

        // Only a complete parse marks the SDK ready; the earlier false returns keep the previous
        // state.
        loadState = ad_state_ok;
        return true;
    }

    /**
     * Empties the given list into a new one in weighted random order by repeated draws, so higher
     * weights tend to come earlier.
     */
    private ArrayList<AdDataModel> drainWeightedAds(ArrayList<AdDataModel> items) {
        ArrayList<AdDataModel> ordered = new ArrayList<>();
        while (true) {
            AdDataModel picked = pollWeightedAd(items);
            if (null == picked) {
                break;
            }
            ordered.add(picked);
        }
        return ordered;
    }

    /**
     * Enqueues the periodic work only while no id is stored. Any earlier retry work of the SDK
     * is cancelled first; the app's other work stays. Nothing in this class clears the stored id.
     */
    private void scheduleRetryWork(Context context) {
        String jobId = SharedPrefs.getInstance().getString("key_worker_id", "");
        LogUtils.d("job id " + jobId);
        if (StringUtils.isEmpty(jobId)) {
            WorkManager workManager = WorkManager.getInstance();
            // Cancelling by the worker class name works because WorkManager tags each request with
            // its worker class name.
            workManager.cancelAllWorkByTag(RetryFailWorker.class.getName());
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
            // Runs every two hours, and only while a network connection is available.
            PeriodicWorkRequest updateRequest = new PeriodicWorkRequest.Builder(RetryFailWorker.class, 2, TimeUnit.HOURS).setConstraints(constraints).build();
            // The request id is stored before enqueueing, so later calls find a stored id and skip
            // scheduling.
            jobId = updateRequest.getId().toString();
            SharedPrefs.getInstance().putString3("key_worker_id", jobId);
            workManager.enqueue(updateRequest);
        }
    }

    /**
     * Registers the listener under the request id, then picks the next ad and asks its adapter to
     * show it; failures come back through retryListener, which calls this again.
     */
    private void startAdLoad(MJAdConfig config, MJAdListener listener) {
        String posId = config.getPosId();

        // drop the oldest listener once too many are kept
        if (listenersById.size() > 100) {
            listenersById.remove(listenersById.entrySet().iterator().next().getKey());
        }
        // Example: with 101 entries the oldest is evicted before this put, so the map peaks at 101
        // entries.
        listenersById.put(config.getId(), listener);

        LogUtils.d("handle ad " + posId + " , " + config.getId());

        AdDataModel item = selectAd(config, posId, listener);
        if (item != null) {
            BaseAdapter adapter = BaseAdapter.getInstance(item.adapterName);
            // The retry listener is attached once per adapter instance and then shared by all of
            // its requests.
            if (adapter.getRetryListener() == null) {
                adapter.setOnRetryListener(retryListener);
            }
            adapter.showAd(config, item, listener);
        }

    }

    /**
     * Appends to the request's log with a space, newline, space separator; a missing entry starts
     * from empty text.
     */
    private void appendErrorLog(String id, String msg) {
        String preMsg = errorLogsById.get(id);
        preMsg = StringUtils.isEmpty(preMsg) ? "" : preMsg;
        preMsg += " \n " + msg;
        errorLogsById.put(id, preMsg);
    }

    /**
     * Takes the head of the request's ordered list, building that list from getAdsForPos on first
     * use, and skips ads over their show limit by recursing; each call consumes one entry, so the
     * recursion ends once the list is empty.
     */
    private AdDataModel pickAdFromConfig(MJAdConfig config) {
        AdDataModel item;
        String posId = config.getPosId();
        // Obtain configuration based on posId.
        ArrayList<AdDataModel> list = adsByPosId.get(posId);
        // This check also guards getAdsForPos, which reads the position's list without a null
        // check.
        if (list == null) {
            // This one entry is logged under the position id, not the request id.
            appendErrorLog(posId, "posId " + posId + " ad list is null,");
            LogUtils.w("posId " + posId + "ad list is null");
            return null;
        }

        list = adCacheById.get(config.getId());
        if (null == list) {
            list = getAdsForPos(posId);
            adCacheById.put(config.getId(), list);
        }
        if (list.size() == 0) {
            appendErrorLog(config.getId(), posId + ":" + "all ad is error,");
            LogUtils.w((posId + ":all ad is error"));
            return null;
        }
        item = list.get(0);
        item.posId = posId;
        list.remove(0);

        // IdPrefs decides whether the ad may still be shown; a capped ad is dropped from this
        // request and the next one is tried.
        if (!IdPrefs.getInstance().isUnderLimit(item)) {
            appendErrorLog(config.getId(), posId + ":" + item.adId + " is max show,");
            return pickAdFromConfig(config);
        }

        return item;
    }

    /**
     * Bundled fallback config from the app assets, used when no cached config file exists.
     */
    private String readLocalConfig() {
        return ResourceUtils.readAssets2String("mj_ad_config.json");
    }

    /**
     * Loads a position in the background so a later loadAd can hand out a ready view; at most one
     * preload per position runs at a time, and none while views are still cached.
     */
    private void preloadAd(MJAdConfig config) {
        String posId = config.getPosId();
        if (preloading.containsKey(posId) || cachedViewsByPosId.containsKey(posId)) {
            LogUtils.i("posId " + posId + " have pre , continue ....");
            return;
        }
        preloading.put(posId, true);
        // Each preload gets its own request id, which keys its listener, ad list and error log.
        prepareConfigId(config);
        if (null == config) {
            LogUtils.w(posId + " no config");
            return;
        }
        ReportManager.getInstance().reportPosInfo(posId, "load_pre");
        // This internal listener keeps the result instead of passing it on; event callbacks are
        // forwarded to whichever app listener loadAd registered for the position.
        startAdLoad(config, new MJAdListener() {
            @Override
            public void onAdLoadFail(ErrorModel error) {
                super.onAdLoadFail(error);
                clearConfigState(config);
                ReportManager.getInstance().reportPosInfo(posId, "fail_pre");
            }

            @Override
            public void onAdLoadSuccess(List<MJAdView> adViewList) {
                // Clearing the request first releases the preloading flag, while the stored views
                // keep preloadAd from starting another.
                clearConfigState(config);
                cachedViewsByPosId.put(posId, adViewList);
                try {
                    // The position id doubles as the message code, and a non-numeric id throws
                    // here and gets no refresh timer. Example: position 1024 posts message 1024
                    // after 30 minutes, which preloads again only if the cache has been emptied by
                    // then.
                    int pid = Integer.parseInt(posId);
                    preloadHandler.removeMessages(pid);
                    preloadHandler.sendEmptyMessageDelayed(pid, 30 * 60 * 1000);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onAdShow() {
                super.onAdShow();
                // listenersByPosId is filled only when loadAd hands out this position's cached
                // view, so events before that are dropped.
                MJAdListener listener = listenersByPosId.get(posId);
                if (null != listener) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                MJAdListener listener = listenersByPosId.get(posId);
                if (null != listener) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdDismiss(MJAdView adView) {
                super.onAdDismiss(adView);
                MJAdListener listener = listenersByPosId.get(posId);
                if (null != listener) {
                    listener.onAdDismiss(adView);
                }
            }

            @Override
            public void onAdVideoPlayFinish() {
                super.onAdVideoPlayFinish();
                MJAdListener listener = listenersByPosId.get(posId);
                if (null != listener) {
                    listener.onAdVideoPlayFinish();
                }
            }

            @Override
            public void onAdVideoSkip() {
                super.onAdVideoSkip();
                MJAdListener listener = listenersByPosId.get(posId);
                if (null != listener) {
                    listener.onAdVideoSkip();
                }
            }

            @Override
            public void onAdReward(boolean isReward, int rewardTotal, String s) {
                super.onAdReward(isReward, rewardTotal, s);
                MJAdListener listener = listenersByPosId.get(posId);
                if (null != listener) {
                    listener.onAdReward(isReward, rewardTotal, s);
                }
            }

            @Override
            public void onAdVideoCached() {
                super.onAdVideoCached();
            }
        });
    }

    /**
     * Checks in a fixed order: loading gives 1001, load failure 1002, empty position 1003,
     * position missing from the config 1005. Example: a request made before any config has parsed
     * gets 1001 even with a bad position id.
     */
    private boolean checkPosIdReady(String posId) {

        lastError = null;

        int code;
        String message;
        if (ad_state_loading == loadState) {
            code = 1001;
            message = "ad sdk is loading ,please wait";
        } else if (ad_state_load_fail == loadState) {
            code = 1002;
            message = "ad sdk is load fail ,please restart app";
        } else if (StringUtils.isTrimEmpty(posId)) {
            code = 1003;
            message = "posId is null";
        } else if (!adsByPosId.containsKey(posId)) {
            code = 1005;
            message = "pos id is not ok now, please check posId  or wait for a moment and try again";
        } else {
            return true;
        }

        lastError = createError(-1, code, message);
        return false;
    }

    /**
     * Builds the semicolon-separated header text appid,<id>;db,<1 or 2>;log,<encoded>, where db is
     * 1 when AppUtil reports ADB enabled.
     */
    private String buildRequestHeaders(String time) {
        StringBuilder headers = new StringBuilder()
                .append("appid," + appId)
                .append(";db," + (AppUtil.getInstance().isAdbEnabled() ? "1" : "2"));
        // the last digit of the time tells how many leading characters to skip
        String suffix = time.substring(Integer.parseInt("" + time.charAt(time.length() - 1)));
        // Example: time 58204173 ends in 3, so the text 04173 is encoded.
        headers.append(";log," + StringCipher.getInstance().encodeWithPadding(suffix));

        return headers.toString();
    }

    /**
     * On a separate thread, resends each stored report file through ReportManager, pausing 500 ms
     * between files; empty files are skipped and any exception ends the pass.
     */
    private void retryCachedRequests() {
        LogUtils.d("handleLastRetry");
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(AppConfig.reportFilePath);
                if (!file.exists()) {
                    // Creating a missing directory lets the listing below return an empty array
                    // instead of null.
                    file.mkdirs();
                }
                try {
                    File[] files = file.listFiles();
                    if (files == null || files.length <= 0) {
                        return;
                    }
                    for (File f : files) {
                        String content = CacheFileStore.readFile(f);
                        if (StringUtils.isTrimEmpty(content)) {
                            continue;
                        }
                        CacheHttpModel cacheHttpModel = JSON.parseObject(content, CacheHttpModel.class);
                        Thread.sleep(500);
                        ReportManager.getInstance().postReport(cacheHttpModel, f.getAbsolutePath());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Gives the config a new request id: the MD5 of mjid, current time, position and a salt from 0
     * to 999, joined by hyphens.
     */
    public void prepareConfigId(MJAdConfig config) {

        if (null == config) {
            return;
        }

        // The mjid is read from preferences until a non-empty value is found, then kept in memory.
        if (StringUtils.isEmpty(mjid)) {
            mjid = SharedPrefs.getInstance().getStringOrEmpty("key_ad_mjid");
        }
        config.setSalt(random.nextInt(1000));
        config.setTime(System.currentTimeMillis());
        config.setId(EncryptUtils.encryptMD5ToString(mjid + "-" + config.getTime() + "-" + config.getPosId() + "-" + config.getSalt()));

        // Keeps the error log map bounded by evicting its oldest entry once it passes 1000
        // entries.
        if (errorLogsById.size() > 1000) {
            errorLogsById.remove(errorLogsById.entrySet().iterator().next().getKey());
        }
    }

    /**
     * Builds a fresh config for a position so each preload has its own id and state; settings come
     * from the registered preload config, or from defaults with the application context as
     * activity when the position was never registered.
     */
    private MJAdConfig buildConfigForPos(String posId) {
        MJAdConfig cfg = configsByPosId.get(posId);
        if (null == cfg) {
            return new MJAdConfig.Builder().activity(Utils.getApp()).posId(posId).build();
        }
        MJAdConfig config = new MJAdConfig.Builder().
                activity(cfg.getActivity()).
                posId(posId).
                layout(cfg.getLayout()).
                isSdkContainer(cfg.getIsSdkContainer()).
                adCount(cfg.getAdCount()).
                build();
        // The preload flag is copied only when set, leaving the builder's default otherwise.
        if (cfg.isPreLoad()) {
            config.setPreLoad(true);
        }
        return config;
    }

    /**
     * Posts the device info, encrypted with its own time, plus network type and headers to the
     * config endpoint; a reply goes to message 1 and a failure schedules message 3 ten seconds
     * later.
     */
    private void loadRemoteConfig() {
        String mid = SharedPrefs.getInstance().getStringOrEmpty("key_ad_mjid");

        HashMap<String, Object> params = new HashMap<>();
        // The mjid is sent only once one has been stored.
        if (!StringUtils.isTrimEmpty(mid)) {
            params.put("mjid", mid);
        }
        DeviceInfoModel model = new DeviceInfoModel();
        params.put("params", StringCipher.getInstance().encrypt(JSON.toJSONString(model), model.time));
        params.put("time", model.getTime());

        params.put("nt", "" + AppUtil.getInstance().getNetworkType());
        params.put("key_request_headers", buildRequestHeaders(model.getTime()));

        String url = context.getString(R.string.mj_ad_server) + "api/v1/ab/config?appId=" + getAppId();
        RequestPool.getInstance().request(url, 1, params, new HttpCallback() {
            @Override
            public void onFail(String errorInfo) {
                ReportManager.getInstance().reportSdkError("load config error , retry " + configRetryCount);
                taskHandler.sendEmptyMessageDelayed(3, 10 * 1000L);
            }

            @Override
            public void onLoad(String result) {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                taskHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Sends the activation request while the stored update flag is true, its default; a result of
     * 1 turns the flag off, which ends both this request and the refetch chain.
     */
    private void updateActiveState() {
        LogUtils.d("active update " + !SharedPrefs.getInstance().getBoolean("key_server_device_update", true));
        if (!SharedPrefs.getInstance().getBoolean("key_server_device_update", true)) {
            LogUtils.v("no need update");
            return;
        }
        // The retry message is reposted before any check below, so even an early return leaves a
        // retry queued while the budget lasts.
        taskHandler.removeMessages(2);
        taskHandler.sendEmptyMessageDelayed(2, 5 * 1000L);

        if (StringUtils.isTrimEmpty(SharedPrefs.getInstance().getStringOrEmpty("key_ad_mjid"))) {
            ReportManager.getInstance().reportSdkError("active no mjid");
            return;
        }

        String oaid = SharedPrefs.getInstance().getStringOrEmpty("key_app_oaid");
        // With no IMEI from AppUtil and no stored OAID, the request is only sent on the first
        // activation.
        if (StringUtils.isTrimEmpty(AppUtil.getInstance().getSafeImei())
                && StringUtils.isTrimEmpty(oaid)
                && !SharedPrefs.getInstance().getBoolean("key_active_first", true)) {
            LogUtils.d("no need update , no params");
            return;
        }

        ActiveInfoModel model = new ActiveInfoModel();
        HashMap<String, Object> params = new HashMap<>();
        params.put("params", StringCipher.getInstance().encrypt(JSON.toJSONString(model), model.time));
        params.put("time", model.time + "");
        params.put("key_request_headers", buildRequestHeaders(model.getTime()));
        String url = context.getString(R.string.mj_ad_server) + "api/v1/ab/active?appId=" + getAppId();
        RequestPool.getInstance().request(url, 1, params, new HttpCallback() {
            @Override
            public void onFail(String errorInfo) {
                taskHandler.sendEmptyMessageDelayed(5, 10 * 1000L);
            }

            @Override
            public void onLoad(String result) {
                LogUtils.d("active result " + result);
                if (!StringUtils.isTrimEmpty(result)) {
                    try {
                        // Any non-empty reply counts as the first activation done, even when the
                        // result is not 1 or the JSON is invalid.
                        SharedPrefs.getInstance().putBoolean2("key_active_first", false);

                        JSONObject json = new JSONObject(result);
                        int success = json.optInt("result", -1);
                        String mid = json.optString("mjid");
                        if (!StringUtils.isTrimEmpty(mid)) {
                            SharedPrefs.getInstance().putString3("key_ad_mjid", mid);
                        }
                        String pid = json.optString("pid");
                        if (!StringUtils.isEmpty(pid)) {
                            SharedPrefs.getInstance().putString3("key_config_planid", pid);
                        }
                        if (success == 1) {
                            SharedPrefs.getInstance().putBoolean2("key_server_device_update", false);
                            if (null != activeListener) {
                                activeListener.activeFinish();
                            }
                        } else {
                            SharedPrefs.getInstance().putBoolean2("key_server_device_update", true);
                        }
                    } catch (Exception ignored) {
                    }
                }
                // A refetch follows every reply, empty or not.
                taskHandler.sendEmptyMessageDelayed(5, 10 * 1000L);
            }
        });
    }

    /**
     * Lazily creates the single instance without locking; the context of the first call is kept
     * and later ones are ignored.
     */
    protected static AdLoadManager getInstance(Context context) {
        if (null == instance) {
            instance = new AdLoadManager(context);
        }
        return instance;
    }

    private AdLoadManager(Context context) {
        // With a null context the application context is used but the rest of the setup is
        // skipped: no OAID lookup, daily cleanup, reconnect preloading or log setup.
        if (context == null) {
            LogUtils.e("init mjad  context is null");
            this.context = Utils.getApp();
            return;
        }
        this.context = context;
        AppConfig.adViewCache.clear();

        // The OAID arrives asynchronously and is stored for activation; lookup errors are ignored.
        DeviceID.getOAID(this.context, new IGetter() {
            @Override
            public void onOAIDGetComplete(@NonNull String result) {
                SharedPrefs.getInstance().putString3("key_app_oaid", result);
            }

            @Override
            public void onOAIDGetError(@NonNull Throwable error) {
            }
        });

        EventBus.builder().addIndex(new MJEventBusIndex()).build();

        // Day-scoped data is cleared when the stored config day is not today.
        if (!TimeUtils.isToday(SharedPrefs.getInstance().getLong("key_config_day"))) {
            LogUtils.d("is not today , need clear data");
            DataCleaner.clearDailyData();
        }

        NetworkUtils.registerNetworkStatusChangedListener(new NetworkUtils.OnNetworkStatusChangedListener() {
            @Override
            public void onDisconnected() {

            }

            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
                // On reconnect every position registered for preloading is preloaded again;
                // positions already preloading or cached are skipped by preloadAd.
                if (configsByPosId != null) {
                    for (String posId : configsByPosId.keySet()) {
                        preloadAd(buildConfigForPos(posId));
                    }
                }
            }
        });

        // Console logging is limited to warnings and above.
        LogUtils.getConfig().
                setConsoleFilter(LogUtils.W).
                setLogHeadSwitch(false).
                setBorderSwitch(false);

    }

    /**
     * Returns a new list of the position's ads: priority groups in ascending order, each group
     * ordered by weighted draw. Example: priorities 1,1,2,3,3 give groups {1,1}, {2}, {3,3}. The
     * stored list is not changed, because draws remove only from the working batch. The position
     * must exist in adsByPosId.
     */
    public ArrayList<AdDataModel> getAdsForPos(String posId) {
        ArrayList<AdDataModel> originItems = adsByPosId.get(posId);
        LogUtils.d("this posId size " + originItems.size());
        // Starting at 1 means a table whose lowest priority is above 1 first flushes an empty
        // batch, which adds nothing.
        int currentPriority = 1;
        ArrayList<AdDataModel> result = new ArrayList<>();
        ArrayList<AdDataModel> batch = new ArrayList<>();
        // items are sorted by priority; each priority group is ordered by weighted random draw
        for (int i = 0; i < originItems.size(); i++) {
            AdDataModel current = originItems.get(i);
            int priority = current.priority;
            if (priority == currentPriority) {
                batch.add(current);
            } else {
                result.addAll(drainWeightedAds(batch));
                batch.clear();

                batch.add(current);
                currentPriority = priority;
            }
        }
        if (batch.size() != 0) {
            result.addAll(drainWeightedAds(batch));
        }
        return result;
    }


    /**
     * Entry for app requests: a preload request registers and preloads each listed position, while
     * a normal request uses a cached view when one is ready and otherwise loads directly.
     */
    protected void loadAd(MJAdConfig config, MJAdListener listener) {

        // Without an activity nothing is loaded, and the failure uses code 1006.
        if (config.getActivity() == null) {
            if (null != listener) {
                notifyLoadFail(config, listener, createError(-1, 1006, "activity is null"));
            }
            return;
        }

        if (config.isPreLoad()) {
            String[] posIds = config.getPosIds();
            if (null == posIds || posIds.length == 0) {
                if (StringUtils.isTrimEmpty(config.getPosId())) {
                    LogUtils.w("posIds is null");
                    return;
                }

                posIds = new String[]{config.getPosId()};
            }

            // The same config object is stored under every position and its position id ends as
            // the last one; buildConfigForPos passes the position itself, so only the other fields
            // are read.
            for (String validPosId : posIds) {
                config.setPosId(validPosId);
                configsByPosId.put(validPosId, config);
                preloadAd(buildConfigForPos(validPosId));
            }
        } else {
            MJAdListener cacheListener = listener;
            String posId = config.getPosId();
            if (StringUtils.isTrimEmpty(posId)) {
                if (null != cacheListener) {
                    // This failure goes straight to the listener, so no position fail is reported
                    // and no state is cleared.
                    cacheListener.onAdLoadFail(createError(-1, 1003, "posId is null"));
                }
                return;
            }
            ReportManager.getInstance().reportPosInfo(posId, "load");
            if (configsByPosId.containsKey(posId)) {
                if (cachedViewsByPosId.containsKey(posId)) {
                    List<MJAdView> views = cachedViewsByPosId.get(posId);
                    // An empty cached list falls through to a direct load.
                    if (views != null && views.size() > 0 && cacheListener != null) {
                        LogUtils.d("use cache view");
                        // The caller's listener is registered so events from the preloaded view
                        // reach it.
                        listenersByPosId.put(posId, cacheListener);
                        ReportManager.getInstance().reportPosInfo(posId, "success_pre");
                        views.get(0).setPreLoad(true);
                        cacheListener.onAdLoadSuccess(views);
                        // The cache entry and preload count are cleared before the next preload,
                        // which would otherwise be skipped.
                        cachedViewsByPosId.remove(posId);
                        preloadCounts.remove(posId);
                        preloadAd(buildConfigForPos(posId));
                        return;
                    }
                } else {
                    try {
                        int pid = Integer.parseInt(posId);
                        preloadHandler.removeMessages(pid);
                        // A registered position without cached views gets a preload scheduled in
                        // 15 seconds, replacing any pending one; the current request still loads
                        // directly.
                        preloadHandler.sendEmptyMessageDelayed(pid, 15 * 1000);
                    } catch (Exception ignored) {
                    }
                }
            }

            startAdLoad(config, cacheListener);
        }
    }

    /**
     * Falls back to the id stored by init2, reporting an SDK error on every fallback.
     */
    public String getAppId() {
        if (StringUtils.isEmpty(appId)) {
            appId = SharedPrefs.getInstance().getStringOrEmpty("key_app_id");
            ReportManager.getInstance().reportSdkError("get app id is null . use cache " + appId);
        }
        return appId;
    }

    /**
     * True once any position has been registered for preloading.
     */
    public boolean hasConfigs() {
        return !configsByPosId.isEmpty();
    }

    public void reloadConfig() {
        loadRemoteConfig();
    }

    /**
     * Returns the first cached view of a position without removing it.
     */
    protected MJAdView getCachedView(String posId) {
        List<MJAdView> views = cachedViewsByPosId.get(posId);
        if (null != views && !views.isEmpty()) {
            return views.get(0);
        }
        return null;
    }

    /**
     * Drops the per-request entries keyed by the config id; for a preload it also releases the
     * position's preloading flag so another preload can start.
     */
    protected void clearConfigState(MJAdConfig config) {
        errorLogsById.remove(config.getId());
        adCacheById.remove(config.getId());
        listenersById.remove(config.getId());
        if (config.isPreLoad()) {
            preloading.remove(config.getPosId());
        }
    }

    /**
     * An empty value is ignored; otherwise activation is tried again with the new OAID.
     */
    public void updateOaid(String oaid) {
        if (!StringUtils.isEmpty(oaid)) {
            SharedPrefs.getInstance().putString3("key_app_oaid", oaid);
            updateActiveState();
        }
    }

    public void setActiveListener(MJActiveListener activeListener) {
        this.activeListener = activeListener;
    }

    private MJActiveListener activeListener;

    public void setInitListener(MJInitListener initListener) {
        this.initListener = initListener;
    }

    private MJInitListener initListener;

    /**
     * Runs only in the main process and only after construction with a context; it applies a
     * cached or bundled config first so ads can be served before the remote config arrives.
     */
    public void init2(String appId, String channelName) {

        if (null == context) {
            LogUtils.e("init context is null");
            return;
        }

        if (!ProcessUtils.isMainProcess()) {
            LogUtils.w("not in main process");
            ReportManager.getInstance().reportSdkError("sdk not in main process");
            return;
        }

        ActivityUtils.addActivityLifecycleCallbacks(new Utils.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                super.onActivityDestroyed(activity);
                LogUtils.d(activity.getClass().getName() + " destroy");
            }
        });

        int sdkVersionCode = SharedPrefs.getInstance().getInt("key_sdk_version", 0);
        // A changed SDK version deletes stored report files, so reports cached by another version
        // are never resent.
        if (AppConfig.sdkVersion != sdkVersionCode) {
            File cacheDir = new File(AppConfig.reportFilePath);
            if (cacheDir.exists()) {
                CacheFileStore.deleteDir(cacheDir);
            }
            SharedPrefs.getInstance().putInt4("key_sdk_version", AppConfig.sdkVersion);
        }

        ReportManager.getInstance().resetServerTimeDiff();

        // Without an app id nothing is scheduled or loaded, and loadState stays at loading.
        if (StringUtils.isTrimEmpty(appId)) {
            LogUtils.e("OH NO!!!  CAN'T WORK WITHOUT ID");
            return;
        }

        scheduleRetryWork(context);

        Kalle.setConfig(KalleConfig.newBuilder()
                .addInterceptor(new LoggerInterceptor("mjdy", false))
                .network(new BroadcastNetwork(context.getApplicationContext()))
                .build());

        this.appId = appId;
        if (!StringUtils.isEmpty(appId)) {
            SharedPrefs.getInstance().putString3("key_app_id", appId);
        }
        if (!StringUtils.isTrimEmpty(channelName)) {
            SharedPrefs.getInstance().putString3("key_app_channel", channelName);
        }

        // A config saved by an earlier successful fetch takes precedence over the bundled asset.
        String localConfig = FileIOUtils.readFile2String(AppConfig.cacheDirPath);

        if (StringUtils.isTrimEmpty(localConfig)) {
            // Falling back to the asset also clears the stored config hash.
            SharedPrefs.getInstance().putString3("key_config_hash", "");
            ReportManager.getInstance().reportSdkError("load local config");
            localConfig = readLocalConfig();
            LogUtils.v("read file cache " + localConfig);
        }

        // Applied as local, which marks the SDK ready before the network fetch below completes.
        parseAndApplyConfig(context, localConfig, true);

        loadRemoteConfig();

        // Stored reports are resent 30 seconds after start.
        taskHandler.sendEmptyMessageDelayed(4, 30 * 1000L);
    }
}
