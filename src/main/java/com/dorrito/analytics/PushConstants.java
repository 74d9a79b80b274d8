/*
 * Holds the push service credentials as static constants, grouped by provider: Umeng first, then
 * Xiaomi, Huawei and OPPO.
 */
package com.dorrito.analytics;

/**
 * 推送相关配置信息
 */
public class PushConstants {

    /**
     * PushHelper prefixes this key with umeng: for the ACCS app key and also passes it to both
     * UMConfigure calls.
     */
    public static final String UMENG_APPKEY = "YOUR_UMENG_APPKEY";

    public static final String UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";

    /**小米*/
    public static final String XIAOMI_APP_ID = "YOUR_XIAOMI_APP_ID";

    public static final String XIAOMI_APP_KEY = "YOUR_XIAOMI_APP_KEY";

    public static final String XIAOMI_APP_SECRET = "YOUR_XIAOMI_APP_SECRET";

    /**华为*/
    public static final String HUAWEI_APP_ID = "YOUR_HUAWEI_APP_ID";

    public static final String HUAWEI_APP_SECRET = "YOUR_HUAWEI_APP_SECRET";

    /**OPPO*/
    public static final String OPPO_APP_ID = "YOUR_OPPO_APP_ID";

    public static final String OPPO_APP_KEY = "YOUR_OPPO_APP_KEY";

    public static final String OPPO_APP_SECRET = "YOUR_OPPO_APP_SECRET";

}
