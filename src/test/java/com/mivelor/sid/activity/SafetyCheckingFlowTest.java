package com.mivelor.sid.activity;

import static com.mivelor.sid.Flows.await;
import static com.mivelor.sid.Flows.page;
import static com.mivelor.sid.Flows.start;
import static com.mivelor.sid.Flows.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import com.dorrito.sdwifi.R;
import com.mivelor.backend.BackendServer;
import com.mivelor.sid.generalresult.GeneralResultFragment;
import com.mivelor.sid.generaltransition.GeneralTransitionFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The safety check from the tools page, connected to the WiFi "Cafe" (DNS 192.168.1.1) whose scan
 * result has the capabilities each test gives; the internet probe goes to the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SafetyCheckingFlowTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /** Runs the check on "Cafe" to the result page; returns the items' states and the result header. */
    private static List<String> checkOn(String capabilities) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        LinkProperties link = new LinkProperties();
        link.addDnsServer(InetAddress.getByName("192.168.1.1"));
        shadowOf(cm).setLinkProperties(cm.getActiveNetwork(), link);

        WifiManager wifi = app.getSystemService(WifiManager.class);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Cafe");
        shadowOf(info).setBSSID("02:00:00:00:00:01");
        shadowOf(wifi).setConnectionInfo(info);
        ScanResult scan = new ScanResult();
        scan.SSID = "Cafe";
        scan.BSSID = "02:00:00:00:00:01";
        scan.capabilities = capabilities;
        shadowOf(wifi).setScanResults(Collections.singletonList(scan));

        List<Class<?>> steps = new ArrayList<>();
        SafetyCheckingActivity activity = start(SafetyCheckingActivity.class, steps);
        View items = activity.findViewById(R.id.ll_safety_items);
        assertEquals(Arrays.asList("检测中…", "等待检测", "等待检测"), texts(items, R.id.tv_safety_item_state));
        assertTrue("result", await(() -> page(activity) instanceof GeneralResultFragment));
        assertEquals(Arrays.asList(GeneralTransitionFragment.class, GeneralResultFragment.class), steps);
        View result = page(activity).getView();
        assertTrue("header", await(() -> !texts(result, R.id.tv_general_result_desc).isEmpty()));
        List<String> shown = new ArrayList<>(texts(items, R.id.tv_safety_item_state));
        shown.addAll(texts(result, R.id.tv_general_result_desc));
        shown.addAll(texts(result, R.id.tv_general_result_desc2));
        return shown;
    }

    @Test
    public void openWifiIsReportedAsARisk() throws Exception {
        assertEquals(Arrays.asList("WiFi未加密", "可正常上网", "DNS 192.168.1.1", "发现1项风险", "WiFi未加密"),
                checkOn("[ESS]"));
    }

    @Test
    public void encryptedWifiIsSafe() throws Exception {
        assertEquals(Arrays.asList("已加密", "可正常上网", "DNS 192.168.1.1", "网络安全", "未发现风险，可放心上网"),
                checkOn("[WPA2-PSK-CCMP][ESS]"));
    }
}
