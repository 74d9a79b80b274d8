package com.norroro.lock.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.WorkerThread;
import androidx.core.app.NotificationManagerCompat;

import com.example.commons.contract.CommonInterfact;

import io.github.prototypez.appjoint.AppJoint;

import java.util.List;

/**
 * Helpers for starting activities and moving this app's task to the front.
 */
@SuppressLint("WrongConstant")
public class ActivityUtils {
    public static final int NOTIFY_ID = 99;

    /**
     * 启动activity，并尝试把app拉到前台后再次启动
     *
     * @param intent intent
     */
    @WorkerThread
    public static void asyncStartActivityInBg(@NonNull Context context, @NonNull Intent intent) {
        IntentUtils.startActivitySafe(context, intent);
        // On API 26 and above the task is moved to the front right after the first start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            bringAppToForeground(context);
        }
        //检查app是否运行在前台
        boolean isRunningForeground = isAppRunningForeground(context);
        KeepLog.d("vivo,isAppRunningForeground=" + isRunningForeground);
        // Retries only while the process is not at foreground importance. Each round moves the
        // task forward, waits 50 ms, and starts the intent once foreground is reached. Any
        // exception, including an interrupt, ends the retries.
        if (!isRunningForeground) {
            //最多尝试10次，每0.05秒检测一次前台运行情况
            for (int i = 0; i < 10; i++) {
                try {
                    bringAppToForeground(context);
                    Thread.sleep(50);
                    if (!isAppRunningForeground(context)) {
                        continue;
                    }
                    IntentUtils.startActivitySafe(context, intent);
                    break;
                } catch (Exception e) {
                    break;
                }
            }
        }
    }

    /**
     * 从后台回到前台
     */
    public static void bringAppToForeground(Context context) {
        // Inspects at most 10 running tasks and moves the first one whose top activity belongs to
        // this package; returns quietly if none match.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //下面这段代码是通过，调用系统Api将已经隐藏了的app拿到前台
        if (activityManager != null) {
            List<ActivityManager.RunningTaskInfo> appTask = activityManager.getRunningTasks(10);
            if (appTask == null) {
                return;
            }
            for (ActivityManager.RunningTaskInfo taskInfo : appTask) {
                ComponentName topActivity = taskInfo.topActivity;
                if (topActivity != null
                        && topActivity.getPackageName().equals(context.getPackageName())) {
                    KeepLog.d("bringAppToForeground,taskInfo.topActivity=" + taskInfo.topActivity
                            + ",baseActivity=" + taskInfo.baseActivity);
                    activityManager.moveTaskToFront(taskInfo.id, 0);
                    break;
                }
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void hookJumpActivity(Context context, Intent intent) {
        // Oppo starts the intent directly. Vivo hands it to a new thread because the start path
        // sleeps. Other ROMs start nothing.
        if (RomUtil.isOppo()) {
            IntentUtils.startActivitySafe(context, intent);
        } else if (RomUtil.isVivo()) {
            new Thread(new StartActivityTask(context, intent)).start();
        }
    }

    /**
     * Matches the running process by this app's process name. Only IMPORTANCE_FOREGROUND counts; a
     * null process list gives false.
     */
    public static boolean isAppRunningForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager != null ?
                activityManager.getRunningAppProcesses() : null;

        if (runningProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            if (TextUtils.equals(context.getApplicationInfo().processName, processInfo.processName)) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isInOwnApp(Context context) {
        PowerManager manager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = manager.isScreenOn();
        // True only when the screen is on and getMethod() returns false.
        return !AppJoint.service(CommonInterfact.class).getMethod()&&isScreenOn;
    }

    public static class StartActivityTask implements Runnable {
        public final Context mContext;
        public final Intent mIntent;

        public StartActivityTask(Context context, Intent intent) {
            mContext = context;
            mIntent = intent;
        }

        @Override
        public void run() {
            // Runs the sleeping start path on the thread that executes this task.
            ActivityUtils.asyncStartActivityInBg(mContext, mIntent);
        }
    }

    public static class CancelNotifyTask implements Runnable {
        public final NotificationManagerCompat mManagerCompat;

        public CancelNotifyTask(NotificationManagerCompat managerCompat) {
            mManagerCompat = managerCompat;
        }

        @Override
        public void run() {
            // Cancels every notification this app has shown, not only NOTIFY_ID.
            mManagerCompat.cancelAll();
        }
    }
}
