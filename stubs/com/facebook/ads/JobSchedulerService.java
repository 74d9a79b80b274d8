package com.facebook.ads;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.facebook.ads.jobservice.KeepAlive;

/**
 * Stand-in for the keep-alive library's job service (not served, not Facebook's): its periodic
 * job, which the persist foreground service schedules, hands work to the persist job intent
 * service, which starts the foreground service again if it was stopped.
 */
public class JobSchedulerService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        KeepAlive.enqueueWork(this);
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
