package com.mivelor.sid.util;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

/**
 * Builds and joins WiFi configurations. Works for apps targeting Android 9 or lower; later
 * targets cannot add networks this way.
 */
public class WifiSupport {

    public enum WifiCipherType {
        WIFICIPHER_WEP, WIFICIPHER_WPA, WIFICIPHER_NOPASS
    }

    /**
     * Signal level for an RSSI in dBm, from 1 (strongest, above -50) to 5 (weakest, -80 or
     * below).
     */
    public static int getLevel(int rssi) {
        if (rssi > -50) {
            return 1;
        } else if (rssi > -60) {
            return 2;
        } else if (rssi > -70) {
            return 3;
        } else if (rssi > -80) {
            return 4;
        }
        return 5;
    }

    /**
     * Cipher for a scan result's capabilities, such as "[WPA2-PSK-CCMP][ESS]", or for the T value
     * of a WiFi QR code ("WPA", "WEP", "nopass"). WPA3 ("SAE") is joined as WPA; an empty or
     * null text, or one naming no cipher, means an open network.
     */
    public static WifiCipherType getWifiCipher(String capabilities) {
        if (TextUtils.isEmpty(capabilities)) {
            return WifiCipherType.WIFICIPHER_NOPASS;
        }
        String upper = capabilities.toUpperCase();
        if (upper.contains("WEP")) {
            return WifiCipherType.WIFICIPHER_WEP;
        } else if (upper.contains("WPA") || upper.contains("SAE") || upper.contains("PSK")) {
            return WifiCipherType.WIFICIPHER_WPA;
        }
        return WifiCipherType.WIFICIPHER_NOPASS;
    }

    /**
     * A new configuration (not yet added) for ssid with password and the given cipher; the
     * password is ignored for an open network.
     */
    public static WifiConfiguration createWifiConfig(String ssid, String password, WifiCipherType type) {
        WifiConfiguration config = new WifiConfiguration();
        config.allowedAuthAlgorithms.clear();
        config.allowedGroupCiphers.clear();
        config.allowedKeyManagement.clear();
        config.allowedPairwiseCiphers.clear();
        config.allowedProtocols.clear();
        config.SSID = "\"" + ssid + "\"";

        if (type == WifiCipherType.WIFICIPHER_WEP) {
            config.hiddenSSID = true;
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
        } else if (type == WifiCipherType.WIFICIPHER_WPA) {
            config.hiddenSSID = true;
            config.preSharedKey = "\"" + password + "\"";
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            config.status = WifiConfiguration.Status.ENABLED;
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        return config;
    }

    /**
     * Leaves the current network and joins config: a configuration that already has a network id
     * is updated and enabled, a new one is added first. Returns whether the system accepted it;
     * the connection itself completes later. A refused one leaves the device on the network it had.
     */
    public static boolean addNetWork(WifiConfiguration config, Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null || config == null) {
            return false;
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo != null && wifiInfo.getNetworkId() != -1) {
            wifiManager.disableNetwork(wifiInfo.getNetworkId());
        }
        int networkId;
        if (config.networkId != -1) {
            networkId = wifiManager.updateNetwork(config);
            if (networkId == -1) {
                networkId = config.networkId;
            }
        } else {
            networkId = wifiManager.addNetwork(config);
        }
        if (networkId == -1) {
            // Refused: the network left above is joined again.
            if (wifiInfo != null && wifiInfo.getNetworkId() != -1) {
                wifiManager.enableNetwork(wifiInfo.getNetworkId(), true);
            }
            return false;
        }
        wifiManager.saveConfiguration();
        boolean enabled = wifiManager.enableNetwork(networkId, true);
        wifiManager.reconnect();
        return enabled;
    }
}
