package com.mivelor.sid.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dorrito.sdwifi.R;

/**
 * Opens a page from the background through a full-screen notification, which Android 10 and
 * later require for starting an activity there.
 */
public class NotificationUtil {

    /**
     * Id of the notification; the page it opens cancels it.
     */
    public static final int NOTIFICATION_ID = 611611;
    private static final String CHANNEL_ID = "com.dorrito.sdwifi.fullscreen";

    /**
     * Posts notification NOTIFICATION_ID, whose full-screen intent starts the activity of intent,
     * on a high-importance channel created here. While the screen is on the system may show it as
     * a heads-up notification instead; tapping it opens the same page.
     */
    public static void notification(Intent intent, Context context) {
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        notification(PendingIntent.getActivity(context, NOTIFICATION_ID, intent, flags), context);
    }

    /**
     * The same, for a page that pendingIntent opens.
     */
    public static void notification(PendingIntent pendingIntent, Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_util_channel_name), NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }
        int icon = context.getApplicationInfo().icon;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.sym_def_app_icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.notification_util_text))
                .setAutoCancel(true)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setFullScreenIntent(pendingIntent, true);
        // A previous one is replaced, so its full-screen intent fires again.
        manager.cancel(NOTIFICATION_ID);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
