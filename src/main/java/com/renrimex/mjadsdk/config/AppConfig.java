package com.renrimex.mjadsdk.config;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's fixed settings and storage places.
 * <ul>
 * <li>{@link #cacheDirPath}: the FILE the last good remote config is kept in
 * ({@code <files>/mjad/config.json});</li>
 * <li>{@link #reportFilePath}: the DIRECTORY failed report posts are kept in for a resend
 * ({@code <files>/mjad/report}), one file per post;</li>
 * <li>{@link #sdkVersion}: the SDK's version code; a change deletes the stored reports;</li>
 * <li>{@link #adViewCache}: ad views kept by key for the process (cleared at SDK start).</li>
 * </ul>
 * The paths are set from the application's files dir when the class loads, and again by
 * {@link #init(Context)}.
 */
public final class AppConfig {

    public static int sdkVersion = 1;
    public static String sdkVersionName = "1.0.0";

    public static String cacheDirPath;
    public static String reportFilePath;

    public static final Map<String, Object> adViewCache = new ConcurrentHashMap<>();

    private static final String DIR = "mjad";
    private static final String CONFIG_FILE = "config.json";
    private static final String REPORT_DIR = "report";

    static {
        Context app = null;
        try {
            app = Utils.getApp();
        } catch (Throwable ignored) {
            // no application yet: init(Context) sets the paths later
        }
        setPaths(app);
    }

    private AppConfig() {
    }

    /** Points the paths at this context's files dir. */
    public static void init(Context context) {
        setPaths(context == null ? null : context.getApplicationContext() != null
                ? context.getApplicationContext() : context);
    }

    private static void setPaths(Context context) {
        File base;
        if (context != null && context.getFilesDir() != null) {
            base = new File(context.getFilesDir(), DIR);
        } else {
            base = new File(System.getProperty("java.io.tmpdir"), DIR);
        }
        cacheDirPath = new File(base, CONFIG_FILE).getAbsolutePath();
        reportFilePath = new File(base, REPORT_DIR).getAbsolutePath();
    }
}
