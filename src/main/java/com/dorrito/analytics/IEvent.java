/*
 * Collects the string keys the app uses to name analytics events, grouped by where an action
 * starts: the splash source, home grid buttons and tiles, result and finish pages, the home
 * drawer, lock screen, offline pushes, outside pop-ups, notification entries and home list items.
 * The value of each constant, not its Java name, is the identifier a caller receives. Several
 * values differ from their names, so match reported data against the string itself. Because the
 * values are compile-time constants, code that reads them inlines the string, so a changed value
 * only takes effect in classes recompiled against it.
 */
package com.dorrito.analytics;

/**
 * Every field here is implicitly public, static and final, so the interface works as a namespace.
 * Implementing it only brings the names into scope and adds no behaviour.
 */
public interface IEvent {
    String USER_BEHAVIOR = "user_behavior";
    /*启动时的来源*/
    String SPLASH_SOURCE = "splash_source";
    /********************主页**********************/
    String PAGE_MAIN = "page_main";
    /*主页--九宫格--WiFi(网络加速)*/
    String WHICH_BUTTON_WIFI = "which_button_wifi";
    /*主页--九宫格--AD*/
    String WHICH_BUTTON_AD = "which_button_ad";
    /*主页--九宫格--微信清理*/
    String WHICH_BUTTON_WX_CLEAN = "which_button_wx_clean";
    /*主页--九宫格--网络监控*/
    String WHICH_BUTTON_NETWORK_MONITORING = "which_button_network_monitoring";
    /*主页--九宫格--铃声*/
    String WHICH_BUTTON_BELLS = "which_button_bells";
    /*主页--九宫格--手机丢失保护*/
    String WHICH_BUTTON_PHONE_LOSE_PROTECT = "which_button_phone_lose_protect";
    /*主页--九宫格--浏览器隐私*/
    String WHICH_BUTTON_BROWSER_PRIVACY = "which_button_browser_privacy";
    /*主页--九宫格--音量增大*/
    String WHICH_BUTTON_VOLUME_INCREASE = "which_button_volume_increase";
    /*主页--九宫格--通知栏清理*/
    String WHICH_BUTTON_NOTICE_BAR_CLEAN = "which_button_notice_bar_clean";

    /*主页--九宫格--快速充电*/
    String WHICH_BUTTON_FAST_CHARGE = "which_button_fast_charge";
    /*主页--九宫格--剪贴板管理*/
    String WHICH_BUTTON_SHEAR_PLATE_MANAGE = "which_button_shear_plate_manage";
    /*主页--九宫格--查看设备信息*/
    String WHICH_BUTTON_DEVICE_INFO = "which_button_device_info";
    /*主页--九宫格--应用管理*/
    String WHICH_BUTTON_APP_MANAGE = "which_button_app_manage";
    /*主页--九宫格--相似图片*/
    String WHICH_BUTTON_SIMILAR_PICTURE = "which_button_similar_picture";
    /*主页--九宫格--照片清理*/
    String WHICH_BUTTON_PHOTO_CLEAN = "which_button_photo_clean";
    /*主页--九宫格--视频管理*/
    String WHICH_BUTTON_VIDEO_MANAGE = "which_button_video_manage";

    /*主页--宫格入口*/
    String MAIN_GRID_APP_MANAGER = "main_grid_app_manager";
    /**
     * The grid entry keys share the main_grid_ prefix followed by the feature, so the prefix alone
     * separates grid taps from the same feature reached through the header, drawer, list or lock
     * screen.
     */
    String MAIN_GRID_BATTERY_SAVER = "main_grid_battery_saver";
    String MAIN_GRID_CPU_COOLER = "main_grid_cpu_cooler";
    String MAIN_GRID_GAME_LIST = "main_grid_game_list";
    String MAIN_GRID_IMAGE_CLEAN = "main_grid_image_clean";
    String MAIN_GRID_JUNK_FILES = "main_grid_junk_files";
    String MAIN_GRID_MEMORY_BOOST = "main_grid_memory_boost";
    String MAIN_GRID_PHONE_INFO = "main_grid_phone_info";
    String MAIN_GRID_VIRUS_KILLING = "main_grid_virus_killing";
    /**
     * The value drops the we_ part that the constant name carries and becomes
     * main_grid_chat_clean; search for that exact string when tracing this tile.
     */
    String MAIN_GRID_WE_CHAT_CLEAN = "main_grid_chat_clean";
    /*主页--头部--垃圾清理*/
    String MAIN_HEADER_JUNK_FILES = "main_header_junk_files";

    /********************结果页**********************/
    /*加速结果页*/
    String BOOST_RESULT_PAGE = "boost_result_page";
    /*CPU降温结果页*/
    String CPU_COOLER_RESULT_PAGE = "cpu_cooler_result_page";
    /*垃圾清理结果页*/
    String GENERAL_RESULT_LIST_JUNK_FILES = "general_result_list_junk_files";
    /*相似图片清理*/
    String GENERAL_RESULT_LIST_SIMILAR_PHOTO = "general_result_list_similar_photo";
    /*视频管理结果页*/
    String GENERAL_RESULT_LIST_VIDEO_MANAGER = "general_result_list_video_manager";
    /*应用管理结果页*/
    String GENERAL_RESULT_LIST_APP_MANAGER = "general_result_list_app_manager";
    /*手机信息结果页*/
    String GENERAL_RESULT_LIST_PHONE_INFO = "general_result_list_phone_info";
    /*省电结果页*/
    String GENERAL_RESULT_LIST_BATTERY_SAVER = "general_result_list_battery_saver";
    /*内存加速结果页*/
    String GENERAL_RESULT_LIST_MEMORY_BOOST = "general_result_list_memory_boost";
    /*cpu降温界面*/
    String GENERAL_RESULT_LIST_CPU_COOLER = "general_result_list_cpu_cooler";
    /*网络监控页*/
    String GENERAL_RESULT_LIST_NETWORK_MONITOR = "general_result_list_network_monitor";
    /*剪切板清理结果页*/
    String GENERAL_RESULT_LIST_CLIPBOARD_MANAGER = "general_result_list_clipboard_manager";
    /*通知管理结果页*/
    String GENERAL_RESULT_LIST_NOTIFICATION_CLEANER = "general_result_list_notification_cleaner";
    /********************主界面页面抽屉**********************/
    /*通知管理*/
    String MAIN_DRAWER_NOTIFICATION_CLEANER = "main_drawer_notification_cleaner";
    /*天气*/
    String MAIN_DRAWER_WEATHER = "main_drawer_weather";
    /*内存加速*/
    String MAIN_DRAWER_MEMORY_BOOST = "main_drawer_memory_boost";
    /*垃圾清理*/
    String MAIN_DRAWER_JUNK_FILES = "main_drawer_junk_files";
    /*相似照片*/
    String MAIN_DRAWER_SIMILAR_PHOTO = "main_drawer_similar_photo";
    /*视频管理*/
    String MAIN_DRAWER_VIDEO_MANAGER = "main_drawer_video_manager";
    /*设置*/
    String MAIN_DRAWER_SETTINGS = "main_drawer_settings";
    /*分享*/
    String MAIN_DRAWER_SHARE = "main_drawer_share";
    /*一键好评*/
    String MAIN_DRAWER_RATE_US = "main_drawer_rate_us";
    /*反馈*/
    String MAIN_DRAWER_FEEDBACK = "main_drawer_feedback";
    /*头像*/
    String MAIN_DRAWER_HEADER_ICON = "main_drawer_header_icon";
    /*锁页*/
    String PAGE_LOCK = "page_lock";
    /*锁屏设置*/
    String LOCK_SCREEN_SETTINGS = "lock_screen_settings";
    /*锁屏天气*/
    String LOCK_SCREEN_WEATHER = "lock_screen_weather";
    /*锁屏内存加速*/
    String LOCK_SCREEN_MEMORY_BOOST = "lock_screen_memory_boost";
    /*会员页*/
    String PAGE_MEMBER = "page_member";
    /*离线推送*/
    String PUSH_OFFLINE_SAVE = "push_offline_battery_save";// 手机省电
    /**
     * PUSH_OFFLINE_SAVE above has the value push_offline_battery_save rather than one built from
     * its name. The remaining offline push keys follow push_offline_ plus a feature word.
     */
    String PUSH_OFFLINE_WECHAT = "push_offline_wechat";// 微信清理
    String PUSH_OFFLINE_PHOTO = "push_offline_photo";// 图片清理
    String PUSH_OFFLINE_VIDEO = "push_offline_video";// 视频管理
    String PUSH_OFFLINE_SIMILAR_PHOTOS = "push_offline_similar_photos";// 相似照片
    String PUSH_OFFLINE_USELESS_IMAGE = "push_offline_useless_image";// 无用图片
    String PUSH_OFFLINE_CLIPBOARD = "push_offline_clipboard";// 剪切板清理
    String PUSH_OFFLINE_QUICK_CHARGE = "push_offline_quick_charge";// 快速充电
    String PUSH_OFFLINE_NOTIFICATION = "push_offline_notification";// 通知管理
    String PUSH_OFFLINE_SOFT = "push_offline_soft";// 应用管理
    String PUSH_OFFLINE_VOLUME = "push_offline_volume";// 手机音量
    String PUSH_OFFLINE_CLEAN = "push_offline_clean";// 垃圾清理
    String PUSH_OFFLINE_COOL = "push_offline_cool";// 手机降温
    String PUSH_OFFLINE_BOOST = "push_offline_boost";// 内存加速
    String PUSH_OFFLINE_KILL = "push_offline_kill";// 病毒查杀
    /**
     * The value is push_offline_net_speed, so it uses speed wording although the constant name
     * says monitor.
     */
    String PUSH_OFFLINE_NET_MONITOR = "push_offline_net_speed";// 网络监控
    /*外部弹窗*/
    String OUT_SIDE_SHOW_TO_SPEED_UP = "out_side_show_to_speed_up";
    /**
     * The outside pop-up keys use out_side_show_ plus a feature. Trailing digits, as in clean1 or
     * boost3, make separate keys for variants of the same feature, and the plain and numbered
     * forms each have their own value.
     */
    String OUT_SIDE_SHOW_CLEAN1 = "out_side_show_clean1";
    String OUT_SIDE_SHOW_CLEAN = "out_side_show_clean";
    String OUT_SIDE_SHOW_BOOST = "out_side_show_boost";
    String OUT_SIDE_SHOW_BOOST3 = "out_side_show_boost3";
    String OUT_SIDE_SHOW_BATTERY_SAVER = "out_side_show_battery_saver";
    String OUT_SIDE_SHOW_BATTERY_SAVER2 = "out_side_show_battery_saver2";
    String OUT_SIDE_SHOW_WECHAT_CLEANUP = "out_side_show_wechat_cleanup";
    /**
     * The four kill-virus variants are numbered 1 to 4. A further variant needs a new constant
     * with its own value.
     */
    String OUT_SIDE_SHOW_KILL_VIRUS1 = "out_side_show_kill_virus1";
    String OUT_SIDE_SHOW_KILL_VIRUS2 = "out_side_show_kill_virus2";
    String OUT_SIDE_SHOW_KILL_VIRUS3 = "out_side_show_kill_virus3";
    String OUT_SIDE_SHOW_KILL_VIRUS4 = "out_side_show_kill_virus4";
    String OUT_SIDE_SHOW_CPU_COOLER = "out_side_show_cpu_cooler";
    String OUT_SIDE_SHOW_NOTIFICATION_MANAGER = "out_side_show_notification_manager";
    String OUT_SIDE_SHOW_CLIPBOARD_MANAGER = "out_side_show_clipboard_manager";
    String OUT_SIDE_SHOW_APK = "out_side_show_apk";
    String OUT_SIDE_SHOW_APK2 = "out_side_show_apk2";
    String OUT_SIDE_SHOW_NOTIFICATION_MANAGER2 = "out_side_show_notification_manager2";
    String OUT_SIDE_SHOW_USELESS_IMAGE = "out_side_show_useless_image";
    /**
     * These two keys use out_side_dialog_ instead of out_side_show_, so they form their own group
     * apart from the shown pop-ups.
     */
    String OUT_SIDE_DIALOG_BD = "out_side_dialog_bd";
    String OUT_SIDE_DIALOG_BD_INFO = "out_side_dialog_bd_info";
    /*弹出外部网络监控*/
    String OUT_SIDE_NET_MONITOR = "out_side_show_net_monitor";
    /*外部相似照片*/
    String OUT_SIDE_SIMILAR_PHOTO = "out_side_similar_photo";
    /*结果*/
    String RESULT_SIMILAR_PHOTO = "result_similar_photo";
    /**
     * Result keys use the short result_ prefix. This is distinct from the general_result_list_
     * keys above and from the _result_page and _finish_page keys below, so one feature can be
     * counted separately on each kind of screen.
     */
    String RESULT_BOOST = "result_boost";
    String RESULT_CPU_COOL = "result_cpu_cool";
    String RESULT_BATTERY = "result_battery";
    String RESULT_KILL_VIRUS = "result_kill_virus";

    String RESULT_USELESS_IMAGE = "result_useless_image";

    String RESULT_VIDEO_CLEAN = "result_video_clean";

    String RESULT_NOTIFICATION = "result_notification";

    String RESULT_APP_MANAGE = "result_app_manage";
    String RESULT_NETWORK_SPEED = "result_network_speed";
    /* 快速充电结果页**/
    String QUICK_CHARGE_RESULT_PAGE = "quick_charge_result_page";
    /**
     * These page keys put the feature first and the page type last, the reverse order of the
     * result_ group.
     */
    String BATTERY_SAVER_RESULT_PAGE = "battery_saver_result_page";
    String SIMILAR_PHOTO_RESULT_PAGE = "similar_photo_result_page";
    /**
     * The value repeats the constant name letter for letter in lower case, so any query for this
     * event must use that same spelling.
     */
    String SIMILAR_PHOTO_EMTPY_JUNK_FILES = "similar_photo_emtpy_junk_files";
    String BOOST_FINISH_PAGE = "boost_finish_page";
    /**
     * Boost, cooler and clean finish pages each have a combined key and a plain key, such as
     * cpu_cooler_cooler_finish_page and cpu_cooler_finish_page, and these are separate strings.
     */
    String CPU_COOLER_COOLER_FINISH_PAGE = "cpu_cooler_cooler_finish_page";
    String RUBBISH_CLEAN_CLOOLER_FINISH_PAGE = "rubbish_clean_clooler_finish_page";
    String CPU_COOLER_FINISH_PAGE = "cpu_cooler_finish_page";
    String RUBBISH_CLEAN_FINISH_PAGE = "rubbish_clean_finish_page";
    String BOOST_COOLER_FINISH_PAGE = "boost_cooler_finish_page";


    /*通知栏监听--通知清理*/
    String OBSERVER_NOTIFICATION_NOTIFICATION_CLEANER = "observer_notification_notification_cleaner";
    /*常驻通知栏*/
    String ONGOING_NOTIFICATION_NOTIFICATION_CLEANER = "ongoing_notification_cleaner_entrance";
    /**
     * The ongoing notification cleaner key above has a value ending in _entrance, while these
     * ongoing keys use only ongoing_ plus a feature word.
     */
    String ONGOING_GARBAGE = "ongoing_garbage";
    String ONGOING_SPEED = "ongoing_speed";
    String ONGOING_COOL = "ongoing_cool";
    /*悬浮球*/
    String FLOAT_BALL = "float_ball";
    /*游戏事件*/
    String GAME_EVENT = "game_event";

    /**
     * The keys from here to LOAD_WEB_PAGE carry no shared prefix and mix naming styles, so each
     * value must be matched exactly as written.
     */
    String BATTERY_SAVER_ACTIVITY = "battery_saver_activity";
    /**
     * Unlike the other keys, this value is in camel case with no underscores. Java string
     * comparison is case-sensitive, so it matches only that exact form.
     */
    String MAIN_KILL_VIRUS_ACTIVITY = "KillVirusActivity";

    String WHICH_USELESS_INSTALLATION_PACKAGE = "which_useless_installation_package";

    String WECHATCLEAN_ACTIVITY = "wechatclean_activity";

    String NOTIFICATION_ACTIVITY = "notification_activity";

    /**
     * The value is CLEAR_FLAG in upper case, which differs both from the constant name CLEAR and
     * from the lower-case style of the event keys.
     */
    String CLEAR = "CLEAR_FLAG";

    String LOAD_WEB_PAGE = "load_web_page";
    /*主界面--通知管理*/
    String MAIN_LIST_NOTIFICATION_CLEANER = "main_list_notification_cleaner";
    /*主界面--剪切板*/
    String MAIN_LIST_CLIPBOARD_MANAGER = "main_list_clipboard_manager";
    /*主界面--无用安装包*/
    String MAIN_USELESS_INSTALLATION_PACKAGE = "main_useless_installation_package";
    /*主界面--浏览器隐私*/
    String MAIN_LIST_PRIVACY_BROWSER = "main_list_privacy_browser";
    /*主界面--网络监控*/
    String MAIN_LIST_NETWORK_MONITOR = "main_list_network_monitor";
    /*主界面--手机丢失保护*/
    String MAIN_PHONE_LOSE_PROTECT = "main_phone_lose_protect";
    /*主界面--加速*/
    String MAIN_LIST_SPEED = "main_list_speed";
    /*主界面--省电*/
    String MAIN_LIST_BATTERY_SAVER = "main_list_battery_saver";
    /*主界面--音量增大*/
    String MAIN_LIST_VOLUME_ENLARGE = "main_list_volume_enlarge";
    /*主界面--相似照片*/
    String MAIN_LIST_SIMILAR_PHOTO = "main_list_similar_photo";
    /*主界面--视频管理*/
    String MAIN_LIST_VIDEO_MANAGER = "main_list_video_manager";
    /*主页一键清理*/
    String HOME_ONE_KEY_CLEAN = "home_one_key_clean";

    /*锁屏微信清理*/
    String LOCK_SCREEN_CHAT_CLEAN = "lock_screen_chat_clean";
    /*锁屏百度微信清理*/
    String LOCK_SCREEN_BAIDU_WECHAT_CLEAN = "lock_screen_baidu_wechat_clean";
    /*锁屏通知*/
    String LOCK_SCREEN_NOTIFICATION_CLEANER = "lock_screen_notification_cleaner";
    /*锁屏百度通知管理*/
    String LOCK_SCREEN_BAIDU_NOTIFICATION_CLEANER = "lock_screen_baidu_notification_cleaner";
    /*锁屏手机省电*/
    String LOCK_SCREEN_BATTERY_SAVER = "lock_screen_battery_saver";
    /*锁屏CPU降温*/
    String LOCK_SCREEN_CPU_COOLER = "lock_screen_cpu_cooler";
    /**
     * Phone info status keys pair the phone_info_status_ prefix with a feature name and cover only
     * memory boost and junk files.
     */
    String PHONE_INFO_STATUS_MEMORY_BOOST = "phone_info_status_memory_boost";
    String PHONE_INFO_STATUS_JUNK_FILES = "phone_info_status_junk_files";

    /**
     * The six permanent notification keys, a main entry plus five features, use a prefix separate
     * from the ongoing_ keys above, so the two sets never collide.
     */
    String PERMANENT_NOTIFICATION_MAIN = "permanent_notification_main";
    String PERMANENT_NOTIFICATION_NETWORK_MONITOR = "permanent_notification_network_monitor";
    String PERMANENT_NOTIFICATION_MEMORY_BOOST = "permanent_notification_memory_boost";
    String PERMANENT_NOTIFICATION_JUNK_FILES = "permanent_notification_junk_files";
    String PERMANENT_NOTIFICATION_CPU_COOLER = "permanent_notification_cpu_cooler";
    String PERMANENT_NOTIFICATION_BATTERY_SAVER = "permanent_notification_battery_saver";

    /**
     * Five reminder notification keys end the list. New keys can go anywhere, because interface
     * constants carry no order or index.
     */
    String REMIND_NOTIFICATION_WECHAT_CLEAN = "remind_notification_wechat_clean";
    String REMIND_NOTIFICATION_JUNK_FILES = "remind_notification_junk_files";
    String REMIND_NOTIFICATION_SIMILAR_PICTURE = "remind_notification_similar_picture";
    String REMIND_NOTIFICATION_BOOST = "remind_notification_boost";
    String REMIND_NOTIFICATION_CPU_COOLER = "remind_notification_cpu_cooler";
}
