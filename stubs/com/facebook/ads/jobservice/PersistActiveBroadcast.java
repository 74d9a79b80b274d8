package com.facebook.ads.jobservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the keep-alive library's receiver (not served, not Facebook's): each broadcast it
 * gets (the manifest names them, e.g. boot completed) starts the persist foreground service.
 */
public class PersistActiveBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        KeepAlive.startForeground(context);
    }
}
