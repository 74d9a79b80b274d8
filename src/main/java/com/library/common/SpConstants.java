/*
 * Supplies the string keys under which the app saves its values, one public constant per entry,
 * grouped by feature: ad and dialog limits, lock screen, wifi, battery, clean and boost times, VIP
 * and login identifiers. The class holds no values and cannot be instantiated; callers only read
 * its static fields. Several dialog groups repeat one six-key shape, and many features pair a
 * configured maximum with a running count. Every key is a literal string except HTTP_SYNC_TIME,
 * which is concatenated with ToolKit.VERSION_CODE once, when this class is first initialized: with
 * VERSION_CODE 12 it is "http_sync_time12", but if that happens before ToolKit.init runs it stays
 * "http_sync_time0" for the life of the process.
 */
package com.library.common;

//所有需要保存的数据的key
public class SpConstants {



    /**
     * Private so the class is used only through its static fields; there is nothing to construct.
     */
    private SpConstants() {}

    /* ------------------------------------- OTHER ------------------------------------- */

    // 与服务器同步数据的时间，按版本号区分
    public static final String HTTP_SYNC_TIME = "http_sync_time" + ToolKit.VERSION_CODE;

    /**
     * Here and throughout, the string value, not the constant name, is the stored key. This one
     * carries a _switch suffix the name lacks. Renaming a constant is harmless, but editing a
     * string makes every reader look up a different entry and no longer see values saved under the
     * old string.
     */
    public static final String TIME_TASK = "time_task_switch";

    //进入首页的时间
    public static final String MAIN_PAGE_ENTER_TIME = "main_page_enter_time";

    /* ------------------------------------- AD ------------------------------------- */


    public static final String APP_INSTALL_UN = "app_install_un_switch";  //应用安装卸载开关
    public static final String LOCK_SWITCH = "lock_switch_a";  //锁屏开关
    /**
     * These three keys hold the lock screen full-screen video settings as separate entries: a gap
     * between showings, a per-day cap on showings and a per-day switch. Each is read and written
     * on its own.
     */
    public static final String LOCK_SCREEN_FULL_SCREEN_VIDEO_INTERVAL = "lock_screen_full_screen_video_interval";
    public static final String LOCK_SCREEN_FULL_SCREEN_VIDEO_EVERY_DAY_MAX_SHOW_TIME = "lock_screen_full_screen_video_every_day_max_show_time";
    public static final String LOCK_SCREEN_FULL_SCREEN_VIDEO_EVERY_DAY_SWITCH = "lock_screen_full_screen_video_every_day_switch";

    public static final String ONLINE_SWITCH = "online_switch"; //线上开关
    public static final String WIFI_SPEED = "wifi_speed";//线上wifi测速间隔时间
    public static final String WIFI_SWITCH = "wifi_switch";//线上wifi开关

    //锁屏相关
    public static final String LOCKER_BD_SWITCH = "locker_bd_switch";
    public static final String LOCKER_BD_AD_SWITCH = "locker_bd_ad_switch";
    public static final String LOCKER_URL = "locker_url";  //锁屏跳转地址
    public static final String LOCKER_RANDOM = "locker_bd_random";

    //客服微信
    public static final String CUSTOMER_WX_NUM = "customer_wx_num";
    public static final String CUSTOMER_WX_SWITCH = "customer_wx_switch";

    //外部任务
    public static final String OUSIDE_TASK_SWITCH = "ouside_task_switch";
    /**
     * The outside-task settings are spread over five entries. OUSIDE_TASK_NUM and
     * OUSIDE_TASK_NOW_NUM are distinct keys, so a limit and a running count stored under them
     * never overwrite each other.
     */
    public static final String OUSIDE_TASK_INTERVAL = "ouside_task_interval";
    public static final String OUSIDE_TASK_NUM = "ouside_task_num";
    public static final String OUSIDE_TASK_NOW_NUM = "ouside_task_now_num";
    public static final String OUSIDE_TASK_TIME = "ouside_task_time";
    public static final String OUSIDE_TASK_PRIORITY = "ouside_task_priority";

    public static final String REMIND_CHECK_TIME = "remind_check_time";
    public static final String VIDEO_ATTENTION_UP = "video_attention_up";


    /*定时器*/
    public static final String TIMING_DIALOG_SWITCHS = "timing_dialog_switchs"; //定时器u
    public static final String TIMING_DIALOG_NOW_TIME = "timing_dialog_now_time";
    public static final String TIMING_DIALOG_LAST_TIME = "timing_dialog_last_time"; //用户上次操作时间
    public static final String TIMING_DIALOG_SHOW_NUM = "timing_dialog_show_num"; //用户当前时间周期内展示次数
    public static final String TIMING_DIALOG_SHOW_TOTAL_NUM = "timing_dialog_show_total_num"; //定时器展示次数
    public static final String TIMING_DIALOG_TIME_NUM = "timing_dialog_time_num"; //定时器的出现时间间隔

    /*充电结束*/
    public static final String CHARGE_END_DIALOG_SWITCHS = "charge_end_dialog_switchs"; //充电结束u
    public static final String CHARGE_END_DIALOG_NOW_TIME = "charge_end_dialog_now_time";
    public static final String CHARGE_END_DIALOG_LAST_TIME = "charge_end_dialog_last_time"; //用户上次操作时间
    public static final String CHARGE_END_DIALOG_SHOW_NUM = "charge_end_dialog_show_num"; //用户当前时间周期内展示次数
    public static final String CHARGE_END_DIALOG_SHOW_TOTAL_NUM = "charge_end_dialog_show_total_num"; //总展示次数
    public static final String CHARGE_END_DIALOG_TIME_NUM = "charge_end_dialog_time_num"; //出现时间间隔

    /**
     * Image, description and link are kept as three independent entries rather than one record, so
     * each can be present without the others.
     */
    public static final String SIMPLEWEB_IMG = "simpleweb_img";
    public static final String SIMPLEWEB_DESC = "simpleweb_desc";
    public static final String SIMPLEWEB_LINK = "simpleweb_link";
    public static final String SPLASH_RESOURCE_URL = "splash_resource_url"; //splash页面url

    public static final String UN_INSTALL_DIALOG_SWITCHS = "un_install_dialog_switchs"; //卸载u
    public static final String UN_INSTALL_DIALOG_NOW_TIME = "un_install_dialog_now_time";
    public static final String UN_INSTALL_DIALOG_LAST_TIME = "un_install_dialog_last_time"; //用户上次操作时间
    public static final String UN_INSTALL_DIALOG_SHOW_NUM = "un_install_dialog_show_num"; //用户当前时间周期内展示次数
    public static final String UN_INSTALL_DIALOG_SHOW_TOTAL_NUM = "un_install_dialog_show_total_num"; //总展示次数
    public static final String UN_INSTALL_DIALOG_TIME_NUM = "un_install_dialog_time_num"; //出现时间间隔

    public static final String WIFI_CHANGE_DIALOG_SWITCHS = "wifi_change_dialog_switchs"; //wifi状态改变
    public static final String WIFI_CHANGE_DIALOG_NOW_TIME = "wifi_change_dialog_now_time";
    public static final String WIFI_CHANGE_DIALOG_LAST_TIME = "wifi_change_dialog_last_time"; //用户上次操作时间
    public static final String WIFI_CHANGE_DIALOG_SHOW_NUM = "wifi_change_dialog_show_num"; //用户当前时间周期内展示次数
    public static final String WIFI_CHANGE_DIALOG_SHOW_TOTAL_NUM = "wifi_change_dialog_show_total_num"; //总展示次数
    public static final String WIFI_CHANGE_DIALOG_TIME_NUM = "wifi_change_dialog_time_num"; //出现时间间隔
    public static final String KEY_AUTO_BOOST_ENABLED = "key_auto_boost_enabled";//后台加速是否开启
    public static final String EXIT_DIALOG_SWITCHS = "exit_dialog_switchs"; //首页退出u
    public static final String EXIT_DIALOG_NOW_TIME = "exit_dialog_now_time";//当前时间
    /**
     * Plays the same role as the commented LAST_TIME keys of the other dialog groups.
     */
    public static final String EXIT_DIALOG_LAST_TIME = "exit_dialog_last_time";
    public static final String EXIT_DIALOG_SHOW_NUM = "exit_dialog_show_num"; //用户当前时间周期内展示次数
    public static final String EXIT_DIALOG_SHOW_TOTAL_NUM = "exit_dialog_show_total_num"; //总展示次数
    public static final String EXIT_DIALOG_TIME_NUM = "exit_dialog_time_num"; //出现间隔
    public static final String AWAKEN_LOCK_DIALOG_SWITCHS = "awaken_lock_dialog_switchs"; //唤醒锁u
    public static final String AWAKEN_LOCK_DIALOG_NOW_TIME = "awaken_lock_dialog_now_time";//当前时间
    public static final String AWAKEN_LOCK_DIALOG_LAST_TIME = "awaken_lock_dialog_last_time";
    public static final String AWAKEN_LOCK_DIALOG_SHOW_NUM = "awaken_lock_dialog_show_num"; //用户当前时间周期内展示次数
    public static final String AWAKEN_LOCK_DIALOG_SHOW_TOTAL_NUM = "awaken_lock_dialog_show_total_num"; //总展示次数
    public static final String AWAKEN_LOCK_DIALOG_TIME_NUM = "awaken_lock_dialog_time_num"; //出现的间隔
    public static final String PHONE_END_DIALOG_SWITCHS = "phone_end_dialog_switchs"; //手机通话u结束
    public static final String PHONE_END_DIALOG_NOW_TIME = "phone_end_dialog_now_time";
    public static final String PHONE_END_DIALOG_LAST_TIME = "phone_end_dialog_last_time"; //用户上次操作时间
    public static final String PHONE_END_DIALOG_SHOW_NUM = "phone_end_dialog_show_num"; //用户当前时间周期内展示次数
    public static final String PHONE_END_DIALOG_SHOW_TOTAL_NUM = "phone_end_dialog_show_total_num"; //总展示次数
    public static final String PHONE_END_DIALOG_TIME_NUM = "phone_end_dialog_time_num"; //出现时间间隔
    public static final String CHARGE_START_DIALOG_SWITCHS = "charge_start_dialog_switchs"; //开始充电u
    public static final String CHARGE_START_DIALOG_NOW_TIME = "charge_start_dialog_now_time";
    public static final String CHARGE_START_DIALOG_LAST_TIME = "charge_start_dialog_last_time"; //用户上次操作时间
    public static final String CHARGE_START_DIALOG_SHOW_NUM = "charge_start_dialog_show_num"; //用户当前时间周期内展示次数
    public static final String CHARGE_START_DIALOG_SHOW_TOTAL_NUM = "charge_start_dialog_show_total_num"; //总展示次数
    public static final String CHARGE_START_DIALOG_TIME_NUM = "charge_start_dialog_time_num"; //出现时间间隔
    public static final String IS_HAVE_PLAN = "is_have_plan";
    public static final String IS_NEED_LOCK_SCREEN = "is_need_lock_screen";
    public static final String PHONE_CALL_SWITCH = "phone_call_switch";//电话接听u
    public static final String PHONE_CALL_DOWN = "phone_call_down_switch";//电话挂断u
    /**
     * 更多广告刷新间隔
     */
    public static final String AD_REFRESH_INTERVAL = "ad_refresh_interval";
    public static final String PRIVACY_AGREE = "privacy_agree";//隐私协议

    /**
     * VID and LOGIN_VID are separate entries, so the value saved before login and the one saved
     * after it are kept apart.
     */
    public static final String VID = "vid";
    public static final String LOGIN_VID = "login_vid"; //登录以后的VID
    public static final String VISITOR_LOGIN_TIME = "visitor_login_time"; //游客登录时间
    // 试用结束广告展示次数
    public static final String AD_VIP_DIALOG_TIMES = "ad_vip_dialog_times";


    /**
     * ToolKit fills its OAID field only in memory and never writes this key, so the stored value
     * and ToolKit.OAID are set independently.
     */
    public static final String OAID = "oaid";//oaid
    // vip免广告投放区域
    public static final String VIP_EXEMPT_AD_RANGE = "vip_exempt_ad_range";

    public static final String AD_ALL_SWITCH = "ad_all_switch"; // 所有广告逻辑开关

    public static final String WIFI_SHOW = "wifi_show";// wifi管理+电池管理展示方式


    //锁屏wifi管理相关的数据
    public static final String WIFI_DISCONNECTED_INTERVAL_MINUTES = "wifi_disconnected_interval_minutes";
    /**
     * The constant says MAX but the stored string is wifi_disconnected_num.
     */
    public static final String WIFI_DISCONNECTED_MAX_NUM = "wifi_disconnected_num";
    public static final String WIFI_DISCONNECTED_SWITCH = "wifi_disconnected_switch";

    //锁屏电池管理相关的数据
    public static final String LOWBATTERY__TIME = "lowbattery_time";//低电弹窗时间
    public static final String LOWBATTERY_INTERVAL = "lowbattery_interval";//低电弹窗间隔时间
    public static final String LOWBATTERY_NUM = "lowbattery_num";//低电弹窗最大出现次数
    public static final String LOWBATTERY_SWITCH = "lowbattery_switch";//低电开关
    /**
     * Paired with LOWBATTERY_NUM: the maximum and the current count live under separate keys, so
     * comparing them takes two reads.
     */
    public static final String LOWBATTERY_NOW_NUM = "lowbattery_now_num";//低电弹窗当前出现次数
    public static final String EXTERNAL_CLOSE = "external_close";//外部关闭

    // 最近一次检查提醒的时间
    public static final String LAST_CHECK_STATE_TIME = "last_check_remind_time";
    public static final String WIFI_DISCONNECT_TIME = "wifi_disconnect_time";
    public static final String KEY_AUTO_LOW_POWER_ENABLED = "key_auto_low_power_enabled"; //是否开启自动省电

    public static final String KEY_TOTAL_CLEAN_SIZE = "key_total_clean_size";
    public static final String KEY_LOCK_SCREEN_SWITCH = "key_lock_screen_switch";
    public static final String NEW_HAND_SP_TIME = "new_hand_sp_time";  // 新手引导时间
    /* ------------------------------------- 开关 Status Flag ------------------------------------- */

    public static final String KEY_AUTO_CLEAN_NOTIFICATION_ENABLED = "key_auto_clean_notification_enabled";
    /**
     * The string orders its words differently from the constant name; search stored data by the
     * string.
     */
    public static final String LAST_CLEAN_NOTIFY = "last_notify_clean_time";

    /* ------------------------------------- Clean ------------------------------------- */

    // 上一次清理完成的时间
    public static final String LAST_CLEAN_TIME = "last_clean_time";
    public static final String AD_VIP_EXPIRE_TIME = "ad_vip_expire_time";
    public static final String KEY_FLOATING_BUTTON = "key_floating_button"; //悬浮球开关
    public static final String KEY_UNINSTALLED_APP_SET = "key_uninstalled_app_set"; //已卸载应用集合
    /**
     * Again the string's word order differs from the name: function_switch_vip.
     */
    public static final String FUNCTION_VIP_SWITCH = "function_switch_vip"; //是否开启vip功能
    public static final String VIP_PAGE_SELECT = "vip_page_select";//vip页面选择

    //wifi连接相关的数据
    public static final String WIFI_CONNECTED_INTERVAL_MINUTES = "wifi_connected_interval";
    /**
     * Mirrors the WIFI_DISCONNECTED_* layout above with interval, maximum and switch, and likewise
     * drops MAX from the stored string.
     */
    public static final String WIFI_CONNECTED_MAX_NUM = "wifi_connected_num";
    public static final String WIFI_CONNECTED_SWITCH = "wifi_connected_switch";
    public static final String WIFI_CONNECT_SUCCESS_TIME = "wifi_connect_success_time";

    //新用户相关
    public static final String NEW_USER_TIME = "new_user_time";

    /**
     * A different entry from LOWBATTERY_SWITCH; setting one leaves the other unchanged.
     */
    public static final String BATTERY_SWITCH = "battery_switch";


    public static final String WIFI_NAME = "wifi_name";
    /**
     * Separate from WIFI_NAME, so the two names can hold different values at once.
     */
    public static final String WIFI_CONNECT_NAME = "wifi_connect_name";

    /* ------------------------------------- Boost ------------------------------------- */

    // 上一次加速的时间
    public static final String LAST_BOOST_TIME = "last_boost_time";

    /* ------------------------------------- Clean ------------------------------------- */

    // 上一次清理扫描的时间
    public static final String LAST_CLEAN_SCAN_TIME = "last_clean_scan_time";

    /**
     * Distinct from KEY_AUTO_CLEAN_NOTIFICATION_ENABLED; the two switches are stored
     * independently.
     */
    public static final String KEY_AUTO_CLEAN_ENABLED = "key_auto_clean_enabled";

    public static final String ACQUIRE_BATTERY_IGNORE = "acquire_battery_ignore";   //申请忽略电池优化
    /**
     * Spelled OUTSIDE here and OUSIDE in the task keys above; the two families use unrelated
     * strings and share no entries.
     */
    public static final String OUTSIDE_ALARM_SPEED_SWITCH = "outside_alarm_speed_switch";   //加速提示
    public static final String OUTSIDE_ALARM_SPEED_INTERVAL = "outside_alarm_speed_interval";   //加速提示间隔
    public static final String OUTSIDE_ALARM_SPEED_NUM = "outside_alarm_speed_num";   //加速提示最大数
    public static final String OUTSIDE_ALARM_CLEAN_SWITCH = "outside_alarm_clean_switch";   //清理提示
    public static final String OUTSIDE_ALARM_CLEAN_INTERVAL = "outside_alarm_clean_interval";   //清理提示间隔
    public static final String OUTSIDE_ALARM_CLEAN_NUM = "outside_alarm_clean_num";   //清理提示最大数


    //壁纸服务相关字段
    public static final String WALLPAPER_SWITCH = "wallpaper_switch";
    public static final String SET_WALLPAPER_TIME = "set_wallpaper_time";

    //电量栏相关间隔和次数等设置
    public static final String BATTARY_OUT_CLOSE_SWITCH = "battary_out_close_switch";
    public static final String BATTARY_OUT_CLOSE_TIME = "battary_out_close_time";
    public static final String BATTARY_OUT_CLOSE_NUM = "battary_out_close_num";
    /**
     * Same pairing as the low-battery keys: BATTARY_OUT_CLOSE_NUM and BATTARY_OUT_CLOSE_NOW_NUM
     * are separate entries.
     */
    public static final String BATTARY_OUT_CLOSE_NOW_NUM = "battary_out_close_now_num";
    public static final String BATTARY_OUT_CLOSE_INTERVAL = "battary_out_close_interval";

    // 开屏是否展示广告
    public static final String SPLASH_IF_SHOW_AD = "splash_if_show_ad";

    /**
     * Holds the same string as MAIN_AD_SWITCH below, just as MAIN_FUNC_AD_INTERVAL and
     * MAIN_FUNC_AD_NUM match MAIN_AD_INTERVAL and MAIN_AD_NUM. Each pair names one stored entry,
     * so a write through either name is seen through the other.
     */
    public static final String MAIN_FUNC_AD_SWITCH = "main_ad_switch";

    public static final String MAIN_FUNC_AD_INTERVAL = "main_ad_interval";

    public static final String MAIN_FUNC_AD_NUM = "main_ad_num";
    public static final String MAIN_AD_INTERVAL = "main_ad_interval";

    public static final String MAIN_AD_SWITCH = "main_ad_switch";

    public static final String MAIN_AD_NUM = "main_ad_num";
    /**
     * Same switch, interval and count layout as the main ad keys, under its own home_key_ad_
     * strings.
     */
    public static final String HOME_KEY_AD_SWITCH = "home_key_ad_switch";

    public static final String HOME_KEY_AD_INTERVAL = "home_key_ad_interval";

    public static final String HOME_KEY_AD_NUM = "home_key_ad_num";
    /**
     * These three strings share the lock_detail_a_ prefix and differ only in their final letter,
     * so a one-letter slip addresses another entry of the same group.
     */
    public static final String LOCK_BD_DETAIL_AD_SWITCH = "lock_detail_a_s";

    public static final String LOCK_BD_DETAIL_AD_INTERVAL = "lock_detail_a_i";

    public static final String LOCK_BD_DETAIL_AD_MAX_NUM = "lock_detail_a_n";
}
