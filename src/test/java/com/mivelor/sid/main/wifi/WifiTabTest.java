package com.mivelor.sid.main.wifi;

import static com.mivelor.sid.Flows.await;
import static com.mivelor.sid.Flows.texts;
import static com.mivelor.sid.Flows.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.sdwifi.R;
import com.mivelor.sid.dialog.WifiDisconnectDialog;
import com.mivelor.sid.dialog.WifiLinkDialog;
import com.mivelor.sid.view.WifiDetailDialog;
import com.mivelor.sid.main.MainActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Arrays;

/**
 * The WiFi tab as the app starts it: on WiFi "Home", with "Guest" (open) and "Cafe" (WPA/WPA2)
 * nearby, location granted and on. A phone-sized screen, so that the list is laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class WifiTabTest {

    private Application app;
    private WifiManager wifiManager;
    private ActivityController<MainActivity> controller;

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** As when the app leaves: the WiFi tab's list fragment is made anew for the next start. */
    @After
    public void leave() {
        controller.pause().stop().destroy();
    }

    @Before
    public void onHomeWithTwoNetworksNearby() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Cafe", "00:00:00:00:00:02", "[WPA-PSK-TKIP][WPA2-PSK-CCMP][ESS]", -75, 2437),
                ShadowScanResult.newInstance("Guest", "00:00:00:00:00:03", "[ESS]", -62, 2412),
                ShadowScanResult.newInstance("Home", "00:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -80, 2462)));
        connectTo("Home", -80);
    }

    private void connectTo(String ssid, int rssi) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setRssi(rssi);
        shadowOf(wifiManager).setConnectionInfo(info);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
                ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static void sendNetworkState(Context context, NetworkInfo.DetailedState state) {
        context.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true, false)));
    }

    private static View row(View list, String name) {
        for (View view : views(list, R.id.tv_wifi_item_name)) {
            if (name.contentEquals(((TextView) view).getText())) {
                return (View) view.getParent().getParent();
            }
        }
        throw new AssertionError(name + " not in " + texts(list, R.id.tv_wifi_item_name));
    }

    @Test
    public void listShowsTheNetworksAndJoiningAnOpenOneEndsConnected() throws Exception {
        MainActivity activity = start();
        View list = activity.findViewById(R.id.rv_select_wifi);
        assertTrue("list", await(() -> texts(list, R.id.tv_wifi_item_name).size() == 3));
        // The connected network first, then by signal.
        assertEquals(Arrays.asList("Home", "Guest", "Cafe"), texts(list, R.id.tv_wifi_item_name));
        assertEquals(Arrays.asList("已连接", "开放网络", "加密（WPA/WPA2）"), texts(list, R.id.tv_wifi_item_desc));
        assertEquals("Home", ((TextView) activity.findViewById(R.id.tv_wifi_name)).getText().toString());

        row(list, "Guest").performClick();
        WifiConfiguration joined = shadowOf(wifiManager).getWifiConfiguration(shadowOf(wifiManager).getLastEnabledNetwork().first);
        assertEquals("\"Guest\"", joined.SSID);
        assertEquals("正在连接 Guest", ShadowToast.getTextOfLatestToast());

        connectTo("Guest", -62);
        sendNetworkState(activity, NetworkInfo.DetailedState.CONNECTED);
        assertTrue("connected", await(() -> "已连接 Guest".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("Guest", ((TextView) activity.findViewById(R.id.tv_wifi_name)).getText().toString());
        assertEquals(Arrays.asList("Guest", "Cafe", "Home"), texts(list, R.id.tv_wifi_item_name));
    }

    @Test
    public void aSecuredNetworkJoinsWithTheTypedPasswordAndAWrongOneIsReported() throws Exception {
        MainActivity activity = start();
        View list = activity.findViewById(R.id.rv_select_wifi);
        assertTrue("list", await(() -> texts(list, R.id.tv_wifi_item_name).size() == 3));

        row(list, "Cafe").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WifiLinkDialog);
        // A scan while the dialog is open moves Cafe up, past the open Guest.
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Cafe", "00:00:00:00:00:02", "[WPA-PSK-TKIP][WPA2-PSK-CCMP][ESS]", -40, 2437),
                ShadowScanResult.newInstance("Guest", "00:00:00:00:00:03", "[ESS]", -62, 2412),
                ShadowScanResult.newInstance("Home", "00:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -80, 2462)));
        activity.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        assertTrue("rescanned", await(() -> texts(list, R.id.tv_wifi_item_name).equals(Arrays.asList("Home", "Cafe", "Guest"))));
        ((EditText) dialog.findViewById(R.id.et_link_password)).setText("coffee2024");
        dialog.findViewById(R.id.tv_link_confirm).performClick();
        WifiConfiguration joined = shadowOf(wifiManager).getWifiConfiguration(shadowOf(wifiManager).getLastEnabledNetwork().first);
        assertEquals("\"Cafe\"", joined.SSID);
        assertEquals("\"coffee2024\"", joined.preSharedKey);
        assertEquals("连接中", ((TextView) activity.findViewById(R.id.tv_wifi_btn)).getText().toString());

        activity.sendBroadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING));
        assertTrue("wrong password", await(() -> "WiFi未连接".contentEquals(
                ((TextView) activity.findViewById(R.id.tv_wifi_name)).getText())));
        assertTrue(!WifiManageFragment.isConnect);
    }

    @Test
    public void aWpa3OnlyNetworkIsSecuredAndAsksForItsPassword() throws Exception {
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Lab", "00:00:00:00:00:04", "[RSN-SAE-CCMP][ESS]", -60, 5180),
                ShadowScanResult.newInstance("Home", "00:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -80, 2462)));
        MainActivity activity = start();
        View list = activity.findViewById(R.id.rv_select_wifi);
        assertTrue("list", await(() -> texts(list, R.id.tv_wifi_item_name).size() == 2));
        assertEquals(Arrays.asList("已连接", "加密（WPA3）"), texts(list, R.id.tv_wifi_item_desc));

        row(list, "Lab").performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof WifiLinkDialog);
    }

    @Test
    public void aScannedWifiCodeJoinsItsNetwork() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity activity = start();
        activity.findViewById(R.id.iv_scan).performClick();
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());

        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("codedContent", "WIFI:T:WPA;S:Cafe;P:coffee2024;;"));
        WifiConfiguration joined = shadowOf(wifiManager).getWifiConfiguration(shadowOf(wifiManager).getLastEnabledNetwork().first);
        assertEquals("\"Cafe\"", joined.SSID);
        assertEquals("\"coffee2024\"", joined.preSharedKey);
        assertTrue(WifiManageFragment.isConnect);
    }

    @Test
    public void forgettingTheCurrentNetworkRemovesItOrSendsToTheSettings() throws Exception {
        WifiConfiguration home = new WifiConfiguration();
        home.SSID = "\"Home\"";
        wifiManager.addNetwork(home);
        MainActivity activity = start();
        View list = activity.findViewById(R.id.rv_select_wifi);
        assertTrue("list", await(() -> texts(list, R.id.tv_wifi_item_name).size() == 3));

        row(list, "Home").findViewById(R.id.iv_wifi_item_info).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(details instanceof WifiDetailDialog);
        assertEquals("Home", ((TextView) details.findViewById(R.id.info_wifi_ssid)).getText().toString());
        assertEquals("WPA/WPA2", ((TextView) details.findViewById(R.id.info_wifi_encryption)).getText().toString());
        details.findViewById(R.id.info_wifi_bottom_button).performClick();
        assertTrue(wifiManager.getConfiguredNetworks().isEmpty());

        // Not saved (any more): the system's WiFi settings are offered instead.
        assertTrue("list again", await(() -> ((RecyclerView) list).getChildAdapterPosition(row(list, "Home")) == 0));
        row(list, "Home").findViewById(R.id.iv_wifi_item_info).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.info_wifi_bottom_button).performClick();
        Dialog disconnect = ShadowDialog.getLatestDialog();
        assertTrue(disconnect instanceof WifiDisconnectDialog);
        disconnect.findViewById(R.id.cofirm_button).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
