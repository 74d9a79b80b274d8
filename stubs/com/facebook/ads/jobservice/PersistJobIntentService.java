package com.facebook.ads.jobservice;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

/**
 * Stand-in for the keep-alive library's work service (not served, not Facebook's): each piece of
 * work (from the periodic job) starts the persist foreground service again.
 */
public class PersistJobIntentService extends JobIntentService {

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        KeepAlive.startForeground(this);
    }
}
