package com.norroro.lock.utils;

import android.content.Context;
import android.text.format.DateUtils;

import com.dorrito.analytics.AnalyticsUtils;

/**
 * Preferences stored in the "ad" file, plus the key names used with them. Renaming a key's string
 * value leaves data saved under the old key unread.
 */
public class AdsSpUtil extends BaseSP {

    private static AdsSpUtil mPreferences;
    /**
     * One hour in milliseconds: 60 × 60 × 1000 = 3,600,000.
     */
    public static final long oneHour = (long) 60 * 60 * 1000;

    /**
     * Lazily created under the class lock. The first context passed wins, and later contexts are
     * ignored.
     */
    public synchronized static AdsSpUtil getInstance(Context ctx) {
        if (mPreferences == null)
            mPreferences = new AdsSpUtil(ctx, "ad");
        return mPreferences;
    }

    public AdsSpUtil(Context context, String path) {
        super(context, path);
    }

    /**
     * 锁屏全屏广告是否可以显示
     */
    public static boolean initAd(Context context) {
        // Stored defaults are 0, so a fresh install takes the new-day path below and is allowed.
        long nextTime = getInstance(context).getLong(LOCK_SCEEN_FULL_AD_NEXT_TIME, 0L);
        int showNum = getInstance(context).getInt(LOCK_SCEEN_FULL_AD_NUM, 0);
        // The configured interval is in minutes; 30 becomes 30 × 1000 × 60 = 1,800,000 ms.
        long interval = com.library.common.cache.SPUtils.getInstance()
                .getInt("lock_screen_full_screen_video_interval", 0) * 1000 * 60;
        int maxShowNum = com.library.common.cache.SPUtils.getInstance()
                .getInt("lock_screen_full_screen_video_every_day_max_show_time", 0);
        // An unset switch defaults to 1, so the daily ad is on unless configuration turns it off.
        if (com.library.common.cache.SPUtils.getInstance()
                .getInt("lock_screen_full_screen_video_every_day_switch", 1) != 1) {
            return false;
        }
        // 今天已经显示过：检查次数和间隔
        if (DateUtils.isToday(nextTime - interval)) {
            // The day is judged from nextTime minus the interval. With a 30-minute interval and
            // nextTime at 00:10 today, that gives 23:40 yesterday, so the count is reset rather
            // than checked. Within the same day, both a count below the maximum and a passed
            // nextTime are required; with no configured maximum, the count limit of 0 blocks it.
            if (showNum < maxShowNum && System.currentTimeMillis() > nextTime) {
                AnalyticsUtils.log2("sp_43");
                return true;
            }
            return false;
        }
        // 新的一天：重置显示次数
        getInstance(context).setInt(LOCK_SCEEN_FULL_AD_NUM, 0);
        // Only the count is reset here; nextTime is left as stored.
        AnalyticsUtils.log2("sp_43");
        return true;
    }

    /**
     * Value a switch key must hold to count as on.
     */
    public final static int SHOW_SWITCH = 1;//开关
    public static final String SPLASH_SWITCH = "splash_switch";//Splash广告总开关
    public static final String VCODE_SWITCH = "vcode_switch";//验证码广告总开关
    public static final String RECEIVE_SWITCH = "receive_switch";//激活广告总开关(开启多少个广告模板)
    public static final String RESULT_SWITCH = "result_switch";//结果页广告总开关(开启多少个广告模板)
    public static final String RESULT_SWITCH1 = "x";//结果页广告渠道开关(从强到弱依次为1,2,3,4)
    public static final String HOME_SWITCH = "home_switch";//首页广告总开关（开启多少个渠道），月度使用没有此开关
    public static final String RESULT_CSJ_ADID = "y";//接管页穿山甲广告ID
    public static final String RESULT_CSJ_SWITCH = "aa";//接管页穿山甲广告开关
    public static final String RESULT_GDT_ADID = "z";//接管页广点通广告ID
    public static final String RESULT_GDT_SWITCH = "ab";//接管页广点通广告开关
    public static final String NEWS_SWITCH = "news_switch";//信息流总开关
    public static final String NEWS_SWITCH1 = "s";//信息流渠道开关
    public static final String NEWS_CSJ_ADID = "t";//信息流穿山甲广告ID
    public static final String NEWS_GDT_ADID = "u";//信息流广点通广告ID
    public static final String NEWS_CSJ_SWITCH = "v";//信息流穿山甲广告开关
    public static final String NEWS_GDT_SWITCH = "w";//信息流广点通广告开关
    public static final String ALL_SWITCH = "ad_switch";//总开关
    public static final String AUTO_SWITCH = "autolock_switch";//自启动开关
    public static final String APP_ACTIVATION = "app_activation";//启动推荐应用开关
    public static final String LOCK_SWITCH = "locker_switch";//锁屏开关
    public static final String LOCK_ON_SWITCH = "locker_on_switch";//商店是否开启插页广告开关
    public static final String TASK_SWITCH = "task_ads_switch";//任务中心buff
    public static final String QUIT_SWITCH = "quit_ads_switch";//退出引导页广告开关
    public static final String GARBAGE_SWITCH = "garbage_switch";//清理单体广告开关
    public static final String SPACE_SWITCH = "space_switch";//结果暖贴广告开关
    public static final String CALL_DOWN_SWITCH = "call_down_switch";//来电倒计时广告开关
    public static final String CUS_SWITCH = "customize_switch";//变现开关
    public static final String AD_VCODE_SWITCH = "ad_vcode_switch";//开关
    public static final String RUN_SPEED_UP_TIME = "r_s_time";//运行加速时间
    public static final String COOL_DOWN_TIME = "c_d_t";
    public static final String SAVE_BATTERY_TIME = "s_b_t";
    public static final String CLEAN_NUM = "clean_num";
    public static final String RUN_CLEAR = "r_c";
    public static final String AD_SWITCH = "b";
    public static final String DESKTOP_SWITCH = "desktop_switch";
    public static final String BUTTON_WIDTH = "bw";
    public static final String BUTTON_HEIGHT = "bh";
    public static final String HOME_VIEW_MEMORY_BOOST = "home_view_memory_boost";//接管页运行加速的模板
    public static final String HOME_VIEW_CPU_COOLER = "home_view_cpu_cooler";//接管页CPU降温的模板
    public static final String HOME_VIEW_IMAGE_CLEAN = "home_view_image_clean";//接管页图片清理的模板
    public static final String HOME_VIEW_VIRUS_SCAN = "home_view_virus_scan";//接管页病毒扫描的模板
    public static final String HOME_VIEW_WECHAT = "home_view_wechat";//接管页微信清理的模板
    public static final String FULLSCREEN_KILL_ID = "ap";//结果页全屏广告id
    public static final String FULLSCREEN_CLEAN_ID = "ao";//清理页全屏广告id
    public static final String FULLSCREEN_RUN_ID = "aq";//手机加速页全屏广告id
    public static final String NEXT_SCAN_TIME = "next_c_t";//下次广告展示扫描时间，返回键广告弹窗要加上这个条件的限制
    public static final String SCAN_START_TIME = "scan_start_time";//频繁程度清理扫描开始时间戳
    public static final String SCAN_END_TIME = "scan_end_time";//频繁程度清理扫描结束时间戳
    public static final String MAIN_AD_IMP_NUM = "main_i_n";//主界面广告曝光次数;-负值来判断主界面弹窗广告的频繁程度
    public static final String MAIN_AD_NEXT_TIME = "main_n_t";//主界面广告下次弹出系统时间
    public static final String MAIN_FUNC_AD_IMP_NUM = "main_func_i_n";//主界面功能广告曝光次数;-负值来判断主界面功能弹窗广告的频繁程度
    public static final String MAIN_FUNC_AD_NEXT_TIME = "main_func_n_t";//主界面功能广告下次弹出系统时间
    public static final String LOCK_BD_DETAIL_NUM = "lock_bd_detail_n";//锁屏电池详情页开屏广告弹窗频率
    public static final String LOCK_BD_DETAIL_AD_NEXT_TIME = "lock_bd_detail_n_t";//锁屏电池详情页开屏广告下次弹窗显示时间
    public static final String HOME_KEY_IMP_NUM = "home_key_i_n";//Home键广告曝光次数;-负值来判断HOME键弹窗广告的频繁程度
    public static final String HOME_KEY_NEXT_TIME = "home_key_n_t";//Home键广告下次弹出系统时间
    public static final String OUTSIDE_WIFI_CONNECTED_IMP_NUM = "outside_wifi_connected_imp_num";
    public static final String OUTSIDE_WIFI_CONNECTED_NEXT_TIME = "outside_wifi_connected_next_time";
    public static final String OUTSIDE_WIFI_DISCONNECTED_IMP_NUM = "outside_wifi_disconnected_imp_num";
    public static final String OUTSIDE_WIFI_DISCONNECTED_NEXT_TIME = "outside_wifi_disconnected_next_time";
    public static final String OUTSIDE_ALARM_SPEED_IMP_NUM = "outside_speed_imp_num";
    public static final String OUTSIDE_ALARM_SPEED_IMP_TIME = "outside_speed_imp_time";
    public static final String OUTSIDE_ALARM_CLEAN_IMP_NUM = "outside_clean_imp_num";
    public static final String OUTSIDE_ALARM_CLEAN_IMP_TIME = "outside_clean_imp_time";
    public static final String LOCK_SCEEN_FULL_AD_NUM = "lock_sceen_full_ad_num";//锁屏全屏广告频率显示次数
    public static final String LOCK_SCEEN_FULL_AD_NEXT_TIME = "lock_sceen_full_ad_next_time";//锁屏全屏广告下次弹出系统时间
    public static final String DRAW_SWITCH = "draw_switch";//视频贴片总开关
    public static final String SOFT_SWITCH = "softbanner_switch";//软件商店推广开关
    public static final String DIALOG_SWITCH = "dialog_switch";//弹框广告开关
    public static final String WIFI_SCAN_LIST_TIMES = "wifi_scan_list_times";
    public static final String WIFI_SCAN_GUIDE = "wifi_scan_guide";
    public static final String CLEAN_DIALOG_SHOW = "clean_dialog";
    public static final String WIFI_BTN_SHOW_TYPE = "wifi_btn_show_type";
    public static final String HOME_LIST_SWITCH = "homelist_switch";
    public static final String REWARD_SWITCH = "reward_switch";
    public static final String FUNCTION_SHOW = "function_switch";
    public static final String HOME_VIEW_VIRUS_SCAN_TIME = "home_view_virus_scan_time";
    public static final String HOME_VIEW_IMAGE_CLEAN_TIME = "home_view_image_clean_time";
    public static final String HOME_VIEW_MEMORY_BOOST_TIME = "home_view_memory_boost_time";
    public static final String HOME_VIEW_CPU_COOLER_TIME = "home_view_cpu_cooler_time";
    public static final String HOME_VIEW_WECHAT_TIME = "home_view_wechat_time";
    public static final String ADD_APP_SWITCH = "add_app_ads_switch";
    public static final String GOTO_PHOTO_CLEAN_TIME = "goto_photo_clean_time";
    public static final String GOTO_NETWORK_SPEED_UP_TIME = "goto_network_speed_up_time";
    public static final String GOTO_FAST_CHARGE_TIME = "goto_fast_charge_time";
    public static final String GOTO_APP_MANAGE_TIME = "goto_app_manage_time";
    public static final String GOTO_SIMILAR_PICTURE_TIME = "goto_similar_picture_time";
    public static final String GOTO_VIDEO_MANAGE_TIME = "goto_video_manage_time";
    public static final String GOTO_VOLUME_INCREASE_TIME = "goto_volume_increase_time";
    public static final String FULL_VIDEO_COUNT = "full_count";
    public static final String FULL_VIDEO_TIME = "full_time";
    public static final String FULLSCREEN_INFO_SWITCH = "an";//全屏信息流插屏样式开关
    public static final String FULLSCREEN_VIDEO_LOAD_TIME = "fs_v_l_t";//全屏信息流视频轮播时间
    public static final String SEARCH_URL = "search_url";//搜索地址
    public static final String SEARCH_HOT_URL = "search_hot_url";//搜索热词地址
    public static final String SEARCH_MOHU_URL = "search_mohu_url";//搜索模糊词地址
    public static final String FIRST_OPEN_APP_PERMISSION = "first_open_app_permission";
    public static final String UsagePermission = "usage_p_o";
    public static final String QUICK_CHARGE_STATUS = "quick_charge_status";
    public static final String AUTO_START_PERIMISSION = "auto_start_perimission";
    public static final String OVERLAY_PERMISSION = "overlay_permission";
    public static final String VIRUS_GUIDE_IS_USED = "virus_guide_is_used";
    public static final String CLEAN_GUIDE_IS_USED = "clean_guide_is_used";
    public static final String CPU_GUIDE_IS_USED = "cpu_guide_is_used";
    public static final String BOOST_GUIDE_IS_USED = "boost_guide_is_used";
    public static final String PERMISSION_GUIDE_TIME = "permission_guide_time";
    public static final String PERMISSION_GUIDE_CLICK_TIME = "permission_guide_click_time";
    public static String DEVICE_INFO = "device_down_switch";
}
