package com.mivelor.sid.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.mivelor.sid.activity.WifiDialogOffActivity;
import com.mivelor.sid.util.PhoneUtil;
import com.mivelor.sid.util.SPUtils;
import com.mivelor.sid.util.WifiUtil;
import com.norroro.lock.utils.AdsSpUtil;
import com.renrimex.mjadsdk.view.MJAdView;

/**
 * Follows the WiFi connection (registered by App for the process's life: Android delivers this
 * broadcast to registered receivers only). On connecting it keeps the network's name and the time
 * ("wifi_connect_name", "wifi_connect_success_time"); when that connection drops while the app is
 * in the background and the screen is on, it opens the "WiFi disconnected" pop-up
 * (WifiDialogOffActivity), at most once per interval the pop-up sets.
 */
public class TsReceiver extends BroadcastReceiver {

    /**
     * True from asking for the pop-up until it leaves the screen (or WiFi connects again).
     */
    public static boolean isShowWifiDialogOff;
    private boolean connected;

    public static void register(Context context) {
        context.registerReceiver(new TsReceiver(), new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        if (info == null) {
            return;
        }
        if (info.getDetailedState() == NetworkInfo.DetailedState.CONNECTED && !connected) {
            connected = true;
            isShowWifiDialogOff = false;
            // The first (sticky) broadcast may tell of a connection made before the process
            // started: the time kept for that network stays.
            String ssid = WifiUtil.getInstance(context).getSSID();
            if (!isInitialStickyBroadcast() || !ssid.equals(SPUtils.getString("wifi_connect_name"))) {
                SPUtils.put("wifi_connect_name", ssid);
                SPUtils.put("wifi_connect_success_time", System.currentTimeMillis());
            }
        } else if (info.getDetailedState() == NetworkInfo.DetailedState.DISCONNECTED && connected) {
            connected = false;
            if (!isShowWifiDialogOff && PhoneUtil.isInOwnApp(context) && System.currentTimeMillis()
                    >= AdsSpUtil.getInstance(context).getLong("outside_wifi_disconnected_next_time", 0L)) {
                isShowWifiDialogOff = true;
                WifiDialogOffActivity.start(context);
            }
        }
    }

    /**
     * Gets the native ad that LockReceiverHelp.showNativeAds loaded.
     */
    public interface ReceiverListener {
        void loadSuccess(MJAdView adView);
    }
}
