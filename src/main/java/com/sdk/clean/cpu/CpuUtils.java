package com.sdk.clean.cpu;

import android.content.Intent;
import android.os.BatteryManager;

import com.library.common.LogUtils;
import com.library.common.threadhelper.ThreadManager;
import com.sdk.clean.battery.BatteryUtils;
import com.sdk.clean.model.CpuTemperatureResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class CpuUtils {
    private static final String TAG = "CpuUtils";

    /**
     * The last temperature read from a sensor, in whole degrees Celsius; 0 before the first one.
     */
    private static volatile int sRealTemp = 0;

    /**
     * The folder of the thermal zones; tests point it at zones they wrote.
     */
    public static File sThermalRoot = new File("/sys/class/thermal");

    private CpuUtils() {
    }

    /**
     * The CPU temperature in whole degrees Celsius: the hottest of the thermal zones
     * (/sys/class/thermal/thermal_zone[n]/temp, milli-degrees), else the battery temperature of the
     * sticky battery broadcast, else the last reading taken (0 if there never was one).
     */
    public static int getCpuTemp() {
        int temp = readTemp();
        if (temp > 0) {
            sRealTemp = temp;
            return temp;
        }
        return sRealTemp;
    }

    /**
     * Reads the sensors again off the main thread and keeps the reading as the last real one.
     */
    public static void refreshRealTemp() {
        ThreadManager.getDefaultThreadPool().add(new Runnable() {
            @Override
            public void run() {
                int temp = readTemp();
                if (temp > 0) {
                    sRealTemp = temp;
                }
                LogUtils.dTag(TAG, "refreshRealTemp: " + temp);
            }
        });
    }

    private static int readTemp() {
        CpuTemperatureResult zone = readThermalZones();
        if (zone != null) {
            return zone.getTemp();
        }
        Intent battery = BatteryUtils.getBatteryStatusIntent();
        // Tenths of a degree: 312 is 31.2.
        int tenths = battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        return tenths > 0 ? Math.round(tenths / 10f) : 0;
    }

    /**
     * The hottest thermal zone with a plausible reading (above 0 and below 150 degrees), or null.
     * Most kernels report milli-degrees; a few report whole degrees.
     */
    private static CpuTemperatureResult readThermalZones() {
        File[] zones = sThermalRoot.listFiles();
        if (zones == null) {
            return null;
        }
        CpuTemperatureResult hottest = null;
        for (File zone : zones) {
            if (!zone.getName().startsWith("thermal_zone")) {
                continue;
            }
            File file = new File(zone, "temp");
            long value;
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                String line = reader.readLine();
                if (line == null) {
                    continue;
                }
                value = Long.parseLong(line.trim());
            } catch (IOException | NumberFormatException e) {
                continue;
            }
            int degrees = (int) (Math.abs(value) >= 1000 ? value / 1000 : value);
            if (degrees <= 0 || degrees >= 150) {
                continue;
            }
            if (hottest == null || degrees > hottest.getTemp()) {
                hottest = new CpuTemperatureResult(file.getPath(), degrees);
            }
        }
        return hottest;
    }
}
