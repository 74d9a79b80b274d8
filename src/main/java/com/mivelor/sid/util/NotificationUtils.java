/*
 * Builds the app's ongoing and reminder notifications and handles the flashlight button shown in
 * them. createNotification and createNotification2 each fill a RemoteViews layout whose buttons
 * carry PendingIntents: either activity intents with from, click_point and ref extras, or a
 * broadcast to NotificationReceiver for the flashlight. On that broadcast, the receiver calls the
 * singleton's toggleFlashLight. That method switches the torch through CameraManager on API 23+,
 * or through FlashlightManager and a 1x1 overlay window below that, then reposts notification 101
 * built by createNotification2. The torch flag and overlay view live on the singleton, so they
 * persist between broadcasts. showRemindNotification posts one-off, auto-cancelling reminders on
 * the shared channel.
 */
package com.mivelor.sid.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.mivelor.sid.App;
import com.mivelor.sid.activity.SplashActivity;
import com.mivelor.sid.base.BaseWebViewActivity;
import com.mivelor.sid.bean.NotificationRemindBean;
import com.mivelor.sid.boost.BoostActivity;
import com.mivelor.sid.clean.CleanActivity;
import com.mivelor.sid.cpucooler.CpuCoolerActivity;
import com.mivelor.sid.view.CircleProgressDrawable;
import com.torreza.manager.FlashlightManager;
import com.library.common.LogUtils;
import com.library.common.app.AppUtils;
import com.dorrito.analytics.AnalyticsUtils;
import com.dorrito.sdwifi.R;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * 通知栏工具类
 */
public class NotificationUtils {

    public static final String TAG = "NotificationUtils";

    /**
     * notification id
     */
    public static final int NOTIFICATION_ID_PERMANENT = 101;
    private static final int NOTIFICATION_ID_OBSERVER = 104;
    /**
     * Fetched once in the constructor and used by every notify and channel call here except
     * createNotification2, which looks up its own manager.
     */
    private NotificationManager mNotificationManager;
    /**
     * volatile is what makes the double-checked locking in getInstance sound: a thread that reads
     * a non-null value also sees the fully constructed object.
     */
    private static volatile NotificationUtils sInstance;
    /**
     * Holds the views of the most recent createNotification call; each call replaces it with a
     * fresh RemoteViews.
     */
    private RemoteViews remoteViews;

    private NotificationUtils() {
        mNotificationManager = (NotificationManager) Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The first check skips the lock once the instance exists; the second, inside the lock, stops
     * two racing threads from each creating one.
     */
    public static NotificationUtils getInstance() {
        if (null == sInstance) {
            synchronized (NotificationUtils.class) {
                if (null == sInstance) {
                    sInstance = new NotificationUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * Ensures CHANNEL_ID exists, then wires each feature button to SplashActivity with its own
     * request code (18 to 21) and from value. For example, tapping boost delivers
     * from=permanent_notification_memory_boost, click_point=84. The result is ongoing and not
     * auto-cancelled, and this method does not post it; the caller does.
     */
    public Notification createNotification(String title, String url) {
        createNotificationChannel();
        remoteViews = new RemoteViews(AppUtils.getAppPackageName(), R.layout.notification_permanent);
        remoteViews.setOnClickPendingIntent(R.id.ll_boost, getPendingIntent(
                18, SplashActivity.class, "permanent_notification_memory_boost","84",
                "WiFiKey_notice_page"));
        remoteViews.setOnClickPendingIntent(R.id.ll_clean, getPendingIntent(
                19, SplashActivity.class, "permanent_notification_junk_files","85",
                "WiFiKey_notice_page"));
        remoteViews.setOnClickPendingIntent(R.id.ll_battery, getPendingIntent(
                20, SplashActivity.class, "permanent_notification_battery_saver","86",
                "WiFiKey_notice_page"));
        remoteViews.setOnClickPendingIntent(R.id.ll_cpu, getPendingIntent(
                21, SplashActivity.class, "permanent_notification_cpu_cooler","87",
                "WiFiKey_notice_page"));
        // Request code 1 is also used by createNotification2's speed button, but that is an
        // activity PendingIntent and this is a broadcast one, so the system keeps them apart.
        remoteViews.setOnClickPendingIntent(R.id.ll_flashlight, getPendingIntent(ACTION_TOGGLE_FLASHLIGHT, REQUEST_CODE_PENDING_INTENT_FLASHLIGHT));
        // From API 23 the icon follows isTorchOn, the flag toggleFlashLight23 flips; below that it
        // asks FlashlightManager whether it is lighting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            remoteViews.setImageViewResource(R.id.imgFlashlight, isTorchOn ? R.mipmap.ic_notification_flashligt_on : R.mipmap.ic_notification_flashlight_off);
        } else {
            remoteViews.setImageViewResource(R.id.imgFlashlight, FlashlightManager.getInstance().isLighting() ?
                    R.mipmap.ic_notification_flashligt_on : R.mipmap.ic_notification_flashlight_off);
        }
        // String concatenation, so a title of "Weather" shows "Weather>>" and a null title shows
        // "null>>".
        remoteViews.setTextViewText(R.id.notification_hotword, title + ">>");
        PendingIntent pi;
        // With no url the hotword area gets the same request code, target and extras as the
        // junk-files button, so it resolves to that same PendingIntent and both taps open the same
        // place.
        if (url == null) {
            pi = getPendingIntent(19, SplashActivity.class, "permanent_notification_junk_files","85",
                    "WiFiKey_notice_page");
        } else {
            // Otherwise it opens BaseWebViewActivity on the url. Request code 9008 keeps this
            // apart from the other intents, and FLAG_UPDATE_CURRENT makes a newer url replace the
            // extras of an existing one.
            Intent intent = new Intent(App.getContext(), BaseWebViewActivity.class);
            intent.putExtra("type", "隐私浏览器");
            intent.putExtra("url", url);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("click_point", "95");
            pi = PendingIntent.getActivity(App.getContext(), 9008, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        remoteViews.setOnClickPendingIntent(R.id.notification_hotword_area, pi);

        // Below API 26 NotificationCompat ignores the channel id; from 26 on,
        // createNotificationChannel above must already have registered it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(Utils.getApp(), CHANNEL_ID)
                .setContent(remoteViews)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setOngoing(true)
                .setAutoCancel(false)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);
        return builder.build();
    }


    /**
     * Draws a status panel from CleaningRuleConfig readings (memory ring, junk size, temperature)
     * and builds a minimum-priority notification on its own "channel_id" channel. It then attaches
     * the click intents and flashlight icon to the same RemoteViews. toggleFlashLight posts the
     * result as ID 101. Nothing here touches the remoteViews field or CHANNEL_ID.
     */
    public Notification createNotification2() {
        RemoteViews mRemoteView = new RemoteViews(App.getContext().getPackageName(), R.layout.notification_keep_3);
        // RemoteViews cannot carry a Drawable object, so the progress ring is rendered to a bitmap
        // first. Its color is one of two values chosen by isMemOutOfTime.
        mRemoteView.setImageViewBitmap(R.id.noti_speed_img,
                ImageUtil.drawableToBitmap2(new CircleProgressDrawable(App.getContext(),
                        CleaningRuleConfig.getMem(), Color.parseColor(CleaningRuleConfig.isMemOutOfTime() ? "#C8402A" : "#00A95B"))));
        // The raw value is divided by 1024 three times and formatted to at most one decimal place.
        // For example, 1610612736 gives 1.5, and 0 gives "0".
        mRemoteView.setTextViewText(R.id.noti_clean_text1, new DecimalFormat("#.#").format(CleaningRuleConfig.getGarbage() / 1024f / 1024f / 1024f));
        // The clean and CPU icons each switch to their alternate image when the matching
        // out-of-time flag is true.
        mRemoteView.setImageViewResource(R.id.noti_clean_img, CleaningRuleConfig.isGarbageOutOfTime() ? R.mipmap.red_water_polo : R.mipmap.clear);
        mRemoteView.setTextViewText(R.id.noti_cpu_text, String.valueOf(CleaningRuleConfig.getTemperature()));
        mRemoteView.setImageViewResource(R.id.noti_cpu_img, CleaningRuleConfig.isTemperatureOutOfTime() ? R.mipmap.cooling_highlight : R.mipmap.cooling);

        NotificationManager notificationManager = (NotificationManager) App.getContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns an empty Notification rather than null, so callers always get an object.
        if (notificationManager == null) return new Notification();
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_MIN, as the builder's PRIORITY_MIN: shown in the shade, without sound.
            NotificationChannel channel = new NotificationChannel("channel_id", "channel_name", NotificationManager.IMPORTANCE_MIN);
            channel.canBypassDnd();//可否绕过，勿打扰模式
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);//锁屏不显示通知
            channel.getGroup();//获取渠道的通知组
            channel.setImportance(NotificationManager.IMPORTANCE_MIN);//重要性
            notificationManager.createNotificationChannel(channel);
            // From API 26 the builder is bound to the channel just registered; older versions use
            // the channel-less constructor.
            builder = new NotificationCompat.Builder(App.getContext(), "channel_id");
        } else {
            builder = new NotificationCompat.Builder(App.getContext());
        }
        builder.setSmallIcon(R.mipmap.ic_launcher_round);
        builder.setContent(mRemoteView);
        builder.setAutoCancel(false);
        builder.setOngoing(true);
        // Placed in "group1" as a member, not as the group summary.
        builder.setGroupSummary(false);
        builder.setGroup("group1");
        builder.setPriority(NotificationCompat.PRIORITY_MIN);
        Notification notification = builder.build();
        // Added to the flags the builder set (ongoing among them).
        notification.flags |= Notification.FLAG_NO_CLEAR;
        // One Intent variable is reassigned for each button. The three targets are BoostActivity,
        // CleanActivity and CpuCoolerActivity, each with its own click_point and from value.
        Intent intent = new Intent(App.getContext(), BoostActivity.class);
        intent.putExtra("click_point", "WiFiKey_notice_speedup");
        intent.putExtra("com.dorrito.sdwifi.from", "ongoing_speed");
        intent.putExtra("ref", "WiFiKey_notice_page");
        // Request codes 1, 2 and 3 keep the three activity intents apart. Without
        // FLAG_UPDATE_CURRENT an existing matching PendingIntent keeps its original extras.
        mRemoteView.setOnClickPendingIntent(R.id.noti_speed, PendingIntent.getActivity(App.getContext(), 1, intent, PendingIntent.FLAG_IMMUTABLE));
        intent = new Intent(App.getContext(), CleanActivity.class);
        intent.putExtra("click_point", "WiFiKey_notice_clean");
        intent.putExtra("com.dorrito.sdwifi.from", "ongoing_garbage");
        intent.putExtra("ref", "WiFiKey_notice_page");
        mRemoteView.setOnClickPendingIntent(R.id.noti_clean, PendingIntent.getActivity(App.getContext(), 2, intent, PendingIntent.FLAG_IMMUTABLE));
        intent = new Intent(App.getContext(), CpuCoolerActivity.class);
        intent.putExtra("click_point", "WiFiKey_notice_cpucool");
        intent.putExtra("com.dorrito.sdwifi.from", "ongoing_cool");
        intent.putExtra("ref", "WiFiKey_notice_page");
        mRemoteView.setOnClickPendingIntent(R.id.noti_cpu, PendingIntent.getActivity(App.getContext(), 3, intent, PendingIntent.FLAG_IMMUTABLE));
        // Same flashlight broadcast and icon rule as createNotification, so both layouts toggle
        // the torch the same way.
        mRemoteView.setOnClickPendingIntent(R.id.noti_flash, getPendingIntent(ACTION_TOGGLE_FLASHLIGHT, REQUEST_CODE_PENDING_INTENT_FLASHLIGHT));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mRemoteView.setImageViewResource(R.id.noti_flash_img, isTorchOn ? R.mipmap.ic_notification_flashligt_on : R.mipmap.ic_notification_flashlight_off);
        } else {
            mRemoteView.setImageViewResource(R.id.noti_flash_img, FlashlightManager.getInstance().isLighting() ?
                    R.mipmap.ic_notification_flashligt_on : R.mipmap.ic_notification_flashlight_off);
        }

        return notification;
    }

    // 创建用于点击通知响应 Flashlight Action 的 PendingIntent
    private PendingIntent getPendingIntent(String action, int requestCode) {
        // The intent names NotificationReceiver and this package explicitly, so the broadcast goes
        // only to that receiver. FLAG_UPDATE_CURRENT reuses an existing PendingIntent with the
        // same request code.
        Intent intent = new Intent(Utils.getApp(), NotificationReceiver.class);
        intent.setAction(action);
        intent.setPackage(Utils.getApp().getPackageName());
        return PendingIntent.getBroadcast(Utils.getApp(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * onReceive matches incoming broadcasts against this exact string; the PendingIntent built
     * from it must use the same value.
     */
    public static final String ACTION_TOGGLE_FLASHLIGHT = "com.dorrito.wnwifi.ACTION_TOGGLE_FLASHLIGHT";
    public static final int REQUEST_CODE_PENDING_INTENT_FLASHLIGHT = 1;

    /**
     * 通知栏按钮点击事件对应的BroadcastReceiver
     */
    public static class NotificationReceiver extends BroadcastReceiver {

        /**
         * Returns early on a null intent or action. For the toggle action it flips the torch and
         * reposts the notification through the singleton, then logs two analytics events. Any
         * other action is only logged.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }
            LogUtils.iTag(TAG, "onReceive action = " + intent.getAction());
            if (ACTION_TOGGLE_FLASHLIGHT.equals(intent.getAction())) {
                NotificationUtils.getInstance().toggleFlashLight();
                AnalyticsUtils.log2("cztzl_4");
                AnalyticsUtils.log3("WiFiKey_notice_flashlight");
            }
        }
    }


    /**
     * After either toggle path, notification 101 is reposted from createNotification2 so the
     * flashlight icon matches the new state. This repost happens even when no torch was switched.
     */
    private void toggleFlashLight() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            toggleFlashLight23();
        } else {
            toggleFlashLight22();
        }
        mNotificationManager.notify(NOTIFICATION_ID_PERMANENT, createNotification2());
    }

    /**
     * Set when the pre-23 path turns the light on, and read to remove the overlay when it turns
     * off.
     */
    private RelativeLayout floatFlashLightView;
    /**
     * Starts false, and is flipped only by toggleFlashLight23 after setTorchMode returns without
     * throwing.
     */
    private boolean isTorchOn;

    /**
     * API23 以下开关手电筒
     */
    private void toggleFlashLight22() {
        // On this path the on/off decision comes entirely from FlashlightManager, not from
        // isTorchOn.
        if (FlashlightManager.getInstance().isLighting()) {
            LogUtils.dTag("stopLighting");

            // The light is stopped before the camera is closed, then the overlay is removed.
            // removeView errors, for example when an earlier addView was refused, are only logged.
            // The field is cleared only when a WindowManager was found.
            FlashlightManager.getInstance().stopLighting();
            FlashlightManager.getInstance().closeCamera();
            if (floatFlashLightView != null) {
                WindowManager windowManager = (WindowManager) App.getContext().getSystemService(Context.WINDOW_SERVICE);
                if (windowManager != null) {
                    try {
                        /*移除窗口*/
                        windowManager.removeView(floatFlashLightView);
                    } catch (Exception e) {
                        Log.d(TAG, "flashlight remove view form window manager error");
                    }
                    floatFlashLightView = null;
                }
            }
        } else {
            LogUtils.dTag(TAG, "openLighting");

            /*1.创建悬浮窗根布局*/
            floatFlashLightView = new RelativeLayout(App.getContext());
            /*2.创建窗口参数*/
            WindowManager.LayoutParams floatWindowParams = new WindowManager.LayoutParams();
            // A 1x1 TYPE_PHONE window at the top-left corner. FLAG_NOT_FOCUSABLE and
            // FLAG_NOT_TOUCH_MODAL send keys and touches to the windows behind it.
            floatWindowParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            floatWindowParams.format = PixelFormat.RGBA_8888;
            floatWindowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            floatWindowParams.gravity = Gravity.START | Gravity.TOP;
            floatWindowParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            floatWindowParams.width = 1;
            floatWindowParams.height = 1;
            floatWindowParams.x = 0;
            floatWindowParams.y = 0;
            floatFlashLightView.setLayoutParams(floatWindowParams);
            /*3、绑定悬浮窗参数并显示*/
            WindowManager windowManager = (WindowManager) App.getContext().getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                try {
                    // A refused addView is only logged. The code still inflates the layout and
                    // tries to open the camera with a view that is not attached.
                    windowManager.addView(floatFlashLightView, floatWindowParams);
                } catch (SecurityException e) {
                    LogUtils.dTag(TAG, "WindowManager addView SecurityException");
                }
            }

            // inflate with a non-null root attaches the layout to that root and returns the root,
            // so rv is floatFlashLightView itself.
            RelativeLayout rv = (RelativeLayout) LayoutInflater.from(App.getContext()).inflate(R.layout.float_window_flashlight, floatFlashLightView);

            SurfaceView mSurfaceView = new SurfaceView(App.getContext());
            rv.addView(mSurfaceView, new RelativeLayout.LayoutParams(1, 1));

            // The SurfaceView is handed to FlashlightManager before openCamera, and lighting
            // starts only if openCamera reports success.
            FlashlightManager.getInstance().setSurfaceView(mSurfaceView);

            if (FlashlightManager.getInstance().openCamera()) {
                LogUtils.dTag(TAG, "openCamera success");
                FlashlightManager.getInstance().openLighting();
            }

            floatFlashLightView.invalidate();
        }
    }


    /**
     * API23 以上开关手电筒
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void toggleFlashLight23() {
        // Switches the torch of the first back-facing camera that reports a flash unit, setting it
        // to the opposite of isTorchOn. The flag flips only after setTorchMode succeeds, because a
        // throw skips that line. With no such camera nothing changes. Both exceptions and
        // AssertionError are caught and printed.
        CameraManager cameraManager = (CameraManager) App.getContext().getSystemService(Context.CAMERA_SERVICE);
        if (cameraManager != null) {
            try {
                String[] idList = cameraManager.getCameraIdList();
                for (String id : idList) {
                    CameraCharacteristics c = cameraManager.getCameraCharacteristics(id);
                    Boolean flashAvailable = c.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                    Integer lensFacing = c.get(CameraCharacteristics.LENS_FACING);
                    if (flashAvailable != null && flashAvailable && (lensFacing != null && lensFacing == CameraCharacteristics.LENS_FACING_BACK)) {
                        cameraManager.setTorchMode(id, !isTorchOn);
                        isTorchOn = !isTorchOn;
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (AssertionError e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 显示提醒通知
     *
     * @param bean 通知提醒信息
     */
    public void showRemindNotification(NotificationRemindBean bean) {
        // The bean's notification id is used to post, so a reminder replaces any earlier
        // notification with the same id.
        createNotificationChannel();

        RemoteViews remoteViews;
        Map<String, String> map = new HashMap<>();
        if (bean.getNotificationId() == 2) {
            map.put("type", "clean_remind_notification");
        } else if (bean.getNotificationId() == 3) {
            map.put("type", "cpu_remind_notification");
        }

        // Below API 21 a different reminder layout is used.
        int layoutId = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? R.layout.notification_remind_black : R.layout.notification_remind;
        remoteViews = new RemoteViews(AppUtils.getAppPackageName(), layoutId);
        remoteViews.setTextViewText(R.id.tv_title, bean.getTitle());
        remoteViews.setTextViewText(com.dorrito.lock.R.id.tv_content, bean.getMessage());
        remoteViews.setTextViewText(R.id.tv_button, bean.getAction());
        // Each call picks, with even odds, either the launcher icon or the bean's own icon.
        remoteViews.setImageViewResource(R.id.iv_icon, new Random().nextBoolean() ? R.mipmap.ic_launcher_round : bean.getIcon());

        // Auto-cancels when tapped. The content intent passes a null click_point, and the bean's
        // request code keeps different reminder targets apart.
        Notification notification = new NotificationCompat.Builder(Utils.getApp(), CHANNEL_ID)
                .setContent(remoteViews)
                .setSmallIcon(bean.getNotificationSmallIconRes())
                .setAutoCancel(true)
                .setContentIntent(getPendingIntent(bean.getRequestCode(), bean.getClazz(), bean.getSource(), null, "WiFiKey_notice_page"))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .build();
        mNotificationManager.notify(bean.getNotificationId(), notification);
    }


    /**
     * Shared by createNotification and showRemindNotification; createNotification2 uses its own
     * channel.
     */
    private static final String CHANNEL_ID = "com.demoapp.notice.channel_id";

    /**
     * Does nothing below API 26. Otherwise it registers a default-importance channel with no
     * vibration, lights or sound, whose name and description are both the app_name string. Calling
     * it again with the same ID is allowed and does not reset importance or sound the user has
     * changed.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = Utils.getApp().getResources().getString(com.qq.e.R.string.app_name);
            String channelDesc = Utils.getApp().getResources().getString(com.qq.e.R.string.app_name);
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableVibration(false);
            notificationChannel.enableLights(false);
            notificationChannel.setSound(null, null);
            notificationChannel.setDescription(channelDesc);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
    }


    /**
     * 创建打开页面的 PendingIntent
     *
     * @param requestCode 请求码
     * @param clazz       目标Class
     * @param source      来源
     * @param clickPoint  点击位置
     * @param ref         引用页面
     * @return {@link PendingIntent}
     */
    private PendingIntent getPendingIntent(int requestCode, Class<?> clazz, String source, String clickPoint, String ref) {
        // Extras are not part of PendingIntent matching, so request code plus target class decide
        // identity. For example, codes 18 and 19 on SplashActivity stay separate, while a repeated
        // code has its extras overwritten by FLAG_UPDATE_CURRENT.
        Intent intent = new Intent(Utils.getApp(), clazz);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("com.dorrito.sdwifi.from", source);
        intent.putExtra("click_point", clickPoint);
        intent.putExtra("ref", ref);
        return PendingIntent.getActivity(Utils.getApp(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
