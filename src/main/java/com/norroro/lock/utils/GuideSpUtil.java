/*
 * Collects the key strings, key suffixes, count caps and interval lengths for the guide features,
 * and hands out one shared GuideSpUtil bound to the store name "guide". Most members are
 * constants. Per guide there is an *_IMP_NUM and *_IMP key pair, an IMP_MAX cap, and interval
 * lengths built from millisecond arithmetic. Four static get* helpers build per-guide keys by
 * appending a fixed suffix to a guide name such as CLEAN_GUIDE. Callers reach the inherited BaseSP
 * behaviour through getInstance, which creates the object on its first call and returns that same
 * object afterwards.
 */
package com.norroro.lock.utils;

import android.content.Context;

/**
 * Beyond the constants, the key builders and the singleton, all behaviour comes from BaseSP.
 */
public class GuideSpUtil extends BaseSP {

    /**
     * Caps and intervals are grouped by name prefix, for example RISK_GUIDE_IMP_MAX with
     * RISK_GUIDE_INTERVAL; only these two risk constants drop the IMP part from the interval name.
     */
    public static final int RISK_GUIDE_IMP_MAX = 2;
    /**
     * 60 * 60 * 1000 = 3,600,000, one hour in milliseconds. The product is computed as an int and
     * then widened to long. That stays in range for every int product in this class, the largest
     * being 2 * 24 * 60 * 60 * 1000 = 172,800,000.
     */
    public static final long RISK_GUIDE_INTERVAL = 60 * 60 * 1000;

    public static final int UNINSTALL_APP_GUIDE_IMP_MAX = 99;
    /**
     * 60,000 ms, one minute, which is the shortest interval declared for any guide here.
     */
    public static final long UNINSTALL_APP_GUIDE_IMP_INTERVAL = 60 * 1000;

    public static final int OWN_WIFI_GUIDE_IMP_MAX = 99;
    public static final long OWN_WIFI_GUIDE_IMP_INTERVAL = 5 * 60 * 1000;

    /**
     * A cap of 5 with a 10-minute interval (600,000 ms); CLIP_BOARD_GUIDE_IMP_MAX is the only
     * other cap of 5.
     */
    public static final int WIFI_GUIDE_IMP_MAX = 5;
    public static final long WIFI_GUIDE_IMP_INTERVAL = 10 * 60 * 1000;

    public static final int CPU_GUIDE_IMP_MAX = 99;
    /**
     * 12 * 60 * 60 * 1000 = 43,200,000 ms, twelve hours; RAM and BATTERY use the same value, while
     * NOTIFICATION uses half of it.
     */
    public static final long CPU_GUIDE_IMP_INTERVAL = 12 * 60 * 60 * 1000;

    public static final int RAM_GUIDE_IMP_MAX = 99;
    public static final long RAM_GUIDE_IMP_INTERVAL = 12 * 60 * 60 * 1000;

    public static final int BATTERY_GUIDE_IMP_MAX = 99;
    public static final long BATTERY_GUIDE_IMP_INTERVAL = 12 * 60 * 60 * 1000;

    public static final int NOTIFICATION_GUIDE_IMP_MAX = 99;
    public static final long NOTIFICATION_GUIDE_IMP_INTERVAL = 6 * 60 * 60 * 1000;

    /**
     * Base units multiplied by later constants. The double underscore in DEFAULT__ONE_MINUTE and
     * DEFAULT__ONE_HOUR must be kept when referencing them, unlike DEFAULT_ONE_DAY.
     */
    public static final long DEFAULT__ONE_MINUTE = 60 * 1000;
    public static final long DEFAULT__ONE_HOUR = 60 * 60 * 1000;
    /**
     * 86,400,000 ms. Because this is a long, products built from it, such as 2 * DEFAULT_ONE_DAY =
     * 172,800,000, are computed in long arithmetic.
     */
    public static final long DEFAULT_ONE_DAY = 24 * 60 * 60 * 1000;

    public static final int CLEAN_GUIDE_IMP_MAX = 1;
    public static final long CLEAN_GUIDE_IMP_INTERVAL = 2 * DEFAULT_ONE_DAY;
    /**
     * Kept apart from CLEAN_GUIDE_IMP_INTERVAL because the spans differ: one day here against two
     * days there.
     */
    public static final long CLEAN_FUNCTION_GUIDE_INTERVAL = DEFAULT_ONE_DAY;

    public static final int KILL_GUIDE_IMP_MAX = 1;
    /**
     * Written as DEFAULT_ONE_DAY * 2 rather than 2 * DEFAULT_ONE_DAY; the value is the same
     * 172,800,000 either way.
     */
    public static final long KILL_GUIDE_IMP_INTERVAL = DEFAULT_ONE_DAY * 2;
    public static final long KILL_FUNCTION_GUIDE_INTERVAL = DEFAULT_ONE_DAY * 2;

    /**
     * RAM, CPU, BATTERY and NOTIFICATION function intervals are all 12 hours, even though
     * NOTIFICATION_GUIDE_IMP_INTERVAL is 6 hours.
     */
    public static final long RAM_FUNCTION_GUIDE_INTERVAL = DEFAULT__ONE_HOUR * 12;

    public static final long CPU_FUNCTION_GUIDE_INTERVAL = DEFAULT__ONE_HOUR * 12;

    public static final long BATTERY_FUNCTION_GUIDE_INTERVAL = DEFAULT__ONE_HOUR * 12;

    public static final long NOTIFICATION_FUNCTION_GUIDE_INTERVAL = DEFAULT__ONE_HOUR * 12;

    /**
     * 10 * 60,000 = 600,000 ms, the same as WIFI_GUIDE_IMP_INTERVAL but built from the minute
     * unit.
     */
    public static final long WIFI_FUNCTION_GUIDE_INTERVAL = 10 * DEFAULT__ONE_MINUTE;

    public static final int SPACE_GUIDE_IMP_MAX = 1;
    public static final long SPACE_GUIDE_IMP_INTERVAL = DEFAULT_ONE_DAY;
    public static final long SPACE_FUNCTION_GUIDE_INTERVAL = DEFAULT_ONE_DAY;

    public static final int SIMILAR_PIC_GUIDE_IMP_MAX = 1;
    public static final long SIMILAR_PIC_GUIDE_IMP_INTERVAL = 2* DEFAULT_ONE_DAY;
    public static final long SIMILAR_PIC_FUNCTION_GUIDE_INTERVAL = 2* DEFAULT_ONE_DAY;

    public static final int USELESS_PIC_GUIDE_IMP_MAX = 1;
    public static final long USELESS_PIC_GUIDE_IMP_INTERVAL = 2* DEFAULT_ONE_DAY;
    public static final long USELESS_PIC_FUNCTION_GUIDE_INTERVAL = 2* DEFAULT_ONE_DAY;

    public static final int USELESS_APK_GUIDE_IMP_MAX = 1;
    public static final long USELESS_APK_GUIDE_IMP_INTERVAL = 2* DEFAULT_ONE_DAY;
    public static final long USELESS_APK_FUNCTION_GUIDE_INTERVAL = 2* DEFAULT_ONE_DAY;


    /**
     * Guide names: the base strings that the get* builders extend with a suffix. Changing one of
     * these values changes every key derived from it.
     */
    public static final String NO_PERMISSION_GUIDE = "no_permission";
    public static final String CLIPBOARD_GUIDE = "clipboard";
    public static final String RISH_GUIDE = "rish";
    public static final String CLEAN_GUIDE = "clean";
    public static final String KILL_GUIDE = "kill";
    public static final String OWN_WIFI_GUIDE = "own_wifi";
    public static final String RAM_GUIDE = "ram";
    public static final String CPU_GUIDE = "cpu";
    public static final String BATTERY_GUIDE = "battery";
    public static final String NOTIFICATION_GUIDE = "notification";
    public static final String BATTER_LOW_GUIDE = "batter_low";
    public static final String APK_GUIDE = "apk";
    public static final String SPACE_GUIDE = "space";
    public static final String SIMILAR_PIC_GUIDE = "similar_pic";
    public static final String USELESS_PIC_GUIDE = "useless_pic";
    public static final String USELESS_APK_GUIDE = "useless_apk";

    /**
     * Lazily created singleton; it stays null until getInstance first runs.
     */
    private static GuideSpUtil mPreferences;

    /**
     * These are key strings, not guide names. Several use a shortened prefix that does not match
     * the constant name ("un_app", "raw_h", "no_p"), so look them up by constant rather than by
     * text.
     */
    public static final String RISK_GUIDE_IMP_NUM = "risk_guide_imp_num";
    public static final String RISK_GUIDE_IMP = "risk_guide_imp";

    public static final String UNINSTALL_APP_GUIDE_IMP_NUM = "un_app_guide_imp_num";
    public static final String UNINSTALL_APP_GUIDE_IMP = "un_app_guide_imp";

    public static final String OWN_WIFI_GUIDE_IMP_NUM = "own_wifi_guide_imp_num";
    public static final String OWN_WIFI_GUIDE_IMP = "own_wifi_guide_imp";

    public static final String WIFI_GUIDE_IMP_NUM = "wifi_guide_imp_num";
    public static final String WIFI_GUIDE_IMP = "wifi_guide_imp";

    public static final String APK_GUIDE_IMP_NUM = "apk_guide_imp_num";
    public static final String APK_GUIDE_IMP = "apk_guide_imp";

    public static final String RAM_GUIDE_IMP_NUM = "ram_guide_imp_num";
    public static final String RAM_GUIDE_IMP = "ram_guide_imp";

    public static final String CPU_GUIDE_IMP_NUM = "cpu_guide_imp_num";
    public static final String CPU_GUIDE_IMP = "cpu_guide_imp";

    public static final String BATTERY_GUIDE_IMP_NUM = "battery_guide_imp_num";
    public static final String BATTERY_GUIDE_IMP = "battery_guide_imp";

    public static final String NOTIFICATION_GUIDE_IMP_NUM = "notification_guide_imp_num";
    public static final String NOTIFICATION_GUIDE_IMP = "notification_guide_imp";

    /**
     * The CLIP_BOARD group keeps its keys, its cap of 5, its 30-minute IMP interval (1,800,000 ms)
     * and its two-day function interval together in one place.
     */
    public static final String CLIP_BOARD_GUIDE_IMP_NUM = "clipboard_guide_imp_num";
    public static final String CLIP_BOARD_GUIDE_IMP = "clipboard_guide_imp";
    public static final int CLIP_BOARD_GUIDE_IMP_MAX = 5;
    public static final long CLIP_BOARD_GUIDE_IMP_INTERVAL = 30 * DEFAULT__ONE_MINUTE;
    public static final long CLIP_BOARD_FUNCTION_GUIDE_INTERVAL = 2 * DEFAULT_ONE_DAY;

    public static final String CLEAN_GUIDE_IMP_NUM = "clean_guide_imp_num";
    public static final String CLEAN_GUIDE_IMP = "clean_guide_imp";

    public static final String KILL_GUIDE_IMP_NUM = "kill_guide_imp_num";
    public static final String KILL_GUIDE_IMP = "kill_guide_imp";

    public static final String SPACE_GUIDE_IMP_NUM = "space_guide_imp_num";
    public static final String SPACE_GUIDE_IMP = "space_guide_imp";

    public static final String SIMILAR_PIC_GUIDE_IMP_NUM = "similar_pic_guide_imp_num";
    public static final String SIMILAR_PIC_GUIDE_IMP = "similar_pic_guide_imp";

    public static final String USELESS_PIC_GUIDE_IMP_NUM = "useless_pic_guide_imp_num";
    public static final String USELESS_PIC_GUIDE_IMP = "useless_pic_guide_imp";

    public static final String USELESS_APK_GUIDE_IMP_NUM = "useless_apk_guide_imp_num";
    public static final String USELESS_APK_GUIDE_IMP = "useless_apk_guide_imp";

    /**
     * Declared apart from APK_GUIDE_IMP_NUM and APK_GUIDE_IMP above: a cap of 1 with a one-day
     * interval.
     */
    public static final int APK_GUIDE_IMP_MAX = 1;
    public static final long APK_GUIDE_IMP_INTERVAL = DEFAULT_ONE_DAY;

    public static final String RAW_HIGH_GUIDE_IMP_NUM = "raw_h_guide_imp_num";
    public static final String RAW_HIGH_GUIDE_IMP = "raw_h_guide_imp";
    public static final int RAW_HIGH_GUIDE_IMP_MAX = 1;
    public static final long RAW_HIGH_GUIDE_IMP_INTERVAL = DEFAULT_ONE_DAY;
    public static final long RAW_HIGH_FUNCTION_GUIDE_INTERVAL = 12 * DEFAULT__ONE_HOUR;
    /**
     * Plain keys; no cap or interval constant in this class pairs with them.
     */
    public static final String NEW_HAND_TIME = "new_hand_time";
    public static final String HOME_GUIDE_TIME = "home_guide_time";
    public static final String LOCK_GUIDE_TIME = "lock_guide_time";
    public static final String NOTIFICATION_NO_PERMISSION_GUIDE_IMP = "no_permission_guide_imp";
    public static final String NOTIFICATION_NO_IMP_NUM = "no_p_guide_imp_num";
    /**
     * 2 * 24 * 60 * 60 * 1000 = 172,800,000 ms, two days, computed as an int. Raising the day
     * count past 24 in this int form would overflow, since 25 days is 2,160,000,000.
     */
    public static final long NOTIFICATION_NO_IMP_INTERVAL = 2 * 24 * 60 * 60 * 1000;
    /**
     * The stored text spells "batter_low", matching BATTER_LOW_GUIDE, even though these constant
     * names say BATTERY_LOW.
     */
    public static final String BATTERY_LOW_GUIDE_IMP = "batter_low_guide_imp";
    public static final String BATTERY_LOW_GUIDE_IMP_NUM = "batter_low_guide_imp_num";
    public static final int BATTERY_LOW_GUIDE_IMP_MAX = 1;
    public static final long BATTERY_LOW_GUIDE_IMP_INTERVAL = 12 * DEFAULT__ONE_HOUR;
    public static final long BATTERY_LOW_FUNCTION_GUIDE_INTERVAL = 12 * DEFAULT__ONE_HOUR;

    /**
     * 在一段时间内连续弹出间隔
     */
    public static final long APP_IN_GUIDE_INTERVAL = 5 * 60 * 1000;
    /**
     * Pairs with APP_IN_GUIDE_INTERVAL (300,000 ms). Its cap of 10 is the only cap in this class
     * between 5 and 99.
     */
    public static final String APP_IN_GUIDE_IMP = "app_in_guide_imp";
    public static final String APP_IN_GUIDE_IMP_NUM = "app_in_guide_imp_num";
    public static final int APP_IN_GUIDE_IMP_MAX = 10;
    /**
     * guide共用的名称后缀
     */
    public static final String GUIDE_CONDITION = "_guide_condition";
    /**
     * Of these suffixes, the get* builders append only GUIDE_CONDITION, GUIDE_INTERVAL,
     * GUIDE_IMP_MAX and GUIDE_FUNCTION_INTERVAL. GUIDE_TIME alone has no leading underscore.
     */
    public static final String GUIDE_INTERVAL = "_guide_interval";
    public static final String GUIDE_IMP_MAX = "_guide_imp_max";
    public static final String GUIDE_FUNCTION_INTERVAL = "_guide_function_interval";
    public static final String GUIDE_TIME = "guide_time";
    public static final String USE_FUNCTION_INTERVAL = "_interval";
    /**
     * 功能使用时间
     */
    public static final String SIMILAR_PIC_FUNCTION_RUNTIME = "similar_pic_run_time";
    /**
     * Each *_RUNTIME key pairs by prefix with a *_FUNCTION_GUIDE_INTERVAL constant above, for
     * instance WIFI_FUNCTION_RUNTIME with the 10-minute WIFI_FUNCTION_GUIDE_INTERVAL.
     */
    public static final String USELESS_PIC_FUNCTION_RUNTIME = "useless_pic_run_time";
    public static final String RAM_FUNCTION_RUNTIME = "ram_run_time";
    public static final String CPU_FUNCTION_RUNTIME = "cpu_run_time";
    public static final String BATTERY_FUNCTION_RUNTIME = "battery_run_time";
    public static final String NOTIFICATION_FUNCTION_RUNTIME = "notification_run_time";
    public static final String USELESS_APK_FUNCTION_RUNTIME = "useless_apk_run_time";
    public static final String WIFI_FUNCTION_RUNTIME = "wifi_run_time";
    public static final String CLEAN_FUNCTION_RUNTIME = "clean_run_time";
    public static final String KILL_FUNCTION_RUNTIME = "kill_run_time";

    /**
     * The RED_GUIDE_* and HOME_* strings are keys only; no cap or interval constant in this class
     * pairs with them.
     */
    public static final String RED_GUIDE_USELESS_PACKAGE_NUM = "red_guide_useless_package_num";
    public static final String RED_GUIDE_USELESS_IMAGE_NUM = "red_guide_useless_image_num";
    public static final String RED_GUIDE_VIDEO_MANAGE_NUM = "red_guide_video_manage_num";
    public static final String RED_GUIDE_PHOTO_CLEAN_NUM = "red_guide_photo_clean_num";

    public static final String HOME_SUPER_RUN_FUNCTION = "home_super_run";
    public static final String HOME_CPU_FUNCTION = "home_cpu";
    public static final String HOME_BATTERY_FUNCTION = "home_battery";
    public static final String HOME_CLEAN_FUNCTION = "home_clean";
    public static final String HOME_KILL_FUNCTION = "home_kill";

    public static final String RED_GUIDE_KILL_VIRUS_INTERVAL = "red_guide_kill_virus_interval";
    public static final String RED_GUIDE_MEMORY_BOOST_INTERVAL = "red_guide_memory_boost_interval";
    public static final String RED_GUIDE_CUP_COOLER_INTERVAL = "red_guide_cup_cooler_interval";
    public static final String RED_GUIDE_CUP_BATTERY_SAVER_ELECTRIC_QUANTITY = "red_guide_cup_battery_saver_electric_quantity";
    public static final String HOME_CLEAN_BTN_TIME = "home_clean_btn_time";
    public static final String HOME_BOOST_BTN_TIME = "home_boost_btn_time";
    public static final String HOME_CPU_COOLER_BTN_TIME = "home_cpu_cooler_btn_time";
    public static final String HOME_KILL_VIRUS_BTN_TIME = "home_kill_virus_btn_time";
    public static final String HOME_BATTERY_SAVER_BTN_TIME = "home_battery_saver_btn_time";

    /**
     * The WX group follows the same pattern as the others: two guide names, IMP_NUM and IMP keys,
     * two-day intervals and a cap of 1 each.
     */
    public static final String WX_CLEAN_GUIDE = "wx_clean";
    public static final String WX_SPACE_GUIDE = "wx_space";

    public static final String WX_CLEAN_GUIDE_IMP_NUM = "wx_clean_guide_imp_num";
    public static final String WX_SPACE_GUIDE_IMP_NUM = "wx_space_guide_imp_num";

    public static final String WX_CLEAN_GUIDE_IMP = "wx_clean_guide_imp";
    public static final String WX_SPACE_GUIDE_IMP = "wx_space_guide_imp";

    /**
     * Int arithmetic gives 172,800,000, the same value as WX_SPACE_GUIDE_IMP_INTERVAL, which is
     * built from DEFAULT_ONE_DAY * 2.
     */
    public static final long WX_SPACE_FUNCTION_GUIDE_INTERVAL = 2 * 24 * 60 * 60 * 1000;
    public static final long WX_CLEAN_FUNCTION_GUIDE_INTERVAL = 2 * 24 * 60 * 60 * 1000;

    public static final String WX_CLEAN_FUNCTION_RUNTIME = "wx_clean_run_time";

    public static final long WX_SPACE_GUIDE_IMP_INTERVAL = DEFAULT_ONE_DAY * 2;
    public static final long WX_CLEAN_GUIDE_IMP_INTERVAL = DEFAULT_ONE_DAY * 2;

    public static final int WX_CLEAN_GUIDE_IMP_MAX = 1;
    public static final int WX_SPACE_GUIDE_IMP_MAX = 1;

    /**
     * Result-page keys come in *_VALUE, *_SHOW_INTERVAL and *_FUNCTION_INTERVAL forms; this class
     * declares no default numbers for them.
     */
    public static final String CLEAN_RESULT_PAGE_VALUE = "clean_result_page_value";
    public static final String WX_CLEAN_RESULT_PAGE_VALUE = "wx_clean_result_page_value";
    public static final String VIRUS_RESULT_PAGE_SHOW_INTERVAL = "virus_result_page_show_interval";
    public static final String VIRUS_RESULT_PAGE_FUNCTION_INTERVAL = "virus_result_page_function_interval";
    public static final String WALLPAPER_RESULT_PAGE_SHOW_INTERVAL = "wallpaper_result_page_show_interval";
    public static final String RESULT_PAGE_CONFIG_WITHIN_24_HOURS = "result_page_config_within_24_hours";
    public static final String RESULT_PAGE_CONFIG_OUTSIDE_24_HOURS = "result_page_config_outside_24_hours";
    public static final String VIRUS_UNUSED_RESULT_PAGE_VALUE = "virus_unused_result_page_value";
    public static final String VIRUS_UNUSED_RESULT_PAGE_SHOW_INTERVAL = "virus_unused_result_page_show_interval";
    public static final String VIRUS_UNUSED_RESULT_PAGE_FUNCTION_INTERVAL = "virus_unused_result_page_function_interval";
    public static final String WX_CLEAN_RESULT_PAGE_SHOW_INTERVAL = "wx_clean_result_page_show_interval";
    public static final String WX_CLEAN_RESULT_PAGE_FUNCTION_INTERVAL = "wx_clean_result_page_function_interval";
    public static final String BOOST_RESULT_PAGE_SHOW_INTERVAL = "boost_result_page_show_interval";
    public static final String BOOST_RESULT_PAGE_FUNCTION_INTERVAL = "boost_result_page_function_interval";
    public static final String CLEAN_RESULT_PAGE_SHOW_INTERVAL = "clean_result_page_show_interval";
    public static final String CLEAN_RESULT_PAGE_FUNCTION_INTERVAL = "clean_result_page_function_interval";
    public static final String CPU_COOLER_RESULT_PAGE_SHOW_INTERVAL = "cpu_cooler_result_page_show_interval";
    public static final String CPU_COOLER_RESULT_PAGE_FUNCTION_INTERVAL = "cpu_cooler_result_page_function_interval";
    public static final String CPU_COOLER_RESULT_PAGE_VALUE = "cpu_cooler_result_page_value";
    public static final String BOOST_RESULT_PAGE_VALUE = "boost_result_page_value";

    /**
     * Interval keys of the same "red_guide_" form as those declared further up; like those, they
     * carry no values here.
     */
    public static final String RED_GUIDE_USELESS_IMAGE_INTERVAL = "red_guide_useless_image_interval";
    public static final String RED_GUIDE_VIDEO_MANAGE_INTERVAL = "red_guide_video_manage_interval";
    public static final String RED_GUIDE_PHOTO_CLEAN_INTERVAL = "red_guide_photo_clean_interval";

    public static final String USELESS_PICTURE_RESULT_PAGE_SHOW_INTERVAL = "useless_picture_result_page_show_interval";
    public static final String USELESS_PICTURE_RESULT_PAGE_FUNCTION_INTERVAL = "useless_picture_result_page_function_interval";
    public static final String USELESS_PICTURE_RESULT_PAGE_VALUE = "useless_picture_result_page_value";
    public static final String FLOATING_DIALOG_INTERVAL = "floating_dialog_interval";

    public static final String RED_GUIDE_FAST_CHARGE_INTERVAL = "red_guide_fast_charge_interval";
    public static final String RED_GUIDE_APP_MANAGE_INTERVAL = "red_guide_app_manage_interval";
    public static final String RED_GUIDE_WX_CLEAN_INTERVAL = "red_guide_wx_clean_interval";
    public static final String RED_GUIDE_SIMILAR_PICTURE_INTERVAL = "red_guide_similar_picture_interval";
    public static final String RED_GUIDE_VOLUME_INCREASE_INTERVAL = "red_guide_volume_increase_interval";
    public static final String RED_GUIDE_NETWORK_SPEED_UP_INTERVAL = "red_guide_network_speed_up_interval";
    public static final String RED_GUIDE_CUP_COOLER_TEMPERATURE = "red_guide_cup_cooler_temperature";

    /**
     * getGuideFuncitonInterval(CLEAN_GUIDE) returns "clean_guide_function_interval". A null guide
     * yields "null_guide_function_interval" through string concatenation.
     */
    public static String getGuideFuncitonInterval(String guide) {
        return guide + GUIDE_FUNCTION_INTERVAL;
    }

    /**
     * getGuideInterval(CPU_GUIDE) returns "cpu_guide_interval".
     */
    public static String getGuideInterval(String guide) {
        return guide + GUIDE_INTERVAL;
    }

    /**
     * getGuideImp(CLEAN_GUIDE) gives "clean_guide_imp_max", which differs from CLEAN_GUIDE_IMP
     * ("clean_guide_imp"), so the two keys cannot be swapped.
     */
    public static String getGuideImp(String guide) {
        return guide + GUIDE_IMP_MAX;
    }

    /**
     * getGuideCondition(SPACE_GUIDE) returns "space_guide_condition".
     */
    public static String getGuideCondition(String guide) {
        return guide + GUIDE_CONDITION;
    }

    /**
     * Public, so callers can build instances with store names other than the shared "guide" one.
     */
    public GuideSpUtil(Context context, String name) {
        super(context, name);
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances. Only the first
     * call's Context is used; later calls return the stored object and ignore their argument.
     */
    public static synchronized GuideSpUtil getInstance(Context context) {

        if (null == mPreferences) {
            mPreferences = new GuideSpUtil(context, "guide");
        }
        return mPreferences;
    }

}
