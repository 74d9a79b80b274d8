package com.privara.android;

import android.app.Application;

public class ContextUtils {

    /**
     * Gets the Application by reflection on ActivityThread. Returns null if any step throws, so
     * callers must handle null.
     */
    public static Application getAppication() {
        Application application = null;
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            application = (Application) activityThreadClass.getMethod("getApplication").invoke(activityThread);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return application;
    }

}
