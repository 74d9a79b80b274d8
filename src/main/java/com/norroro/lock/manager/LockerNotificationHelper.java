package com.norroro.lock.manager;

import android.app.PendingIntent;
import android.content.Context;

import com.mivelor.sid.util.NotificationUtil;

public class LockerNotificationHelper {

    /**
     * The full-screen notification that opens the page of pendingIntent where the system refuses
     * a start from the background.
     */
    public static void showNewNotification(Context context, PendingIntent pendingIntent) {
        NotificationUtil.notification(pendingIntent, context);
    }
}
