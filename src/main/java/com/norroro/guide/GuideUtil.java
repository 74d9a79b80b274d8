package com.norroro.guide;

import android.content.Context;

import com.library.common.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The guide settings: a JSON object of tunable values (for example home_super_run_interval, the
 * minutes between two real boosts), kept as the file guide_config.json in the app's folder on the
 * external storage (Context.getExternalFilesDir). util.ConfigApiUtil reads its values and falls
 * back to its defaults when the file or a key is missing.
 */
public class GuideUtil {

    public static final String CONFIG_FILE_NAME = "guide_config.json";

    private static volatile GuideUtil instance;

    private GuideUtil() {
    }

    public static GuideUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (GuideUtil.class) {
                if (instance == null) {
                    instance = new GuideUtil();
                }
            }
        }
        return instance;
    }

    /**
     * The text of the guide settings file, or "" when there is none or it can't be read.
     */
    public static String readTextFromSDcard(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            return "";
        }
        File file = new File(dir, CONFIG_FILE_NAME);
        if (!file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtils.e("GuideUtil: " + e);
            return "";
        }
    }
}
