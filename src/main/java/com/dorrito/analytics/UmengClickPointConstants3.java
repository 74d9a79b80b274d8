/*
 * Holds the identifier strings for page, click and dialog events of the app, as public static
 * final String fields grouped under headings by screen or feature, with no methods or logic.
 * Callers read the fields directly, so there is no shared mutable state and no required order of
 * use. Each field is a compile-time constant, so javac copies its value into every class that
 * references it, and changing a value reaches only classes recompiled afterwards. Values follow
 * one scheme: the prefix WiFiKey_ followed by the rest of the constant's name in lower case, for
 * example WIFIKEY_TOOLS_CLEAN_SCAN becomes WiFiKey_tools_clean_scan.
 */
package com.dorrito.analytics;

/**
 * Every member is a static constant, so callers use the class name and never need an instance. The
 * values are all distinct strings, which matters wherever only the string is seen: two fields
 * sharing a value could not be told apart there, so a new field needs a value no other field uses.
 */
public class UmengClickPointConstants3 {

//1.页面
    //启动页
    public static final String WIFIKEY_LAUNCH_PAGE = "WiFiKey_launch_page";
    //通知栏
    public static final String WIFIKEY_NOTICE_PAGE = "WiFiKey_notice_page";
    //主页面（底部tab显示）
    public static final String WIFIKEY_MAIN_PAGE = "WiFiKey_main_page";
    //主页面rightsecond（右下角显示）
    public static final String WIFIKEY_MAIN_RIGHT_PAGE = "WiFiKey_main_right_page";
    //新闻页面
    public static final String WIFIKEY_NEWS_PAGE = "WiFiKey_news_page";
    //WIFI页面
    public static final String WIFIKEY_WIFI_PAGE = "WiFiKey_wifi_page";
    //工具页面
    public static final String WIFIKEY_TOOLS_TOOLS_PAGE = "WiFiKey_tools_tools_page";
    //锁屏高级版-快乐时刻页面
    public static final String WIFIKEY_LOCK_HAPPY_MOMENT = "WiFiKey_lock_happy_moment";
    //锁屏普通版-快乐时刻页面
    public static final String WIFIKEY_HAPPY_MOMENT_PAGE = "WiFiKey_happy_moment_page";
    //锁屏普通版-网速监测页面
    public static final String WIFIKEY_LOCK_SPEED = "WiFiKey_lock_speed";
    //锁屏普通版-清理加速页面
    public static final String WIFIKEY_LOCK_CLEAN = "WiFiKey_lock_clean";
    //通知栏
    //通知栏-加速
    public static final String WIFIKEY_NOTICE_SPEEDUP = "WiFiKey_notice_speedup";
    //通知栏-清理
    public static final String WIFIKEY_NOTICE_CLEAN = "WiFiKey_notice_clean";
    //通知栏-CPU降温
    public static final String WIFIKEY_NOTICE_CPUCOOL = "WiFiKey_notice_cpucool";
    //通知栏-手电筒
    public static final String WIFIKEY_NOTICE_FLASHLIGHT = "WiFiKey_notice_flashlight";
    //工具
    //WiFi连接界面
    public static final String WIFIKEY_TOOLS_SCAN_CONNECT_ING_PAGE = "WiFiKey_tools_scan_connect_ing_page";
    //清理管理结束页面
    public static final String WIFIKEY_TOOLS_CLEAN_DONE_PAGE = "WiFiKey_tools_clean_done_page";
    //关于页面
    public static final String WIFIKEY_TOOLS_ABOUT_PAGE = "WiFiKey_tools_about_page";
    //CPU降温管理结束页面
    public static final String WIFIKEY_TOOLS_CPU_COOL_DONE_PAGE = "WiFiKey_tools_cpu_cool_done_page";
    //CPU降温管理清理中页面
    public static final String WIFIKEY_TOOLS_CPU_COOL_ING_PAGE = "WiFiKey_tools_cpu_cool_ing_page";
    //流量管理页面
    public static final String WIFIKEY_TOOLS_POWER_SCAN_PAGE = "WiFiKey_tools_power_scan_page";
    //卸载应用结果页面
    public static final String WIFIKEY_TOOLS_CALL_OVER_AGAIN = "WiFiKey_tools_call_over_again";
    //自动清理中页面
    public static final String WIFIKEY_TOOLS_CLEAN_ING_PAGE = "WiFiKey_tools_clean_ing_page";
    //自动清理勾选页面
    public static final String WIFIKEY_TOOLS_CLEAN_SELECT_PAGE = "WiFiKey_tools_clean_select_page";
    //自动检测面板
    public static final String WIFIKEY_TOOLS_CPU_COOL_SCAN_PAGE = "WiFiKey_tools_cpu_cool_scan_page";
    //VIP
    //VIP定时
    public static final String WIFIKEY_VIP_SUBSCRIBE_CONTINUE = "WiFiKey_vip_subscribe_continue";
    //VIP锁屏
    public static final String WIFIKEY_VIP_SUBSCRIBE = "WiFiKey_vip_subscribe";
    //VIP页面
    public static final String WIFIKEY_VIP_PAGE = "WiFiKey_vip_page";
    //WIFI密码扫描闪屏图
    public static final String WIFIKEY_TOOLS_SCAN_PAGE = "WiFiKey_tools_scan_page" ;

    //三级导航右侧点击
    public static final String WIFIKEY_TOOLS_MAIN_RIGHT="WiFiKey_tools_main_right";
   //二级界面wifi
    public static final String WIFIKEY_VIP_WIFI_ENTRANCE ="WiFiKey_vip_wifi_entrance";
    //二级界面工具
    public static final String WIFIKEY_VIP_TOOLS_ENTRANCE = "WiFiKey_vip_tools_entrance";

//2.点击
////WIFIKEY_MAIN_PAGE
    //出口广告
    public static final String WIFIKEY_INFORMATION_LOAD = "WiFiKey_information_load";
    /**
     * Shares the WiFiKey_information_load stem with the field above and adds _success; tracing the
     * naming scheme, WIFIKEY_INFORMATION_LOAD_SUCCESS drops WIFIKEY_, becomes
     * information_load_success in lower case, and gains the WiFiKey_ prefix.
     */
    public static final String WIFIKEY_INFORMATION_LOAD_SUCCESS = "WiFiKey_information_load_success";
    //通知栏打开
    public static final String WIFIKEY_TOOLS_MAIN_TAB = "WiFiKey_tools_main_tab";


////外部

    //锁屏普通版-快乐时刻
    public static final String WIFIKEY_RESULT_HAPPY_MOMENT = "WiFiKey_result_happy_moment";
    //wifi清理结果
    public static final String WIFIKEY_WIFI_HAPPY_MOMENT = "WiFiKey_wifi_happy_moment";

    //锁屏
    //充电新闻
    public static final String WIFIKEY_EXTERNAL_HOMEKEY_ACTION = "WiFiKey_external_homekey_action";
    /**
     * Differs from the field above only by the _valid segment, so comparisons must match the whole
     * string; a startsWith test on WiFiKey_external_homekey would select both values.
     */
    public static final String WIFIKEY_EXTERNAL_HOMEKEY_VALID_ACTION = "WiFiKey_external_homekey_valid_action";
    public static final String WIFIKEY_EXTERNAL_LOCKED_ACTION = "WiFiKey_external_locked_action";
    /**
     * This value and the _show_page value below are separate identifiers even though one is a
     * prefix of the other's stem, so the same caution about prefix matching applies.
     */
    public static final String WIFIKEY_EXTERNAL_LOCKED_PAGE = "WiFiKey_external_locked_page";
    public static final String WIFIKEY_EXTERNAL_LOCKED_SHOW_PAGE = "WiFiKey_external_locked_show_page";
    /**
     * The recharge identifiers here form an action/page pair and a result action/result page pair;
     * more values with the WiFiKey_external_recharge stem, ending _update, _close_page and
     * _result_close, are declared under a later heading, so a search for that stem has to cover
     * both places.
     */
    public static final String WIFIKEY_EXTERNAL_RECHARGE_ACTION = "WiFiKey_external_recharge_action";
    public static final String WIFIKEY_EXTERNAL_RECHARGE_PAGE = "WiFiKey_external_recharge_page";
    public static final String WIFIKEY_EXTERNAL_RECHARGE_RESULT_ACTION = "WiFiKey_external_recharge_result_action";
    public static final String WIFIKEY_EXTERNAL_RECHARGE_RESULT_PAGE = "WiFiKey_external_recharge_result_page";
    //公共插件
    public static final String WIFIKEY_EXTERNAL_CLEAN_BOTTOM = "WiFiKey_external_clean_bottom";
    /**
     * Each bottom identifier in this block sits next to its _click partner, except the CPU cool
     * and WiFi measure speed ones, whose _CLICK fields are declared further down under later
     * headings.
     */
    public static final String WIFIKEY_EXTERNAL_CLEAN_BOTTOM_CLICK = "WiFiKey_external_clean_bottom_click";
    public static final String WIFIKEY_EXTERNAL_CPU_COOL_BOTTOM = "WiFiKey_external_cpu_cool_bottom";
    public static final String WIFIKEY_EXTERNAL_POWER_BOTTOM = "WiFiKey_external_power_bottom";
    public static final String WIFIKEY_EXTERNAL_POWER_BOTTOM_CLICK = "WiFiKey_external_power_bottom_click";
    public static final String WIFIKEY_EXTERNAL_SUPER_SPEED_BOTTOM = "WiFiKey_external_super_speed_bottom";
    public static final String WIFIKEY_EXTERNAL_SUPER_SPEED_BOTTOM_CLICK = "WiFiKey_external_super_speed_bottom_click";
    public static final String WIFIKEY_EXTERNAL_WIFI_MEASURE_SPEED_BOTTOM = "WiFiKey_external_wifi_measure_speed_bottom";

    //近期锁屏清理对话框
    public static final String WIFIKEY_EXTERNAL_INSTALL_ACTION_TITLE = "WiFiKey_external_install_action_title";
    /**
     * The install and uninstall clean and page values share the WiFiKey_external_ prefix; the
     * install and uninstall action fields and the combined install_uninstall_clean_page field are
     * declared separately further down.
     */
    public static final String WIFIKEY_EXTERNAL_INSTALL_CLEAN = "WiFiKey_external_install_clean";
    public static final String WIFIKEY_EXTERNAL_INSTALL_PAGE = "WiFiKey_external_install_page";
    public static final String WIFIKEY_EXTERNAL_UNINSTALL_CLEAN = "WiFiKey_external_uninstall_clean";
    public static final String WIFIKEY_EXTERNAL_UNINSTALL_PAGE = "WiFiKey_external_uninstall_page";
    //清理
    public static final String WIFIKEY_EXTERNAL_CLEAN_TOP = "WiFiKey_external_clean_top";
    /**
     * Clean uses the _top and _top_click pair; the power and super speed identifiers follow the
     * same _top and _top_click scheme, but their two halves are split across later headings.
     */
    public static final String WIFIKEY_EXTERNAL_CLEAN_TOP_CLICK = "WiFiKey_external_clean_top_click";
    //CPU加速
    public static final String WIFIKEY_EXTERNAL_CPU_COOL_BOTTOM_CLICK = "WiFiKey_external_cpu_cool_bottom_click";
    //充电
    //充电页面-充电新闻展示
    public static final String WIFIKEY_EXTERNAL_HOME_PAGE = "WiFiKey_external_home_page";
    //充电页面-充电新闻失败展示
    public static final String WIFIKEY_EXTERNAL_BATTERY_LOW = "WiFiKey_external_battery_low";
    //充电页面-充电新闻完成展示
    public static final String WIFIKEY_EXTERNAL_CALL_PAGE = "WiFiKey_external_call_page";
    //卸载
    public static final String WIFIKEY_EXTERNAL_INSTALL_UNINSTALL_CLEAN_PAGE = "WiFiKey_external_install_uninstall_clean_page";
    public static final String WIFIKEY_EXTERNAL_UNINSTALL_ACTION = "WiFiKey_external_uninstall_action";
    //安装
    public static final String WIFIKEY_EXTERNAL_INSTALL_ACTION = "WiFiKey_external_install_action";
    //耳机
    public static final String WIFIKEY_EXTERNAL_HEADSET_PLUG_INSERT = "WiFiKey_external_headset_plug_insert";
    //网速测量
    public static final String WIFIKEY_EXTERNAL_POWER_TOP = "WiFiKey_external_power_top";
    /**
     * Sits under the same heading as the power top field above but carries a different feature
     * segment, so a heading groups fields by position in the file, not by a shared value prefix;
     * the matching _top_click fields are declared further down.
     */
    public static final String WIFIKEY_EXTERNAL_SUPER_SPEED_TOP = "WiFiKey_external_super_speed_top";
    public static final String WIFIKEY_EXTERNAL_WIFI_MEASURE_SPEED_BOTTOM_CLICK = "WiFiKey_external_wifi_measure_speed_bottom_click";
    //wifi
    public static final String WIFIKEY_EXTERNAL_WIFI_ACTION = "WiFiKey_external_wifi_action";
    /**
     * This disconnect page value and the disconnect action field under a later heading share the
     * WiFiKey_external_wifi_disconnect stem.
     */
    public static final String WIFIKEY_EXTERNAL_WIFI_DISCONNECT_PAGE = "WiFiKey_external_wifi_disconnect_page";
    public static final String WIFIKEY_EXTERNAL_WIFI_SPEEDUP = "WiFiKey_external_wifi_speedup";
    //流量
    public static final String WIFIKEY_EXTERNAL_POWER_TOP_CLICK = "WiFiKey_external_power_top_click";
    public static final String WIFIKEY_EXTERNAL_WIFI_PAGE = "WiFiKey_external_wifi_page";
    /**
     * Differs from the WiFiKey_tools_wifi_safe_measure value declared later only in its second
     * segment, external instead of tools, so the two must be kept apart when comparing.
     */
    public static final String WIFIKEY_EXTERNAL_WIFI_SAFE_MEASURE = "WiFiKey_external_wifi_safe_measure";
    //近期安装清理
    public static final String WIFIKEY_EXTERNAL_POWER_DIALOG = "WiFiKey_external_power_dialog";
    /**
     * Follows the base-plus-_click pattern: the dialog value names the dialog itself and the
     * _click value extends it by one segment.
     */
    public static final String WIFIKEY_EXTERNAL_POWER_DIALOG_CLICK = "WiFiKey_external_power_dialog_click";
    //加速
    public static final String WIFIKEY_EXTERNAL_SUPER_SPEED_TOP_CLICK = "WiFiKey_external_super_speed_top_click";
    //充电广告
    public static final String WIFIKEY_EXTERNAL_RECHARGE_UPDATE = "WiFiKey_external_recharge_update";
    public static final String WIFIKEY_EXTERNAL_RECHARGE_CLOSE_PAGE = "WiFiKey_external_recharge_close_page";
    public static final String WIFIKEY_EXTERNAL_RECHARGE_RESULT_CLOSE = "WiFiKey_external_recharge_result_close";
    //未连接wifi动作
    public static final String WIFIKEY_EXTERNAL_WIFI_DISCONNECT_ACTION = "WiFiKey_external_wifi_disconnect_action";
    //定时
    //定时清理
    public static final String WIFIKEY_EXTERNAL_TIMING_CLEAR_DIALOG = "WiFiKey_external_timing_clear_dialog";
    /**
     * Timing tasks follow a dialog, dialog_click and complete triple: clear, cool, power and super
     * speed each have all three, while close and simpleweb stop at dialog and dialog_click.
     */
    public static final String WIFIKEY_EXTERNAL_TIMING_CLEAR_DIALOG_CLICK = "WiFiKey_external_timing_clear_dialog_click";
    public static final String WIFIKEY_EXTERNAL_TIMING_CLEAR_COMPLETE = "WiFiKey_external_timing_clear_complete";
    //关闭确认对话框
    public static final String WIFIKEY_EXTERNAL_TIMING_CLOSE_DIALOG = "WiFiKey_external_timing_close_dialog";
    public static final String WIFIKEY_EXTERNAL_TIMING_CLOSE_DIALOG_CLICK = "WiFiKey_external_timing_close_dialog_click";
    //清理降温 / 清理
    public static final String WIFIKEY_EXTERNAL_TIMING_COOL_DIALOG = "WiFiKey_external_timing_cool_dialog";
    public static final String WIFIKEY_EXTERNAL_TIMING_COOL_DIALOG_CLICK = "WiFiKey_external_timing_cool_dialog_click";
    public static final String WIFIKEY_EXTERNAL_TIMING_COOL_COMPLETE = "WiFiKey_external_timing_cool_complete";
    //定时执行
    public static final String WIFIKEY_EXTERNAL_TIMING_EXECUTE_PAGE = "WiFiKey_external_timing_execute_page";
    //宣传页面
    public static final String WIFIKEY_EXTERNAL_TIMING_INFORMATION_DETAILS_CLICK = "WiFiKey_external_timing_information_details_click";
    /**
     * The information dialog has two click identifiers, details_click and more_click, rather than
     * the single dialog_click suffix used elsewhere in the timing group, so its clicks are split
     * by which segment they carry.
     */
    public static final String WIFIKEY_EXTERNAL_TIMING_INFORMATION_DIALOG= "WiFiKey_external_timing_information_dialog";
    public static final String WIFIKEY_EXTERNAL_TIMING_INFORMATION_MORE_CLICK = "WiFiKey_external_timing_information_more_click";
    //加速分析
    public static final String WIFIKEY_EXTERNAL_TIMING_POWER_DIALOG= "WiFiKey_external_timing_power_dialog";
    /**
     * Here the complete field comes between the dialog and its click, and in the super speed group
     * below it comes first; order does not matter, because these literal constants do not depend
     * on one another.
     */
    public static final String WIFIKEY_EXTERNAL_TIMING_POWER_COMPLETE = "WiFiKey_external_timing_power_complete";
    public static final String WIFIKEY_EXTERNAL_TIMING_POWER_DIALOG_CLICK = "WiFiKey_external_timing_power_dialog_click";
    //结果页面
    public static final String WIFIKEY_EXTERNAL_TIMING_RESULT_PAGE = "WiFiKey_external_timing_result_page";
    //展示页面
    public static final String WIFIKEY_EXTERNAL_TIMING_SHOW_PAGE = "WiFiKey_external_timing_show_page";
    //网页跳转询问对话框
    public static final String WIFIKEY_EXTERNAL_TIMING_SIMPLEWEB_DIALOG = "WiFiKey_external_timing_simpleweb_dialog";
    public static final String WIFIKEY_EXTERNAL_TIMING_SIMPLEWEB_DIALOG_CLICK = "WiFiKey_external_timing_simpleweb_dialog_click";
    //加速管理
    public static final String WIFIKEY_EXTERNAL_TIMING_SUPER_SPEED_COMPLETE = "WiFiKey_external_timing_super_speed_complete";
    public static final String WIFIKEY_EXTERNAL_TIMING_SUPER_SPEED_DIALOG = "WiFiKey_external_timing_super_speed_dialog";
    public static final String WIFIKEY_EXTERNAL_TIMING_SUPER_SPEED_DIALOG_CLICK = "WiFiKey_external_timing_super_speed_dialog_click";

    // 锁屏退出主页面
    public static final String WIFIKEY_APP_QUIT_DIALOG = "WiFiKey_app_quit_dialog" ;
    /**
     * The quit dialog values extend WiFiKey_app_quit_dialog with _ok and _clear suffixes, giving
     * three distinct strings from one stem.
     */
    public static final String WIFIKEY_APP_QUIT_DIALOG_OK = "WiFiKey_app_quit_dialog_ok" ;
    public static final String WIFIKEY_APP_QUIT_DIALOG_CLEAR = "WiFiKey_app_quit_dialog_clear" ;
    /**
     * Reuses the subscribe_isnt ending of WiFiKey_vip_subscribe_isnt declared below, inserted
     * after WiFiKey_app_quit, so the two are separate identifiers despite the shared ending.
     */
    public static final String WIFIKEY_APP_QUIT_VIP_SUBSCRIBE_ISNT = "WiFiKey_app_quit_vip_subscribe_isnt" ;

    // clean tools
    public static final String WIFI_KEY_TOOLS_MAIN = "WiFiKey_tools_main" ;;
    /**
     * The constant just above is named WIFI_KEY_TOOLS_MAIN, with an underscore between WIFI and
     * KEY, while its value keeps the WiFiKey_ prefix, so a name search for WIFIKEY_ misses it. The
     * doubled semicolons here and on the neighbouring lines are empty declarations, which Java
     * permits in a class body.
     */
    public static final String WIFIKEY_TOOLS_CLEAN_SCAN = "WiFiKey_tools_clean_scan" ;;
    public static final String WIFIKEY_TOOLS_CLEAN_BEGIN = "WiFiKey_tools_clean_begin" ;;
    public static final String WIFIKEY_TOOLS_CLEAN_COMPLETE = "WiFiKey_tools_clean_complete" ;
    /**
     * The VIP subscribe values share the WiFiKey_vip_subscribe stem: the plain and _continue forms
     * are declared near the top of the class, and _success, _continue_success, _fail, _fail_retry
     * and _isnt extend them here.
     */
    public static final String WIFIKEY_VIP_RESULT_ENTRANCE = "WiFiKey_vip_result_entrance" ;
    public static final String WIFIKEY_VIP_SUBSCRIBE_CONTINUE_SUCCESS = "WiFiKey_vip_subscribe_continue_success" ;
    public static final String WIFIKEY_VIP_SUBSCRIBE_SUCCESS = "WiFiKey_vip_subscribe_success" ;
    public static final String WIFIKEY_VIP_SUBSCRIBE_FAIL = "WiFiKey_vip_subscribe_fail" ;
    public static final String WIFIKEY_VIP_SUBSCRIBE_FAIL_RETRY = "WiFiKey_vip_subscribe_fail_retry" ;
    public static final String WIFIKEY_VIP_SUBSCRIBE_ISNT = "WiFiKey_vip_subscribe_isnt" ;


    /**
     * The two dialog identifiers share the WiFiKey_vip_dialog stem with _show and _entrance
     * endings, and the back dialog has a base value plus a _continue variant.
     */
    public static final String WIFIKEY_VIP_DIALOG_SHOW = "WiFiKey_vip_dialog_show";
    public static final String WIFIKEY_VIP_DIALOG_ENTRANCE = "WiFiKey_vip_dialog_entrance";
    public static final String WIFIKEY_VIP_BACK_DIALOG = "WiFiKey_vip_back_dialog";
    public static final String WIFIKEY_VIP_BACK_DIALOG_CONTINUE = "WiFiKey_vip_back_dialog_continue";

    /*清理*/
    //	3.1 	WiFiKey_tools_clean_ing_page（管理中页面）
    //	3.2 	WiFiKey_tools_clean_done_page（管理结束页面）
    //	3.3 	WiFiKey_tools_clean_select_page（勾选枚举待清理APP列表 之 选择页面）
    //	3.4 	WiFiKey_tools_clean_continue_dialog（清理勾选APP列表，再次确认弹窗）


    public static final String WIFIKEY_TOOLS_CLEAN_CONTINUE_DIALOG = "WiFiKey_tools_clean_continue_dialog" ;
    /**
     * Of the four clean identifiers listed above, only the continue dialog and its _ok variant are
     * declared in this block; the ing, done and select page values already exist among the page
     * fields near the top, and declaring those names again would fail to compile as duplicate
     * fields.
     */
    public static final String WIFIKEY_TOOLS_CLEAN_CONTINUE_DIALOG_OK = "WiFiKey_tools_clean_continue_dialog_ok" ;


    /*CPU 降温*/
    //	4.1	WiFiKey_tools_cpu_cool_scan_page
    //	4.2	WiFiKey_tools_cpu_cool_detection
    //	4.3	WiFiKey_tools_cpu_cool_ing_page
    //	4.4	WiFiKey_tools_cpu_cool_done_page
    //	4.5	WiFiKey_tools_cpu_cool_begin（点击开始清理降温按钮）
    //	4.6	WiFiKey_tools_cpu_cool_complete（一键 CPU 降温完成）


    public static final String WIFIKEY_TOOLS_CPU_COOL_DETECTION = "WiFiKey_tools_cpu_cool_detection" ;
    /**
     * Only detection, begin and complete from the six-item list above are new here; the scan, ing
     * and done page values for CPU cool already exist among the page fields near the top.
     */
    public static final String WIFIKEY_TOOLS_CPU_COOL_BEGIN = "WiFiKey_tools_cpu_cool_begin" ;
    public static final String WIFIKEY_TOOLS_CPU_COOL_COMPLETE = "WiFiKey_tools_cpu_cool_complete" ;


    /*wifi 提速*/
    //	5.1		WiFiKey_tools_super_speed_run_app（提示用户多出应用;点击一键提速按钮）
    //	5.2		WiFiKey_tools_super_speed_ing_page（管理中页面）
    //	5.3		WiFiKey_tools_super_speed_done_page（管理结束页面）
    //	5.4		WiFiKey_tools_super_speed_begin（点击开始清理降温按钮）
    //	5.5		WiFiKey_tools_super_speed_complete（一键加速完成）

    public static final String WIFIKEY_TOOLS_SUPER_SPEED_RUN_APP = "WiFiKey_tools_super_speed_run_app" ;
    /**
     * Unlike the clean and CPU cool blocks, this one declares all five super speed identifiers
     * from the list above, in list order.
     */
    public static final String WIFIKEY_TOOLS_SUPER_SPEED_ING_PAGE = "WiFiKey_tools_super_speed_ing_page" ;
    public static final String WIFIKEY_TOOLS_SUPER_SPEED_DONE_PAGE = "WiFiKey_tools_super_speed_done_page" ;
    public static final String WIFIKEY_TOOLS_SUPER_SPEED_BEGIN = "WiFiKey_tools_super_speed_begin" ;
    public static final String WIFIKEY_TOOLS_SUPER_SPEED_COMPLETE = "WiFiKey_tools_super_speed_complete" ;


    /*网络测速*/
    public static final String WIFIKEY_TOOLS_NETWORK_SPEED_ING = "WiFiKey_tools_network_speed_ing" ;
    /**
     * The network speed group has both an _ing value and an _ing_page value; they are separate
     * strings, so each caller must use the exact one meant for its event.
     */
    public static final String WIFIKEY_TOOLS_NETWORK_SPEED_ING_PAGE = "WiFiKey_tools_network_speed_ing_page" ;
    public static final String WIFIKEY_TOOLS_NETWORK_SPEED_DONE_PAGE = "WiFiKey_tools_network_speed_done_page" ;
    public static final String WIFIKEY_TOOLS_NETWORK_SPEED_COMPLETE = "WiFiKey_tools_network_speed_complete" ;


    /*卸载应用*/
    //	8.3		WiFiKey_tools_call_over_action（卸载完成对话框 的展示）

    public static final String WIFIKEY_TOOLS_CALL_OVER_ACTION = "WiFiKey_tools_call_over_action" ;
    /**
     * The call_over block adds _action, _add and _message next to WiFiKey_tools_call_over_again,
     * which is declared among the page fields near the top; of these, only _action appears in the
     * list above.
     */
    public static final String WIFIKEY_TOOLS_CALL_OVER_ADD = "WiFiKey_tools_call_over_add" ;
    public static final String WIFIKEY_TOOLS_CALL_OVER_MESSAGE = "WiFiKey_tools_call_over_message" ;


    //wifi连接界面
    public static final String WIFIKEY_TOOLS_WIFI_CONNECT_RESULT = "WiFiKey_tools_wifi_connect_result" ;
    /**
     * These connect result and dialog values extend the WiFiKey_tools_wifi_connect stem, as do the
     * _secret, _automatic and _dialog_scan values declared further down.
     */
    public static final String WIFIKEY_TOOLS_WIFI_CONNECT_DIALOG = "WiFiKey_tools_wifi_connect_dialog" ;
    public static final String WIFIKEY_TOOLS_WIFI_CONNECT_DIALOG_OK = "WiFiKey_tools_wifi_connect_dialog_ok" ;

    //手机联网闪屏图
    public static final String WIFIKEY_TOOLS_SCAN_INSTRUCTIONS_PAGE = "WiFiKey_tools_scan_instructions_page" ;
    /**
     * WiFiKey_tools_scan_flashlight differs from WiFiKey_notice_flashlight near the top in its
     * middle segments, so the two stay separate identifiers.
     */
    public static final String WIFIKEY_TOOLS_SCAN_PHOTO = "WiFiKey_tools_scan_photo" ;
    public static final String WIFIKEY_TOOLS_SCAN_FLASHLIGHT = "WiFiKey_tools_scan_flashlight" ;


    //wifi信息密码
    public static final String WIFIKEY_TOOLS_WIFI_INFO = "WiFiKey_tools_wifi_info" ;
    /**
     * This open value and WiFiKey_tools_wifi_open_success under a later heading share a stem, so a
     * startsWith test on WiFiKey_tools_wifi_open would match both.
     */
    public static final String WIFIKEY_TOOLS_WIFI_OPEN = "WiFiKey_tools_wifi_open" ;
    public static final String WIFIKEY_TOOLS_WIFI_CLOSE = "WiFiKey_tools_wifi_close" ;
    public static final String WIFIKEY_TOOLS_WIFI_NODATA = "WiFiKey_tools_wifi_nodata" ;

    //周围wifi列表
    public static final String WIFIKEY_TOOLS_WIFI_SCAN = "WiFiKey_tools_wifi_scan" ;

    //WiFi首页
    public static final String WIFIKEY_TOOLS_WIFI_CONNECT_SECRET = "WiFiKey_tools_wifi_connect_secret" ;
    /**
     * The WiFi home identifiers use WiFiKey_tools_wifi_ plus a feature segment; safe_measure,
     * network_speed and measure_speed reappear below with _ing, _complete, _deep or _deep_ok
     * endings.
     */
    public static final String WIFIKEY_TOOLS_WIFI_POWER = "WiFiKey_tools_wifi_power" ;
    public static final String WIFIKEY_TOOLS_WIFI_CLEAN = "WiFiKey_tools_wifi_clean" ;
    public static final String WIFIKEY_TOOLS_WIFI_ITEM_CLICK = "WiFiKey_tools_wifi_item_click";
    public static final String WIFIKEY_TOOLS_WIFI_SUPER_SPEED = "WiFiKey_tools_wifi_super_speed";
    public static final String WIFIKEY_TOOLS_WIFI_SAFE_MEASURE = "WiFiKey_tools_wifi_safe_measure";
    public static final String WIFIKEY_TOOLS_WIFI_NETWORK_SPEED = "WiFiKey_tools_wifi_network_speed";
    public static final String WIFIKEY_TOOLS_WIFI_MEASURE_SPEED = "WiFiKey_tools_wifi_measure_speed";

    //未连接wifi对话框
    public static final String WIFIKEY_TOOLS_WIFI_UNCONNECT_DIALOG = "WiFiKey_tools_wifi_unconnect_dialog" ;
    /**
     * The _setting value extends the unconnect dialog value by one segment; both remain distinct
     * strings.
     */
    public static final String WIFIKEY_TOOLS_WIFI_UNCONNECT_DIALOG_SETTING = "WiFiKey_tools_wifi_unconnect_dialog_setting" ;

    //tools 主页面
    public static final String WIFIKEY_TOOLS_TOOLS_SETTING_ITME = "WiFiKey_tools_tools_setting_itme" ;
    public static final String WIFIKEY_TOOLS_TOOLS_ITEM = "WiFiKey_tools_tools_item" ;
    /**
     * The item and setting values repeat the tools segment, matching the WiFiKey_tools_tools_page
     * value declared near the top.
     */
    public static final String WIFIKEY_TOOLS_TOOLS_SETTING = "WiFiKey_tools_tools_setting" ;

    //设置页面
    public static final String WIFIKEY_TOOLS_SETTINGS_PAGE = "WiFiKey_tools_settings_page" ;

    //反馈页面
    public static final String WIFIKEY_TOOLS_FEEDBACK_PAGE = "WiFiKey_tools_feedback_page" ;

    //wifi连接指导页面
    public static final String WIFIKEY_TOOLS_SCAN_CONNECT_SUCCESS_PAGE = "WiFiKey_tools_scan_connect_success_page" ;
    /**
     * The success page, fail page, connect and result values share the WiFiKey_tools_scan_connect
     * stem with the connect-ing page declared near the top, so the five strings differ only after
     * that stem.
     */
    public static final String WIFIKEY_TOOLS_SCAN_CONNECT_FAIL_PAGE = "WiFiKey_tools_scan_connect_fail_page" ;
    public static final String WIFIKEY_TOOLS_SCAN_CONNECT = "WiFiKey_tools_scan_connect" ;
    public static final String WIFIKEY_TOOLS_SCAN_CONNECT_RESULT = "WiFiKey_tools_scan_connect_result" ;

    //打开wifi
    public static final String WIFIKEY_TOOLS_WIFI_OPEN_SUCCESS = "WiFiKey_tools_wifi_open_success" ;

    //工具 安全测量
    public static final String WIFIKEY_TOOLS_WIFI_SAFE_MEASURE_ING = "WiFiKey_tools_wifi_safe_measure_ing" ;
    public static final String WIFIKEY_TOOLS_WIFI_SAFE_MEASURE_COMPLETE = "WiFiKey_tools_wifi_safe_measure_complete" ;

    //流量测速
    public static final String WIFIKEY_TOOLS_POWER_ING_PAGE = "WiFiKey_tools_power_ing_page" ;
    /**
     * The power group repeats the scan, ing and complete pattern; WiFiKey_tools_power_scan_page,
     * declared near the top, extends the WiFiKey_tools_power_scan value here by _page.
     */
    public static final String WIFIKEY_TOOLS_POWER_SCAN = "WiFiKey_tools_power_scan" ;
    public static final String WIFIKEY_TOOLS_POWER_ING = "WiFiKey_tools_power_ing" ;
    public static final String WIFIKEY_TOOLS_POWER_COMPLETE = "WiFiKey_tools_power_complete" ;

    //工具wifi页面3
    public static final String WIFIKEY_TOOLS_WIFI_SCAN_INSTRUCTIONS = "WiFiKey_tools_wifi_scan_instructions";
    public static final String WIFIKEY_TOOLS_WIFI_MEASURE_SPEED_ING = "WiFiKey_tools_wifi_measure_speed_ing" ;
    public static final String WIFIKEY_TOOLS_WIFI_MEASURE_SPEED_COMPLETE = "WiFiKey_tools_wifi_measure_speed_complete" ;
    /**
     * The _deep_ok value is declared before its base _deep value; since both are literal
     * constants, declaration order has no effect.
     */
    public static final String WIFIKEY_TOOLS_WIFI_NETWORK_SPEED_DEEP_OK = "WiFiKey_tools_wifi_network_speed_deep_ok";
    public static final String WIFIKEY_TOOLS_WIFI_NETWORK_SPEED_DEEP = "WiFiKey_tools_wifi_network_speed_deep" ;

    //强制更新
    public static final String WIFIKEY_TOOLS_TOOLS_UPDATE_DIALOG = "WiFiKey_tools_tools_update_dialog";
    /**
     * The update dialog appears twice, once under the tools_tools segment and once under
     * tools_wifi, each with an _ok variant, giving four distinct values.
     */
    public static final String WIFIKEY_TOOLS_TOOLS_UPDATE_DIALOG_OK = "WiFiKey_tools_tools_update_dialog_ok";
    public static final String WIFIKEY_TOOLS_WIFI_UPDATE_DIALOG = "WiFiKey_tools_wifi_update_dialog";
    public static final String WIFIKEY_TOOLS_WIFI_UPDATE_DIALOG_OK = "WiFiKey_tools_wifi_update_dialog_ok";

    //定位权限
    public static final String WIFIKEY_TOOLS_WIFI_LOCATION_TO_OPEN = "WiFiKey_tools_wifi_location_to_open";
    public static final String WIFIKEY_TOOLS_WIFI_LOCATION_CLOSE = "WiFiKey_tools_wifi_location_close";
    public static final String WIFIKEY_TOOLS_WIFI_LOCATION_OPEN_RESULT = "WiFiKey_tools_wifi_location_open_result";

    //wifi扫描自动连接
    public static final String WIFIKEY_TOOLS_WIFI_CONNECT_AUTOMATIC = "WiFiKey_tools_wifi_connect_automatic" ;
    public static final String WIFIKEY_TOOLS_WIFI_CONNECT_DIALOG_SCAN = "WiFiKey_tools_wifi_connect_dialog_scan" ;

    //wifi下拉刷新
    public static final String WIFIKEY_WIFI_LIST_PULLREFRESH= "WiFiKey_wifi_list_pullrefresh" ;

    //WiFi测量页面
    public static final String WIFIKEY_WIFI_MEASURE_SPEED_ING_PAGE= "WiFiKey_wifi_measure_speed_ing_page" ;


    //右侧分享按钮
    public static final String WIFIKEY_TOOLS_RESULT_PAGE= "WiFiKey_tools_result_page" ;
    /**
     * The result page and its _back variant share the WiFiKey_tools_result stem, which does not
     * overlap the WiFiKey_result_happy_moment value declared earlier, since that one lacks the
     * tools segment.
     */
    public static final String WIFIKEY_TOOLS_RESULT_BACK= "WiFiKey_tools_result_back" ;

    //action
    public static final String WIFIKEY_EXTERNAL_HEADSET_PLUG_PULLOU = "WiFiKey_external_headset_plug_pullou" ;

}
