package com.dorrito.universalwifi.api;

/**
 * Stand-in for the BD (Baidu Mobads, repackaged) SDK, not served: what the SDK may read; only kept.
 */
public final class MobadsPermissionSettings {

    private static boolean readDeviceId;
    private static boolean location;
    private static boolean storage;
    private static boolean appList;

    private MobadsPermissionSettings() {
    }

    public static void setPermissionReadDeviceID(boolean allow) {
        readDeviceId = allow;
    }

    public static void setPermissionLocation(boolean allow) {
        location = allow;
    }

    public static void setPermissionStorage(boolean allow) {
        storage = allow;
    }

    public static void setPermissionAppList(boolean allow) {
        appList = allow;
    }

    public static boolean isPermissionReadDeviceID() {
        return readDeviceId;
    }

    public static boolean isPermissionLocation() {
        return location;
    }

    public static boolean isPermissionStorage() {
        return storage;
    }

    public static boolean isPermissionAppList() {
        return appList;
    }
}
