/*
 * Holds click-point identifiers as decimal strings numbered "1" through "102" in declaration
 * order, each value appearing once, plus one key name that sits outside that sequence. These are
 * compile-time String constants, so javac copies each value into the code that reads it, and a
 * changed value only reaches other classes after they are recompiled. Because the identifiers are
 * strings rather than ints, comparing a received value against them needs equals, since == only
 * matches the identical String instance.
 */
package com.dorrito.analytics;

/**
 * Only static final fields and no methods. The implicit public no-argument constructor still
 * permits instances, though every member is static.
 */
public class UmengClickPointConstants {
    /**
     * 程序启动
     */
    public static final String TAB_MAIN = "1";
    /**
     * UMeng升级
     */
    public static final String MAIN_UPDATE_ACTION = "2";
    /**
     * 主界面停留时间
     */
    public static final String MAIN_SHOW_TIME = "3";

    /**
     * From "2" to "22" the MAIN_ constants form one unbroken block, each value one greater than
     * the last, as "17" is followed by "18" below. The numbering, not the name, tells one
     * identifier from another.
     */
    public static final String MAIN_PRIVILEGE_DIALOG_CONFIRM = "4";

    public static final String MAIN_CLEAN = "5";

    public static final String MAIN_SEARCH = "6";

    public static final String MAIN_GAME = "7";

    public static final String MAIN_WEATHER = "8";

    public static final String MAIN_NEWS = "9";

    /**
     * Values compare as text, so String.compareTo orders "10" before "2". Numeric ordering needs
     * Integer.parseInt first.
     */
    public static final String MAIN_SPEED = "10";
    /**
     * 主界面的CPU降温按钮
     */
    public static final String MAIN_CPU_COOL = "11";
    /**
     * 主界面的电池按钮
     */
    public static final String MAIN_BATTERY_SAVING = "12";

    public static final String MAIN_WECHAT_CLEANING = "13";

    public static final String MAIN_DEVICE_INFO = "14";
    /**
     * 主界面的APP管理按钮
     */
    public static final String MAIN_APP_MANAGE = "15";

    public static final String MAIN_NOTIFICATION_MANAGEMENT = "16";
    /**
     * 主界面的相似图片
     */
    public static final String MAIN_SIMILAR_PHOTO = "17";

    public static final String MAIN_NET_MONITOR = "18";

    public static final String MAIN_VIDEO_MANAGEMENT = "19";

    public static final String MAIN_CLIPBOARD = "20";
    /**
     * 主界面的浏览器
     */
    public static final String MAIN_BROWSER = "21";
    /**
     * 主界面权限确定
     */
    public static final String MAIN_PERMISSION_DIALOG_CONFIRM = "22";

    /**
     * The MAIN_-prefixed constants are exactly "2" through "22". Values from "23" on carry other
     * prefixes, and TAB_MAIN at "1" has no MAIN_ prefix.
     */
    public static final String RUBBISH_CLEANING = "23";

    public static final String SPEED_UP_CONFIRM = "24";

    public static final String SAVE_BATTERY_ACTION = "25";

    public static final String WECHAT_CLEANING_CACHE_ACTION = "26";

    public static final String WECHAT_CLEANING_CHAT_IMG_ACTION = "27";

    public static final String WECHAT_CLEANING_CHAT_VIDEO_ACTION = "28";

    public static final String WECHAT_CLEANING_FACE_ACTION = "29";

    public static final String WECHAT_CLEANING_DOWNLOADED_FILE_ACTION = "30";

    public static final String WECHAT_CLEANING_CHAT_AUDIO_ACTION = "31";

    public static final String WECHAT_FAVORITES_ACTION = "32";

    public static final String WECHAT_SHOT_IMAGES_ACTION = "33";

    public static final String WECHAT_SHOT_VIDEOS_ACTION = "34";

    /**
     * DEVICE_INFO ("35") and MAIN_DEVICE_INFO ("14") share a name stem but are different strings,
     * so equals between them is false.
     */
    public static final String DEVICE_INFO = "35";

    public static final String DEVICE_INFO_SPEED = "36";

    public static final String DEVICE_INFO_CLEAN = "37";

    public static final String APP_MANAGE_UNINSTALL = "38";

    public static final String NOTIFICATION_FIRST_USE_GRANT = "39";

    /**
     * NOTIFICATION_CLEAN_ALL ("40") and NOTIFICATION_CLEAN ("85") look alike by name but are
     * separate values far apart in the sequence.
     */
    public static final String NOTIFICATION_CLEAN_ALL = "40";

    /**
     * 相似图片清理
     */
    public static final String SIMILAR_PHOTO_CLEAN = "41";

    public static final String CLIPBOARD_DELETE = "42";


    /**
     * 锁屏互动广告展示时间
     */
    public static final String LOCKER_SHOW_TIME = "43";

    /**
     * 锁屏互动广告解锁
     */
    public static final String LOCKER_UNLOCK = "44";

    /**
     * LOCKER_ constants run from "43" through "50" with no other prefix mixed in.
     */
    public static final String LOCKER_WECHAT = "45";

    public static final String LOCKER_NOTIFICATION_MANAGEMENT = "46";

    public static final String LOCKER_MEMORY_CLEAN = "47";

    public static final String LOCKER_BATTERY_INFO = "48";

    public static final String LOCKER_CPU_TEMPERATURE = "49";

    public static final String LOCKER_WEATHER = "50";

    public static final String RESULT_PAGE_SHOW_TIME = "51";

    /**
     * Paired with the key on the next line: this identifier is the numeric string "52", while the
     * key is a lowercase name.
     */
    public static final String RESULT_MESSAGE_ID_CLICKED = "52";
    /**
     * Not a click-point number and takes no place in the sequence, which is why the constant after
     * it continues at "53" rather than skipping one.
     */
    public static final String RESULT_MESSAGE_ID_CLICKED_KEY = "result_clicked_id";

    public static final String RESULT_SIMILAR_PHOTO = "53";

    public static final String RESULT_NETWORK_MONITOR = "54";

    public static final String RESULT_VIDEO_MANAGEMENT = "55";

    public static final String RESULT_CLIPBOARD = "56";

    public static final String RESULT_BROWSER = "57";
    /**
     * 后台自动清理打开应用时开始
     */
    public static final String OUTSIDE_APP_CLEAN = "58";
    /**
     * 后台自动清理打开应用清理展示时间
     */
    public static final String OUTSIDE_APP_SHOW_TIME = "59";
    /**
     * 后台自动清理打开应用定时任务开始
     */
    public static final String OUTSIDE_TIMING_CLEAN = "60";

    /**
     * 后台自动清理打开应用定时任务清理展示时间
     */
    public static final String OUTSIDE_TIMING_SHOW_TIME = "61";

    /**
     * 通话结束页展示时间
     */
    public static final String CALL_END_SHOW_TIME = "62";

    /**
     * app底部标签视频
     */
    public static final String TAB_VIDEO = "63";

    /**
     * app视频tab精彩推荐
     */
    public static final String VIDEO_TAB_RECOMMEND = "64";

    /**
     * app视频推荐停留时间
     */
    public static final String VIDEO_RECOMMEND_SLIDE_TIME = "65";

    /**
     * app视频tab美女小视频
     */
    public static final String VIDEO_TAB_BEAUTIFUL = "66";
    /**
     * app视频美女小视频停留时间
     */
    public static final String VIDEO_BEAUTIFUL_SLIDE_TIME = "67";

    /**
     * 分享视频
     */
    public static final String VIDEO_SHARE = "68";

    /**
     * TAB_ constants are not grouped: TAB_MAIN is "1", TAB_VIDEO is "63" and this one is "69", so
     * no single numeric range covers them all.
     */
    public static final  String TAB_MINE = "69";
    /**
     * 分享
     */
    public static final String MINE_SHARE = "70";

    public static final String MINE_SHARE_WECHAT_MOMENTS = "71";

    public static final String MINE_SHARE_WECHAT_FRIEND = "72";

    public static final String MING_SHARE_QQ = "73";

    public static final String MINE_SHARE_QZONE = "74";

    /**
     * The run continues past here to "102" at LAUNCH_FROM_PUSH. An identifier added after it would
     * take "103" to keep every value distinct and the sequence free of gaps.
     */
    public static final String MINE_SETTINGS = "75";
    /**
     * 温度单位摄氏度
     */
    public static final String SETTINGS_TEMPERATURE_CELSIUS = "76";
    /**
     * 温度单位华氏度
     */
    public static final String SETTINGS_TEMPERATURE_FAHRENHEIT = "77";
    /**
     * 锁屏互动电池管理开关打开
     */
    public static final String SETTINGS_LOCKER_ON = "78";
    /**
     * 锁屏互动电池管理开关关闭
     */
    public static final String SETTINGS_LOCKER_OFF = "79";
    /**
     * 缓存大小
     */
    public static final String SETTINGS_CACHE = "80";
    /**
     * 关于我们
     */
    public static final String SETTING_ABOUT = "81";
    /**
     * 检测版本
     */
    public static final String SETTING_UPDATE = "82";
    /**
     * 版本更新对话框确定
     */
    public static final String SETTING_UPDATE_DIALOG_ACTION = "83";
    /**
     * 通知栏一键加速
     */
    public static final String NOTIFICATION_SPEED = "84";
    /**
     * 通知栏一键清理
     */
    public static final String NOTIFICATION_CLEAN = "85";
    /**
     * 通知栏电池管理
     */
    public static final String NOTIFICATION_BATTERY = "86";
    /**
     * 通知栏CPU降温
     */
    public static final String NOTIFICATION_CPU = "87";
    /**
     * 通知栏手电筒
     */
    public static final String NOTIFICATION_FLASHLIGHT = "88";
    /**
     * 通知栏通知栏清理
     */
    public static final String NOTIFICATION_NOTI_CLEAN = "89";
    /**
     * 悬浮球打开
     */
    public static final String FLOAT_BALL_CLICKED = "90";
    /**
     * 首页加速充电
     */
    public static final String HOME_QUICK_CHARGE = "91";
    /**
     * 加速充电结果页
     */
    public static final String RESULT_QUICK_CHARGE = "92";
    /**
     * 悬浮球设置打开
     */
    public static final String SETTINGS_FLOAT_BALL_ON = "93";
    /**
     * 悬浮球设置关闭
     */
    public static final String SETTINGS_FLOAT_BALL_OFF = "94";
    /**
     * 点击热词
     */
    public static final String NOTIFICATION_HOT_WORD = "95";
    /**
     * 输入模糊联想关键词
     */
    public static final String SEARCH_FUZZY = "96";
    /**
     * 输入关键词
     */
    public static final String SEARCH_KEYWORD = "97";
    /**
     * 权限对话框悬浮显示权限
     */
    public static final String PERMISSION_OVERLAY_DIALOG_ACTION = "98";
    /**
     * 点击打开加速充电按钮
     */
    public static final String QUICK_CHARGE_OPEN = "99";
    /**
     * 点击取消加速充电按钮
     */
    public static final String QUICK_CHARGE_CLOSE = "100";
    /**
     * 从桌面启动
     */
    public static final String LAUNCH_FROM_DESKTOP = "101";
    /**
     * 从推送通知启动
     */
    public static final String LAUNCH_FROM_PUSH = "102";
}
