/*
 * Wraps Umeng analytics and push. init stores the Application in a static field, and every
 * MobclickAgent call here passes that field, so init must run before any logging or
 * error-reporting method. The log overloads build a parameter map and all funnel into log(event,
 * map), which picks onEvent or onEventObject depending on whether the map is null. uPushInit
 * creates a main-looper Handler shared with its custom-message callback, installs a message
 * handler that builds a custom RemoteViews notification for builder_id 1 based on a "type" field
 * in the message's JSON, and a click handler, then registers the device.
 */
package com.dorrito.analytics;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.library.common.analytics.AnalyticsServices;
import com.library.common.analytics.IReport;
import com.dorrito.sdwifi.toastlib.ToastLib;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.json.JSONTokener;

public class AnalyticsUtils {
    public static final String TAG = "AnalyticsUtils";
    private static final String EVENT = "EVENT_PACKAGE";
    /**
     * Set only by init; until then the MobclickAgent calls below receive null.
     */
    private static Application application;
    /**
     * Created in uPushInit before the message handler is installed; dealWithCustomMessage posts
     * through it.
     */
    private static Handler handler;

    /**
     * Turns on SDK logging, crash capture, process events and automatic page collection; it does
     * not call UMConfigure.init itself.
     */
    public static void init(final Application app, final String uMengAppKey) {
        application = app;

        UMConfigure.setLogEnabled(true);
        try {
            // Writes each declared field of UMConfigure, with its type name, to the error log; a
            // ClassNotFoundException is only printed and init continues.
            Class<?> cls = Class.forName("com.umeng.commonsdk.UMConfigure");
            Field[] fields = cls.getDeclaredFields();
            for (Field f : fields) {
                Log.e("xxxxxx", "ff=" + f.getName() + "   " + f.getType().getName());
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // 错误统计
        MobclickAgent.setCatchUncaughtExceptions(true);
        // APP内容事件统计
        UMConfigure.setProcessEvent(true);
        // 页面采集模式设置
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }


    /**
     * Uses the same string as event name and as the click_point value, e.g. log2("home") sends
     * event "home" with {click_point=home}.
     */
    public static void log2(String click_point) {
        Map<String, Object> params = new HashMap<>();
        params.put("click_point", click_point);
        log(click_point, params);
    }


    public static void log(String event) {
    }

    public static void log3(String event) {
        // A null map makes log(event, map) use onEvent, so the event carries no attributes.
        log(event, null);
    }

    /**
     * Sends a single-attribute event, e.g. log3("scan", "result", "ok") sends {result=ok}.
     */
    public static void log3(String event, String key, String val) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(key, val);
        log(event, params);
    }

    /**
     * If key1 equals key2, the HashMap keeps only val2.
     */
    public static void log4(String event, String key1, String val1, String key2, String val2) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(key1, val1);
        params.put(key2, val2);
        log(event, params);
    }

    /**
     * @param event 事件名
     * @param ref   投放链接
     */
    public static void form2Ref(String event, String ref) {
        HashMap<String, Object> params = new HashMap<>();
        // An empty or null ref still logs the event, but with an empty, non-null map, so it goes
        // through onEventObject rather than onEvent.
        if (!TextUtils.isEmpty(ref)) {
            params.put("ref", ref);
        }

        log(event, params);
    }

    /**
     * Same behaviour as the three-argument log3.
     */
    public static void log(String event, String key, String val) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(key, val);
        log(event, params);
    }

    /**
     * Null params means a plain event; otherwise the map is sent as event attributes, so an empty
     * map is still an attributed call.
     */
    public static void log(String event, Map<String, Object> params) {
        if (params == null) {
            MobclickAgent.onEvent(application, event);
        } else {
            MobclickAgent.onEventObject(application, event, params);
        }
    }

    /**
     * @param event 统计的事件
     * @param map   事件内定义的类目名称
     * @param value 事件的数值
     */
    public static void logValue(String event, Map<String, String> map, int value) {
        // Passes the numeric value along with the string attributes to onEventValue.
        MobclickAgent.onEventValue(application, event, map, value);
    }

    public static void reportError(Throwable throwable) {
        // Looks up the reporter registered under "umeng"; when none is registered, the throwable
        // is dropped without any logging.
        IReport reporter = AnalyticsServices.getReporter("umeng");
        if (reporter == null) {
            return;
        }
        reporter.error(throwable);
    }

    public static void reportError(String error) {
        // Unlike reportError(Throwable), this goes straight to MobclickAgent and does not use the
        // AnalyticsServices reporter.
        MobclickAgent.reportError(application, error);
    }

    /**
     * Sets the notification sound flag and registers with default message handling; the result is
     * only logged.
     */
    private static void initUpush(final Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        // 声音
        mPushAgent.setNotificationPlaySound(1);

        // 注册推送服务
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Log.i(TAG, "device token: " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.i(TAG, "register failed: " + s + " " + s1);
            }
        });
    }


    public static void uPushInit(final Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        // Must exist before any custom message arrives, because dealWithCustomMessage uses it.
        handler = new Handler(Looper.getMainLooper());

        // 声音
        mPushAgent.setNotificationPlaySound(1);
        //通知消息自定义设置
        mPushAgent.setMessageHandler(new UmengMessageHandler() {
                                         @Override
                                         public void dealWithNotificationMessage(Context context, UMessage msg) {
                                             // Ordinary notification messages keep the SDK's
                                             // default handling.
                                             super.dealWithNotificationMessage(context, msg);
                                         }

                                         /**
                                          * 自定义消息的回调方法（透传消息）
                                          */
                                         @Override
                                         public void dealWithCustomMessage(final Context context, final UMessage msg) {
                                             // Posting through the main-looper handler shows the
                                             // toast on the main thread, whatever thread delivers
                                             // the callback.
                                             handler.post(new Runnable() {
                                                 @Override
                                                 public void run() {
                                                     ToastLib.showLongBottomToast(context, msg.custom);
                                                 }
                                             });
                                         }


                                         @Override
                                         public Notification getNotification(Context context, UMessage msg) {
                                             // Only builder_id 1 gets the custom layout; any other
                                             // id, including the default 0, uses the SDK's
                                             // notification.
                                             switch (msg.builder_id) {
                                                 case 1:
                                                     // On Android O and later a notification needs a
                                                     // channel, so the "umeng_push" channel is created
                                                     // before building; failures are printed and building
                                                     // continues.
                                                     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                         try {
                                                             String CHANNEL_ID = "umeng_push";
                                                             String CHANNEL_NAME = "推送";
                                                             NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                                                             NotificationManager manager = (NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
                                                             manager.createNotificationChannel(channel);
                                                         } catch (Exception e) {
                                                             e.printStackTrace();
                                                         }
                                                     }

                                                     // Defaults that the type switch overwrites in every
                                                     // branch.
                                                     int layoutId = R.layout.notification_view;
                                                     int leftIconId = R.mipmap.push_default;
                                                     String actionText = "立即加速";
                                                     // Same id as the channel created above, so on O and
                                                     // later the notification is posted to that channel.
                                                     String CHANNEL_ID = "umeng_push";

                                                     NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
                                                     builder.setContentTitle(msg.title);
                                                     builder.setContentText(msg.text);

                                                     // Stays "0" if msg.custom is not a JSON object (the
                                                     // cast throws) or has no "type" key (getString
                                                     // throws); both cases are caught and fall to the
                                                     // default icon.
                                                     String type = "0";
                                                     try {
                                                         JSONObject object = (JSONObject) new JSONTokener(msg.custom).nextValue();
                                                         type = object.getString("type");
                                                     } catch (Exception e) {
                                                         e.printStackTrace();
                                                     }

                                                     // Picks the left icon and the button text from the
                                                     // type string, e.g. {"type":"19"} gives
                                                     // push_battery_save with "立即省电". "0" and any
                                                     // unlisted string give push_default with "立即加速".
                                                     switch (type) {
                                                         case "18":
                                                             leftIconId = R.mipmap.push_boost;
                                                             actionText = "立即加速";
                                                             break;
                                                         case "19":
                                                             leftIconId = R.mipmap.push_battery_save;
                                                             actionText = "立即省电";
                                                             break;
                                                         case "20":
                                                             leftIconId = R.mipmap.push_clean;
                                                             actionText = "一键清理";
                                                             break;
                                                         case "21":
                                                             leftIconId = R.mipmap.push_kill_virus;
                                                             actionText = "立即查杀";
                                                             break;
                                                         case "22":
                                                             leftIconId = R.mipmap.push_wechat_clean;
                                                             actionText = "立即清理";
                                                             break;
                                                         case "23":
                                                             leftIconId = R.mipmap.push_useless_img;
                                                             actionText = "立即清理";
                                                             break;
                                                         case "24":
                                                             leftIconId = R.mipmap.push_cpu_cool;
                                                             actionText = "立即降温";
                                                             break;
                                                         case "25":
                                                             leftIconId = R.mipmap.push_notification;
                                                             actionText = "立即清理";
                                                             break;
                                                         case "26":
                                                             leftIconId = R.mipmap.push_wifi_accelerate;
                                                             actionText = "立即加速";
                                                             break;
                                                         case "27":
                                                             leftIconId = R.mipmap.push_album;
                                                             actionText = "立即清理";
                                                             break;
                                                         case "28":
                                                             leftIconId = R.mipmap.push_video;
                                                             actionText = "立即清理";
                                                             break;
                                                         case "29":
                                                             leftIconId = R.mipmap.push_app;
                                                             actionText = "立即清理";
                                                             break;
                                                         case "30":
                                                             leftIconId = R.mipmap.push_volume_enlarge;
                                                             actionText = "立即增大";
                                                             break;
                                                         case "31":
                                                             leftIconId = R.mipmap.push_quick_charge;
                                                             actionText = "立即开启";
                                                             break;
                                                         case "32":
                                                             leftIconId = R.mipmap.push_similar_photo;
                                                             actionText = "立即清理";
                                                             break;
                                                         case "0":
                                                         default:
                                                             leftIconId = R.mipmap.push_default;
                                                             actionText = "立即加速";
                                                             break;
                                                     }

                                                     // Uses the app's own package so the
                                                     // notification_view layout and its view ids resolve.
                                                     RemoteViews myNotificationView = new RemoteViews(context.getPackageName(), layoutId);

                                                     myNotificationView.setTextViewText(R.id.notification_title, msg.title);
                                                     // The body text is parsed as HTML, so markup in
                                                     // msg.text is rendered, while the title stays plain.
                                                     myNotificationView.setTextViewText(R.id.notification_text, Html.fromHtml(msg.text));

                                                     myNotificationView.setImageViewResource(R.id.notification_large_icon, leftIconId);
                                                     myNotificationView.setTextViewText(R.id.notification_right_button, actionText);

                                                     // The custom view replaces the standard content. The
                                                     // small icon comes from the SDK's getSmallIconId,
                                                     // and autoCancel removes the notification once it is
                                                     // tapped.
                                                     builder.setCustomContentView(myNotificationView)
                                                             .setSmallIcon(getSmallIconId(context, msg))
                                                             .setTicker(msg.ticker)
                                                             .setAutoCancel(true);
                                                     return builder.build();
                                                 default:
                                                     //默认为0，若填写的builder_id并不存在，也使用默认。
                                                     return super.getNotification(context, msg);
                                             }
                                         }
                                     }

        );


        // launchApp, openUrl and openActivity keep the SDK behaviour. Only custom actions are
        // handled here.
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            //统一处理
            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);
            }


            @Override
            public void openUrl(Context context, UMessage msg) {
                super.openUrl(context, msg);
            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);
            }

            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                msg.getRaw();
                // Shows the message's custom payload as a long toast at the bottom instead of
                // opening anything.
                ToastLib.showLongBottomToast(context, msg.custom);

            }
        });
        // Registration runs after both handlers are installed; the device token or the failure
        // codes are only logged.
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Log.i(TAG, "device token: " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.i(TAG, "register failed: " + s + " " + s1);
            }
        });


    }

}
