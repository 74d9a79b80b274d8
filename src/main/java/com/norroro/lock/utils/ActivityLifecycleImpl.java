package com.norroro.lock.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public class ActivityLifecycleImpl implements Application.ActivityLifecycleCallbacks {

    /**
     * Static, so the list is shared by every instance of this class.
     */
    public final static LinkedList<Activity> mActivityList = new LinkedList<>();
    public final Map<Object, OnAppStatusChangedListener> mStatusListenerMap = new HashMap<>();
    public final Map<Activity, Set<OnActivityDestroyedListener>> mDestroyedListenerMap = new HashMap<>();
    public int mForegroundCount = 0;
    public int mConfigCount = 0;
    public boolean mIsBackground = false;
    public OnAdvShowListener advShowListener;
    public long backgroundTimestamp;
    public OnActivityLifecycleListener mOnActivityLifecycleListener;

    private void notifyActivityDestroyed(final Activity activity) {
        Iterator<Map.Entry<Activity, Set<OnActivityDestroyedListener>>> it =
                mDestroyedListenerMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Activity, Set<OnActivityDestroyedListener>> entry = it.next();
            // Matches by identity. The entry is removed after its listeners run, so each listener
            // is called at most once.
            if (entry.getKey() == activity) {
                for (OnActivityDestroyedListener listener : entry.getValue()) {
                    listener.onActivityDestroyed(activity);
                }
                it.remove();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @SuppressLint("WrongConstant")
    public static void fixInputMethodLeak(Activity destActivity) {
        try {
            if (destActivity == null) {
                return;
            }
            InputMethodManager imm = (InputMethodManager) destActivity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) {
                return;
            }

            String[] arr = new String[]{"mLastSrvView", "mCurRootView", "mServedView", "mNextServedView"};
            Field f;
            Object obj_get;
            for (int i = 0; i < arr.length; i++) {
                // Each field is tried on its own, so a field that does not exist in this
                // InputMethodManager does not stop the others from being cleared.
                try {
                    String param = arr[i];
                    f = InputMethodManager.class.getDeclaredField(param);
                    if (f != null) {
                        if (!f.isAccessible()) {
                            f.setAccessible(true);
                        }
                        obj_get = f.get(imm);
                        if (obj_get != null && obj_get instanceof View) {
                            View v_get = (View) obj_get;
                            // Only fields whose view belongs to the destroyed activity's window
                            // are cleared. Views from other windows are left untouched.
                            if (v_get.getRootView() == destActivity.getWindow().getDecorView().getRootView()) {
                                //detach all
                                f.set(imm, null);
                            }
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The last element of the list is treated as the top activity. The reflection lookup runs only
     * when the list is empty, and its result is stored so later calls skip it.
     */
    public Activity getTopActivity() {
        if (!mActivityList.isEmpty()) {
            final Activity topActivity = mActivityList.getLast();
            if (topActivity != null) {
                return topActivity;
            }
        }
        Activity topActivityByReflect = findResumedActivity();
        if (topActivityByReflect != null) {
            addToActivityList(topActivityByReflect);
        }
        return topActivityByReflect;
    }


    /**
     * Returns the activity of the first record in ActivityThread's map that is not paused. Returns
     * null if there is no such record or if the reflection fails.
     */
    private Activity findResumedActivity() {
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map activities = (Map) activitiesField.get(activityThread);
            if (activities == null) return null;
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);

                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(activityRecord);
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void notifyAppStatusChangedListeners(final boolean isForeground) {
        if (mStatusListenerMap.isEmpty()) return;
        for (OnAppStatusChangedListener onAppStatusChangedListener : mStatusListenerMap.values()) {
            if (onAppStatusChangedListener == null) return;
            if (isForeground) {
                onAppStatusChangedListener.onForeground();
            } else {
                onAppStatusChangedListener.onBackground();
            }
        }
    }

    /**
     * Keeps each activity in the list once and moves it to the end when it is seen again, so the
     * end always holds the most recent one.
     */
    private void addToActivityList(final Activity activity) {
        if (!mActivityList.contains(activity)) {
            mActivityList.addLast(activity);
        } else {
            if (!mActivityList.getLast().equals(activity)) {
                mActivityList.remove(activity);
                mActivityList.addLast(activity);
            }
        }
    }

    /**
     * One listener per key. Registering again with the same key replaces the earlier listener.
     */
    public void addOnAppStatusChangedListener(final Object object,
                                              final OnAppStatusChangedListener listener) {
        mStatusListenerMap.put(object, listener);
    }

    public void addOnActivityDestroyedListener(final Activity activity,
                                               final OnActivityDestroyedListener listener) {
        if (activity == null || listener == null) return;
        Set<OnActivityDestroyedListener> listeners;
        if (!mDestroyedListenerMap.containsKey(activity)) {
            listeners = new HashSet<>();
            mDestroyedListenerMap.put(activity, listeners);
        } else {
            listeners = mDestroyedListenerMap.get(activity);
            // A listener already registered for this activity is not added twice.
            if (listeners.contains(listener)) return;
        }
        listeners.add(listener);
    }

    public void removeOnAppStatusChangedListener(final Object object) {
        mStatusListenerMap.remove(object);
    }

    public void removeOnActivityDestroyedListener(final Activity activity) {
        if (activity == null) return;
        mDestroyedListenerMap.remove(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        addToActivityList(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivityList.remove(activity);
        notifyActivityDestroyed(activity);
        fixInputMethodLeak(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (mOnActivityLifecycleListener != null) {
            mOnActivityLifecycleListener.onActivityResumed(activity);
        }
        addToActivityList(activity);
        // Only the first resume after going to background reports the duration and the foreground
        // change. Later resumes skip this block until the next background.
        if (mIsBackground) {
            mIsBackground = false;
            // 背景计时（秒）
            long backgroundDuration = (SystemClock.elapsedRealtime() - backgroundTimestamp) / 1000;
            if (advShowListener != null) {
                advShowListener.onAdvShow(activity, (int) backgroundDuration);
            }
            notifyAppStatusChangedListeners(true);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // While backgrounded, a started activity is not moved to the top here. onActivityResumed
        // adds it once it actually resumes.
        if (!mIsBackground) {
            addToActivityList(activity);
        }
        // A stop during a configuration change drives mConfigCount below zero, so the recreated
        // activity's start pays that back instead of counting as a new foreground activity. A
        // rotation therefore never looks like leaving and re-entering the app.
        if (mConfigCount < 0) {
            ++mConfigCount;
        } else {
            ++mForegroundCount;
        }
    }

    @Override
    public void onActivityStopped(final Activity activity) {
        // Stops caused by configuration changes are tracked apart so they never lower
        // mForegroundCount or mark the app as backgrounded.
        if (activity.isChangingConfigurations()) {
            --mConfigCount;
        } else {
            --mForegroundCount;
            // Background begins when the last started activity stops. The timestamp uses
            // elapsedRealtime, which keeps counting during deep sleep and ignores wall-clock
            // changes.
            if (mForegroundCount <= 0) {
                mIsBackground = true;
                backgroundTimestamp = SystemClock.elapsedRealtime();
                notifyAppStatusChangedListeners(false);
            }
        }
        if(mOnActivityLifecycleListener!=null) {
            mOnActivityLifecycleListener.onActivityStopped(activity);
        }
    }

    public void setAdvShowListener(OnAdvShowListener listener) {
        advShowListener = listener;
    }

    public void setOnActivityLifecycleListener(OnActivityLifecycleListener listener) {
        mOnActivityLifecycleListener = listener;
    }

    public interface OnActivityLifecycleListener{
        void onActivityResumed(Activity activity);
        void onActivityStopped(Activity activity);
    }

    public interface OnAdvShowListener {
        /**
         * @param activity 当前的resume的activity
         * @param backgroundDuration 在后台的时间（秒）
         */
        void onAdvShow(Activity activity, int backgroundDuration);
    }

    public interface OnAppStatusChangedListener {

        void onForeground();

        void onBackground();
    }

    public interface OnActivityDestroyedListener {

        void onActivityDestroyed(Activity activity);
    }

    public void clear() {
        try {
            for (Activity activity : mActivityList
                    ) {
                if (!activity.isFinishing())
                    activity.finish();
            }
            mActivityList.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches the simple class name only. Activities that are already finishing are neither
     * finished again nor removed from the list.
     */
    public void clear(String className) {
        try {
            Iterator<Activity> iterator = mActivityList.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                if (!activity.isFinishing() && activity.getClass().getSimpleName().equals(className)) {
                    activity.finish();
                    iterator.remove();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void finishActivitiesExcept(String className) {
        try {
            for (Activity activity : mActivityList
                    ) {
                if (!activity.isFinishing() && !activity.getClass().getSimpleName().equals(className))
                    activity.finish();
            }
            // Every entry whose name differs is removed, including ones that were already
            // finishing before this call.
            Iterator<Activity> iterator = mActivityList.iterator();
            while (iterator.hasNext()) {
                if (!iterator.next().getClass().getSimpleName().equals(className)) iterator.remove();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
