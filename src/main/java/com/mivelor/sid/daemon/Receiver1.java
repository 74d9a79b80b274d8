/*
 * Accepts broadcasts and does nothing with them; the public no-arg constructor lets the system
 * instantiate it.
 */
package com.mivelor.sid.daemon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Receiver1 extends BroadcastReceiver {
    public Receiver1() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
