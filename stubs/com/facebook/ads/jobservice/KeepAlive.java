package com.facebook.ads.jobservice;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.service.notification.StatusBarNotification;

import androidx.core.app.JobIntentService;
import androidx.core.content.ContextCompat;

import com.facebook.ads.JobSchedulerService;

/**
 * Stand-in for the app's keep-alive library (com.facebook.ads and com.facebook.ads.jobservice, a
 * library with that prefix, not Facebook's; not served): what its four kinds share. Each finds
 * the app's own subclass of its kind among the services the manifest declares.
 */
public final class KeepAlive {

    /** The job of the app's JobSchedulerService (every 15 minutes, JobScheduler's shortest). */
    private static final int JOB_ID = 0x6b61;
    private static final int WORK_ID = 0x6b62;

    private KeepAlive() {
    }

    /** Starts the app's PersistForegroundService. */
    static void startForeground(Context context) {
        ComponentName service = find(context, PersistForegroundService.class);
        if (service != null) {
            ContextCompat.startForegroundService(context, new Intent().setComponent(service));
        }
    }

    /** Schedules the periodic job of the app's JobSchedulerService (kept over reboots). */
    static void scheduleJob(Context context) {
        ComponentName service = find(context, JobSchedulerService.class);
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (service != null && scheduler != null) {
            scheduler.schedule(new JobInfo.Builder(JOB_ID, service)
                    .setPeriodic(15 * 60 * 1000L)
                    .setPersisted(true)
                    .build());
        }
    }

    /** Hands one piece of work to the app's PersistJobIntentService. */
    public static void enqueueWork(Context context) {
        ComponentName service = find(context, PersistJobIntentService.class);
        if (service != null) {
            JobIntentService.enqueueWork(context, service, WORK_ID, new Intent());
        }
    }

    /** The app's ongoing notification that is showing, or null. */
    static StatusBarNotification ongoingNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification posted : manager.getActiveNotifications()) {
            if ((posted.getNotification().flags & Notification.FLAG_ONGOING_EVENT) != 0) {
                return posted;
            }
        }
        return null;
    }

    /** The service of the app's manifest that extends base, or null. */
    static ComponentName find(Context context, Class<?> base) {
        try {
            ServiceInfo[] services = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
            for (ServiceInfo service : services == null ? new ServiceInfo[0] : services) {
                if (base.isAssignableFrom(Class.forName(service.name, false, context.getClassLoader()))) {
                    return new ComponentName(context, service.name);
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            return null;
        }
        return null;
    }
}
