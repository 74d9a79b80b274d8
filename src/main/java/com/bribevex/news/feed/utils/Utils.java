/*
 * Gives two ways to get the Application. reflectApp reads it by reflection from the framework's
 * current ActivityThread, and getApp delegates to the News singleton.
 */
package com.bribevex.news.feed.utils;

import android.app.Application;

import com.bribevex.news.feed.News;

import java.lang.reflect.InvocationTargetException;

public class Utils {

    private Utils(){

    }

    public static Application reflectApp() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object thread = activityThread.getMethod("currentActivityThread").invoke(null);
            Object app = activityThread.getMethod("getApplication").invoke(thread);
            if (app == null) {
                throw new NullPointerException("u should init first");
            }
            return (Application) app;
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        throw new NullPointerException("u should init first");
    }

    public static Application getApp() {
        return News.getInstance().getApp();
    }

}
