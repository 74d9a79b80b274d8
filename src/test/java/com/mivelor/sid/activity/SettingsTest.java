package com.mivelor.sid.activity;

import static com.mivelor.sid.Flows.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorrito.sdwifi.R;
import com.google.gson.Gson;
import com.library.common.cache.SPUtils;
import com.mivelor.backend.BackendServer;
import com.mivelor.sid.Flows;
import com.mivelor.sid.bean.CheckAppUpdateBean;
import com.mivelor.sid.cpucooler.CpuCoolerActivity;
import com.mivelor.sid.dialog.UpdataVersionDialog;
import com.sdk.clean.cpu.CpuUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/** The settings page as the tools page opens it (extra ref). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class,
                new Intent().putExtra("ref", "WiFiKey_tools_tools_page")).setup().get();
    }

    @Test
    public void fahrenheitChosenHereIsWhatTheCpuCoolerShows() throws Exception {
        File thermal = new File(RuntimeEnvironment.getApplication().getCacheDir(), "thermal");
        File zone = new File(thermal, "thermal_zone0/temp");
        zone.getParentFile().mkdirs();
        Files.write(zone.toPath(), "47000\n".getBytes(StandardCharsets.US_ASCII));
        CpuUtils.sThermalRoot = thermal;

        SettingsActivity settings = open();
        assertTrue(((RadioButton) settings.findViewById(R.id.settings_celsius)).isChecked());
        settings.findViewById(R.id.settings_fahrenheit).performClick();
        assertFalse(SPUtils.getInstance().getBoolean("key_is_celsius_unit", true));

        CpuCoolerActivity cooler = Flows.start(CpuCoolerActivity.class, new ArrayList<>());
        assertEquals("116.6℉", ((TextView) cooler.findViewById(R.id.tv_cpu_cooler_temp)).getText().toString());
    }

    /** The backend offers 1.0.0, the installed version; a newer one opens the update dialog. */
    @Test
    public void updateCheckSaysNewestOrOffersTheNewerVersion() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            SettingsActivity settings = open();
            settings.findViewById(R.id.settings_update).performClick();
            assertTrue(await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast())));

            settings.getUpdate(new Gson().fromJson("{\"versionName\":\"1.0.1\",\"desc\":\"修复已知问题\","
                    + "\"url\":\"http://127.0.0.1:8360/app.apk\",\"forcedUpdates\":0}", CheckAppUpdateBean.class));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof UpdataVersionDialog && dialog.isShowing());
            assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.tv_text)).getText().toString());
        } finally {
            backend.stop();
        }
    }
}
