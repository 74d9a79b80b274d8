package com.mivelor.sid.ashelp.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class SystemHelper {
    /**
     * A blank or whitespace-only name returns false before the package scan. A null name throws.
     */
    public static boolean appIsExist(Context context, String packageName) {
        if (packageName.trim().equals("")) {
            return false;
        }
        // The list also includes packages uninstalled with their data kept, so those count as
        // existing.
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES)) {
            if (info.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * This does nothing when the app is already in the foreground. It moves the first listed task
     * topped by this package, checking up to 100 tasks, and swallows every exception.
     */
    public static void setTopApp(Context mContext) {
        try {
            if (!isRunningForeground(mContext)) {
                ActivityManager activtyManager =
                        (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningTaskInfo> runningTaskInfos =
                        activtyManager.getRunningTasks(100);
                for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTaskInfos) {
                    if (runningTaskInfo.topActivity.getPackageName().equals(
                            mContext.getPackageName())) {
                        activtyManager.moveTaskToFront(runningTaskInfo.id,
                                ActivityManager.MOVE_TASK_WITH_HOME);
                        return;
                    }
                }
            }
        } catch (Exception e) {
        }

    }

    public static boolean isRunningForeground(Context mContext) {
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        for (RunningAppProcessInfo appProcess : appProcesses) {
            // Only the app's main process name matches, so another foreground process of this app
            // does not count.
            if (appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(mContext.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }
}
