package com.yanzhenjie.kalle.connect;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for Kalle's BroadcastNetwork (com.yanzhenjie:kalle, not served). Kalle follows the
 * connectivity broadcasts; this asks ConnectivityManager at each request instead. When the state
 * cannot be read the network counts as available.
 */
public class BroadcastNetwork implements Network {

    private final Context context;

    public BroadcastNetwork(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public boolean isAvailable() {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return true;
            }
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Throwable e) {
            return true;
        }
    }
}
