package com.mivelor.sid.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.mivelor.sid.App;
import com.mivelor.sid.view.LoadAdView;
import com.renrimex.mjadsdk.adline.interfaces.MJAdListener;
import com.renrimex.mjadsdk.bean.ErrorModel;
import com.renrimex.mjadsdk.bean.MJAdConfig;
import com.renrimex.mjadsdk.view.MJAdView;

import java.util.List;

public class LockReceiverHelp {
    private static LockReceiverHelp mInstance;

    public static synchronized LockReceiverHelp getInstance() {
        if (mInstance == null) {
            mInstance = new LockReceiverHelp();
        }
        return mInstance;
    }

    public void onReceive(Context context, Intent intent, final int order) {
        intent.getAction();
    }

    private LoadAdView loadAdView;

    public void showNativeAds(Context context, final TsReceiver.ReceiverListener listener, String posID) {
        MJAdConfig.Builder adConfig = new MJAdConfig.Builder()
                .activity(context)
                .posId(posID)
                .width(320);
        App.showAd(adConfig, new MJAdListener() {
            @Override
            public void onAdLoadSuccess(List<MJAdView> list) {
                Log.i("Ads", "LockReceiverHelp_onAdLoadSuccess");
                if (list != null && list.size() > 0)
                    listener.loadSuccess(list.get(0));
            }

            @Override
            public void onAdLoadFail(ErrorModel errorModel) {
                super.onAdLoadFail(errorModel);
                System.out.println(errorModel.message + "_" + errorModel.code);
            }

            @Override
            public void onAdDismiss(MJAdView ad) {
                super.onAdDismiss(ad);
                Log.i(getClass().getSimpleName(), "onAdDismiss");
            }

            @Override
            public void onAdShow() {
                super.onAdShow();
                Log.i("Ads", "LockReceiverHelp_onAdShow");
            }
        });
    }

}
