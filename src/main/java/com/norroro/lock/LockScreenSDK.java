package com.norroro.lock;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.library.common.SpConstants;
import com.library.common.cache.SPUtils;
import com.norroro.lock.helper.LockEventHelper;
import com.norroro.lock.manager.BackEngine;
import com.norroro.lock.receiver.ScreenStateListener;
import com.norroro.lock.utils.BaseCommonUtil;
import com.norroro.lock.utils.LockFastTime;
import com.norroro.window.LockerWindowHelper;

/**
 * The lock module's entry, started once by the app: when the screen goes off it opens the app's
 * lock screen, while the lock switch is on and no call is going on; the phone listener shows the
 * call-end screen. Screen events, and apps installed or removed, are passed on to the listener of
 * LockEventHelper.
 */
public class LockScreenSDK {

    /**
     * The lock switch: the config value SpConstants.LOCK_SWITCH, on (1) until the server says
     * otherwise. The app sets it again when a new config comes.
     */
    public static boolean isOpenLock;

    private static Class<? extends Activity> sLockActivity;

    private static final ScreenStateListener SCREEN_STATE_LISTENER = new ScreenStateListener() {
        @Override
        public void onScreenOn(Context context) {
            LockEventHelper.onScreenOn(context);
        }

        @Override
        public void onScreenOff(Context context) {
            LockEventHelper.onScreenOff(context);
            if (isOpenLock && !LockerWindowHelper.getInstance().isInCall() && !LockFastTime.isFastScreenOff()) {
                Intent intent = new Intent(context, sLockActivity);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BackEngine.getInstance().startActivity(context, intent);
                LockEventHelper.onLockShow(context);
            }
        }

        @Override
        public void onUserPresent(Context context) {
            LockEventHelper.onUserPresent(context);
        }
    };

    /**
     * Registers the screen and package receivers (the system delivers these broadcasts only to
     * receivers registered in code) and the phone listener.
     */
    public static void init(Application application, Class<? extends Activity> lockActivity) {
        BaseCommonUtil.init(application, false);
        sLockActivity = lockActivity;
        isOpenLock = SPUtils.getInstance().getInt(SpConstants.LOCK_SWITCH, 1) == 1;
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        application.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    SCREEN_STATE_LISTENER.onScreenOff(context);
                } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
                    SCREEN_STATE_LISTENER.onScreenOn(context);
                } else {
                    SCREEN_STATE_LISTENER.onUserPresent(context);
                }
            }
        }, filter);
        IntentFilter packages = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        packages.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packages.addDataScheme("package");
        application.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LockEventHelper.onPackageChange(context, intent);
            }
        }, packages);
        LockerWindowHelper.getInstance().initPhoneListener();
    }
}
