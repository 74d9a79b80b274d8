package com.mivelor.sid.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * WiFi state, scan results and saved networks, over WifiManager. SSIDs taken and returned here
 * are bare names, without the quotes WifiConfiguration and WifiInfo put around them.
 */
public class WifiUtil {

    private static final String UNKNOWN_SSID = "<unknown ssid>";

    private static volatile WifiUtil sInstance;

    private final Context mAppContext;
    private final WifiManager mWifiManager;

    private WifiUtil(Context appContext) {
        mAppContext = appContext;
        mWifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * The instance for the application of context; a null context (a detached fragment's) means
     * the app's application. A new application (as in a new test) gets a new instance.
     */
    public static WifiUtil getInstance(Context context) {
        Context base = context != null ? context : Utils.getApp();
        Context appContext = base.getApplicationContext() != null ? base.getApplicationContext() : base;
        WifiUtil instance = sInstance;
        if (instance == null || instance.mAppContext != appContext) {
            synchronized (WifiUtil.class) {
                instance = sInstance;
                if (instance == null || instance.mAppContext != appContext) {
                    instance = new WifiUtil(appContext);
                    sInstance = instance;
                }
            }
        }
        return instance;
    }

    public boolean isWifiEnable() {
        return mWifiManager != null && mWifiManager.isWifiEnabled();
    }

    /**
     * Turns WiFi on. Returns whether it is on or being turned on.
     */
    public boolean openWifi() {
        if (mWifiManager == null) {
            return false;
        }
        return mWifiManager.isWifiEnabled() || mWifiManager.setWifiEnabled(true);
    }

    /**
     * Starts a scan; the results come with the SCAN_RESULTS_AVAILABLE broadcast.
     */
    public void scanWifi() {
        if (mWifiManager != null) {
            mWifiManager.startScan();
        }
    }

    /**
     * Results of the last scan; empty without location permission.
     */
    public List<ScanResult> getWifiList() {
        return mWifiManager == null ? new ArrayList<>() : mWifiManager.getScanResults();
    }

    /**
     * Networks saved on the device that this app can see, or null when the system gives none.
     */
    public List<WifiConfiguration> getWifiConfigurationList() {
        return mWifiManager == null ? null : mWifiManager.getConfiguredNetworks();
    }

    /**
     * Name of the connected network, or "" when there is none or the system hides it. When the
     * connection info hides the name, it is looked up among the saved networks by network id.
     */
    public String getSSID() {
        WifiInfo info = mWifiManager == null ? null : mWifiManager.getConnectionInfo();
        if (info == null) {
            return "";
        }
        String ssid = stripQuotes(info.getSSID());
        if (!ssid.isEmpty() && !UNKNOWN_SSID.equals(ssid) && !"0x".equals(ssid)) {
            return ssid;
        }
        List<WifiConfiguration> configurations = getWifiConfigurationList();
        if (info.getNetworkId() != -1 && configurations != null) {
            for (WifiConfiguration configuration : configurations) {
                if (configuration.networkId == info.getNetworkId()) {
                    return stripQuotes(configuration.SSID);
                }
            }
        }
        return "";
    }

    /**
     * RSSI of the current connection in dBm; -127 when there is none.
     */
    public int getSignalIntensity() {
        WifiInfo info = mWifiManager == null ? null : mWifiManager.getConnectionInfo();
        return info == null ? -127 : info.getRssi();
    }

    /**
     * Forgets the saved networks named ssid. Returns false when none could be removed, for
     * example when another app saved it.
     */
    public boolean removeWifi(String ssid) {
        List<WifiConfiguration> configurations = getWifiConfigurationList();
        if (configurations == null || TextUtils.isEmpty(ssid)) {
            return false;
        }
        boolean removed = false;
        for (WifiConfiguration configuration : configurations) {
            if (ssid.equals(stripQuotes(configuration.SSID)) && mWifiManager.removeNetwork(configuration.networkId)) {
                removed = true;
            }
        }
        if (removed) {
            mWifiManager.saveConfiguration();
        }
        return removed;
    }

    /**
     * Joins ssid. A saved network of that name is enabled as it is. Otherwise a configuration is
     * added with password and the cipher WifiSupport.WifiCipherType.values()[type], or for a type
     * of -1 the cipher of the scan result named ssid. Returns whether the system accepted it.
     */
    public boolean addNetWork(String ssid, String password, int type) {
        if (mWifiManager == null || TextUtils.isEmpty(ssid)) {
            return false;
        }
        List<WifiConfiguration> configurations = getWifiConfigurationList();
        if (configurations != null) {
            for (WifiConfiguration configuration : configurations) {
                if (ssid.equals(stripQuotes(configuration.SSID))) {
                    boolean enabled = mWifiManager.enableNetwork(configuration.networkId, true);
                    mWifiManager.reconnect();
                    return enabled;
                }
            }
        }
        WifiSupport.WifiCipherType[] types = WifiSupport.WifiCipherType.values();
        WifiSupport.WifiCipherType cipherType;
        if (type >= 0 && type < types.length) {
            cipherType = types[type];
        } else {
            cipherType = WifiSupport.getWifiCipher(getCapabilities(ssid));
        }
        WifiConfiguration configuration = WifiSupport.createWifiConfig(ssid, password, cipherType);
        int networkId = mWifiManager.addNetwork(configuration);
        if (networkId == -1) {
            return false;
        }
        mWifiManager.saveConfiguration();
        boolean enabled = mWifiManager.enableNetwork(networkId, true);
        mWifiManager.reconnect();
        return enabled;
    }

    /**
     * One result per SSID, the one with the strongest signal, in the order of first appearance;
     * results without a name are left out.
     */
    public List<ScanResult> noSameName(List<ScanResult> scanResults) {
        Map<String, ScanResult> bySsid = new LinkedHashMap<>();
        if (scanResults != null) {
            for (ScanResult result : scanResults) {
                if (TextUtils.isEmpty(result.SSID)) {
                    continue;
                }
                ScanResult kept = bySsid.get(result.SSID);
                if (kept == null || result.level > kept.level) {
                    bySsid.put(result.SSID, result);
                }
            }
        }
        return new ArrayList<>(bySsid.values());
    }

    /**
     * One configuration per SSID (the first), quotes ignored; null for null.
     */
    public List<WifiConfiguration> noSameName2(List<WifiConfiguration> configurations) {
        if (configurations == null) {
            return null;
        }
        Map<String, WifiConfiguration> bySsid = new LinkedHashMap<>();
        for (WifiConfiguration configuration : configurations) {
            String ssid = stripQuotes(configuration.SSID);
            if (!TextUtils.isEmpty(ssid) && !bySsid.containsKey(ssid)) {
                bySsid.put(ssid, configuration);
            }
        }
        return new ArrayList<>(bySsid.values());
    }

    private String getCapabilities(String ssid) {
        List<ScanResult> results = getWifiList();
        if (results != null) {
            for (ScanResult result : results) {
                if (ssid.equals(result.SSID) && result.capabilities != null) {
                    return result.capabilities;
                }
            }
        }
        return "";
    }

    /**
     * Security label of the scanned network named ssid, as shown in the list: "WPA/WPA2", "WPA"
     * (also for WPA2 alone), "WEP", "EAP", or "" for an open network or one not in the last scan.
     */
    public static String getCipherType(Context context, String ssid) {
        if (TextUtils.isEmpty(ssid)) {
            return "";
        }
        String capabilities = getInstance(context).getCapabilities(ssid);
        if (capabilities.contains("WPA") && capabilities.contains("WPA2")) {
            return "WPA/WPA2";
        } else if (capabilities.contains("WPA")) {
            return "WPA";
        } else if (capabilities.contains("WEP")) {
            return "WEP";
        } else if (capabilities.contains("EAP")) {
            return "EAP";
        }
        return "";
    }

    /**
     * Reads a WiFi QR code such as "WIFI:T:WPA;S:MyHome;P:secret;;" into {cipher, ssid, password}.
     * The fields may come in any order, and "\" escapes ";", ":", "," and "\" in the values. A
     * missing T or P gives "". Returns null when the text is not a WiFi code or has no SSID.
     */
    public static String[] getSSIDAndPassword(String qrText) {
        if (qrText == null || !qrText.trim().toUpperCase().startsWith("WIFI:")) {
            return null;
        }
        String body = qrText.trim().substring("WIFI:".length());
        String cipher = "";
        String ssid = "";
        String password = "";
        StringBuilder field = new StringBuilder();
        boolean escaped = false;
        for (int i = 0; i <= body.length(); i++) {
            char c = i < body.length() ? body.charAt(i) : ';';
            if (escaped) {
                field.append(c);
                escaped = false;
            } else if (c == '\\') {
                escaped = true;
            } else if (c == ';') {
                String text = field.toString();
                field.setLength(0);
                int colon = text.indexOf(':');
                if (colon <= 0) {
                    continue;
                }
                String key = text.substring(0, colon).toUpperCase();
                String value = text.substring(colon + 1);
                if ("T".equals(key)) {
                    cipher = value;
                } else if ("S".equals(key)) {
                    ssid = value;
                } else if ("P".equals(key)) {
                    password = value;
                }
            } else {
                field.append(c);
            }
        }
        if (TextUtils.isEmpty(ssid)) {
            return null;
        }
        return new String[]{cipher, ssid, password};
    }

    /**
     * Dotted form of an IPv4 address as WifiInfo.getIpAddress gives it (lowest byte first).
     */
    public static String getlocalip(int ipInt) {
        return (ipInt & 0xFF) + "." + ((ipInt >> 8) & 0xFF) + "." + ((ipInt >> 16) & 0xFF) + "." + ((ipInt >> 24) & 0xFF);
    }

    /**
     * Whether location (GPS or network) is on; scans need it from Android 6.0.
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Whether a WiFi network is connected.
     */
    public static boolean isWifiAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED;
    }

    /**
     * Opens the system location settings. Does nothing for a null activity.
     */
    public static void toOpenGPS(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private static String stripQuotes(String ssid) {
        if (ssid == null) {
            return "";
        }
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}
