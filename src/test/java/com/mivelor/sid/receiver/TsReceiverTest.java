package com.mivelor.sid.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import com.dorrito.sdwifi.R;
import com.mivelor.sid.activity.WifiDialogOffActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/** The "WiFi disconnected" pop-up, from the system's WiFi broadcasts (TsReceiver, registered by App). */
@RunWith(RobolectricTestRunner.class)
public class TsReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    private void send(NetworkInfo.DetailedState state) {
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true, false)));
        shadowOf(app.getMainLooper()).idle();
    }

    @Test
    public void wifiLostInTheBackgroundShowsTheLastNetworkAndNotInTheForeground() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();

        send(NetworkInfo.DetailedState.CONNECTED);
        send(NetworkInfo.DetailedState.DISCONNECTED);
        assertNull("app in the foreground", shadowOf(notifications).getNotification(611611));

        send(NetworkInfo.DetailedState.CONNECTED);
        page.pause().stop();
        send(NetworkInfo.DetailedState.DISCONNECTED);
        Notification notification = shadowOf(notifications).getNotification(611611);
        Intent intent = shadowOf(notification.fullScreenIntent).getSavedIntent();
        assertEquals(WifiDialogOffActivity.class.getName(), intent.getComponent().getClassName());

        WifiDialogOffActivity popup = Robolectric.buildActivity(WifiDialogOffActivity.class, intent).setup().get();
        assertFalse(popup.isFinishing());
        assertEquals("Home", ((TextView) popup.findViewById(R.id.tv_wifi_name)).getText().toString());
        String connected = ((TextView) popup.findViewById(R.id.tv_wifi_desc)).getText().toString();
        assertTrue(connected, connected.matches("已连接时长：(刚刚|\\d+秒)"));
        assertNull("pop-up opened", shadowOf(notifications).getNotification(611611));
    }
}
