package com.facebook.ads.jobservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.service.notification.StatusBarNotification;

/**
 * Stand-in for the keep-alive library's foreground service (not served, not Facebook's): runs in
 * the foreground under the app's ongoing notification (the one the app shows), is restarted by
 * the system (sticky) and schedules the periodic job that starts it again. Without an ongoing
 * notification of the app it stops.
 */
public class PersistForegroundService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        StatusBarNotification ongoing = KeepAlive.ongoingNotification(this);
        if (ongoing == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        startForeground(ongoing.getId(), ongoing.getNotification());
        KeepAlive.scheduleJob(this);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
