/*
 * Broadcast receiver exposing a public running flag, true from construction, and a Handler tied to
 * the main looper.
 */
package com.norroro.lock.keepalive.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public final class OnepxReceiver extends BroadcastReceiver {
    public boolean running = true;

    /**
     * Tied to the main looper, so anything posted through it runs on the UI thread whichever
     * thread posts it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
