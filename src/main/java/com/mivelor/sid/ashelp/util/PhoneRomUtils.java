package com.mivelor.sid.ashelp.util;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class PhoneRomUtils {
    private final static String MANUFACTURER = Build.MANUFACTURER.toLowerCase();


    /**
     * Codes run 1–4, 6 and 7, and 5 is never returned. The first matching name wins, and 7 covers
     * every other manufacturer.
     */
    public static int getPhoneType() {
        int result;
        if (MANUFACTURER.contains("huawei")) {
            result = 1;
            return result;
        }
        if (MANUFACTURER.contains("xiaomi")) {
            result = 2;
            return result;
        }
        if (MANUFACTURER.contains("oppo")) {
            result = 3;
            return result;
        }
        if (MANUFACTURER.contains("vivo")) {
            result = 4;
            return result;
        }
        if (MANUFACTURER.contains("meizu")) {
            result = 6;
            return result;
        }
        result = 7;
        return result;
    }

    public static String checkMIUI() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // This is an exact, case-sensitive match on "Xiaomi", unlike the lowercase contains checks
        // elsewhere. Other manufacturers get "".
        if (!TextUtils.isEmpty(manufacturer) && manufacturer.equals("Xiaomi")) {
            return getSystemProperty("ro.miui.version.code_time");
        }
        return "";
    }


    /**
     * @param: propName
     * @Description: 读取系统属性
     */
    public static String getSystemProperty(String propName) {
        // Returns only the first output line. It returns null on IOException, or when the command
        // prints nothing.
        String line;
        BufferedReader input = null;
        try {
            Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
        }
        return line;
    }

}
