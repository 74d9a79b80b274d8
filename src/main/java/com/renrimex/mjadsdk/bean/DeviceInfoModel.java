package com.renrimex.mjadsdk.bean;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.renrimex.mjadsdk.config.AppConfig;
import com.renrimex.mjadsdk.util.AppUtil;
import com.renrimex.mjadsdk.util.SharedPrefs;

import java.util.Locale;

/**
 * The device and app facts sent (encrypted fastjson, param "params") with the config request.
 * The no-argument constructor collects them; a fact that cannot be read stays empty. {@code time}
 * is the moment of collection (ms), the same time the request's "time" param and its encryption
 * use ({@link #getTime()}).
 */
public class DeviceInfoModel {

    public long time;

    public String appId;
    public String mjid;
    public String channel;
    public String packageName;
    public String appVersionName;
    public int appVersionCode;
    public int sdkVersion;

    public String imei;
    public String oaid;
    public String androidId;
    public String model;
    public String brand;
    public String manufacturer;
    public String osVersion;
    public int osSdkInt;
    public int screenWidth;
    public int screenHeight;
    public float density;
    public String language;
    public String netType;

    public DeviceInfoModel() {
        time = System.currentTimeMillis();
        sdkVersion = AppConfig.sdkVersion;
        model = Build.MODEL;
        brand = Build.BRAND;
        manufacturer = Build.MANUFACTURER;
        osVersion = Build.VERSION.RELEASE;
        osSdkInt = Build.VERSION.SDK_INT;
        language = Locale.getDefault().toString();

        try {
            SharedPrefs prefs = SharedPrefs.getInstance();
            appId = prefs.getStringOrEmpty("key_app_id");
            mjid = prefs.getStringOrEmpty("key_ad_mjid");
            channel = prefs.getStringOrEmpty("key_app_channel");
            oaid = prefs.getStringOrEmpty("key_app_oaid");
        } catch (Exception ignored) {
        }
        try {
            imei = AppUtil.getInstance().getSafeImei();
        } catch (Exception ignored) {
        }

        Context context = null;
        try {
            context = Utils.getApp();
        } catch (Throwable ignored) {
        }
        if (context != null) {
            try {
                packageName = context.getPackageName();
                appVersionName = AppUtils.getAppVersionName();
                appVersionCode = AppUtils.getAppVersionCode();
            } catch (Exception ignored) {
            }
            try {
                androidId = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            } catch (Exception ignored) {
            }
            try {
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                screenWidth = dm.widthPixels;
                screenHeight = dm.heightPixels;
                density = dm.density;
            } catch (Exception ignored) {
            }
            try {
                netType = NetworkUtils.getNetworkType().name();
            } catch (Exception ignored) {
            }
        }
    }

    /** {@link #time} as a string, the request's "time" param. */
    public String getTime() {
        return String.valueOf(time);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
                "time=" + time +
                ", appId='" + appId + '\'' +
                ", mjid='" + mjid + '\'' +
                ", channel='" + channel + '\'' +
                ", packageName='" + packageName + '\'' +
                ", appVersionName='" + appVersionName + '\'' +
                ", model='" + model + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", netType='" + netType + '\'' +
                '}';
    }
}
