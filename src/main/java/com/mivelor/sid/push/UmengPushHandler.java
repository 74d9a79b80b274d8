package com.mivelor.sid.push;

import android.content.Context;
import android.content.Intent;

import com.mivelor.sid.activity.SplashActivity;
import com.mivelor.sid.base.BaseWebViewActivity;
import com.mivelor.sid.event.TabEvent;
import com.mivelor.sid.main.MainActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 推送处理类
 */

public class UmengPushHandler {

    public static void onUmengPushMessageClicked(Context context, String function, String body, int videoUuid) {
        try {
            switch (function) {
                case "1":
                case "20":
                    startSplash(context, "push_offline_clean");
                    break;
                case "2":
                case "18":  //清理开机启动项
                    startSplash(context, "push_offline_boost");
                    break;
                case "3":
                case "12":
                case "21":  //清理后台任务和进程
                    startSplash(context, "push_offline_kill");
                    break;
                case "4":
                case "24":  //降温
                    startSplash(context, "push_offline_cool");
                    break;
                case "5":
                case "25":  //通知栏降噪
                    startSplash(context, "push_offline_notification");
                    break;
                case "6":
                case "23":  //清理无用图片
                    startSplash(context, "push_offline_useless_image");
                    break;
                case "7":
                case "19":  //省电
                    startSplash(context, "push_offline_battery_save");
                    break;
                case "8":
                case "28":  // 视频列表
                    startSplash(context, "push_offline_video");
                    break;
                case "9":
                case "22":  //清理微信
                    startSplash(context, "push_offline_wechat");
                    break;
                case "10":
                case "26":
                    startSplash(context, "push_offline_net_speed");  //测速
                    break;
                case "11":
                case "30":
                    startSplash(context, "push_offline_volume");
                    break;
                case "13":
                case "29":
                    startSplash(context, "push_offline_soft");
                    break;
                case "16":
                case "32":
                    startSplash(context, "push_offline_similar_photos");
                    break;
                case "17":
                case "31":
                    startSplash(context, "push_offline_quick_charge");
                    break;
                case "27":
                    startSplash(context, "push_offline_photo");
                    break;
                case "33":  // url
                    Intent toWeb = new Intent(context, BaseWebViewActivity.class);
                    toWeb.putExtra("url", body);
                    toWeb.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(toWeb);
                    break;
                case "10000":  // 打开短视频
                    if (videoUuid > 0) {
                        Intent sv = new Intent(context, MainActivity.class);
                        sv.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        sv.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(sv);
                        TabEvent event = new TabEvent();
                        event.tab = 1;
                        event.videoId = videoUuid;
                        EventBus.getDefault().postSticky(event);
                    }
                    break;

                default:
                    context.startActivity(new Intent(context, SplashActivity.class));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void startSplash(Context context, String intent_sp_from) {
        Intent colckIntent = new Intent(context, SplashActivity.class);
        colckIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        colckIntent.putExtra("com.dorrito.sdwifi.from", intent_sp_from);
        context.startActivity(colckIntent);
    }
}
