package com.norroro.lock.utils;

import com.dorrito.analytics.PushHelper;

public class SystemHelper {

    /**
     * Whether this process is the app's main one, where the lock module listens for the screen and
     * calls.
     */
    public static boolean isMainProcess() {
        return PushHelper.isMainProcess(BaseCommonUtil.getApp());
    }
}
