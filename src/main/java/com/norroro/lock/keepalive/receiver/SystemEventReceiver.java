/*
 * Broadcast receiver that writes one error-level KeepAliveLog line for each broadcast it receives
 * and does nothing else.
 */
package com.norroro.lock.keepalive.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norroro.lock.keepalive.utils.KeepAliveLog;

public class SystemEventReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        KeepAliveLog.e("-------SystemEventReceiver---------开机启动------");
    }

}
