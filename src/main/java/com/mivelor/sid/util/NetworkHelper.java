package com.mivelor.sid.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when the type of the active network changes. The system broadcast is
 * listened to while at least one listener is registered; callbacks come on the main thread.
 */
public class NetworkHelper {

    public static final int NETWORK_TYPE_NONE = 0;
    public static final int NETWORK_TYPE_MOBILE = 1;
    public static final int NETWORK_TYPE_WIFI = 2;

    private final Context mContext;
    private final List<NetworkChangedListener> mListeners = new CopyOnWriteArrayList<>();
    private int mLastType;
    private boolean mReceiverRegistered;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int newType = getNetworkType();
            if (newType == mLastType) {
                return;
            }
            int lastType = mLastType;
            mLastType = newType;
            for (NetworkChangedListener listener : mListeners) {
                listener.onNetworkChanged(lastType, newType);
            }
        }
    };

    public NetworkHelper(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mLastType = getNetworkType();
    }

    public void register(NetworkChangedListener listener) {
        if (listener == null || mListeners.contains(listener)) {
            return;
        }
        mListeners.add(listener);
        if (!mReceiverRegistered) {
            // Start from the current type, so the broadcast delivered on registration reports
            // nothing when the network is unchanged.
            mLastType = getNetworkType();
            mContext.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            mReceiverRegistered = true;
        }
    }

    public void unregister(NetworkChangedListener listener) {
        mListeners.remove(listener);
        if (mListeners.isEmpty() && mReceiverRegistered) {
            mContext.unregisterReceiver(mReceiver);
            mReceiverRegistered = false;
        }
    }

    private int getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_TYPE_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_TYPE_WIFI : NETWORK_TYPE_MOBILE;
    }

    public interface NetworkChangedListener {
        /**
         * Both types are one of NETWORK_TYPE_NONE, NETWORK_TYPE_MOBILE and NETWORK_TYPE_WIFI.
         */
        void onNetworkChanged(int lastType, int newType);
    }
}
