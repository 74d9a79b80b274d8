/*
 * Runs the periodic reminder job. Each WorkManager run asks every reminder in remindListeners that
 * has not notified today to check its own condition, and passes this worker in as the gate that
 * decides whether a notification may appear. The gate reads the three last-shown timestamps that
 * reminders store after notifying. So one reminder's notification holds back all of them for
 * thirty minutes.
 */
package com.mivelor.sid.service.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.mivelor.sid.service.work.renind.AppCleanReminder;
import com.mivelor.sid.service.work.renind.PictureReminder;
import com.mivelor.sid.service.work.renind.RemindListener;
import com.library.common.LogUtils;
import com.library.common.cache.SPUtils;

public class RemindPeriodWorker extends Worker implements RemindListener.ShowRemindListener {

    public static final String TAG = "RemindPeriodWorker";

    public static final int TYPE_APP_REMIND = 100;
    public static final int TYPE_WECHAT_REMIND = 101;
    public static final int TYPE_PICTURE_REMIND = 102;
    /**
     * 1000 * 60 * 30 = 1,800,000 ms, which is thirty minutes.
     */
    private static final int MIN_SHOW_INTERVAL = 1000 * 60 * 30; //最小显示间隔

    /**
     * Array order sets the order of checks: the picture check is started before the app cleanup
     * check.
     */
    private final RemindListener[] remindListeners = {
            new PictureReminder(),
            new AppCleanReminder(),
    };

    public RemindPeriodWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        LogUtils.iTag(TAG, "start remind period work");
        // Success is returned once the loop ends. PictureReminder counts pictures on an RxJava io
        // thread, so its notification can arrive after this run has returned.
        for (RemindListener listener : remindListeners) {
            if (!listener.isTodayReminded()) {
                listener.checkRemindCondition(this);
            }
        }
        return Result.success();
    }

    /**
     * Gives the same answer for every type: false if any of the three stored show times is under
     * thirty minutes old, true otherwise. Example: a picture notice stored at 10:00 and a call at
     * 10:20 gives 20 minutes, which is under 30, so the answer is false.
     */
    @Override
    public boolean canShowRemindCondition(int type) {
        synchronized (this) {
            long lastCleanTime = SPUtils.getInstance().getLong("remind_app_clean_time");
            boolean appRemind = System.currentTimeMillis() - lastCleanTime < MIN_SHOW_INTERVAL;
            if (appRemind) {
                return false;
            }
            lastCleanTime = SPUtils.getInstance().getLong("remind_wechat_clean_time");
            boolean wechatRemind = System.currentTimeMillis() - lastCleanTime < MIN_SHOW_INTERVAL;
            if (wechatRemind) {
                return false;
            }
            lastCleanTime = SPUtils.getInstance().getLong("remind_picture_time");
            boolean pictureRemind = System.currentTimeMillis() - lastCleanTime < MIN_SHOW_INTERVAL;
            if (pictureRemind) {
                return false;
            }
            return true;
        }
    }
}
