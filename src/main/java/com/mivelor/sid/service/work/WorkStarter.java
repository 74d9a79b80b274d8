/*
 * Schedules the reminder worker with WorkManager as unique periodic work named "remind_work". It
 * runs every 60 minutes after a first delay of 30 minutes, with no network needed.
 */
package com.mivelor.sid.service.work;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.mivelor.sid.App;

import java.util.concurrent.TimeUnit;

public class WorkStarter {

    public static void startRemindPeriodWork() {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                .build();
        PeriodicWorkRequest workRequest =
                new PeriodicWorkRequest.Builder(RemindPeriodWorker.class, 60, TimeUnit.MINUTES)
                        .setInitialDelay(30, TimeUnit.MINUTES)
                        .setConstraints(constraints)
                        .build();
        // KEEP leaves an already enqueued "remind_work" schedule untouched, so calling this on
        // every start does not restart the 30-minute delay.
        WorkManager.getInstance(App.getContext()).enqueueUniquePeriodicWork("remind_work", ExistingPeriodicWorkPolicy.KEEP, workRequest);
    }
}
