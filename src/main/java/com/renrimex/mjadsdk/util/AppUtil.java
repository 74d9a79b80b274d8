package com.renrimex.mjadsdk.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Device and app facts the SDK sends with its requests and analytics events. Every getter
 * swallows failures (missing permission, no service) and then returns the "unknown" value.
 */
public final class AppUtil {

    /**
     * Lookup table that StringCipher reads key and IV characters from and that encodeWithPadding
     * indexes into (table "1"). These values stand for no real key: they were chosen for this
     * build only so that StringCipher yields 16-byte ASCII keys and IVs and, together with the
     * other four tables, covers every code 48..126. The shipped SDK's table is not known.
     */
    public static int[] table = {
            108, 119, 124, 104, 126, 114, 58, 120, 118, 71, 107, 119, 69, 90, 82
    };

    /** Values of {@link #getNetworkType()}. */
    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_UNKNOWN = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_2G = 2;
    public static final int NETWORK_3G = 3;
    public static final int NETWORK_4G = 4;
    public static final int NETWORK_5G = 5;
    public static final int NETWORK_ETHERNET = 6;

    private AppUtil() {
    }

    private static class Holder {
        static final AppUtil INSTANCE = new AppUtil();
    }

    public static AppUtil getInstance() {
        return Holder.INSTANCE;
    }

    private Context context() {
        return Utils.getApp();
    }

    /** True when USB debugging (ADB) is switched on in the system settings. */
    public boolean isAdbEnabled() {
        try {
            return Settings.Global.getInt(context().getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * The active connection as one of the NETWORK_* codes: -1 none, 0 unknown, 1 WiFi, 2..5 the
     * mobile generation, 6 ethernet.
     */
    public int getNetworkType() {
        try {
            switch (NetworkUtils.getNetworkType()) {
                case NETWORK_WIFI:
                    return NETWORK_WIFI;
                case NETWORK_ETHERNET:
                    return NETWORK_ETHERNET;
                case NETWORK_5G:
                    return NETWORK_5G;
                case NETWORK_4G:
                    return NETWORK_4G;
                case NETWORK_3G:
                    return NETWORK_3G;
                case NETWORK_2G:
                    return NETWORK_2G;
                case NETWORK_NO:
                    return NETWORK_NONE;
                default:
                    return NETWORK_UNKNOWN;
            }
        } catch (Throwable e) {
            return NETWORK_UNKNOWN;
        }
    }

    /**
     * The IMEI where the platform still hands it out (below Android 10, with READ_PHONE_STATE
     * granted); "" everywhere else. Never throws.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getSafeImei() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return "";
        }
        try {
            Context context = context();
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return "";
            }
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei() : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Throwable e) {
            return "";
        }
    }

    /** The device model (Build.MODEL). */
    public String getModel() {
        String model = Build.MODEL;
        return model == null ? "" : model.trim();
    }

    /** The Android API level (Build.VERSION.SDK_INT). */
    public int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /** The host app's versionName, "" when unknown. */
    public String getAppVersionName() {
        try {
            String name = AppUtils.getAppVersionName();
            return name == null ? "" : name;
        } catch (Throwable e) {
            return "";
        }
    }
}
