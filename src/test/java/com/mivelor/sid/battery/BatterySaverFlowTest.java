package com.mivelor.sid.battery;

import static com.mivelor.sid.Flows.await;
import static com.mivelor.sid.Flows.page;
import static com.mivelor.sid.Flows.start;
import static com.mivelor.sid.Flows.texts;
import static com.mivelor.sid.Flows.useApp;
import static com.mivelor.sid.Flows.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.widget.TextView;

import com.dorrito.sdwifi.R;
import com.mivelor.sid.battery.progress.BatterySaverProgressFragment;
import com.mivelor.sid.battery.scanning.BatterySaverScanningFragment;
import com.mivelor.sid.generalresult.GeneralResultFragment;
import com.mivelor.sid.generaltransition.GeneralTransitionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Battery saver from the tools page, on three apps in the foreground for 30, 20 and 10 minutes
 * (shares of the 300 mAh the list spreads) and a battery at 45 %, 3.9 V, 31.2 ℃ in good health.
 * A phone-sized screen, so that the list is laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class BatterySaverFlowTest {

    @Test
    public void listShowsTheAppsThatUsedPowerAndFreezingStopsTheChosenOnes() throws Exception {
        useApp("com.example.chat", "Chat", 1_000, 30 * 60_000);
        useApp("com.example.game", "Game", 1_000, 20 * 60_000);
        useApp("com.example.maps", "Maps", 1_000, 10 * 60_000);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 3900).putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD));
        List<Class<?>> steps = new ArrayList<>();

        BatterySaverActivity activity = start(BatterySaverActivity.class, steps);
        assertEquals("电池状态 良好", ((TextView) activity.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("45.0%\n当前电量", ((TextView) activity.findViewById(R.id.tv_battery_level)).getText().toString());
        assertEquals("3.9V\n电压", ((TextView) activity.findViewById(R.id.tv_voltage)).getText().toString());
        assertEquals("31.2℃\n温度", ((TextView) activity.findViewById(R.id.tv_temp)).getText().toString());
        View list = activity.findViewById(R.id.rv_battery);
        TextView freeze = activity.findViewById(R.id.btnFreeze);
        assertTrue("apps", await(() -> texts(list, R.id.tvAppName).size() == 3));
        assertEquals(Arrays.asList("Chat", "Game", "Maps"), texts(list, R.id.tvAppName));
        assertEquals(Arrays.asList("150.0mAh", "100.0mAh", "50.0mAh"), texts(list, R.id.tvUsage));
        assertEquals("一键冻结 3", freeze.getText().toString());

        views(list, R.id.chbBattery).get(2).performClick();
        assertEquals("一键冻结 2", freeze.getText().toString());
        freeze.performClick();

        assertTrue("result", await(() -> page(activity) instanceof GeneralResultFragment));
        assertEquals(Arrays.asList(BatterySaverScanningFragment.class, BatterySaverProgressFragment.class,
                GeneralTransitionFragment.class, GeneralResultFragment.class), steps);
        ShadowActivityManager am = shadowOf((ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE));
        assertTrue(am.isPackageForceStopped("com.example.chat"));
        assertTrue(am.isPackageForceStopped("com.example.game"));
        assertFalse(am.isPackageForceStopped("com.example.maps"));
        View result = page(activity).getView();
        assertTrue("other tools", await(() -> texts(result, R.id.tv_title).size() == 2));
        assertEquals(Arrays.asList("耗电应用已冻结，待机时间延长"), texts(result, R.id.tv_general_result_desc));
        assertEquals(Arrays.asList("垃圾清理", "手机加速"), texts(result, R.id.tv_title));
    }
}
