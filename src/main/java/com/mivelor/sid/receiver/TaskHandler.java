package com.mivelor.sid.receiver;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.melvotia.wallpaper.WallPaperUtils;
import com.mivelor.sid.AD.RoachActivity;
import com.library.common.LogUtils;
import com.dorrito.sdwifi.R;

import java.lang.reflect.Method;
import java.util.List;

public class TaskHandler {
    private static final String TAG = "TaskHandler";
    private static TaskHandler mInstance;
    public static final long CLEAN_DIALOG_INTERVAL = 120000;
    private static Context mContext;
    private static final int MSG_RECEIVER_SP_SHOW = 5552;

    public static synchronized TaskHandler getInstance(Context context) {
        mContext = context.getApplicationContext();
        if (mInstance == null)
            mInstance = new TaskHandler();

        return mInstance;
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

            }
        }
    };

    private String adId;

    public void startTask() {
        Log.d(TAG, "startTask");
        Log.d(TAG, "定时任务开启");
        mHandler.removeCallbacks(updateTimeThread);
        mHandler.postDelayed(updateTimeThread, 3 * 60 * 1000);
    }

    public void startHomeKeyTask(String id) {
        Log.d(TAG, "startTask");
        mHandler.removeCallbacks(homeKeyThread);
        adId = id;
        mHandler.post(homeKeyThread);
    }


    public void starActivity() {

    }


    /**
     * 显示锁屏页面
     */
    private void launchLockPage(Context context, String activityName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return;
        LogUtils.d("launchLockPage start lock page");
        Intent lockPage = new Intent(Intent.ACTION_MAIN);
        ComponentName cn = new ComponentName(context, activityName);
        lockPage.setComponent(cn);
        lockPage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        lockPage.addFlags(8388608);
        lockPage.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        context.startActivity(lockPage);
    }

    /**
     * 通过全屏通知显示锁屏页面
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void launchLockPageQ(Context context, String activityName) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return;

        ComponentName cn = new ComponentName(context, activityName);
        Intent fullScreenIntent = new Intent();
        fullScreenIntent.setComponent(cn);
        PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(context,
                0, fullScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, "com.dorrito.sdwifi.optimize")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(context.getString(R.string.notification_lock_title))
                        .setAutoCancel(true)
                        .setCategory(NotificationCompat.CATEGORY_CALL)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setFullScreenIntent(fullScreenPendingIntent, true);
        NotificationManager notificationManager =
                (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager == null) return;
        notificationManager.cancel(300);
        NotificationChannel channel = new NotificationChannel("com.dorrito.sdwifi.optimize",
                context.getString(com.qq.e.R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
        notificationManager.createNotificationChannel(channel);
        notificationManager.notify(300, notificationBuilder.build());
    }


    Runnable updateTimeThread = new Runnable() {
        @Override
        public void run() {
            Log.d(TAG, "定时任务执行，下次执行时间为3分钟后");
            Log.e(TAG, "task run");
            if (!WallPaperUtils.INSTANCE.isServiceAlive(mContext)) {
                Log.d(TAG, "定时任务执行，下次执行时间为5分钟后");
                mHandler.postDelayed(updateTimeThread, 10 * 60 * 1000);
            } else {
                Log.d(TAG, "定时任务执行，下次执行时间为120分钟后");
                mHandler.postDelayed(updateTimeThread, 120 * 60 * 1000);
            }
        }
    };

    Runnable homeKeyThread = new Runnable() {
        @Override
        public void run() {
            Intent intent = new Intent(mContext, RoachActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("ad_position", adId);
            PendingIntent pi = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            try {
                pi.send();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * 将应用切换到前台并启动指定页面
     */
    private void isRunningForegroundToApp(Context context, Class activityClass) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runList = am
                .getRunningTasks(200);
        for (ActivityManager.RunningTaskInfo info : runList) {
            if (!(info.baseActivity.getPackageName().equals(context.getPackageName()))) {
                continue;
            }
            Log.d(TAG, "timerTask  pid " + info.id);
            Log.d(TAG, "timerTask  processName " + info.topActivity.getPackageName());
            Log.d(TAG, "timerTask  getPackageName " + context.getPackageName());
            am.moveTaskToFront(info.id, ActivityManager.MOVE_TASK_WITH_HOME);
            Intent intent = new Intent(context, activityClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(intent);
            break;
        }
    }

    /**
     * 将应用切换到前台
     */
    @SuppressLint("NewApi")
    public static void isRunningForegroundToApp(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //获取手机设备中正在运行的栈信息
        List<ActivityManager.RunningTaskInfo> runList = am
                .getRunningTasks(200);
        for (ActivityManager.RunningTaskInfo info : runList) {
            if(!(info.baseActivity.getPackageName().equals(context.getPackageName()))) {
                continue;
            }
            //获取属于应用程序的Task
            //将Task切换在最前端
            am.moveTaskToFront(info.id, 0);
            am.moveTaskToFront(info.id, 0);
            am.moveTaskToFront(info.id, 0);
            am.moveTaskToFront(info.id, 0);
            return;
        }
    }

    /**
     * vivo获取后台启动Activity权限状态
     */
    public static int getvivoBgStartActivityPermissionStatus(Context context) {

        String packageName = context.getPackageName();
        Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity");
        String selection = "pkgname = ?";
        String[] selectionArgs = new String[]{packageName};
        try {
            Cursor cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int currentstate = cursor.getInt(cursor.getColumnIndex("currentstate"));
                    cursor.close();
                    return currentstate;
                }
                cursor.close();
                return 1;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return 1;
        }
        return 1;
    }

    /**
     * 通过反射检查是否允许后台启动界面(op 10021)
     */
    public static boolean canBackgroundStart(Context context) {
        AppOpsManager ops = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        }
        try {
            int op = 10021;
            Method method = ops.getClass().getMethod("checkOpNoThrow", new Class[]{int.class, int.class, String.class});
            Integer result = (Integer) method.invoke(ops, op, Process.myUid(), context.getPackageName());
            return result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            return false;
        }
    }
}
