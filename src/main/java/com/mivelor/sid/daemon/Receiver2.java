/*
 * Same as its sibling receiver: the empty onReceive ignores every broadcast, and the public
 * constructor allows system instantiation.
 */
package com.mivelor.sid.daemon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Receiver2 extends BroadcastReceiver {
    public Receiver2() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
