package com.mivelor.sid.networkmonitor;

import static com.mivelor.sid.Flows.await;
import static com.mivelor.sid.Flows.texts;
import static com.mivelor.sid.Flows.useApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorrito.sdwifi.R;
import com.mivelor.sid.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrafficStats;

import java.util.Arrays;

/**
 * The network monitor as the outside card opens it: the apps that may use the network, and the
 * device's traffic of the last cycle (none of it counted for an app, so it goes to the first row).
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkMonitorTest {

    @Test
    public void listsTheAppsThatUseTheNetworkWithTheTrafficOfTheLastCycle() throws Exception {
        useApp("com.example.chat", "Chat", 1_000, 20 * 60_000, "android.permission.INTERNET");
        useApp("com.example.notes", "Notes", 1_000, 10 * 60_000);
        ShadowTrafficStats.setTotalRxBytes(1_000);
        ShadowTrafficStats.setTotalTxBytes(1_000);

        NetworkMonitorActivity activity = Robolectric.buildActivity(NetworkMonitorActivity.class,
                new Intent().putExtra(SplashActivity.EXTRA_FROM, "out_side_show_net_monitor")).setup().get();
        View list = activity.findViewById(R.id.fl_container);
        assertTrue("apps", await(() -> texts(list, R.id.tv_title).size() == 1));
        assertEquals(Arrays.asList("Chat"), texts(list, R.id.tv_title));

        ShadowTrafficStats.setTotalRxBytes(1_000 + 50_000);
        ShadowTrafficStats.setTotalTxBytes(1_000 + 2_000);
        TextView down = activity.findViewById(R.id.tv_total_download);
        assertTrue("traffic", await(() -> "50.0KB".contentEquals(down.getText())));
        assertEquals("2.0KB", ((TextView) activity.findViewById(R.id.tv_total_upload)).getText().toString());
        assertTrue("first row", await(() -> texts(list, R.id.tv_down).equals(Arrays.asList("50.0KB"))));
        assertEquals(Arrays.asList("2.0KB"), texts(list, R.id.tv_up));
    }
}
