package com.dorrito.analytics;

/**
 * 埋点常量2
 */
public class UmengClickPointConstants2 {

    /*      ---------------------------主页相关   -01-----------------------------       */

    /**
     * 主页显示
     */
    public static final String HOME_SHOW = "sy_1";

    /**
     * 手游加速
     */
    public static final String HOME_GAME = "sy_2";

    /**
     * 垃圾清理（已授权）
     */
    public static final String HOME_CLEAN_PERMISSION_GRANTED = "sy_3";

    /**
     * 垃圾清理（未授权）
     */
    public static final String HOME_CLEAN_PERMISSION_NOT_GRANTED = "sy_4";

    /**
     * 重新扫描
     */
    public static final String HOME_SCAN_AGAIN = "sy_5";

    /**
     * 查毒杀毒
     */
    public static final String HOME_VIRUS = "sy_6";

    /**
     * 微信清理
     */
    public static final String HOME_WECHAT = "sy_7";

    /**
     * 无用图片
     */
    public static final String HOME_USELESS_IMAGE = "sy_8";

    /**
     * 极速加速
     */
    public static final String HOME_SUPER_SPEED = "sy_9";

    /**
     * 手机降温
     */
    public static final String HOME_CPU_COOL = "sy_10";

    /**
     * 省电省电
     */
    public static final String HOME_SAVE_BATTERY = "sy_11";

    /**
     * 设备信息
     */
    public static final String HOME_DEVICE_INFO = "sy_12";

    /**
     * 通知栏清理
     */
    public static final String HOME_NOTIFICATION_CLEAN = "sy_13";

    /**
     * 网速加速
     */
    public static final String HOME_NETWORK_SPEED_UP = "sy_14";

    /**
     * 无用照片清理
     */
    public static final String HOME_PHOTO_CLEAN = "sy_15";

    /**
     * 无用视频清理
     */
    public static final String HOME_VIDEO_CLEAN = "sy_16";

    /**
     * 应用管理
     */
    public static final String HOME_APP_MANAGE = "sy_17";

    /**
     * 音量放大
     */
    public static final String HOME_VOLUME_UP = "sy_18";

    /**
     * 快速充电
     */
    public static final String HOME_QUICK_CHARGE = "sy_19";

    /**
     * 相似照片
     */
    public static final String HOME_SIMILAR_PHOTO = "sy_20";

    /**
     * 底部tab首页
     */
    public static final String HOME_TAB_HOME = "sy_21";

    /**
     * 垃圾回收(最后一个气泡)
     */
    public static final String HOME_GARBAGE_TIME = "sy_22";

    /**
     * 赋予权限引导
     */
    public static final String PERMISSION_MAIN_GUIDE = "sy_23";

    /**
     * 动态壁纸清理引导
     */
    public static final String PERMISSION_MAIN_WALLPAPER_GUIDE = "sy_24";

    /**
     * 顶部一键开启
     */
    public static final String PERMISSION_MAIN_RIGHTTOP_GUIDE_OPEN = "sy_25";

    /**
     * 顶部一键查看
     */
    public static final String PERMISSION_MAIN_RIGHTTOP_GUIDE_CLICK = "sy_26";

    /**
     * 顶部一键显示
     */
    public static final String PERMISSION_MAIN_RIGHTTOP_GUIDE_SHOW = "sy_27";

    /**
     * 悬浮窗引导 -- 显示
     */
    public static final String HOME_OVERLAY_GUIDE_DIALOG = "sy_28";

    /**
     * 悬浮窗引导 -- 点击保存
     */
    public static final String HOME_OVERLAY_GUIDE_DIALOG_CLICK = "sy_29";

    /**
     * 垃圾清理 -- 引导显示
     */
    public static final String HOME_CLEAN_GUIDE_SHOW = "sy_30";

    /**
     * 垃圾清理 -- 引导点击
     */
    public static final String HOME_CLEAN_GUIDE_CLICK = "sy_31";


    /**
     * 病毒查杀 -- 引导显示
     */
    public static final String HOME_VIRUS_GUIDE_SHOW = "sy_32";

    /**
     * 病毒查杀 -- 引导点击
     */
    public static final String HOME_VIRUS_GUIDE_CLICK = "sy_33";

    /**
     * 手游加速 -- 引导显示
     */
    public static final String HOME_BOOST_GUIDE_SHOW = "sy_34";

    /**
     * 手游加速 -- 引导点击
     */
    public static final String HOME_BOOST_GUIDE_CLICK = "sy_35";

    /**
     * CPU降温 -- 引导显示
     */
    public static final String HOME_CPU_GUIDE_SHOW = "sy_36";

    /**
     * CPU降温 -- 引导点击
     */
    public static final String HOME_CPU_GUIDE_CLICK = "sy_37";



     /*      ---------------------------主页相关   -01-----------------------------       */


    /*      ---------------------------闪屏相关 -02-----------------------------       */

    /**
     * 闪屏页显示
     */
    public static final String SPLASH_PAGE = "kp_1";

    /**
     * 闪屏页广告显示
     */
    public static final String SPLASH_PAGE_AD_SHOW = "kp_2";

    /**
     * 闪屏页广告点击
     */
    public static final String SPLASH_PAGE_AD_CLICK = "kp_3";


    /**
     * 通用闪屏
     */
    public static final String SPLASH_ACTIVITY = "qdy_1";

    /**
     * 闪屏页相关  -- 权限 （第一次请求所需的权限）
     */
    public static final String PRIVILEGE_DIALOG = "qysm_1";

    /**
     * 闪屏页 -- 权限 （同意 进入）
     */
    public static final String PRIVILEGE_DIALOG_CONFIRM = "qysm_2";

    /**
     * 隐私政策
     */
    public static final String PRIVILEGE_DIALOG_PRIVACY = "qysm_3";

    /**
     * 服务协议
     */
    public static final String PRIVILEGE_DIALOG_SERVICE = "qysm_4";

    /**
     * 权限引导授权
     */
    public static final String EQUITY_EXPLAIN_PERMISSION_AUTHORIZATION_ALL = "qysm_5";


     /*      ---------------------------闪屏相关 -02-----------------------------       */


    /*      ---------------------------结果页相关 -03-----------------------------       */

    /**
     * 结果页所有引导的说明
     */
    public static final String ALL_RESULT_PAGE = "jgy_1";

    /**
     * 结果页病毒查杀引导显示
     */
    public static final String RESULT_PAGE_VIRUS_KILL_GUIDE_SHOW = "jgy_2";

    /**
     * 结果页病毒查杀引导点击
     */
    public static final String RESULT_PAGE_VIRUS_KILL_CLICK = "jgy_3";

    /**
     * 结果页微信清理引导显示
     */
    public static final String RESULT_PAGE_WECHAT_CLEAN_GUIDE_SHOW = "jgy_4";

    /**
     * 结果页微信清理引导点击
     */
    public static final String RESULT_PAGE_WECHAT_CLEAN_CLICK = "jgy_5";

    /**
     * 结果页无用图引导显示
     */
    public static final String RESULT_PAGE_USELESS_PICTURE_GUIDE_SHOW = "jgy_6";

    /**
     * 结果页无用图引导点击
     */
    public static final String RESULT_PAGE_USELESS_PICTURE_CLICK = "jgy_7";

    /**
     * 结果页极速加速引导显示
     */
    public static final String RESULT_PAGE_SUPER_SPEED_GUIDE_SHOW = "jgy_8";

    /**
     * 结果页极速加速引导点击
     */
    public static final String RESULT_PAGE_SUPER_SPEED_CLICK = "jgy_9";

    /**
     * 结果页CPU降温引导显示
     */
    public static final String RESULT_PAGE_CPU_COOLING_GUIDE_SHOW = "jgy_10";

    /**
     * 结果页CPU降温引导点击
     */
    public static final String RESULT_PAGE_CPU_COOLING_CLICK = "jgy_11";

    /**
     * 结果页省电省电引导显示
     */
    public static final String RESULT_PAGE_POWER_SAVING_GUIDE_SHOW = "jgy_12";

    /**
     * 结果页省电省电引导点击
     */
    public static final String RESULT_PAGE_POWER_SAVING_CLICK = "jgy_13";

    /**
     * 结果页网速加速引导显示
     */
    public static final String RESULT_PAGE_NETWORK_SPEED_GUIDE_SHOW = "jgy_14";

    /**
     * 结果页网速加速引导点击
     */
    public static final String RESULT_PAGE_NETWORK_SPEED_CLICK = "jgy_15";

    /**
     * 结果页通知栏清理引导显示
     */
    public static final String RESULT_PAGE_NOTIFICATION_CLEAN_GUIDE_SHOW = "jgy_16";

    /**
     * 结果页通知栏清理点击
     */
    public static final String RESULT_PAGE_NOTIFICATION_CLEAN_CLICK = "jgy_17";

    /**
     * 结果页无用视频清理引导显示
     */
    public static final String RESULT_PAGE_VIDEO_CLEAN_GUIDE_SHOW = "jgy_18";

    /**
     * 结果页无用视频清理引导点击
     */
    public static final String RESULT_PAGE_VIDEO_CLEAN_CLICK = "jgy_19";

    /**
     * 结果页应用管理引导显示
     */
    public static final String RESULT_PAGE_APP_MANAGER_GUIDE_SHOW = "jgy_20";

    /**
     * 结果页应用管理点击
     */
    public static final String RESULT_PAGE_APP_MANAGER_CLICK = "jgy_21";

    /**
     * 结果页相似照片引导显示
     */
    public static final String RESULT_PAGE_SAME_PICTURE_GUIDE_SHOW = "jgy_22";

    /**
     * 结果页相似照片点击
     */
    public static final String RESULT_PAGE_SAME_PICTURE_CLICK = "jgy_23";

    /**
     * 结果页设备信息引导显示
     */
    public static final String RESULT_PAGE_DEVICE_INFO_GUIDE_SHOW = "jgy_24";

    /**
     * 结果页设备信息点击
     */
    public static final String RESULT_PAGE_DEVICE_INFO_CLICK = "jgy_25";

    /**
     * 病毒查杀 -- 立即修复 -- 结果页显示
     */
    public static final String RESULT_PAGE_VIRUS_KILL_IMMEDIATELY_REPAIR_GUIDE_SHOW = "jgy_26";

    /**
     * 病毒查杀 -- 立即修复 -- 结果页点击
     */
    public static final String RESULT_PAGE_VIRUS_KILL_IMMEDIATELY_REPAIR_CLICK = "jgy_27";

    /**
     * 动态壁纸 -- 清理 -- 结果页显示
     */
    public static final String RESULT_WALLPAPER_SHOW = "jgy_28";

    /**
     * 动态壁纸 -- 清理 -- 开启
     */
    public static final String RESULT_WALLPAPER_OPEN = "jgy_29";

    /**
     * 动态壁纸 -- 引导显示
     */
    public static final String RESULT_WALLPAPER_GUIDE = "jgy_30";

    /**
     * 动态壁纸 -- 引导点击
     */
    public static final String RESULT_WALLPAPER_GUIDE_CLICK = "jgy_31";

    /**
     * 结果页 - 广告
     */
    public static final String RESULT_AD = "jgy_32";


    /**
     * 引导 - 结果页
     */
    public static final String RESULT_GUIDE = "jgy_33";


     /*      ---------------------------结果页相关 -03-----------------------------       */


    /*      ---------------------------锁屏页相关 -04-----------------------------       */

    /**
     * 没有百度锁屏拦截 -- 拦截锁屏
     */
    public static final String LOCKSCREEN_WITHOUT_BAIDU = "sp_1";

    /**
     * 没有百度锁屏拦截 -- 天气
     */
    public static final String LOCKSCREEN_WITHOUT_BAIDU_WEATHER = "sp_2";

    /**
     * 没有百度锁屏拦截 -- 微信
     */
    public static final String LOCKSCREEN_WITHOUT_BAIDU_WECHAT = "sp_3";

    /**
     * 没有百度锁屏拦截 -- 通知栏
     */
    public static final String LOCKSCREEN_WITHOUT_BAIDU_NOTIFICATION_CLEAN = "sp_4";

    /**
     * 没有百度锁屏拦截 -- 超级加速
     */
    public static final String LOCKSCREEN_WITHOUT_BAIDU_SUPER_SPEED = "sp_5";

    /**
     * 没有百度锁屏拦截 -- 垃圾清理
     */
    public static final String LOCKSCREEN_WITHOUT_BAIDU_GARBAGE = "sp_6";

    /**
     * 没有百度锁屏拦截 -- 手机降温
     */
    public static final String LOCKSCREEN_WITHOUT_BAIDU_CPU = "sp_7";

    /**
     * 没有百度锁屏拦截 -- 解锁
     */
    public static final String LOCKSCREEN_WITHOUT_BAIDU_UNLOCK = "sp_8";

    /**
     * 微信 -- 清理深度清理
     */
    public static final String LOCKSCREEN_WITHOUT_BAIDU_WECHAT_PAGE = "sp_9";

    /**
     * 微信 -- 清理 -- 动画显示
     */
    public static final String LOCKSCREEN_WITHOUT_BAIDU_WECHAT_ANIM_PAGE = "sp_10";

    /**
     * 微信 -- 清理 -- 完成
     */
    public static final String LOCKSCREEN_WITHOUT_BAIDU_WECHAT_COMPLETE = "sp_11";

    /**
     * 微信 -- 清理 -- 结果页
     */
    public static final String LOCKSCREEN_WITHOUT_BAIDU_WECHAT_RESULT = "sp_12";

    /**
     * 锁屏界面没有百度天气 通知 展示
     */
    public static final String LOCKSCREEN_WITHOUT_BAIDU_NOTIFICATION_PAGE = "sp_13";

    /**
     * 锁屏界面没有百度天气 通知 动画
     */
    public static final String LOCKSCREEN_WITHOUT_BAIDU_NOTIFICATION_ANIM = "sp_14";

    /**
     * 锁屏界面没有百度天气 通知 清理完成
     */
    public static final String LOCKSCREEN_WITHOUT_BAIDU_NOTIFICATION_COMPLETE = "sp_15";

    /**
     * 锁屏界面没有百度天气 通知 清理结果
     */
    public static final String LOCKSCREEN_WITHOUT_BAIDU_NOTIFICATION_RESULT = "sp_16";

    /**
     * 超级加速 -- 展示
     */
    public static final String LOCKSCREEN_WITHOUT_BAIDU_SUPER_SPEED_PAGE = "sp_17";

    /**
     * 超级加速 -- 动画
     */
    public static final String LOCKSCREEN_WITHOUT_BAIDU_SUPER_SPEED_ANIM = "sp_18";

    /**
     * 超级加速 -- 完成
     */
    public static final String LOCKSCREEN_WITHOUT_BAIDU_SUPER_SPEED_COMPLETE = "sp_19";

    /**
     * 超级加速 -- 结果
     */
    public static final String LOCKSCREEN_WITHOUT_BAIDU_SUPER_SPEED_RESULT = "sp_20";

    /**
     * 锁屏页 -- 垃圾清理 -- 展示
     */
    public static final String LOCKSCREEN_WITHOUT_BAIDU_GARBAGE_PAGE = "sp_21";

    /**
     * 锁屏页 -- 垃圾清理 -- 动画
     */
    public static final String LOCKSCREEN_WITHOUT_BAIDU_GARBAGE_ANIM = "sp_22";

    /**
     * 锁屏页 -- 垃圾清理 -- 完成
     */
    public static final String LOCKSCREEN_WITHOUT_BAIDU_GARBAGE_COMPLETE = "sp_23";

    /**
     * 锁屏页 -- 垃圾清理 -- 结果
     */
    public static final String LOCKSCREEN_WITHOUT_BAIDU_GARBAGE_RESULT = "sp_24";

    /**
     * 锁屏页 -- cpu降温 -- 展示
     */
    public static final String LOCKSCREEN_WITHOUT_BAIDU_CPU_PAGE = "sp_25";

    /**
     * 锁屏页 -- cpu降温 -- 动画
     */
    public static final String LOCKSCREEN_WITHOUT_BAIDU_CPU_ANIM = "sp_26";

    /**
     * 锁屏页 -- cpu降温 -- 完成
     */
    public static final String LOCKSCREEN_WITHOUT_BAIDU_CPU_COMPLETE = "sp_27";

    /**
     * 锁屏页 -- cpu降温 -- 结果
     */
    public static final String LOCKSCREEN_WITHOUT_BAIDU_CPU_RESULT = "sp_28";


    /**
     * 有百度锁屏拦截 -- 拦截锁屏
     */
    public static final String LOCKSCREEN_WITH_BAIDU = "sp_29";

    /**
     * 有百度锁屏拦截 -- 天气
     */
    public static final String LOCKSCREEN_WITH_BAIDU_WEATHER = "sp_30";

    /**
     * 有百度锁屏拦截 -- 微信
     */
    public static final String LOCKSCREEN_WITH_BAIDU_WECHAT = "sp_31";

    /**
     * 有百度锁屏拦截 -- 通知栏
     */
    public static final String LOCKSCREEN_WITH_BAIDU_NOTIFICATION = "sp_32";

    /**
     * 有百度锁屏拦截 -- 解锁
     */
    public static final String LOCKSCREEN_WITH_BAIDU_UNLOCK = "sp_33";

    /**
     * 有百度锁屏拦截 微信 -- 清理深度清理
     */
    public static final String LOCKSCREEN_WITH_BAIDU_WECHAT_PAGE = "sp_34";

    /**
     * 有百度锁屏拦截 微信 -- 清理 -- 动画显示
     */
    public static final String LOCKSCREEN_WITH_BAIDU_WECHAT_ANIM = "sp_35";

    /**
     * 有百度锁屏拦截 微信 -- 清理 -- 完成
     */
    public static final String LOCKSCREEN_WITH_BAIDU_WECHAT_COMPLETE = "sp_36";

    /**
     * 有百度锁屏拦截 微信 -- 清理 -- 结果页
     */
    public static final String LOCKSCREEN_WITH_BAIDU_WECHAT_RESULT = "sp_37";


    /**
     * 锁屏界面有百度天气 通知 展示
     */
    public static final String LOCKSCREEN_WITH_BAIDU_NOTIFICATION_PAGE = "sp_38";

    /**
     * 锁屏界面有百度天气 通知 动画
     */
    public static final String LOCKSCREEN_WITH_BAIDU_NOTIFICATION_ANIM = "sp_39";

    /**
     * 锁屏界面有百度天气 通知 清理完成
     */
    public static final String LOCKSCREEN_WITH_BAIDU_NOTIFICATION_COMPLETE = "sp_40";

    /**
     * 锁屏界面有百度天气 通知 清理结果
     */
    public static final String LOCKSCREEN_WITH_BAIDU_NOTIFICATION_RESULT = "sp_41";


    /**
     * 全局锁屏
     */
    public static final String TOTAL_LOCK_SCREEN = "sp_42";

    /**
     * 全局 请求全屏视频广告
     */
    public static final String TOTAL_LOCK_SCREEN_FULL_VIDEO_AD_REQUEST = "sp_43";

    /**
     * 全局 全屏视频广告缓存成功
     */
    public static final String TOTAL_LOCK_SCREEN_FULL_VIDEO_AD_CACHE_SUCCESS = "sp_44";

    /**
     * 全局 全屏视频广告显示
     */
    public static final String TOTAL_LOCK_SCREEN_FULL_VIDEO = "sp_45";

    /**
     * 全局 解锁动画显示
     */
    public static final String UNLOCK_ANIM_SHOW = "sp_46";

    /**
     * 锁屏界面解锁
     */
    public static final String LOCKER_ACTION = "sp_47";

    /**
     * 百度锁屏界面解锁
     */
    public static final String LOCKER_BD_ACTION = "sp_48";

    /**
     * 全局锁屏界面解锁
     */
    public static final String LOCKER_ALL_ACTION = "sp_49";



     /*      ---------------------------锁屏页相关 -04-----------------------------       */



    /*      ---------------------------手机降温相关 -05-----------------------------       */

    /**
     * 手机降温
     */
    public static final String CPU_COOLING_DETECTION_ANIM_PAGE = "cpujw_1";

    /**
     * 降温中
     */
    public static final String CPU_COOLING_ANIM_PAGE = "cpujw_2";

    /**
     * 降温完成
     */
    public static final String CPU_COOLING_FINISH_PAGE = "cpujw_3";

    /**
     * 冷却时间到达
     */
    public static final String CPU_COOLING_COOLING_OFF_PERIOD_FINISH_PAGE = "cpujw_4";

    /**
     * 冷却完成结果页
     */
    public static final String CPU_COOLING_RESULT_PAGE = "cpujw_5";

     /*      ---------------------------手机降温相关 -05-----------------------------       */


    /*      ---------------------------设备信息相关 -06-----------------------------       */

    /**
     * 设备信息 -- 引导
     */
    public static final String DEVICE_INFO_STATE_PAGE = "sbxx_1";

    /**
     * 设备信息 -- 引导 -- 状态界面
     */
    public static final String DEVICE_INFO_PAGE_OVERVIEW_PAGE = "sbxx_6";

    /**
     * 设备信息 -- 状态页
     */
    public static final String DEVICE_INFO_PAGE_STATE = "sbxx_2";

    /**
     * 设备信息 -- 状态 -- Tab
     */
    public static final String DEVICE_INFO_PAGE_OVERVIEW = "sbxx_3";

    /**
     * 设备信息 -- 状态 -- Tab 加速
     */
    public static final String DEVICE_INFO_PAGE_STATE_SPEED_BTN = "sbxx_4";

    /**
     * 设备信息 -- 状态 -- Tab 清理
     */
    public static final String DEVICE_INFO_PAGE_STATE_CLEAN_BTN = "sbxx_5";

    /**
     * 设备信息 -- 状态 -- Tab 加速 -- 动画
     */
    public static final String DEVICE_INFO_PAGE_STATE_SPEED_BTN_SPEED_ANIM_PAGE = "sbxx_7";

    /**
     * 设备信息 -- 状态 -- Tab 加速 -- 完成
     */
    public static final String DEVICE_INFO_PAGE_STATE_SPEED_BTN_SPEED_FINISH_PAGE = "sbxx_8";

    /**
     * 设备信息 -- 状态 -- Tab 加速 -- 结果
     */
    public static final String DEVICE_INFO_PAGE_STATE_SPEED_BTN_SPEED_RESULT_PAGE = "sbxx_9";

    /**
     * 设备信息 -- 状态 -- Tab 清理 -- 动画
     */
    public static final String DEVICE_INFO_PAGE_STATE_CLEAN_BTN_CLEAN_ANIM_PAGE = "sbxx_10";

    /**
     * 设备信息 -- 状态 -- Tab 清理 -- 完成
     */
    public static final String DEVICE_INFO_PAGE_STATE_CLEAN_BTN_CLEAN_FINISH_PAGE = "sbxx_11";

    /**
     * 设备信息 -- 状态 -- Tab 清理 -- 结果
     */
    public static final String DEVICE_INFO_PAGE_STATE_CLEAN_BTN_CLEAN_RESULT_PAGE = "sbxx_12";

    /*      ---------------------------设备信息相关 -06-----------------------------       */

    /*      ---------------------------网络加速相关 -07-----------------------------       */
    /**
     * 网络加速 -- 加速界面
     */
    public static final String NETWORK_VELOCITY_SCAN_PAGE = "wlcs_1";

    /**
     * 网络加速 -- 动画
     */
    public static final String NETWORK_SPEED_ANIM_PAGE = "wlcs_2";

    /**
     * 网络加速 -- 完成
     */
    public static final String NETWORK_SPEED_FINISH_PAGE = "wlcs_3";

    /**
     * 网络加速 -- 结果
     */
    public static final String NETWORK_SPEED_RESULT_PAGE = "wlcs_4";

    /*      ---------------------------网络加速相关 -07-----------------------------       */

    /*      ---------------------------垃圾清理相关 -08-----------------------------       */
    /**
     * 垃圾清理 -- 扫描中
     */
    public static final String CLEAN_GARBAGE_PAGE = "ljql_1";

    /**
     * 垃圾清理 -- 一键清理
     */
    public static final String CLEAN_GARBAGE_ONE_KEY_CLEAN = "ljql_2";

    /**
     * 垃圾清理 -- 清理退出对话框
     */
    public static final String CLEAN_GARBAGE_EXIT_DIALOG = "ljql_3";

    /**
     * 垃圾清理 退出对话框 -- 关闭
     */
    public static final String CLEAN_GARBAGE_EXIT_DIALOG_CLOSE = "ljql_4";

    /**
     * 垃圾清理 退出对话框 -- 下次再说
     */
    public static final String CLEAN_GARBAGE_EXIT_DIALOG_NEXT_TIME = "ljql_5";

    /**
     * 垃圾清理 退出对话框 -- 继续清理
     */
    public static final String CLEAN_GARBAGE_EXIT_DIALOG_CONTINUE = "ljql_6";

    /**
     * 垃圾清理 -- 回收动画
     */
    public static final String CLEAN_GARBAGE_ANIM_PAGE = "ljql_7";

    /**
     * 垃圾清理 -- 完成
     */
    public static final String CLEAN_GARBAGE_COMPLETE_PAGE = "ljql_8";

    /**
     * 垃圾清理 -- 完成 -- 继续降温
     */
    public static final String CLEAN_GARBAGE_COOL_COMPLETE = "ljql_9";

    /**
     * 垃圾清理 -- 结果页（广告）
     */
    public static final String CLEAN_GARBAGE_RESULT_PAGE = "ljql_10";

    /*      ---------------------------垃圾清理相关 -08-----------------------------       */

    /*      ---------------------------状态上报相关 -10-----------------------------       */
    /** 快速充电：未充电  ->  充电  */
    public static final String POWER_CONNECTED_ACTION = "cdbh_8";

    /** 快速充电：充电  ->  未充电  */
    public static final String POWER_DISCONNECTED_ACTION = "cdbh_7";

    /**
     * 定时任务触发
     */
    public static final String	TIME_TASK_ACTION= "dstk_7";

    /**
     * 来电
     */
    public static final String PHONE_CALL_ACTION = "thjg_7";

    /**
     * 挂断
     */
    public static final String PHONE_DOWN_ACTION = "thjg_8";

    /*      ---------------------------状态上报相关 -10-----------------------------       */

    /*      ---------------------------通话结果相关-----------------------------       */

    /**
     * 通话接听界面
     */
    public static final String CALL_ACCEPT_PAGE = "thjg_1";

    /**
     * 通话结束界面
     */
    public static final String CALL_END_PAGE = "thjg_2";

    /**
     * 通话结束界面 -- 关闭
     */
    public static final String CALL_END_PAGE_CLOSE = "thjg_3";

    /**
     * 通话结束界面 -- 联系人
     */
    public static final String CALL_END_PAGE_CONTACT = "thjg_4";

    /**
     * 通话结束界面 -- 重拨
     */
    public static final String CALL_END_PAGE_REDIAL = "thjg_5";

    /**
     * 通话结束界面 -- 短信
     */
    public static final String CALL_END_PAGE_SMS = "thjg_6";

    /*      ---------------------------通话结果相关-----------------------------       */

    /*      ---------------------------闪充相关 -11-----------------------------       */
    /**
     * 快速充电：未充电   待充电 -- 界面
     */
    public static final String FAST_CHARGE_PAGE = "kscd_1";

    /**
     * 快速充电：未充电   待充电 -- 引导开启闪充
     */
    public static final String FAST_CHARGE_PAGE_OPEN_FAST_CHARGE_BTN = "kscd_2";

    /**
     * 快速充电：未充电   待充电 -- 闪充动画
     */
    public static final String FAST_CHARGE_ANIM_PAGE = "kscd_3";

    /**
     * 快速充电：未充电   待充电 -- 完成
     */
    public static final String FAST_CHARGE_FINISH_PAGE = "kscd_4";

    /**
     * 快速充电：充电  -- 闪充界面
     */
    public static final String FAST_CHARGING_PAGE = "kscd_5";

    /**
     * 快速充电：充电 -- 关闭闪充
     */
    public static final String FAST_CHARGE_PAGE_CLOSE_FAST_CHARGE_BTN = "kscd_6";

    /**
     * 快速充电：充电  -- 结果
     */
    public static final String FAST_CHARGE_RESULT_PAGE = "kscd_7";

    /*      ---------------------------闪充屏相关 -11-----------------------------       */

    /*      ----------------------------我的相关界面 -12----------------------------       */

    /**
     * 我的页面显示
     */
    public static final String MINE_MINE_PAGE_SHOW = "wd_1";

    /**
     * 我的 -- 我的底部tab
     */
    public static final String MINE_MINE_BTN = "wd_2";

    /**
     * 我的 -- 分享
     */
    public static final String MINE_SHARE = "wd_3";

    /**
     * 我的 -- 设置
     */
    public static final String MINE_SETTING = "wd_4";

    /**
     * 分享对话框 -- 显示
     */
    public static final String MINE_SHARE_DIALOG = "wd_5";

    /**
     * 分享对话框 -- 朋友圈
     */
    public static final String MINE_SHARE_DIALOG_FRIEND_CIRCLE = "wd_6";

    /**
     * 分享对话框 -- 微信
     */
    public static final String MINE_SHARE_DIALOG_WECHAT = "wd_7";

    /**
     * 分享对话框 -- QQ
     */
    public static final String MINE_SHARE_DIALOG_QQ = "wd_8";

    /**
     * 分享对话框 -- QQ空间
     */
    public static final String MINE_SHARE_DIALOG_QQ_ZONE = "wd_9";

    /**
     * 分享对话框 -- 取消
     */
    public static final String MINE_SHARE_DIALOG_CANCEL_BTN = "wd_10";

    /**
     * 设置页面显示
     */
    public static final String MINE_SETTING_PAGE = "wd_11";

    /**
     * 设置页面 -- 温度单位
     */
    public static final String MINE_SETTING_PAGE_TEMPERATURE = "wd_12";

    /**
     * 设置页面 -- 息屏悬浮窗 开
     */
    public static final String MINE_SETTING_PAGE_LOCK_SCREEN_OPEN = "wd_13";

    /**
     * 设置页面 -- 息屏悬浮窗 关
     */
    public static final String MINE_SETTING_PAGE_LOCK_SCREEN_CLOSE = "wd_14";

    /**
     * 设置页面 -- 悬浮窗 开
     */
    public static final String MINE_SETTING_PAGE_FLOAT_OPEN = "wd_15";

    /**
     * 设置页面 -- 悬浮窗 关
     */
    public static final String MINE_SETTING_PAGE_FLOAT_CLOSE = "wd_16";

    /**
     * 设置页面 -- 清除缓存
     */
    public static final String MINE_SETTING_PAGE_CLEAN_CACHE = "wd_17";

    /**
     * 设置页面 -- 关于我们
     */
    public static final String MINE_SETTING_PAGE_ABOUT_US = "wd_18";

    /**
     * 设置页面 -- 检查更新
     */
    public static final String MINE_SETTING_PAGE_UPDATE = "wd_19";

    /**
     * 设置页面 -- 意见反馈
     */
    public static final String MINE_SETTING_PAGE_FEEDBACK_CLICK = "wd_20";

    /**
     * 设置页面 -- 关于我们 -- 升级对话框
     */
    public static final String MINE_SETTING_PAGE_UPDATE_DIALOG = "wd_11";

    /**
     * 设置页面 -- 关于我们 -- 升级对话框 -- 立即升级
     */
    public static final String MINE_SETTING_PAGE_UPDATE_DIALOG_IMMEDIATELY_UPDATE_BTN = "wd_22";

    /**
     * 设置页面 -- 关于我们 -- 升级对话框 -- 取消
     */
    public static final String MINE_SETTING_PAGE_UPDATE_DIALOG_CLOSE_BTN = "wd_23";

    /**
     * 设置页面 -- 意见反馈 --界面显示
     */
    public static final String MINE_SETTING_PAGE_FEEDBACK_SHOW = "wd_24";

    /**
     * 设置页面 -- 意见反馈 -- 提交
     */
    public static final String MINE_SETTING_PAGE_FEEDBACK_SUBMIT_BTN = "wd_25";

    /**
     * 设置页面 -- 关于我们 -- 隐私政策
     */
    public static final String MINE_SETTING_ABOUT_US_PRIVACY_POLICY = "wd_26";

    /**
     * 设置页面 -- 关于我们 -- 服务协议
     */
    public static final String MINE_SETTING_ABOUT_US_SERVICE_AGREEMENT = "wd_27";

    /*      ---------------------------我的相关界面 -12-----------------------------       */


    /*      ----------------------------省电省电相关界面 -13------------------------       */

    /**
     * 省电省电 -- 扫描中
     */
    public static final String POWER_SAVING_SCAN_ANIM_PAGE = "cqsd_1";

    /**
     * 省电省电 -- 省电界面
     */
    public static final String POWER_SAVING_SCAN_PAGE = "cqsd_2";

    /**
     * 省电省电 -- 省电一键开启
     */
    public static final String POWER_SAVING_SCAN_PAGE_AUTO_POWER_SAVING_BTN = "cqsd_3";

    /**
     * 省电省电 -- 省电动画
     */
    public static final String POWER_SAVING_AUTO_POWER_SAVING_ANIM_PAGE = "cqsd_4";

    /**
     * 省电省电 -- 省电结果页（广告）
     */
    public static final String POWER_SAVING_RESULT_PAGE = "cqsd_6";

    /*      ----------------------------省电省电相关界面 -13------------------------       */


    /*      ----------------------------极速加速相关界面 -14------------------------       */

    /**
     * 极速加速 --- 扫描界面
     */
    public static final String SUPER_SPEED_SCAN_PAGE = "cjjs_1";

    /**
     * 极速加速 --- 加速中
     */
    public static final String SUPER_SPEED_ANIM_PAGE = "cjjs_2";

    /**
     * 极速加速 --- 清理完成
     */
    public static final String SUPER_SPEED_FINISH_PAGE = "cjjs_3";

    /**
     * 极速加速 --- 冷却时间到达 -- 界面显示
     */
    public static final String SUPER_SPEED_COOLING_OFF_PERIOD_FINISH_PAGE = "cjjs_4";

    /**
     * 极速加速 --- 冷却完成  --- 结果页（广告）
     */
    public static final String SUPER_SPEED_RESULT_PAGE = "cjjs_5";

    /**
     * 极速加速 --- 引导页
     */
    public static final String SUPER_SPEED_GUIDE_PAGE = "cjjs_6";

    /**
     * 极速加速 --- 引导页点击启动
     */
    public static final String SUPER_SPEED_CLICK_GUIDE_PAGE_BTN = "cjjs_7";

    /**
     * 极速加速 --- 权限开启成功
     */
    public static final String SUPER_SPEED_PERMISSION_OPEN_SUCCESS = "cjjs_8";

    /*      ----------------------------极速加速相关界面 -14------------------------       */



    /*      ----------------------------查毒杀毒相关界面 -15------------------------       */

    /**
     * 查毒杀毒 -- 扫描界面
     */
    public static final String KILL_VIRUS_SCAN_PAGE = "bdcs_1";

    /**
     * 查毒杀毒 -- 威胁页
     */
    public static final String KILL_VIRUS_THREATEN_PAGE = "bdcs_2";

    /**
     * 查毒杀毒 -- 威胁页 -- 一建修复
     */
    public static final String KILL_VIRUS_THREATEN_PAGE_ONE_KEY = "bdcs_3";

    /**
     * 查毒杀毒 -- 修复动画
     */
    public static final String KILL_VIRUS_ANIM_PAGE = "bdcs_4";

    /**
     * 查毒杀毒 -- 修复完成页
     */
    public static final String KILL_VIRUS_COMPLETE_PAGE = "bdcs_5";

    /**
     * 查毒杀毒 -- 酷炫扫描
     */
    public static final String KILL_VIRUS_COOL_SCAN_PAGE = "bdcs_6";

    /**
     * 查毒杀毒 -- 结果页（广告）
     */
    public static final String KILL_VIRUS_RESULT_PAGE = "bdcs_7";

    /*      ----------------------------查毒杀毒相关界面 -15------------------------       */

    /*      ----------------------------浮窗加速相关界面 -16------------------------       */

    /**
     * 浮窗加速 -- 浮窗点击 -- 浮窗按钮
     */
    public static final String FLOAT_SPEED = "zmxfc_1";

    /**
     * 浮窗加速 -- 点击 浮窗后 -- 加速中
     */
    public static final String FLOAT_SPEED_ANIM = "zmxfc_2";

    /**
     * 浮窗加速 -- 点击 浮窗后 -- 加速完成弹窗
     */
    public static final String FLOAT_SPEED_COMPLETE_DIALOG = "zmxfc_3";

    /**
     * 浮窗加速 -- 点击 浮窗后 -- 加速完成弹窗（确定）
     */
    public static final String FLOAT_SPEED_COMPLETE_DIALOG_CONFIRM = "zmxfc_4";

    /*      ----------------------------浮窗加速相关界面 -16------------------------       */

    /*      ----------------------------定时弹框相关界面 -17------------------------       */

    /**
     * 定时弹框
     */
    public static final String OUTSIDE_TIMING_DIALOG = "dstk_1";

    /**
     * 定时弹框 -- 加速动画
     */
    public static final String OUTSIDE_TIMING_DIALOG_ANIM = "dstk_2";

    /**
     * 定时弹框 -- 前往
     */
    public static final String OUTSIDE_TIMING_DIALOG_GOTO = "dstk_3";

    /**
     * 定时弹框 -- 前往 -- 极速加速中
     */
    public static final String OUTSIDE_TIMING_DIALOG_GOTO_ANIM = "dstk_4";

    /**
     * 定时弹框 -- 前往 -- 极速加速完成
     */
    public static final String OUTSIDE_TIMING_DIALOG_GOTO_COMPLETE_DIALOG = "dstk_5";

    /**
     * 定时弹框 -- 前往 -- 极速加速完成 (点击确定)
     */
    public static final String OUTSIDE_TIMING_DIALOG_GOTO_COMPLETE_DIALOG_CONFIRM = "dstk_6";

    /*      ----------------------------定时弹框相关界面 -17------------------------       */

    /*      ----------------------------通知栏清理相关界面 -18------------------------    */
    /**
     * 通知栏清理 --- 权限
     */
    public static final String NOTIFICATION_BAR_CLEAN_AUTHORIZATION_PAGE = "tzlql_1";

    /**
     * 通知栏清理 --- 权限 -- 立即清理
     */
    public static final String NOTIFICATION_BAR_CLEAN_AUTHORIZATION_PAGE_IMMEDIATELY_CLEAN_BTN = "tzlql_2";

    /**
     * 通知栏清理 --- 权限 -- 关闭按钮
     */
    public static final String NOTIFICATION_BAR_CLEAN_AUTHORIZATION_PAGE_CLOSE_BTN = "tzlql_3";

    /**
     * 通知栏清理 --- 扫描界面
     */
    public static final String NOTIFICATION_BAR_CLEAN_SCAN_PAGE = "tzlql_4";

    /**
     * 通知栏清理 --- 扫描界面 -- 设置
     */
    public static final String NOTIFICATION_BAR_CLEAN_SCAN_PAGE_SET_BTN = "tzlql_5";

    /**
     * 通知栏清理 --- 更多（滑动）
     */
    public static final String NOTIFICATION_BAR_CLEAN_SCAN_PAGE_MORE_BTN = "tzlql_6";

    /**
     * 通知栏清理 --- 更多（滑动） -- 清理
     */
    public static final String NOTIFICATION_BAR_CLEAN_SCAN_PAGE_MORE_BTN_CLEAN = "tzlql_7";

    /**
     * 通知栏清理 --- 更多（滑动） -- 不再接收
     */
    public static final String NOTIFICATION_BAR_CLEAN_SCAN_PAGE_MORE_BTN_NO_MORE_ACCEPT = "tzlql_8";

    /**
     * 通知栏清理 --- 全部清理
     */
    public static final String NOTIFICATION_BAR_CLEAN_SCAN_PAGE_CLEAN_ALL_BTN = "tzlql_9";

    /**
     * 通知栏清理 --- 单独清理弹框
     */
    public static final String NOTIFICATION_BAR_CLEAN_SCAN_PAGE_ALONE_CLEAN_DIALOG = "tzlql_10";

    /**
     * 通知栏清理 --- 单独清理弹框 -- 否
     */
    public static final String NOTIFICATION_BAR_CLEAN_SCAN_PAGE_ALONE_CLEAN_DIALOG_CLOSE_BTN = "tzlql_11";

    /**
     * 通知栏清理 --- 清理动画
     */
    public static final String NOTIFICATION_BAR_CLEAN_ANIM_PAGE = "tzlql_12";

    /**
     * 通知栏清理 --- 清理完成
     */
    public static final String NOTIFICATION_BAR_CLEAN_FINISH_PAGE = "tzlql_13";

    /**
     * 通知栏清理 --- 清理完成结果页（广告）
     */
    public static final String NOTIFICATION_BAR_CLEAN_RESULT_PAGE = "tzlql_14";

    /**
     * 通知栏清理 --- 扫描界面 -- 设置 -- 开启
     */
    public static final String NOTIFICATION_BAR_CLEAN_SCAN_PAGE_SET_BTN_CLEAN_OPEN = "tzlql_15";

    /**
     * 通知栏清理 --- 扫描界面 -- 设置 -- 关闭
     */
    public static final String NOTIFICATION_BAR_CLEAN_SCAN_PAGE_SET_BTN_CLEAN_CLOSE = "tzlql_16";

    /*      ----------------------------通知栏清理相关界面 -18------------------------       */


    /*      ----------------------------视频清理相关界面 -19--------------------------       */

    /**
     * 视频清理 -- 扫描界面
     */
    public static final String VIDEO_CLEAN_SCAN_PAGE = "spql_1";

    /**
     * 视频清理 -- 全部
     */
    public static final String VIDEO_CLEAN_SCAN_PAGE_ALL = "spql_2";

    /**
     * 视频清理 -- 半年前
     */
    public static final String VIDEO_CLEAN_SCAN_PAGE_HALF_YEAR = "spql_3";

    /**
     * 视频清理 -- 三个月前
     */
    public static final String VIDEO_CLEAN_SCAN_PAGE_THREE_MONTH = "spql_4";

    /**
     * 视频清理 -- 一个月前
     */
    public static final String VIDEO_CLEAN_SCAN_PAGE_THIRTY_DAY_AGE = "spql_5";

    /**
     * 视频清理 -- 最近30天内
     */
    public static final String VIDEO_CLEAN_SCAN_PAGE_LATELY_THIRTY_DAY = "spql_6";

    /**
     * 视频清理 -- 一键清理
     */
    public static final String VIDEO_CLEAN_SCAN_PAGE_CLEAN_BTN = "spql_7";

    /**
     * 视频清理 -- 视频单独预览页面
     */
    public static final String VIDEO_CLEAN_SCAN_PAGE_VIDEO_ALONE_PREVIEW_PAGE = "spql_8";

    /**
     * 视频清理 -- 视频单独预览页面删除
     */
    public static final String VIDEO_CLEAN_SCAN_PAGE_VIDEO_ALONE_PREVIEW_PAGE_DELETE_BTN = "spql_9";

    /**
     * 视频清理 -- 视频单独预览页面删除 -- 取消
     */
    public static final String VIDEO_CLEAN_SCAN_PAGE_VIDEO_ALONE_PREVIEW_PAGE_DELETE_DIALOG_CANCEL_BTN = "spql_10";

    /**
     * 视频清理 -- 视频单独预览页面删除 -- 确定
     */
    public static final String VIDEO_CLEAN_SCAN_PAGE_VIDEO_ALONE_PREVIEW_PAGE_DELETE_DIALOG_CONFIRM_BTN = "spql_11";

    /**
     * 视频清理 -- 视频单独预览页面 -- 播放
     */
    public static final String VIDEO_CLEAN_SCAN_PAGE_VIDEO_ALONE_PREVIEW_PAGE_PLAY_BTN = "spql_12";

    /**
     * 视频清理 -- 视频清理后，清理结果页
     */
    public static final String VIDEO_CLEAN_RESULT_PAGE = "spql_13";

    /*  ----------------------------视频清理相关界面 -19-----------------------------       */

    /*  ----------------------------视频美刻相关界面 -20-----------------------------       */

    /**
     * 视频美刻 -- 视频界面显示
     */
    public static final String VIDEO_VIDEO_PAGE_SHOW = "spmk_1";

    /**
     * 视频美刻 -- 视频界面 -- 底部tab 视频
     */
    public static final String VIDEO_VIDEO_BTN = "spmk_2";

    /**
     * 视频美刻 -- 视频界面 -- 底部tab 荐片
     */
    public static final String VIDEO_RECOMMEND_BTN = "spmk_3";

    /**
     * 视频美刻 -- 视频界面 -- 底部tab 美眉
     */
    public static final String VIDEO_BELLE_BTN = "spmk_4";

    /**
     * 视频美刻 -- 荐片界面 -- 视频上下左右滑动
     */
    public static final String VIDEO_RECOMMEND_SLIDE = "spmk_5";

    /**
     * 视频美刻 -- 美眉界面 -- 视频上下左右滑动
     */
    public static final String VIDEO_BELLE_SLIDE = "spmk_6";

    /**
     * 视频美刻 -- 分享
     */
    public static final String VIDEO_SHARE_BTN = "spmk_7";

    /**
     * 视频美刻 -- 分享 -- 朋友圈
     */
    public static final String VIDEO_SHARE_FRIEND_CIRCLE = "spmk_8";

    /**
     * 视频美刻 -- 分享 -- 微信
     */
    public static final String VIDEO_SHARE_WECHAT = "spmk_9";

    /**
     * 视频美刻 -- 分享 -- QQ
     */
    public static final String VIDEO_SHARE_QQ = "spmk_10";

    /**
     * 视频美刻 -- 分享 -- QQ空间
     */
    public static final String VIDEO_SHARE_QQ_ZONE = "spmk_11";

    /*  ----------------------------视频美刻相关界面 -20-----------------------------       */


    /*  ----------------------------网络检测与加速相关界面 -21-----------------------------       */

    /**
     * 网络检测与加速 -- 无Wi-Fi时，蜂窝转Wi-Fi触发
     */
    public static final String OUTSIDE_CELL_TO_WIFI = "llljwx_1";

    /**
     * 网络检测与加速 -- 无Wi-Fi时，蜂窝转Wi-Fi触发 -- 加速动画
     */
    public static final String OUTSIDE_CELL_TO_WIFI_ANIM = "llljwx_2";

    /**
     * 网络检测与加速 -- 无Wi-Fi时，蜂窝转Wi-Fi触发 -- 关闭
     */
    public static final String OUTSIDE_CELL_TO_WIFI_CLOSE = "llljwx_3";

    /**
     * 网络检测与加速 -- 无Wi-Fi时，蜂窝转Wi-Fi触发 -- 前往
     */
    public static final String OUTSIDE_CELL_TO_WIFI_GO_TO = "llljwx_4";

    /**
     * 网络检测与加速 -- 前往检查Wi-Fi -- 触发动画
     */
    public static final String OUTSIDE_CELL_TO_WIFI_GO_TO_ANIM = "llljwx_5";

    /**
     * 网络检测与加速 -- 前往检查Wi-Fi -- 加速完成
     */
    public static final String OUTSIDE_CELL_TO_WIFI_GO_TO_COMPLETE = "llljwx_6";

    /**
     * 网络检测与加速 -- 前往检查Wi-Fi -- 加速完成(点击确定)
     */
    public static final String OUTSIDE_CELL_TO_WIFI_GO_TO_COMPLETE_CONFIRM = "llljwx_7";

    /**
     * 网络检测与加速 -- 断开Wi-Fi时触发
     */
    public static final String NETWORK_WIFI_ACTION = "llljwx_8";

    /**
     * Wi-Fi断开引导
     */
    public static final String OUTSIDE_WIFI_DISCONNECTED = "wxdk_1";

    /**
     * Wi-Fi断开引导 -- 关闭
     */
    public static final String OUTSIDE_WIFI_DISCONNECTED_CLOSE = "wxdk_2";

    /*      ----------------------------网络检测与加速相关界面 -21------------------------       */

    /*      ----------------------------应用管理相关界面 -22------------------------       */

    /**
     * 应用管理 -- 扫描界面
     */
    public static final String APP_MANAGER_SCAN_PAGE = "yygl_1";

    /**
     * 应用管理 -- 搜索按钮
     */
    public static final String APP_MANAGER_SCAN_PAGE_SEARCH_BTN = "yygl_2";

    /**
     * 应用管理 -- 扫描后-应用已安装
     */
    public static final String APP_MANAGER_SCAN_PAGE_ALREADY_INSTALLED = "yygl_3";

    /**
     * 应用管理 -- 扫描后-无用安装包
     */
    public static final String APP_MANAGER_SCAN_PAGE_USELESS_PACKAGE = "yygl_4";

    /**
     * 应用管理 -- 扫描后-应用已安装-卸载按钮
     */
    public static final String APP_MANAGER_SCAN_PAGE_ALREADY_INSTALLED_UNINSTALL_BTN = "yygl_5";

    /**
     * 应用管理 -- 扫描后-无用安装包-清除按钮
     */
    public static final String APP_MANAGER_SCAN_PAGE_USELESS_PACKAGE_CLEAN_BTN = "yygl_6";

    /**
     * 应用管理 -- 进入搜索页面
     */
    public static final String APP_MANAGER_SCAN_PAGE_SEARCH_PAGE = "yygl_7";

    /**
     * 应用管理 -- 进入搜索页面-卸载按钮
     */
    public static final String APP_MANAGER_SCAN_PAGE_SEARCH_BTN_UNINSTALL_BTN = "yygl_8";

    /**
     * 应用管理 -- 结果页面(广告)
     */
    public static final String APP_MANAGER_RESULT_PAGE = "yygl_9";

    /*      ----------------------------应用管理相关界面 -22------------------------       */

    /*      ----------------------------消息通知页相关界面 -23------------------------       */
    /**
     * 应用卸载引导
     */
    public static final String OUTSIDE_APP_UNINSTALL = "twxz_1";

    /**
     * 应用卸载引导 -- 立即清理按钮
     */
    public static final String OUTSIDE_APP_UNINSTALL_CLEAN = "twxz_2";

    /**
     * 应用卸载引导 --清理中
     */
    public static final String OUTSIDE_APP_UNINSTALL_ANIM = "twxz_3";

    /**
     * 应用卸载引导 --清理完成
     */
    public static final String OUTSIDE_APP_UNINSTALL_FINISH = "twxz_4";

    /**
     * 应用卸载引导 -- 清理完成 -- 我知道了按钮
     */
    public static final String OUTSIDE_APP_UNINSTALL_FINISH_CONFIRM = "twxz_5";

    /**
     * 应用卸载广播状态上报
     */
    public static final String APP_UNINSTALL_ACTION = "twxz_6";

    /**
     * 应用安装引导
     */
    public static final String OUTSIDE_APP_INSTALL = "twaz_1";

    /**
     * 应用安装引导 -- 查杀按钮
     */
    public static final String OUTSIDE_APP_INSTALL_KILL = "twaz_2";

    /**
     * 应用安装引导 --查杀中
     */
    public static final String OUTSIDE_APP_INSTALL_ANIM = "twaz_3";

    /**
     * 应用安装引导 --查杀完成
     */
    public static final String OUTSIDE_APP_INSTALL_FINISH = "twaz_4";

    /**
     * 应用安装引导 -- 查杀完成 -- 我知道了按钮
     */
    public static final String OUTSIDE_APP_INSTALL_FINISH_CONFIRM = "twaz_5";

    /**
     * 病毒风险引导
     */
    public static final String OUTSIDE_KILLVIRUS_RISK = "yywyd_1";

    /**
     * 病毒风险引导 -- 确定
     */
    public static final String OUTSIDE_KILLVIRUS_RISK_CONFIRM = "yywyd_2";

    /**
     * 未使用超过N天应用引导
     */
    public static final String OUTSIDE_KILLVIRUS_NOT_USED_PERIOD = "yywyd_3";

    /**
     * 病毒风险引导 -- 查杀按钮
     */
    public static final String OUTSIDE_KILLVIRUS_RISK_SCAN = "yywyd_4";

    /**
     * 病毒引导 -- 点击保护按钮
     */
    public static final String OUTSIDE_KILLVIRUS_PROTECTION = "yywyd_5";

    /**
     * 病毒引导 -- 扫描中
     */
    public static final String OUTSIDE_KILLVIRUS_PROTECTON_SCAN = "yywyd_6";

    /**
     * 病毒引导 -- 复制含有病毒链接
     */
    public static final String OUTSIDE_KILLVIRUS_CLIPBOARD = "yywyd_7";

    /**
     * 病毒引导 -- 复制含有病毒链接 -- 链接清理
     */
    public static final String OUTSIDE_KILLVIRUS_CLIPBOARD_CONFIRM = "yywyd_8";

    /**
     * 非系统应用占用存储空间引导
     */
    public static final String OUTSIDE_GARBAGE = "yywyd_9";

    /**
     * 非系统应用占用存储空间引导 -- 去清理按钮
     */
    public static final String OUTSIDE_GARBAGE_CLEAN = "yywyd_10";

    /**
     * 本地存储空间不足引导
     */
    public static final String OUTSIDE_GARBAGE_SPACE = "yywyd_11";

    /**
     * 本地存储空间不足引导 -- 去清理按钮
     */
    public static final String OUTSIDE_GARBAGE_SPACE_CONFIRM = "yywyd_12";

    /**
     * 运行内存占用超 N 小时引导
     */
    public static final String OUTSIDE_MEMORY_NHOUR = "yywyd_13";

    /**
     * 运行内存占用超 N 小时引导 -- 去一键加速按钮
     */
    public static final String OUTSIDE_MEMORY_NHOUR_CONFIRM = "yywyd_14";

    /**
     * 运行内存占用过高  引导
     */
    public static final String OUTSIDE_MEMORY_PERCENT_HIGH = "yywyd_15";

    /**
     * 运行内存占用过高 引导 -- 去一键加速按钮
     */
    public static final String OUTSIDE_MEMORY_PERCENT_HIGHT_CONFIRM = "yywyd_16";

    /**
     * CPU温度过高  引导
     */
    public static final String OUTSIDE_CPU_TEMP = "yywyd_17";

    /**
     * CPU温度过高  引导 -- 去降温按钮
     */
    public static final String OUTSIDE_CPU_TEMP_CONFIRM = "yywyd_18";

    /**
     * 电池剩余20%  引导
     */
    public static final String OUTSIDE_BATTERY_20 = "yywyd_23";

    /**
     * 电池剩余20% 引导 -- 去省电按钮
     */
    public static final String OUTSIDE_BATTERY_20_CONFIRM = "yywyd_24";

    /**
     * 电池剩余50%  引导
     */
    public static final String OUTSIDE_BATTERY_50 = "yywyd_21";

    /**
     * 电池剩余50% 引导 -- 去省电按钮
     */
    public static final String OUTSIDE_BATTERY_50_CONFIRM = "yywyd_22";

    /**
     * 微信数据空间占用  引导
     */
    public static final String OUTSIDE_WECHAT_SPACE = "yywyd_27";

    /**
     * 微信数据空间占用 引导 -- 去清理按钮
     */
    public static final String OUTSIDE_WECHAT_SPACE_CONFIRM = "yywyd_28";

    /**
     * 微信垃圾  引导
     */
    public static final String OUTSIDE_WECHAT_GARBAGE = "yywyd_25";

    /**
     * 微信垃圾 引导 -- 去清理按钮
     */
    public static final String OUTSIDE_WECHAT_GARBAGE_CONFIRM = "yywyd_26";

    /**
     * 开启通知栏权限，但未开启我们的通知栏 引导
     */
    public static final String OUTSIDE_NOTIFICATION_PERMISSION_NOT_GET = "yywyd_33";

    /**
     * 开启通知栏权限，但未开启我们的通知栏 引导 -- 前往 开启
     */
    public static final String OUTSIDE_NOTIFICATION_PERMISSION_NOT_GET_CONFIRM = "yywyd_34";

    /**
     * 开启通知栏权限，并开启我们的通知栏 引导
     */
    public static final String OUTSIDE_NOTIFICATION_PERMISSION_GRANTED = "yywyd_35";

    /**
     * 开启通知栏权限，并开启我们的通知栏 引导 -- 前往 开启
     */
    public static final String OUTSIDE_NOTIFICATION_PERMISSION_GRANTED_CONFIRM = "yywyd_36";

    /**
     * 无用图 引导
     */
    public static final String OUTSIDE_USELESS_IMAGE = "yywyd_37";

    /**
     * 无用图 引导 -- 前往 清理
     */
    public static final String OUTSIDE_USELESS_IMAGE_CONFIRM = "yywyd_38";

    /**
     * 相似照片 引导
     */
    public static final String OUTSIDE_SIMILAR_PHOTO = "yywyd_39";

    /**
     * 相似照片 引导 -- 前往 清理
     */
    public static final String OUTSIDE_SIMILAR_PHOTO_CONFIRM = "yywyd_40";

    /**
     * 通用引导- 数据上报
     */
    public static final String OUTSIDE_GENERAL_GUIDE = "yywyd_41";

    /**
     * 通用引导 -- 点击说明
     */
    public static final String OUTSIDE_GENERAL_GUIDE_CLICK = "yywyd_42";

    /**
     * 通用引导 -- 点击关闭
     */
    public static final String OUTSIDE_GENERAL_GUIDE_CLOSE = "yywyd_43";

    /**
     * 通用引导 -- 下方引导弹框 显示
     */
    public static final String OUTSIDE_GENERAL_GUIDE_BOTTOM_SHOW = "yywyd_44";

    /**
     * 通用引导 -- 下方引导弹框 点击
     */
    public static final String OUTSIDE_GENERAL_GUIDE_BOTTOM_CLICK = "yywyd_45";

    /**
     * 通用引导 -- 顶部引导弹框 显示
     */
    public static final String OUTSIDE_GENERAL_GUIDE_TOP_SHOW = "yywyd_46";

    /**
     * 通用引导 -- 顶部引导弹框 点击
     */
    public static final String OUTSIDE_GENERAL_GUIDE_TOP_CLICK = "yywyd_47";

    /**
     * 安装包 -- 引导弹窗   n 天
     */
    public static final String OUTSIDE_APK_NDAY = "yywyd_31";

    /**
     * 安装包 -- 引导弹窗   n 天 -- 确定
     */
    public static final String OUTSIDE_APK_NDAY_CONFIRM = "yywyd_32";

    /**
     * 安装包从未清理过 --  引导弹窗
     */
    public static final String OUTSIDE_APK_NEVER_CLEANED = "yywyd_29";

    /**
     * 安装包从未清理过 --  引导弹窗 -- 确定
     */
    public static final String OUTSIDE_APK_NEVER_CLEANED_CONFIRM = "yywyd_30";


    /*      ----------------------------消息通知页相关界面 -23------------------------       */


    /*      ------------------------------权限开启监听 -24------------------------       */

    /**
     * 悬浮窗打开的埋点监听
     */
    public static final String PERMISSION_FLOAT_OPEN = "qxkqqk_3";

    /**
     * 辅助功能打开的埋点监听
     */
    public static final String PERMISSION_ACCESS_SERVICE_OPEN = "qxkqqk_1";

    /**
     * 后台显示（Top）打开的埋点监听
     */
    public static final String PERMISSION_TOP_OPEN = "qxkqqk_2";

    /**
     * 通知栏显示的埋点监听
     */
    public static final String PERMISSION_NOTIFICTAION_OPEN = "qxkqqk_4";

    /**
     * 自启管理设置点击埋点监听
     */
    public static final String PERMISSION_AUTOSTART_COMPLETED = "qxkqqk_5";

    /**
     * 忽略后台电池的埋点监听
     */
    public static final String PERMISSION_IGNORE_BATTERY_OPENED = "qxkqqk_6";

    /**
     * 使用情况访问权限的打开按钮的埋点监听
     */
    public static final String PERMISSION_USAGE_OPENED = "qxkqqk_7";

    /**
     * 壁纸权限点击开启的埋点监听
     */
    public static final String PERMISSION_WALLPAPER_GRANTED = "qxkqqk_8";

    /*      ------------------------------权限开启监听  -24------------------------       */

    /**
     * 权限弹窗监听 25
     */

    public static final String PERMISSION_DIALOG = "zyqx_1" ;

    /**
     * Key for the confirm action on the permission dialog. It shares the "zyqx_" prefix with
     * PERMISSION_DIALOG and PERMISSION_DIALOG_CLOSE, and no other constant in this class uses that
     * prefix, so these three keys form one group numbered 1 to 3. The value is a compile-time
     * constant, so Java copies it into every class that reads it. A changed value only reaches
     * callers that are recompiled.
     */
    public static final String PERMISSION_DIALOG_CONFIRM = "zyqx_2" ;

    /**
     * Key for the close action on the same dialog. "zyqx_3" is the highest suffix in this group,
     * so a new action on this dialog would take "zyqx_4" to stay distinct from the other two keys.
     */
    public static final String PERMISSION_DIALOG_CLOSE = "zyqx_3" ;

    /**
     * 保护监听
     */
    public static final String PROTECTION_LOST_PAGE = "qxyd_1" ;

    /**
     * Key reported when all permissions are opened. It belongs to the "qxyd_" group that starts
     * with PROTECTION_LOST_PAGE ("qxyd_1"). No other constant in this class uses that prefix, and
     * the suffixes run from 1 to 12 in declaration order with no gaps or repeats. Check a new key
     * against this block only.
     */
    public static final String PROTECTION_PERMISSION_ALL_OPENED = "qxyd_2" ;

    /**
     * Key for the risk event in the protection group. Its number, 3, follows the all-opened key
     * directly.
     */
    public static final String PROTECTION_RISK = "qxyd_3" ;

    /**
     * Key for confirming the risk event. Its suffix is one above PROTECTION_RISK, the same
     * show-then-action pairing this class uses elsewhere, as in HOME_CLEAN_GUIDE_SHOW "sy_30" and
     * HOME_CLEAN_GUIDE_CLICK "sy_31".
     */
    public static final String PROTECTION_RISK_CONFIRM = "qxyd_4" ;

    /**
     * Key for the float window item in the protection group. It shares the "qxyd_" prefix but is a
     * different key from PERMISSION_FLOAT_OPEN ("qxkqqk_3") above, so events for the two are
     * counted apart.
     */
    public static final String PROTECTION_FLOAT_WINDOW = "qxyd_5" ;

    /**
     * Key for the notification item in the protection group. It is a different key from
     * PERMISSION_NOTIFICTAION_OPEN ("qxkqqk_4"), so the two are not merged.
     */
    public static final String PROTECTION_NOTIFICATION = "qxyd_6" ;

    /**
     * Key for the battery item in the protection group. It is a different key from
     * PERMISSION_IGNORE_BATTERY_OPENED ("qxkqqk_6").
     */
    public static final String PROTECTION_BATTERY = "qxyd_7" ;

    /**
     * Key for the usage item in the protection group. It is a different key from
     * PERMISSION_USAGE_OPENED ("qxkqqk_7").
     */
    public static final String PROTECTION_USAGE = "qxyd_8" ;

    /**
     * Key for showing the jump page in the protection group. Number 9 starts the last run of keys
     * in this block.
     */
    public static final String PROTECTION_JUMP_PAGE = "qxyd_9" ;

    /**
     * Key for the open action on the jump page. Its suffix is one above PROTECTION_JUMP_PAGE: page
     * key 9, action key 10.
     */
    public static final String PROTECTION_JUMP_PAGE_OPEN = "qxyd_10" ;

    /**
     * Key reported while a permission is being granted. It comes before the completed key in both
     * declaration and number.
     */
    public static final String PROTECTION_PERMISSION_GRANTING = "qxyd_11" ;

    /**
     * Key reported when permission opening is completed. "qxyd_12" is the highest suffix in this
     * group, so the next key added here would be "qxyd_13".
     */
    public static final String PROTECTION_PERMISSION_OPEN_COMPLETED = "qxyd_12" ;


    /*    --------------------------------退出挽留相关界面--------------------------   */

    /*  垃圾清理弹框相关界面 -- */

    /**
     * 垃圾清理 -- 垃圾清理退出弹窗埋点监听
     */
    public static final String QUIT_RUBBISH_CLEAN_DIALOG = "tc_1" ;

    /**
     * 垃圾清理 -- 垃圾清理退出弹窗立即清理埋点监听
     */
    public static final String QUIT_RUBBISH_CLEAN_DIALOG_IMMEDIATELY_CLENA = "tc_2" ;

    /**
     * 垃圾清理 -- 垃圾清理退出弹窗下次再说埋点监听
     */
    public static final String QUIT_RUBBISH_CLEAN_DIALOG_NEXT_TIME = "tc_3" ;

    /**
     * 垃圾清理 -- 垃圾清理退出弹窗关闭按钮埋点监听
     */
    public static final String QUIT_RUBBISH_CLEAN_DIALOG_CLOSE_BTN = "tc_4" ;

    /**
     * 病毒查杀 -- 用户从未使用查杀出现的退出挽留弹框界面埋点监听
     */
    public static final String QUIT_VIRUS_KILL_DIALOG_NEVER = "tc_5" ;

    /**
     * 病毒查杀 -- 用户从未使用查杀出现的退出挽留弹框界面一键修复按钮埋点监听
     */
    public static final String QUIT_VIRUS_KILL_DIALOG_NEVER_ONE_KEY_REPAIR = "tc_6" ;

    /**
     * 病毒查杀 -- 用户从未使用查杀出现的退出挽留弹框界面下次再说按钮埋点监听
     */
    public static final String QUIT_VIRUS_KILL_DIALOG_NEVER_NEXT_TIME = "tc_7" ;

    /**
     * 病毒查杀 -- 用户从未使用查杀出现的退出挽留弹框界面关闭按钮埋点监听
     */
    public static final String QUIT_VIRUS_KILL_DIALOG_NEVER_CLOSE = "tc_8" ;

    /**
     * 病毒查杀 -- 用户超n天未使用查杀出现的退出挽留弹框界面埋点监听
     */
    public static final String QUIT_VIRUS_KILL_DIALOG_N_DAY = "tc_9" ;

    /**
     * 病毒查杀 -- 用户超n天未使用查杀出现的退出挽留弹框界面一键修复按钮埋点监听
     */
    public static final String QUIT_VIRUS_KILL_DIALOG_N_DAY_ONE_KEY_REPAIR = "tc_10" ;

    /**
     * 病毒查杀 -- 用户超n天未使用查杀出现的退出挽留弹框界面下次再说按钮埋点监听
     */
    public static final String QUIT_VIRUS_KILL_DIALOG_N_DAY_NEXT_TIME = "tc_11" ;

    /**
     * 病毒查杀 -- 用户超n天未使用查杀出现的退出挽留弹框界面关闭按钮埋点监听
     */
    public static final String QUIT_VIRUS_KILL_DIALOG_N_DAY_CLOSE = "tc_12" ;

    /*  -----------------------------------相似照片相关界面--------------------------   */

    /**
     * 相似照片 -- 扫描界面
     */
    public static final String SAME_PICTURE_SCAN_PAGE = "xstp_1";

    /**
     * 相似照片 -- 扫描界面 -- 保留最佳开关开
     */
    public static final String SAME_PICTURE_SCAN_PAGE_RETAIN_BEST_OPEN = "xstp_2";

    /**
     * 相似照片 -- 扫描界面 -- 保留最佳开关关闭
     */
    public static final String SAME_PICTURE_SCAN_PAGE_RETAIN_BEST_CLOSE = "xstp_3";

    /**
     * 相似照片 -- 扫描界面 -- 删除按钮
     */
    public static final String SAME_PICTURE_SCAN_PAGE_DELETE_BTN = "xstp_4";

    /**
     * 相似照片 -- 删除中
     */
    public static final String SAME_PICTURE_DELETE_ANIM_PAGE = "xstp_5";

    /**
     * 相似照片 -- 结果页(广告)
     */
    public static final String SAME_PICTURE_RESULT_PAGE = "xstp_6";

    /**
     * 相似照片 -- 完成界面
     */
    public static final String SAME_PICTURE_FINISH_PAGE = "xstp_7";

    /*  -----------------------------------相似照片相关界面--------------------------   */


    /**
     *===================================================================================
     *===================================================================================
     *===================================================================================
     * ----------------------------无用图片清理相关界面
     */

    /**
     * 无用图 -- 扫描界面
     */
    public static final String PICTURE_CLEAN_SCAN_PAGE = "tpql_1";

    /**
     * 无用图 -- 七天前
     */
    public static final String PICTURE_CLEAN_SCAN_PAGE_SEVEN_DAY_AGO = "tpql_2";

    /**
     * 无用图 -- 30天前
     */
    public static final String PICTURE_CLEAN_SCAN_PAGE_THIRTY_DAY_AGO = "tpql_3";

    /**
     * 无用图 -- 半年前
     */
    public static final String PICTURE_CLEAN_SCAN_PAGE_HALF_YEAR_AGO = "tpql_4";

    /**
     * 无用图 -- 半年以前
     */
    public static final String PICTURE_CLEAN_SCAN_PAGE_HALF_YEAR_BEFORE = "tpql_5";

    /**
     * 无用图 -- 无用图删除按钮
     */
    public static final String PICTURE_CLEAN_SCAN_PAGE_CLEAN_BTN = "tpql_6";

    /**
     * 无用图 -- 无用图单独预览页面
     */
    public static final String PICTURE_CLEAN_SCAN_PAGE_PICTURE_ALONE_PREVIEW_PAGE = "tpql_7";

    /**
     * 无用图 -- 无用图单独预览页面 -- 删除文件按钮
     */
    public static final String PICTURE_CLEAN_SCAN_PAGE_PICTURE_ALONE_PREVIEW_PAGE_DELETE_BTN = "tpql_8";

    /**
     * 无用图 -- 无用图单独预览页面 -- 删除文件按钮 -- 取消
     */
    public static final String PICTURE_CLEAN_SCAN_PAGE_PICTURE_ALONE_PREVIEW_PAGE_DELETE_DIALOG_CANCEL_BTN = "tpql_9";

    /**
     * 无用图 -- 无用图单独预览页面 -- 删除文件按钮 -- 删除
     */
    public static final String PICTURE_CLEAN_SCAN_PAGE_PICTURE_ALONE_PREVIEW_PAGE_DELETE_DIALOG_CONFIRM_BTN = "tpql_10";

    /**
     * 无用图 -- 无用图清理 -- 结果页
     */
    public static final String PICTURE_CLEAN_RESULT_PAGE = "tpql_11";

    /**
     *===================================================================================
     *===================================================================================
     *===================================================================================
     * ----------------------------无用图片清理相关界面
     */


    /**
     *===================================================================================
     *===================================================================================
     *===================================================================================
     * ----------------------------相册清理相关界面
     */

    /**
     * 相册 -- 扫描界面
     */
    public static final String PHOTO_ALBUM_CLEAN_SCAN_PAGE = "xcql_1";

    /**
     * 相册 -- 拍摄
     */
    public static final String PHOTO_ALBUM_CLEAN_SCAN_PAGE_SHOOT= "xcql_2";

    /**
     * 相册 -- 截屏
     */
    public static final String PHOTO_ALBUM_CLEAN_SCAN_PAGE_SCEEN_SHOT= "xcql_3";

    /**
     * 相册 -- 一键清理
     */
    public static final String PHOTO_ALBUM_CLEAN_SCAN_PAGE_CLEAN_BTN= "xcql_4";

    /**
     * 相册 -- 相册界面 -- 单独预览页面
     */
    public static final String PHOTO_ALBUM_CLEAN_SCAN_PAGE_PHOTO_ALBUM_ALONE_PREVIEW_PAGE= "xcql_5";

    /**
     * 相册 -- 相册界面 -- 单独预览页面 -- 删除文件按钮
     */
    public static final String PHOTO_ALBUM_CLEAN_SCAN_PAGE_PHOTO_ALBUM_ALONE_PREVIEW_PAGE_DELETE_BTN= "xcql_6";

    /**
     * 相册 -- 相册界面 -- 单独预览页面 -- 删除文件按钮 -- 取消
     */
    public static final String PHOTO_ALBUM_CLEAN_SCAN_PAGE_PHOTO_ALBUM_ALONE_PREVIEW_PAGE_DELETE_DIALOG_CANCEL_BTN= "xcql_7";

    /**
     * 相册 -- 相册界面 -- 单独预览页面 -- 删除文件按钮 -- 确认
     */
    public static final String PHOTO_ALBUM_CLEAN_SCAN_PAGE_PHOTO_ALBUM_ALONE_PREVIEW_PAGE_DELETE_DIALOG_CONFIRM_BTN= "xcql_8";

    /**
     * 相册 -- 相册无用图清理 -- 结果页
     */
    public static final String PHOTO_ALBUM_CLEAN_RESULT_PAGE = "xcql_9";

    /**
     *===================================================================================
     *===================================================================================
     *===================================================================================
     * ----------------------------相册清理相关界面
     */


    /**
     *===================================================================================
     *===================================================================================
     *===================================================================================
     * ----------------------------充电保护相关界面
     */

    /**
     * 充电保护相关 -- 息屏（没有百度锁屏）
     */

    public static final String CHARGE_OFFSCREEN_WITHOUT_BAIDU_LOCKSCREEN = "cdbh_1";


    /**
     * 充电保护相关 -- 息屏（有百度锁屏）
     */
    public static final String CHARGE_OFFSCREEN_WITH_BAIDU_LOCKSCREEN = "cdbh_2";

    /**
     * 充电保护相关 -- 充电中锁屏界面
     */
    public static final String CHARGE_ONSCREEN_CHARGING_AD_PAGE = "cdbh_3";

    /**
     * 充电保护相关 -- 保护提示框关闭按钮
     */
    public static final String CHARGE_ONSCREEN_CHARGING_AD_PAGE_CLOSE = "cdbh_4";

    /**
     * 充电保护相关 -- 完成手机充电到100%弹窗
     */
    public static final String CHARGE_FINISH_PAGE = "cdbh_5";

    /**
     * 充电保护相关 -- 完成手机充电到100% -- 关闭按钮
     */
    public static final String CHARGE_FINISH_PAGE_CLOSE = "cdbh_6";

    /*      ----------------------------常驻通知栏相关界面------------------------       */

    /**
     * 常驻通知栏 -- 清理
     */
    public static final String ONGOING_NOTIFICATION_CLEAN = "cztzl_1";

    /**
     * 常驻通知栏 -- 加速
     */
    public static final String ONGOING_NOTIFICATION_SPEED = "cztzl_2";

    /**
     * 常驻通知栏 -- 降温
     */
    public static final String ONGOING_NOTIFICATION_COOL = "cztzl_3";

    /**
     * 常驻通知栏 -- 手电筒
     */
    public static final String ONGOING_NOTIFICATION_FLASHLIGHT = "cztzl_4";

    /**
     * 常驻通知栏 -- 通知栏清理
     */
    public static final String ONGOING_NOTIFICATION_NOTIFICATION_CLEAN = "cztzl_5";

    /**
     * 常驻通知栏 -- 清理 -- 动画
     */
    public static final String ONGOING_NOTIFICATION_CLEAN_ANIM = "cztzl_6";

    /**
     * 常驻通知栏 -- 清理 -- 完成
     */
    public static final String ONGOING_NOTIFICATION_CLEAN_COMPLETE = "cztzl_7";

    /**
     * 常驻通知栏 -- 清理 -- 结果
     */
    public static final String ONGOING_NOTIFICATION_CLEAN_RESULT = "cztzl_8";

    /**
     * 常驻通知栏 -- 加速 -- 动画
     */
    public static final String ONGOING_NOTIFICATION_SPEED_ANIM = "cztzl_9";

    /**
     * 常驻通知栏 -- 加速 -- 完成
     */
    public static final String ONGOING_NOTIFICATION_SPEED_COMPLETE = "cztzl_10";

    /**
     * 常驻通知栏 -- 加速 -- 结果
     */
    public static final String ONGOING_NOTIFICATION_SPEED_RESULT = "cztzl_11";

    /**
     * 常驻通知栏 -- 降温 -- 动画
     */
    public static final String ONGOING_NOTIFICATION_COOL_ANIM = "cztzl_12";

    /**
     * 常驻通知栏 -- 降温 -- 完成
     */
    public static final String ONGOING_NOTIFICATION_COOL_COMPLETE = "cztzl_13";

    /**
     * 常驻通知栏 -- 降温 -- 结果
     */
    public static final String ONGOING_NOTIFICATION_COOL_RESULT = "cztzl_14";

    /*      ----------------------------音量增大相关界面------------------------       */

    /**
     * 音量增大 -- 界面
     */
    public static final String VOLUME_MAGNIFY_PAGE = "ylzd_1";

    /**
     * 音量增大 -- 看视频
     */
    public static final String VOLUME_MAGNIFY_PAGE_BROWSE_VIDEO = "ylzd_2";

    /**
     * 音量增大 -- 听音乐
     */
    public static final String VOLUME_MAGNIFY_PAGE_LISTEN_MUSIC = "ylzd_3";

    /**
     * 音量增大 -- 工作
     */
    public static final String VOLUME_MAGNIFY_PAGE_WORKING = "ylzd_4";

    /**
     * 音量增大 -- 安静休息
     */
    public static final String VOLUME_MAGNIFY_PAGE_QUIETNESS_REST = "ylzd_5";

    /**
     * 音量增大 -- 一键增大
     */
    public static final String VOLUME_MAGNIFY_PAGE_ONE_KEY_MAGNIFY = "ylzd_6";

    /**
     * 音量增大 -- 一键增大 -- 动画
     */
    public static final String VOLUME_MAGNIFY_PAGE_ONE_KEY_MAGNIFY_ANIM_PAGE = "ylzd_7";

    /**
     * 音量增大 -- 一键增大 -- 完成
     */
    public static final String VOLUME_MAGNIFY_PAGE_ONE_KEY_MAGNIFY_FINISH_PAGE = "ylzd_8";

    /**
     * 音量增大 -- 关闭麦克风
     */
    public static final String VOLUME_MAGNIFY_PAGE_CLOSE_MICROPHONE = "ylzd_9";

    /**
     * 音量增大 -- 结果页
     */
    public static final String VOLUME_MAGNIFY_RESULT_PAGE = "ylzd_10";

    /*      ----------------------------头条相关界面------------------------       */

    /**
     * 头条 -- 底部tab
     */
    public static final String TOUTIAO_TOUTIAO_BTN = "tt_1";

    /**
     * 头条 -- 界面显示
     */
    public static final String TOUTIAO_TOUTIAO_SHOW = "tt_2";

    /*      ----------------------------微信清理相关界面------------------------       */

    /**
     * 微信清理 -- 界面
     */
    public static final String WECHAT_CLEAN_PAGE = "wxzq_1";

    /**
     * 微信清理 -- 一键清理
     */
    public static final String WECHAT_CLEAN_ONE_KEY = "wxzq_2";

    /**
     * 微信清理 -- 图片预览
     */
    public static final String WECHAT_CLEAN_IMAGE_PREVIEW = "wxzq_3";

    /**
     * 微信清理 -- 图片预览 -- 删除
     */
    public static final String WECHAT_CLEAN_IMAGE_PREVIEW_DELETE = "wxzq_4";

    /**
     * 微信清理 -- 图片预览 -- 删除 -- 取消
     */
    public static final String WECHAT_CLEAN_IMAGE_PREVIEW_DELETE_CANCEL = "wxzq_5";

    /**
     * 微信清理 -- 图片预览 -- 删除 -- 确定
     */
    public static final String WECHAT_CLEAN_IMAGE_PREVIEW_DELETE_CONFIRM = "wxzq_6";

    /**
     * 微信清理 -- 视频预览
     */
    public static final String WECHAT_CLEAN_VIDEO_PREVIEW = "wxzq_7";

    /**
     * 微信清理 -- 视频预览 -- 删除
     */
    public static final String WECHAT_CLEAN_VIDEO_PREVIEW_DELETE = "wxzq_8";

    /**
     * 微信清理 -- 视频预览 -- 删除 -- 取消
     */
    public static final String WECHAT_CLEAN_VIDEO_PREVIEW_DELETE_CANCEL = "wxzq_9";

    /**
     * 微信清理 -- 视频预览 -- 删除 -- 确定
     */
    public static final String WECHAT_CLEAN_VIDEO_PREVIEW_DELETE_CONFIRM = "wxzq_10";

    /**
     * 微信清理 -- 视频预览 -- 播放
     */
    public static final String WECHAT_CLEAN_VIDEO_PREVIEW_PLAY = "wxzq_11";

    /**
     * 微信清理 -- 表情
     */
    public static final String WECHAT_CLEAN_KIM = "wxzq_12";

    /**
     * 微信清理 -- 聊天图片
     */
    public static final String WECHAT_CLEAN_CHAT_IMG = "wxzq_13";

    /**
     * 微信清理 -- 聊天视频
     */
    public static final String WECHAT_CLEAN_CHAT_VIDEO = "wxzq_14";

    /**
     * 微信清理 -- 聊天语音
     */
    public static final String WECHAT_CLEAN_CHAT_AUDIO = "wxzq_15";

    /**
     * 微信清理 -- 拍摄图片
     */
    public static final String WECHAT_CLEAN_IMAGE_SHOOTS = "wxzq_16";

    /**
     * 微信清理 -- 拍摄视频
     */
    public static final String WECHAT_CLEAN_VIDEO_SHOOTS = "wxzq_17";

    /**
     * 微信清理 -- 表情 -- 删除
     */
    public static final String WECHAT_CLEAN_KIM_DELETE = "wxzq_18";

    /**
     * 微信清理 -- 聊天图片 -- 删除
     */
    public static final String WECHAT_CLEAN_CHAT_IMAGE_DELETE = "wxzq_19";

    /**
     * 微信清理 -- 聊天视频 -- 删除
     */
    public static final String WECHAT_CLEAN_CHAT_VIDEO_DELETE = "wxzq_20";

    /**
     * 微信清理 -- 聊天语音 -- 删除
     */
    public static final String WECHAT_CLEAN_CHAT_AUDIO_DELETE = "wxzq_21";

    /**
     * 微信清理 -- 拍摄图片 -- 删除
     */
    public static final String WECHAT_CLEAN_IMAGE_SHOOTS_DELETE = "wxzq_22";

    /**
     * 微信清理 -- 拍摄视频 -- 删除
     */
    public static final String WECHAT_CLEAN_VIDEO_SHOOTS_DELETE = "wxzq_23";

    /**
     * 微信清理 -- 清理动画
     */
    public static final String WECHAT_CLEAN_ANIM_PAGE = "wxzq_24";

    /**
     * 微信清理 -- 完成
     */
    public static final String WECHAT_CLEAN_COMPLETE_PAGE = "wxzq_25";

    /**
     * 微信清理 -- 结果页
     */
    public static final String WECHAT_CLEAN_RESULT_PAGE = "wxzq_26";

}
