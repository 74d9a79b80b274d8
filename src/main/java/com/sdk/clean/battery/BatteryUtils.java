package com.sdk.clean.battery;

import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import com.sdk.clean.CleanSdk;

public class BatteryUtils {

    private BatteryUtils() {
    }

    /**
     * The sticky ACTION_BATTERY_CHANGED broadcast (extras level, scale, voltage in mV, temperature
     * in tenths of a degree Celsius, health...). When none has been sent yet, an intent without
     * extras, never null.
     */
    @NonNull
    public static Intent getBatteryStatusIntent() {
        Intent intent = null;
        try {
            intent = CleanSdk.mContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intent != null ? intent : new Intent(Intent.ACTION_BATTERY_CHANGED);
    }
}
