package com.mivelor.sid.cpucooler;

import static com.mivelor.sid.Flows.await;
import static com.mivelor.sid.Flows.page;
import static com.mivelor.sid.Flows.start;
import static com.mivelor.sid.Flows.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dorrito.sdwifi.R;
import com.mivelor.sid.cpucooler.cooldown.CpuCoolerCooldownFragment;
import com.mivelor.sid.cpucooler.scanning.CpuCoolerScanningFragment;
import com.mivelor.sid.generalresult.GeneralResultFragment;
import com.mivelor.sid.generaltransition.GeneralTransitionFragment;
import com.sdk.clean.cpu.CpuUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The CPU cooler from the tools page, on a thermal zone the test wrote (CpuUtils.sThermalRoot). */
@RunWith(RobolectricTestRunner.class)
public class CpuCoolerFlowTest {

    @Test
    public void coolerShowsTheTemperatureOfTheThermalZoneThenCoolsDown() throws Exception {
        File thermal = new File(RuntimeEnvironment.getApplication().getCacheDir(), "thermal");
        File zone = new File(thermal, "thermal_zone0/temp");
        zone.getParentFile().mkdirs();
        Files.write(zone.toPath(), "47000\n".getBytes(StandardCharsets.US_ASCII));
        CpuUtils.sThermalRoot = thermal;
        List<Class<?>> steps = new ArrayList<>();

        CpuCoolerActivity activity = start(CpuCoolerActivity.class, steps);
        assertEquals("47℃", ((TextView) activity.findViewById(R.id.tv_cpu_cooler_temp)).getText().toString());

        assertTrue("result", await(() -> page(activity) instanceof GeneralResultFragment));
        assertEquals(Arrays.asList(CpuCoolerScanningFragment.class, CpuCoolerCooldownFragment.class,
                GeneralTransitionFragment.class, GeneralResultFragment.class), steps);
        View result = page(activity).getView();
        assertTrue("other tools", await(() -> texts(result, R.id.tv_title).size() == 2));
        assertEquals(Arrays.asList("垃圾清理", "手机加速"), texts(result, R.id.tv_title));
    }
}
