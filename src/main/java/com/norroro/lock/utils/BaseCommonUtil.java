/*
 * Holds app-wide static state: the Application, a dev flag and an activity-lifecycle tracker used
 * to look up the top activity. init() must run first for getTopActivity() to see anything. Without
 * it, getApp() falls back to fetching the Application through reflection on ActivityThread. It
 * also offers two-decimal number formatting and a network check.
 */
package com.norroro.lock.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class BaseCommonUtil {
    public static boolean isDev;

    //double保留两位小数
    public static String formatDouble(double d) {
        // Rounds the exact binary value of d to two places with HALF_DOWN, then drops the ".0"
        // from whole results; e.g. 3.0 gives "3" while 2.5 gives "2.5".
        double round = new BigDecimal(d).setScale(2, RoundingMode.HALF_DOWN).doubleValue();
        if (Math.round(round) - round == 0) {
            return String.valueOf((long) round);
        }
        return String.valueOf(round);
    }

    @SuppressLint("StaticFieldLeak")
    public static Application sApplication;

    public static Application getApp() {
        if (sApplication == null) {
            sApplication = getApplicationByReflect();
        }
        return sApplication;
    }

    //反射取得 Application
    public static Application getApplicationByReflect() {
        try {
            @SuppressLint("PrivateApi")
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            // currentActivityThread is static, so it is invoked with a null receiver;
            // getApplication is then called on the thread it returns.
            Object thread = activityThread.getMethod("currentActivityThread").invoke(null);
            Object app = activityThread.getMethod("getApplication").invoke(thread);
            if (app == null) {
                throw new NullPointerException("u should init first");
            }
            return (Application) app;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Reached after any reflection failure, so callers get the same NullPointerException as
        // when no Application exists yet.
        throw new NullPointerException("u should init first");
    }

    public static ActivityLifecycleImpl mActivityLifecycleCallbacks = new ActivityLifecycleImpl();

    public static Activity getTopActivity() {
        return mActivityLifecycleCallbacks.getTopActivity();
    }

    public static void init(Application application, boolean dev) {
        sApplication = application;
        isDev = dev;
        application.registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
    }

    public boolean isDev() {
        return isDev;
    }

    @SuppressLint("WrongConstant")
    public static boolean isNetWorkConnected(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = null;
            if (connectivityManager != null) {
                info = connectivityManager.getActiveNetworkInfo();
            }
            // False when there is no ConnectivityManager, no active network, a network that is not
            // available, or a lookup that throws.
            return info != null && info.isAvailable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
