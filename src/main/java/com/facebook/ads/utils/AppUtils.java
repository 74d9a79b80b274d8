/*
 * Reads a process name from the Linux /proc filesystem and caches the app's targetSdkVersion from
 * its PackageManager entry; both static helpers swallow failures instead of throwing.
 */
package com.facebook.ads.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class AppUtils {

    /**
     * Cached target SDK version; it stays -1 until a lookup yields a positive value, so a failed
     * lookup returns -1 and is retried on the next call.
     */
    private static int sTargetSdkVersion = -1;
    
    /**
     * 通过pid获取进程名
     */
    public static String getProcessName(int pid) {
        String processName = "";
        BufferedReader cmdlineReader = null;
        try {
            cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
        } catch (Throwable throwable) {

        }

        if (cmdlineReader != null) {
            try {
                // cmdline holds NUL-terminated arguments, usually with no newline, so readLine
                // returns the whole content, or null for an empty file, which is then returned as
                // is.
                processName = cmdlineReader.readLine();
                if (!TextUtils.isEmpty(processName)) {
                    // trim also drops trailing NUL characters, since it strips every char at or
                    // below U+0020.
                    processName = processName.trim();
                }

                try {
                    cmdlineReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Throwable throwable) {

            }
        }

        return processName;
    }

    /**
     * 获取targetSdkVersion
     */
    public static int getTargetSdkVersion(Context context) {
        if (sTargetSdkVersion > 0) {
            return sTargetSdkVersion;
        }

        int targetSdkVersion = -1;

        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            targetSdkVersion = applicationInfo.targetSdkVersion;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (targetSdkVersion > 0) {
            sTargetSdkVersion = targetSdkVersion;
        }

        return sTargetSdkVersion;
    }
}
