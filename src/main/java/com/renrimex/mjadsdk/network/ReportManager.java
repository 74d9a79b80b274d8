/*
 * Collects ad events, sends counts to Umeng analytics, and batches ping-backs per lsId for
 * encrypted upload. report drops repeated codeId/logId/act triples and sends the analytics event.
 * enqueueUpload then adds the ping-back to that lsId's pending batch. A batch is uploaded at once
 * on a show or click act, or by the handler ten seconds after the batch was created. upload shifts
 * the timestamp by a cached server time difference, fills identity fields from SharedPrefs,
 * encrypts the JSON and calls postReport. A failed first post is written to a cache file, and a
 * retry passes that file's path. The file is deleted on success, or on failure once it is over a
 * day old.
 */
package com.renrimex.mjadsdk.network;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.renrimex.mjadsdk.bean.CacheHttpModel;
import com.renrimex.mjadsdk.bean.PingBackModel;
import com.renrimex.mjadsdk.bean.UploadActionModel;
import com.renrimex.mjadsdk.config.AppConfig;
import com.renrimex.mjadsdk.util.CacheFileStore;
import com.renrimex.mjadsdk.R;
import com.renrimex.mjadsdk.util.ClassChecker;
import com.renrimex.mjadsdk.util.IdPrefs;
import com.renrimex.mjadsdk.util.SharedPrefs;
import com.renrimex.mjadsdk.util.StringCipher;
import com.renrimex.mjadsdk.util.AppUtil;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.kalle.Headers;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.Params;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public class ReportManager {

    /**
     * -1 means not loaded: upload reads the stored diff once and caches it until
     * resetServerTimeDiff puts -1 back; 0 means no shift.
     */
    long serverTimeDiff = -1;
    /**
     * Batches keyed by lsId in insertion order; an entry lives from the first ping-back for its
     * lsId until upload removes it.
     */
    LinkedHashMap<String,UploadActionModel> pendingUploads = new LinkedHashMap<>();

    /**
     * Flushes run on the main thread, whichever thread first calls getInstance() (the retry
     * worker's has no Looper).
     */
    private Handler uploadHandler= new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // obj is the lsId set by enqueueUpload. An early upload removes this message, so the
            // batch is normally still present here. If it is gone, upload receives null and
            // reports an SDK error.
            String lsId = (String) msg.obj;
            if(pendingUploads!=null && pendingUploads.size()>0){
                UploadActionModel uploadActionModel = pendingUploads.get(lsId);
                upload(uploadActionModel);
            }
        }
    };

    private void upload(UploadActionModel uploadActionModel) {
        if(uploadActionModel==null){
            reportSdkError("upload real is null");
            return;
        }
        long time = uploadActionModel.time;
        // A time of 0 means unset, so the current wall clock is used.
        if(time==0){
            time = System.currentTimeMillis();
        }
        if(serverTimeDiff==-1){
            serverTimeDiff = SharedPrefs.getInstance().getLong("key_server_time_diff",0);
        }
        if(serverTimeDiff!=0){
            // Example: local time 1000500 with a stored diff of 500 becomes 1000000.
            time = time-serverTimeDiff;
        }
        uploadActionModel.time = time;

        String final_time = time+"";
        // the last digit of the timestamp selects where the log token starts
        String timeTail = final_time.substring(Integer.parseInt(final_time.charAt(final_time.length()-1)+""));
        // Example: time 1700000000005 ends in 5, so substring(5) gives "00000005", which
        // encodeWithPadding turns into the log header.
        String log = StringCipher.getInstance().encodeWithPadding(timeTail);

        // The three identity fields are refilled together only when mjid is blank; status defaults
        // to 1, and planId may stay null.
        if(StringUtils.isTrimEmpty(uploadActionModel.mjid)){
            uploadActionModel.planId = SharedPrefs.getInstance().getString("key_config_planid", null);
            uploadActionModel.mjid = SharedPrefs.getInstance().getStringOrEmpty("key_ad_mjid");
            uploadActionModel.status = SharedPrefs.getInstance().getInt("key_config_device_status",1);
        }

        // The same adjusted time feeds the cipher, the time parameter and the log token.
        String content = StringCipher.getInstance().encrypt(JSON.toJSONString(uploadActionModel),time);
        String appId = uploadActionModel.appId;
        LogUtils.d("upload "+uploadActionModel.toString());

        // Dropping the batch and its delayed message before posting means later ping-backs for
        // this lsId start a new batch with a new ten-second timer.
        pendingUploads.remove(uploadActionModel.lsId);
        uploadHandler.removeMessages(uploadActionModel.lsId.hashCode());

        CacheHttpModel cacheHttpModel = new CacheHttpModel();
        cacheHttpModel.appId = appId;
        cacheHttpModel.params = content;
        cacheHttpModel.time = final_time;
        cacheHttpModel.log = log;
        // A null retryPath marks a first attempt, so a failure will be cached to a file.
        postReport(cacheHttpModel,null);

    }

    private ReportManager() {
    }

    /**
     * Holder idiom: the instance, and with it the handler, is created on the first getInstance
     * call under the JVM's class-initialisation lock.
     */
    private static class SingletonHolder {
        static final ReportManager instance = new ReportManager();
    }

    public static ReportManager getInstance() {
        return ReportManager.SingletonHolder.instance;
    }

    private void sendUmengEvent(PingBackModel pingBackModel) {
        try {
            // The class check lets reporting run without the analytics library, and any exception
            // is only logged.
            if (ClassChecker.isClassPresent("com.umeng.analytics.MobclickAgent")) {
                Map<String, Object> map = new HashMap<>();
                String planId = SharedPrefs.getInstance().getStringOrEmpty("key_config_planid");
                if(!StringUtils.isTrimEmpty(planId)){
                    map.put("planId",planId);
                }
                map.put("model",AppUtil.getInstance().getModel());
                map.put("os_v",AppUtil.getInstance().getSdkVersion());
                map.put("app_v",AppUtil.getInstance().getAppVersionName());
                map.put("platform",pingBackModel.platform+"");
                String channelId = SharedPrefs.getInstance().getStringOrEmpty("key_app_channel");
                if(!StringUtils.isTrimEmpty(channelId)) {
                    map.put("channel", channelId);
                }
                // Act 102 logs request, request success and load. Act 104 logs request, then fail
                // with the error code. Act 1 logs show, act 2 logs click, and any other act sends
                // nothing. err is added after ad_request, so only ad_fail carries it.
                switch (pingBackModel.act){
                    case 102:
                        MobclickAgent.onEventObject(Utils.getApp(),"ad_request", map);
                        MobclickAgent.onEventObject(Utils.getApp(),"ad_request_success", map);
                        MobclickAgent.onEventObject(Utils.getApp(),"ad_load", map);
                        break;
                    case 104:
                        MobclickAgent.onEventObject(Utils.getApp(),"ad_request", map);
                        map.put("err",pingBackModel.errCode);
                        MobclickAgent.onEventObject(Utils.getApp(),"ad_fail", map);
                        break;
                    case 1:
                        MobclickAgent.onEventObject(Utils.getApp(),"ad_show", map);
                        break;
                    case 2:
                        MobclickAgent.onEventObject(Utils.getApp(),"ad_click", map);
                        break;
                    default:
                        break;
                }
            }
        }catch (Exception e){
            LogUtils.e(e.getMessage());
        }
    }

    public void resetServerTimeDiff() {
        serverTimeDiff = -1;
    }

    public void postReport(final CacheHttpModel cacheHttpModel, final String retryPath) {

        // A host stored in prefs overrides the default, which is the mj_ad_server resource plus
        // the report path.
        String url = SharedPrefs.getInstance().getString("key_upload_host", Utils.getApp().getString(R.string.mj_ad_server) + "api/v1/ab/report");
        Headers headers = new Headers();
        headers.add("log",cacheHttpModel.log);
        if(!StringUtils.isTrimEmpty(retryPath)){
            // The mode header marks the post as a retry of a cached report.
            headers.add("mode","1");
        }

        Params params = Params.newBuilder()
                .add("params", cacheHttpModel.params)
                .add("time", cacheHttpModel.time)
                .add("appId", cacheHttpModel.appId)
                .build();

        // appId goes both in the query string and in the form params, and "&" is used when the URL
        // already has a query.
        Kalle.post((url.contains("?")? url+"&appId="+cacheHttpModel.appId:url+"?appId="+cacheHttpModel.appId))
                .setHeaders(headers)
                .params(params)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // Success only needs cleanup for retries, whose cache file is deleted.
                        if (!StringUtils.isTrimEmpty(retryPath)) {
                            LogUtils.d("retry success ,delete cache file " + retryPath);
                            CacheFileStore.deleteFile(retryPath);
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        // On a first-attempt failure, an ad_error event is logged. The
                        // CacheHttpModel JSON is then written under reportFilePath to a file named
                        // by the current millis. Errors in either step are swallowed.
                        if (StringUtils.isTrimEmpty(retryPath)) {
                            try {
                                if (ClassChecker.isClassPresent("com.umeng.analytics.MobclickAgent")) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("msg", "request fail:" + e.getMessage());
                                    MobclickAgent.onEventObject(Utils.getApp(), "ad_error", map);
                                }
                            } catch (Exception e1) {

                            }
                            try {
                                File cacheFile = new File(AppConfig.reportFilePath + File.separator + System.currentTimeMillis());
                                if (!cacheFile.getParentFile().exists()) {
                                    cacheFile.getParentFile().mkdirs();
                                }
                                CacheFileStore.writeFile(cacheFile, JSON.toJSONString(cacheHttpModel));
                            } catch (Exception e2) {

                            }
                        } else {
                            LogUtils.d("retry fail ,delete cache file " + retryPath);
                            File file = new File(retryPath);
                            if (file.exists()) {
                                String name = file.getName();
                                try {
                                    // The file name is read as its creation millis. Files younger
                                    // than 24 hours (86400000 ms) are kept for another try, and
                                    // names that do not parse are kept too.
                                    long aLong = Long.parseLong(name);
                                    if (System.currentTimeMillis() - aLong > 1000L * 60 * 60 * 24) {
                                        file.delete();
                                    }
                                } catch (Exception e1) {

                                }
                            }
                        }
                    }


        });
    }

    /**
     * Recent action keys used to drop duplicates, kept near 500 by evicting the oldest entry.
     */
    LinkedHashSet<String> reportedKeys = new LinkedHashSet<>(500);

    public void report(PingBackModel pingBackModel) {

        if(1==pingBackModel.act){
            // The show count is incremented before the duplicate check, so a repeated show still
            // counts here.
            IdPrefs.getInstance().increment(pingBackModel.posId,pingBackModel.codeId);
        }

        // Example: codeId c1, logId L9 and act 1 give the key "c1_L9_1".
        String actionKey = pingBackModel.codeId+"_"+pingBackModel.logId+"_"+pingBackModel.act;
        if(reportedKeys.contains(actionKey)){
            LogUtils.d("actionKey "+actionKey+" only once");
            return;
        }
        // Eviction happens only when size exceeds 500, so the set peaks at 501. LinkedHashSet
        // iteration yields the oldest key first.
        if(reportedKeys.size()>500){
            reportedKeys.remove(reportedKeys.iterator().next());
        }
        reportedKeys.add(actionKey);

        sendUmengEvent(pingBackModel);

        enqueueUpload(pingBackModel);
    }


    public void reportAppInstall(String packageName) {
        try {
            if (ClassChecker.isClassPresent("com.umeng.analytics.MobclickAgent")) {
                Map<String, Object> map = new HashMap<>();
                // The device model is the key and the package name is the value.
                map.put(DeviceUtils.getModel(),packageName);
                MobclickAgent.onEventObject(Utils.getApp(),"ad_app_install", map);
            }
        }catch (Exception e){
            LogUtils.e(e.getMessage());
        }
    }

    public void reportPosInfo(String posId, String fail) {
        try {
            if (ClassChecker.isClassPresent("com.umeng.analytics.MobclickAgent")) {
                Map<String, Object> map = new HashMap<>();
                // The position id is the key, with the given string as its value.
                map.put(posId,fail);
                MobclickAgent.onEventObject(Utils.getApp(),"ad_pos_info", map);
            }
        }catch (Exception e){
            LogUtils.e(e.getMessage());
        }
    }

    public void enqueueUpload(PingBackModel pingBackModel) {
        LogUtils.d("upload log ... "+pingBackModel.toString());
        String lsId = pingBackModel.lsId;
        UploadActionModel uploadActionModel = pendingUploads.get(lsId);
        // The first ping-back for an lsId creates the batch and schedules a flush ten seconds
        // later. The message uses what = lsId.hashCode(), which upload uses to cancel it.
        if(uploadActionModel ==null){
            uploadActionModel = new UploadActionModel(pingBackModel);
            pendingUploads.put(lsId,uploadActionModel);

            Message message=Message.obtain();
            message.what=lsId.hashCode();
            message.obj=lsId;
            uploadHandler.sendMessageDelayed(message,10*1000);
        }
        uploadActionModel.appendNewItem(pingBackModel);

        // Show (1) and click (2) flush the batch immediately instead of waiting for the timer.
        if(2 == pingBackModel.act || 1 == pingBackModel.act){
            upload(uploadActionModel);
        }
    }

    /**
     * The given string is sent as the sdk_error value of an sdk_error event.
     */
    public void reportSdkError(String pingBackModel) {
        try {
            if (ClassChecker.isClassPresent("com.umeng.analytics.MobclickAgent")) {
                Map<String, Object> map = new HashMap<>();
                map.put("sdk_error",pingBackModel);
                MobclickAgent.onEventObject(Utils.getApp(),"sdk_error", map);
            }
        }catch (Exception e){
            LogUtils.e(e.getMessage());
        }
    }
}
