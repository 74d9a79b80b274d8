package com.mivelor.sid.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.dorrito.sdwifi.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The tools tab as the app starts it, online over WiFi: each tool opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTabTest {

    @Test
    public void eachToolOpensItsScreen() {
        Context app = RuntimeEnvironment.getApplication();
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.main_tab)).getTabAt(MainActivity.TAB_TOOLS).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        List<String> opened = new ArrayList<>();
        for (int id : new int[]{R.id.tools_clean, R.id.tools_boost, R.id.tools_power, R.id.tools_cool,
                R.id.tools_safety, R.id.tools_wifi_measure, R.id.tools_accelerate, R.id.fragment_tools_setting}) {
            activity.findViewById(id).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            opened.add(next == null ? null : next.getComponent().getClassName());
        }
        assertEquals(Arrays.asList("com.mivelor.sid.clean.CleanActivity", "com.mivelor.sid.boost.BoostActivity",
                "com.mivelor.sid.battery.BatterySaverActivity", "com.mivelor.sid.cpucooler.CpuCoolerActivity",
                "com.mivelor.sid.activity.SafetyCheckingActivity", "com.mivelor.sid.activity.SpeedActivity",
                "com.mivelor.sid.activity.NetAccelerationActivity", "com.mivelor.sid.activity.SettingsActivity"), opened);
    }
}
