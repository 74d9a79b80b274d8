/*
 * Gathers what one ad-slot load needs: the config, the slot data, the listener, a ping-back record
 * and an ad view that is handed this loader. All of these are built in the constructor, while the
 * status and result helper are attached later through setters. checkActivity and failLoad form the
 * failure path. A context that is not an Activity reports an SDK error. When a listener exists, it
 * then calls MJAdSingle.clear, reports a position failure unless preloading, and notifies
 * onAdLoadFail.
 */
package com.renrimex.mjadsdk.ad;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.renrimex.mjadsdk.MJAdSingle;
import com.renrimex.mjadsdk.adline.interfaces.MJAdListener;
import com.renrimex.mjadsdk.bean.ErrorModel;
import com.renrimex.mjadsdk.bean.MJAdConfig;
import com.renrimex.mjadsdk.bean.PingBackModel;
import com.renrimex.mjadsdk.network.ReportManager;
import com.renrimex.mjadsdk.view.MJAdView;

public class AdLoader {


    private MJAdView adView;
    private MJAdConfig config;
    private MJAdListener listener;
    private ConfigModel.AdDataModel adSlot;
    private AdStatus adStatus;
    private Result helper;
    private PingBackModel pingBackModel;

    public AdLoader(MJAdConfig config, ConfigModel.AdDataModel adDataModel, MJAdListener listener) {
        this.config = config;
        this.adSlot = adDataModel;
        this.listener = listener;
        init();
    }

    private void init() {
        // Must run before anything reads pingBackModel, since createError dereferences it.
        createPingBack();
        adView = new MJAdView(config.getActivity(), this);
    }

    public Context getContext() {
        return config.getActivity();
    }


    protected ErrorModel createError(int errorCode, String errorMessage) {
        // The error carries the slot's platform and the code id held by the ping-back model rather
        // than the one on adSlot.
        ErrorModel errorModel = new ErrorModel(adSlot.platform, pingBackModel.codeId, errorCode, errorMessage);
        return errorModel;
    }

    protected void failLoad(MJAdConfig config, MJAdListener listener, ErrorModel errorModel) {
        MJAdSingle.clear(config);

        LogUtils.d("on fail pre ::: " + config.isPreLoad());

        // Preloads skip the position-failure report, but the listener is still told about the
        // failure.
        if (!config.isPreLoad()) {
            ReportManager.getInstance().reportPosInfo(config.getPosId(), "fail");
        }

        if (listener != null) {
            listener.onAdLoadFail(errorModel);
        }
    }

    public void setAdStatus(AdStatus adStatus) {
        this.adStatus = adStatus;
    }

    public void setHelper(Result helper) {
        this.helper = helper;
    }

    public ConfigModel.AdDataModel getAdSlot() {
        return adSlot;
    }


    public AdStatus getAdStatus() {
        return adStatus;
    }

    public String getSlotCode() {
        return adSlot.codeId;
    }

    public MJAdConfig getConfig() {
        return config;
    }

    public String getAdId() {
        return config.getId();
    }

    public MJAdListener getListener() {
        return listener;
    }


    public int getSlotLimit() {
        // Returns the slot's method field unchanged.
        return adSlot.method;
    }

    public Result getHelper() {
        return helper;
    }


    public MJAdView getAdView() {
        return adView;
    }


    public PingBackModel getPingBackModel() {
        return pingBackModel;
    }

    public int getTimeout() {
        return config.getTimeout();
    }

    void createPingBack() {

        pingBackModel = new PingBackModel(config, adSlot.platform, adSlot.posId, adSlot.codeId);
        // The tag is set only when an activity exists; otherwise it keeps whatever PingBackModel
        // gave it.
        if (config.getActivity() != null) {
            pingBackModel.tag = config.getActivity().getClass().getName();
        }
    }

    public boolean checkActivity() {

        // A null activity also fails instanceof, so a missing activity takes the failure branch.
        if (config.getActivity() instanceof Activity) {

        } else {
            String posId = adSlot.posId;
            ReportManager.getInstance().reportSdkError(posId + " not activity");

            // Without a listener, failLoad is not called, so MJAdSingle.clear and the position
            // report are skipped, yet false is still returned.
            if (listener != null) {
                failLoad(config, listener, createError(87, "context must be activity"));
            }
            return false;
        }
        return true;
    }

    public boolean isSdkContainer() {
        return config.isSdkContainer();
    }
}
