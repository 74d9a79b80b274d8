package com.mivelor.sid.bean;

/**
 * One row of the WiFi list, built from a scan result. wifiName is the bare SSID and SSID the
 * quoted form WifiConfiguration uses. level is the signal icon level as text, "1" (strongest) to
 * "5"; the natural order sorts the strongest networks first.
 */
public class WifiBean implements Comparable<WifiBean> {
    private String wifiName;
    private String SSID;
    private String level;
    private String state;
    /**
     * The raw capabilities of the scan result, e.g. "[WPA2-PSK-CCMP][ESS]".
     */
    private String capabilities;
    /**
     * The security shown to the user ("WPA/WPA2", "WEP", ...); empty for an open network.
     */
    private String capabilitiesDesc;
    /**
     * Whether the phone has been connected to this network before.
     */
    private boolean hasConnected;

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public String getSSID() {
        return SSID;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCapabilities() {
        return capabilities;
    }

    public void setCapabilities(String capabilities) {
        this.capabilities = capabilities;
    }

    public String getCapabilitiesDesc() {
        return capabilitiesDesc;
    }

    public void setCapabilitiesDesc(String capabilitiesDesc) {
        this.capabilitiesDesc = capabilitiesDesc;
    }

    public boolean isHasConnected() {
        return hasConnected;
    }

    public void setHasConnected(boolean hasConnected) {
        this.hasConnected = hasConnected;
    }

    @Override
    public int compareTo(WifiBean other) {
        return Integer.compare(levelValue(level), levelValue(other.level));
    }

    /**
     * A missing or unreadable level sorts last.
     */
    private static int levelValue(String level) {
        try {
            return Integer.parseInt(level);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    @Override
    public String toString() {
        return "WifiBean{" +
                "wifiName='" + wifiName + '\'' +
                ", SSID='" + SSID + '\'' +
                ", level='" + level + '\'' +
                ", state='" + state + '\'' +
                ", capabilities='" + capabilities + '\'' +
                ", capabilitiesDesc='" + capabilitiesDesc + '\'' +
                ", hasConnected=" + hasConnected +
                '}';
    }
}
