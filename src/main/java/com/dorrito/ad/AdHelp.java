/*
 * Wraps the MJAd SDK for initialisation, for passing an OAID, and for showing ads. showAd builds
 * the config, reads the VIP ad-exemption range from SPUtils, and either returns early or hands the
 * ad to MJAd with a caller or fallback listener.
 */
package com.dorrito.ad;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.library.common.cache.SPUtils;
import com.renrimex.mjadsdk.MJAd;
import com.renrimex.mjadsdk.adline.interfaces.MJAdListener;
import com.renrimex.mjadsdk.bean.MJAdConfig;
import com.renrimex.mjadsdk.view.MJAdView;

import java.util.List;

public class AdHelp {
    public static void InitAdSdk(Context context, String appId, String appKey, String channel) {
        MJAd.init(context, appId, channel);
    }

    public static void setOaid(String oaid) {
        MJAd.setOaid(oaid);
    }

    /**
     * @param config          广告配置
     * @param listener        广告回调，为 null 时只打印加载成功日志
     * @param isLimitedAdShow 为 true 且会员免广告范围为 all 时不展示广告
     */
    public static void showAd(@NonNull MJAdConfig.Builder config, MJAdListener listener, boolean isLimitedAdShow) {

        // Built before the exemption check so that the fallback listener below can capture
        // adConfig and log its position id.
        MJAdConfig adConfig = config.build();
        String vipAdRange = SPUtils.getInstance().getString("vip_exempt_ad_range", "");

        // Skips the ad only when both conditions hold, and then no listener is called at all. An
        // empty or missing setting, whose default is "", never matches "all", so the ad is shown.
        if (isLimitedAdShow && "all".equalsIgnoreCase(vipAdRange)) return;

        // The fallback listener overrides only onAdLoadSuccess.
        MJAd.showAd(adConfig, listener != null ? listener : new MJAdListener() {
            @Override
            public void onAdLoadSuccess(List<MJAdView> adLineViewList) {
                Log.i("AppAd", "onAdLoadSuccess:" + adConfig.getPosId());
            }
        });
    }
}
