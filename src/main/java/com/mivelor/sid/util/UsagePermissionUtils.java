package com.mivelor.sid.util;

public class UsagePermissionUtils {
    /**
     * Whether usage access is granted; see PermissionUtil.isAppUsagePermissionGranted.
     */
    public static boolean isUsageAccess() {
        return PermissionUtil.isAppUsagePermissionGranted();
    }
}
