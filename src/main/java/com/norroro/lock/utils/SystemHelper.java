package com.norroro.lock.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import java.util.List;

public class SystemHelper {

    /**
     * Whether this process is the app's main one (named after the package), where the lock module
     * listens for the screen and calls. A process the system does not list counts as the main one.
     */
    public static boolean isMainProcess() {
        Application app = BaseCommonUtil.getApp();
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == Process.myPid()) {
                    return app.getPackageName().equals(process.processName);
                }
            }
        }
        return true;
    }
}
