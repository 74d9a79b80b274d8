/*
 * Keeps a process-wide handle on the Application, tracks which activities exist and whether any is
 * in the foreground, and fetches device identifiers through the miitmdid identifier SDK. init
 * should run first, normally from the Application. It stores the Application once and registers
 * the ActivityLifecycleImpl tracker with it. It then records the version fields and starts the
 * SDK, whose listener later fills OAID and AAID and passes the OAID to an optional callback. The
 * tracker keeps a LinkedList whose last element is the most recently created, started or resumed
 * activity, and counts starts against stops to decide foreground state, which the static query
 * methods read.
 */
package com.library.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;
import java.util.Map;

public class ToolKit {
    /**
     * Created with the class, but registered with the Application only by the first init call, so
     * its list and counters stay empty until then.
     */
    private static final ActivityLifecycleImpl ACTIVITY_LIFECYCLE = new ActivityLifecycleImpl();
    public static String VERSION_NAME;
    /**
     * VERSION_NAME and VERSION_CODE stay null and 0 until init, and every init call overwrites
     * them.
     */
    public static int VERSION_CODE;
    /**
     * OAID and AAID are empty until the SDK listener assigns them, so reads made before that
     * callback see the empty string.
     */
    public static String OAID="";
    public static String AAID="";
    /**
     * Set by the first init only; later calls with another Application leave it unchanged.
     */
    private static Application sApplication;


    /**
     * Receives the OAID reported by the SDK. It is not called when the SDK delivers a null
     * supplier.
     */
    public interface onSupport{
        void onSupport(String oaid);
    }

    /**
     * Init utils.
     * <p>Init it in the class of Application.</p>
     *
     * @param context     context
     * @param versionName version name
     * @param versionCode version code
     * @param callback    receives the oaid, may be null
     */
    public static void init(Application context,String versionName, int versionCode, final onSupport callback) {
        // The guard keeps repeated init calls from registering the tracker twice, which would
        // count every start and stop double.
        if (sApplication == null) {
            sApplication = context;
            sApplication.registerActivityLifecycleCallbacks(ACTIVITY_LIFECYCLE);
        }

        ToolKit.VERSION_NAME = versionName;
        ToolKit.VERSION_CODE = versionCode;
        //oaid init
        JLibrary.InitEntry(context);

        IIdentifierListener listener =        new IIdentifierListener() {
            @Override
            public void OnSupport(boolean b, IdSupplier idSupplier) {
                //SDK初始化完成后回调此处
                if (idSupplier == null) {
                    // With no supplier the callback is skipped and OAID and AAID keep their
                    // previous values.
                    return;
                }
                String oaid = idSupplier.getOAID();
                idSupplier.getVAID();
                String aaid = idSupplier.getAAID();
                // The callback runs before the static fields below are assigned, so inside it
                // ToolKit.OAID still holds the old value; use the argument instead.
                if (callback!=null){
                    callback.onSupport(oaid);
                }

                ToolKit.OAID = oaid;
                ToolKit.AAID = aaid;

                //释放SDK资源
                idSupplier.shutDown();
            }
        };
        // Results arrive only through the listener, so callers cannot rely on OAID being set when
        // init returns.
        MdidSdkHelper.InitSdk(context, false, listener);
    }

    public static void init(Application context){
        // getApp's reflection path also goes through here, so it resets VERSION_NAME and
        // VERSION_CODE to "1.0" and 1 and starts the SDK with no callback.
        init(context,"1.0",1,null);
    }


    /**
     * Return the context of Application object.
     *
     * @return the context of Application object
     */
    public static Application getApp() {
        // Never returns null. Without a prior init it locates the running Application through
        // ActivityThread and initializes with it. Any reflection failure is printed and then ends
        // in the NullPointerException at the bottom.
        if (sApplication != null) return sApplication;
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object at = activityThread.getMethod("currentActivityThread").invoke(null);
            Object app = activityThread.getMethod("getApplication").invoke(at);
            if (app == null) {
                throw new NullPointerException("u should init first");
            }
            // sApplication was null on entry, so init assigns it here, which is why the next line
            // can return it.
            init((Application) app);
            return sApplication;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        throw new NullPointerException("u should init first");
    }


    /**
     * Return whether the app is in the foreground.
     *
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isAppForeground() {
        // True while at least one started activity has not had an ordinary stop; stops caused by
        // configuration changes are not counted.
        return ACTIVITY_LIFECYCLE.isForeground();
    }

    /**
     * Return the top activity in stack.
     *
     * @return the top activity in stack
     */
    public static Activity getTopActivity() {
        // Null while the app is in the background, even if activities are still listed.
        if (isAppForeground()) {
            Activity topActivity = ACTIVITY_LIFECYCLE.getTopActivity();
            return topActivity == null ? null : topActivity;
        }
        return null;
    }

    /**
     * Return whether the activity exists.
     *
     * @param activity The activity.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isContainsActivity(Activity activity) {
        return ACTIVITY_LIFECYCLE.mActivityList.contains(activity);
    }

    /**
     * Return the get the number of running activity.
     *
     * @return the get the number of running activity.
     */
    public static int getRunningActivityCount() {
        // Counts activities from creation until destruction, stopped ones included.
        return ACTIVITY_LIFECYCLE.mActivityList.size();
    }



    /**
     * Return all the activities in stack.
     *
     * @return the all the activities in stack
     */
    public static LinkedList<Activity> getActivityList() {
        // Hands out the tracker's own list, so adding or removing through it changes what
        // getTopActivity and the counts see.
        return ACTIVITY_LIFECYCLE.mActivityList;
    }


    static class ActivityLifecycleImpl implements Application.ActivityLifecycleCallbacks {

        /**
         * The most recent activity is last, and setTopActivity keeps each at most once; only
         * onActivityDestroyed removes entries.
         */
        final LinkedList<Activity> mActivityList = new LinkedList<>();

        /**
         * mForegroundCount is starts minus ordinary stops. mConfigCount drops below zero when an
         * activity stops for a configuration change, and the next start brings it back up instead
         * of raising the foreground count. Example: one visible activity gives 1 and 0; a rotation
         * stop leaves foreground at 1 and config at -1; the recreated activity's start returns
         * config to 0 with foreground still 1, so the app never looks backgrounded.
         */
        private int mForegroundCount = 0;
        private int mConfigCount = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            setTopActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            setTopActivity(activity);
            if (mConfigCount < 0) {
                ++mConfigCount;
            } else {
                ++mForegroundCount;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            setTopActivity(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (activity.isChangingConfigurations()) {
                --mConfigCount;
            } else {
                --mForegroundCount;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            mActivityList.remove(activity);
        }

        /**
         * For [A, B], a call with A gives [B, A], a call with B changes nothing, and a call with C
         * gives [A, B, C]. getLast cannot fail here because contains succeeded, so the list is not
         * empty.
         */
        private void setTopActivity(final Activity activity) {
            if (mActivityList.contains(activity)) {
                if (!mActivityList.getLast().equals(activity)) {
                    mActivityList.remove(activity);
                    mActivityList.addLast(activity);
                }
            } else {
                mActivityList.addLast(activity);
            }
        }

        /**
         * An empty list or a null last entry falls through to the reflection lookup below.
         */
        Activity getTopActivity() {
            if (!mActivityList.isEmpty()) {
                final Activity topActivity = mActivityList.getLast();
                if (topActivity != null) {
                    return topActivity;
                }
            }
            // This is the fallback when nothing is tracked. It reads ActivityThread's
            // mActivities map by reflection and takes the first record whose paused flag is
            // false, in the map's iteration order, adding it to the list. It returns null if the
            // map is missing or any reflection step fails.
            try {
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                Object activityThread =
                        activityThreadClass.getMethod("currentActivityThread").invoke(null);
                Field mActivitiesField = activityThreadClass.getDeclaredField("mActivities");
                mActivitiesField.setAccessible(true);
                Object activities = mActivitiesField.get(activityThread);
                if (activities == null) return null;
                Map activityList = (Map) activities;
                for (Object activityRecord : activityList.values()) {
                    Class activityRecordClass = activityRecord.getClass();
                    Field pausedField = activityRecordClass.getDeclaredField("paused");
                    pausedField.setAccessible(true);
                    if (!pausedField.getBoolean(activityRecord)) {
                        Field activityField = activityRecordClass.getDeclaredField("activity");
                        activityField.setAccessible(true);
                        Activity activity = (Activity) activityField.get(activityRecord);
                        // Recording the found activity lets later calls return it from the list
                        // without reflection.
                        setTopActivity(activity);
                        return activity;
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

        boolean isForeground() {
            return mForegroundCount > 0;
        }
    }

}
