package com.norroro.guide;

import android.content.Context;
import android.text.format.DateUtils;

import com.library.common.LogUtils;
import com.mivelor.sid.util.CleaningRuleConfig;
import com.mivelor.sid.util.HomeUtil;
import com.mivelor.sid.util.SPUtils;
import com.norroro.lock.utils.GuideSpUtil;
import com.sdk.clean.model.SDCardInfo;
import com.sdk.clean.utils.MemoryUtils;
import com.sdk.clean.utils.StorageUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The guide settings: a JSON object of tunable values (for example home_super_run_interval, the
 * minutes between two real boosts), kept as the file guide_config.json in the app's folder on the
 * external storage (Context.getExternalFilesDir). util.ConfigApiUtil reads its values and falls
 * back to its defaults when the file or a key is missing.
 * It also picks the guide card shown outside the app (showGuideType), from the device's state and
 * each guide's impressions and tool use, kept in GuideSpUtil.
 */
public class GuideUtil {

    public static final String CONFIG_FILE_NAME = "guide_config.json";

    private static volatile GuideUtil instance;

    /**
     * The percentage of memory or storage in use, the battery level (a low one, any low one) and
     * the CPU temperature (℃) from which the guide of that state is shown.
     */
    private static final int FULL_PERCENT = 80;
    private static final int BATTERY_VERY_LOW = 20;
    private static final int BATTERY_LOW = 50;
    private static final int CPU_HOT = 40;

    private final Context context;

    /**
     * Whether each guide card type is due, in the order they are offered (top cards first):
     * showGuideType fills it from the device once, cleanMap empties it when a card has been taken,
     * so that the next round reads the device again.
     */
    private final Map<Integer, Boolean> map = new LinkedHashMap<>();

    private GuideUtil(Context context) {
        this.context = context;
    }

    public static GuideUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (GuideUtil.class) {
                if (instance == null) {
                    instance = new GuideUtil(context.getApplicationContext());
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

    /**
     * The guide card type to show now (OutsideShowWindow, OutsideShowActivity), 0 for none: 22 memory
     * nearly full, 21 storage nearly full, 18 battery very low, 10 junk, 6 a WiFi just joined, 4 CPU
     * hot, 5 battery low, 3 apps slowing the phone. A guide is due while its state holds, its tool
     * was not used within the guide's interval and its impressions allow (canShow).
     */
    public synchronized int showGuideType() {
        if (map.isEmpty()) {
            int memory = MemoryUtils.getMemoryPercentReal();
            SDCardInfo card = StorageUtil.getSDCardInfo();
            int storage = card == null || card.total <= 0 ? 0 : (int) ((card.total - card.free) * 100 / card.total);
            int battery = getBatteryLevel(context);
            long wifiJoined = System.currentTimeMillis() - SPUtils.getLong("wifi_connect_success_time");
            map.put(22, memory >= FULL_PERCENT
                    && canShow(GuideSpUtil.RAW_HIGH_GUIDE_IMP, GuideSpUtil.RAW_HIGH_GUIDE_IMP_NUM, GuideSpUtil.RAW_HIGH_GUIDE_IMP_MAX, GuideSpUtil.RAW_HIGH_GUIDE_IMP_INTERVAL)
                    && notUsed(GuideSpUtil.HOME_BOOST_BTN_TIME, GuideSpUtil.RAW_HIGH_FUNCTION_GUIDE_INTERVAL));
            map.put(21, storage >= FULL_PERCENT
                    && canShow(GuideSpUtil.SPACE_GUIDE_IMP, GuideSpUtil.SPACE_GUIDE_IMP_NUM, GuideSpUtil.SPACE_GUIDE_IMP_MAX, GuideSpUtil.SPACE_GUIDE_IMP_INTERVAL)
                    && notUsed(GuideSpUtil.HOME_CLEAN_BTN_TIME, GuideSpUtil.SPACE_FUNCTION_GUIDE_INTERVAL));
            map.put(18, battery > 0 && battery <= BATTERY_VERY_LOW
                    && canShow(GuideSpUtil.BATTERY_LOW_GUIDE_IMP, GuideSpUtil.BATTERY_LOW_GUIDE_IMP_NUM, GuideSpUtil.BATTERY_LOW_GUIDE_IMP_MAX, GuideSpUtil.BATTERY_LOW_GUIDE_IMP_INTERVAL)
                    && notUsed(GuideSpUtil.HOME_BATTERY_SAVER_BTN_TIME, GuideSpUtil.BATTERY_LOW_FUNCTION_GUIDE_INTERVAL));
            map.put(10, canShow(GuideSpUtil.CLEAN_GUIDE_IMP, GuideSpUtil.CLEAN_GUIDE_IMP_NUM, GuideSpUtil.CLEAN_GUIDE_IMP_MAX, GuideSpUtil.CLEAN_GUIDE_IMP_INTERVAL)
                    && notUsed(GuideSpUtil.HOME_CLEAN_BTN_TIME, GuideSpUtil.CLEAN_FUNCTION_GUIDE_INTERVAL));
            map.put(6, wifiJoined < GuideSpUtil.WIFI_FUNCTION_GUIDE_INTERVAL
                    && canShow(GuideSpUtil.WIFI_GUIDE_IMP, GuideSpUtil.WIFI_GUIDE_IMP_NUM, GuideSpUtil.WIFI_GUIDE_IMP_MAX, GuideSpUtil.WIFI_GUIDE_IMP_INTERVAL));
            map.put(4, getCpu() >= CPU_HOT
                    && canShow(GuideSpUtil.CPU_GUIDE_IMP, GuideSpUtil.CPU_GUIDE_IMP_NUM, GuideSpUtil.CPU_GUIDE_IMP_MAX, GuideSpUtil.CPU_GUIDE_IMP_INTERVAL)
                    && notUsed(GuideSpUtil.HOME_CPU_COOLER_BTN_TIME, GuideSpUtil.CPU_FUNCTION_GUIDE_INTERVAL));
            map.put(5, battery > 0 && battery <= BATTERY_LOW
                    && canShow(GuideSpUtil.BATTERY_GUIDE_IMP, GuideSpUtil.BATTERY_GUIDE_IMP_NUM, GuideSpUtil.BATTERY_GUIDE_IMP_MAX, GuideSpUtil.BATTERY_GUIDE_IMP_INTERVAL)
                    && notUsed(GuideSpUtil.HOME_BATTERY_SAVER_BTN_TIME, GuideSpUtil.BATTERY_FUNCTION_GUIDE_INTERVAL));
            map.put(3, canShow(GuideSpUtil.RAM_GUIDE_IMP, GuideSpUtil.RAM_GUIDE_IMP_NUM, GuideSpUtil.RAM_GUIDE_IMP_MAX, GuideSpUtil.RAM_GUIDE_IMP_INTERVAL)
                    && notUsed(GuideSpUtil.HOME_BOOST_BTN_TIME, GuideSpUtil.RAM_FUNCTION_GUIDE_INTERVAL));
        }
        for (Map.Entry<Integer, Boolean> guide : map.entrySet()) {
            if (guide.getValue()) {
                return guide.getKey();
            }
        }
        map.clear();
        return 0;
    }

    public synchronized void cleanMap() {
        map.clear();
    }

    /**
     * Whether a guide may be shown again: interval ms after its last impression (impKey), and fewer
     * than max impressions today (impNumKey).
     */
    public boolean canShow(String impKey, String impNumKey, int max, long interval) {
        GuideSpUtil sp = GuideSpUtil.getInstance(context);
        long last = sp.getLong(impKey, 0L);
        return System.currentTimeMillis() - last >= interval
                && (!DateUtils.isToday(last) || sp.getInt(impNumKey, 0) < max);
    }

    /**
     * Counts an impression of a guide: its time and the number today.
     */
    public void guideUpData(String impKey, String impNumKey) {
        GuideSpUtil sp = GuideSpUtil.getInstance(context);
        int today = DateUtils.isToday(sp.getLong(impKey, 0L)) ? sp.getInt(impNumKey, 0) : 0;
        sp.setLong(impKey, System.currentTimeMillis());
        sp.setInt(impNumKey, today + 1);
    }

    /**
     * Whether the tool was not used (its GuideSpUtil time) within interval ms.
     */
    private boolean notUsed(String toolTimeKey, long interval) {
        return System.currentTimeMillis() - GuideSpUtil.getInstance(context).getLong(toolTimeKey, 0L) >= interval;
    }

    public static int getBatteryLevel(Context context) {
        return HomeUtil.getBatteryLevel(context);
    }

    /**
     * The CPU temperature in ℃.
     */
    public static int getCpu() {
        return CleaningRuleConfig.getTemperature();
    }
}
