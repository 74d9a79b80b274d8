package com.dorrito.ad;

/**
 * SDK代码位用法
 */

public class AdPosId {
    // ============ 广告拉取配置 ==============

    public static final String BD_APP_ID = "YOUR_BD_APP_ID";

    // 定义专属广告位id
    /**
     * 流量分发广告框加载
     */
    public static final String NATIVE_AD_ID = "34365256";
    /**
     * 插屏广告
     */
    public static final String INTERSTITIAL_AD_ID = "72271275";
    /**
     * 全屏自渲染插屏广告
     */
    public static final String FULL_INTERSTITIAL_AD_ID = "55570244";

}
