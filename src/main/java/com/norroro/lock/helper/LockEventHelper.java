/*
 * Static relay between the lock screen code and one externally registered LockEvent.
 * registerLockEventObser stores the listener in a shared static field, replacing any earlier one,
 * and each forwarding method checks that field for null first, so events raised before
 * registration are dropped without error. The field is public and unsynchronized, so registering
 * before events begin avoids missing early ones.
 */
package com.norroro.lock.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.norroro.lock.utils.SystemHelper;

/*
 * 外部事件监听
 * */
public class LockEventHelper {
    public static LockEvent lockEventListener;


    public static void onLockShow(Context context) {
        if (lockEventListener != null) {
            lockEventListener.onLockShow(context);
        }

    }


    public static void onPackageChange(Context context, Intent intent) {
        if (lockEventListener != null) {
            lockEventListener.onPackageChange(context, intent);
        }

    }

    public static void onScreenOn(Context context) {
        if (lockEventListener != null) {
            lockEventListener.onScreenOn(context);
        }
    }

    public static void onScreenOff(Context context) {
        if (lockEventListener != null) {
            lockEventListener.onScreenOff(context);
        }
    }

    public static void onUserPresent(Context context) {
        if (lockEventListener != null) {
            lockEventListener.onUserPresent(context);
        }
    }

    public static void onHomeKeyPressed(Context context) {
        if (lockEventListener != null) {
            lockEventListener.onHomeKeyPressed(context);
        }
    }

    /**
     * With no listener this and getHomeRecentapps return false instead of throwing.
     */
    public static boolean getHomeGesture(Context context) {
        if (lockEventListener != null) {
            return lockEventListener.getHomeGesture(context);
        }
        return false;
    }

    public static boolean getHomeRecentapps(Context context) {
        if (lockEventListener != null) {
            return lockEventListener.getHomeRecentapps(context);
        }
        return false;
    }

    public static void onActivityransfer(String pkg) {
        if (lockEventListener != null) {
            lockEventListener.onActivityransfer(pkg);
        }
    }

    public static void onLockComplete(Activity context) {
        if (lockEventListener != null) {
            lockEventListener.onLockComplete(context);
        }
    }

    public static void onLockFinish(Activity context) {
        if (lockEventListener != null) {
            lockEventListener.onLockFinish(context);
        }
    }

    public static void onOnePxShow(Context context) {
        if (lockEventListener != null) {
            lockEventListener.onOnePxShow(context);
        }
    }

    public static void onLockRefresh() {
        if (lockEventListener != null && SystemHelper.isMainProcess()) {
        }

    }

    /**
     * Passing null unregisters, after which every forwarding call does nothing.
     */
    public static void registerLockEventObser(LockEvent listener) {
        lockEventListener = listener;

    }

}
