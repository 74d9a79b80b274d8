/*
 * Brings an activity to the front while the app is in the background. On Android 10 and later it
 * schedules the launch as a wake-up alarm 200 ms ahead and also starts the activity directly. It
 * passes the alarm's PendingIntent in the intent, so the opened activity can call cancelAlarm()
 * and stop the second launch. Older versions fire a PendingIntent, fall back to startActivity, and
 * always post a notification carrying that PendingIntent.
 */
package com.norroro.lock.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;

import com.norroro.lock.manager.LockerNotificationHelper;

/**
 * 在后台唤醒activity的封装
 */
public class BackGroundOpenUtil {

    /**
     * Intent extra holding the alarm's PendingIntent; startActivityByAlarm writes it and
     * cancelAlarm reads it.
     */
    public static final String ALARM_KEY = "key_from_alarm";

    /**
     * 设置一个闹钟来拉起界面, 同时直接尝试启动, 失败时改用pendingIntent启动
     * @param intent 拉活的intent
     */
    @SuppressLint("WrongConstant")
    public static void startActivityByAlarm(Context context, Intent intent){
        log("startActivityByAlarm ");
        // startActivityWithPending uses the same request code 200 with FLAG_UPDATE_CURRENT, so a
        // matching intent reuses one PendingIntent and has its extras replaced.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 200, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 200, pendingIntent);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        try {
            intent.putExtra(ALARM_KEY, pendingIntent);
            // The new-task flag added above is needed because the context may not be an activity;
            // if this direct start throws, the PendingIntent route is tried instead.
            context.startActivity(intent);
        } catch (Throwable e){
            e.printStackTrace();
            startActivityWithPending(context, intent);
        }
    }

    /**
     * 可以移除一个alarm广播, 移除后闹钟唤起的界面就不会出现
     */
    @SuppressLint("WrongConstant")
    public static void cancelAlarm(Activity activity){
        if (activity == null) return;
        Intent intent = activity.getIntent();
        if (intent == null) return;
        Parcelable alarmIntent = intent.getParcelableExtra(ALARM_KEY);
        // Only intents launched through startActivityByAlarm carry this extra; for any other
        // intent this method does nothing.
        if (alarmIntent == null || !(alarmIntent instanceof PendingIntent)) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager)activity.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            try {
                PendingIntent pendingIntent = (PendingIntent) alarmIntent;
                // Cancels both the scheduled alarm and the PendingIntent itself, so the alarm no
                // longer opens the screen.
                alarmManager.cancel(pendingIntent);
                pendingIntent.cancel();
                log("alarmManager cancel success " + activity.getLocalClassName());
            } catch (Throwable throwable){
                log("alarmManager cancel error " + throwable);
            }
        }
    }

    /**
     * 先用pendingIntent启动, 失败时直接startActivity, 最后发送一个通知
     */
    @SuppressLint("WrongConstant")
    public static void startActivityWithPending(Context context, Intent intent){
        boolean success = false;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 200, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        try {
            pendingIntent.send();
            log("startMainActivity by pendingIntent");
            success = true;
        } catch (Exception e) {
        }
        // Fallback for when send() threw, for example because the PendingIntent had been
        // cancelled.
        if (!success) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                log("startMainActivity by normal");
            } catch (Exception e) {
            }
        }
        // The notification is posted whether or not either launch worked.
        LockerNotificationHelper.showNewNotification(context, pendingIntent);
    }

    /**
     * Android 10及以上借助闹钟启动, 其他版本用pendingIntent启动
     */
    public static void startBackGroundActivity(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BackGroundOpenUtil.startActivityByAlarm(context, intent);
        } else {
            BackGroundOpenUtil.startActivityWithPending(context, intent);
        }
    }

    public static void log(String s) {
        KeepLog.e("后台唤醒activity：" + s);
    }
}
