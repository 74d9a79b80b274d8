/*
 * Broadcast receiver keyed to the CLICK_NOTIFICATION action string.
 */
package com.norroro.lock.keepalive.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class NotificationClickReceiver extends BroadcastReceiver {
    public static final String CLICK_NOTIFICATION = "CLICK_NOTIFICATION";

    public NotificationClickReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on getAction requires each delivered intent to carry an action; one
        // without would throw NullPointerException.
        if (intent.getAction().equals(CLICK_NOTIFICATION)) {
        }
    }
}
