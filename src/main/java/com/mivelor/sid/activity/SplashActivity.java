package com.mivelor.sid.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dorrito.sdwifi.R;
import com.dorrito.sdwifi.databinding.SplashActivityBinding;
import com.mivelor.sid.battery.BatterySaverActivity;
import com.mivelor.sid.boost.BoostActivity;
import com.mivelor.sid.clean.CleanActivity;
import com.mivelor.sid.cpucooler.CpuCoolerActivity;
import com.mivelor.sid.main.MainActivity;
import com.mivelor.sid.networkmonitor.NetworkMonitorActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The launcher: shows the splash screen, then opens the main screen.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Names the notification, reminder or pop-up that opened the app.
     */
    public static final String EXTRA_FROM = "com.dorrito.sdwifi.from";

    private static final long SPLASH_TIME = 1500;

    /**
     * The tool that each notification, reminder, pop-up, push and lock screen shortcut opens (its
     * EXTRA_FROM value).
     */
    private static final Map<String, Class<?>> TOOLS = new HashMap<>();

    static {
        for (String from : new String[]{"ongoing_garbage", "out_side_show_clean", "out_side_show_clean1",
                "permanent_notification_junk_files", "remind_notification_junk_files", "push_offline_clean"}) {
            TOOLS.put(from, CleanActivity.class);
        }
        for (String from : new String[]{"ongoing_speed", "out_side_show_boost", "out_side_show_boost3",
                "permanent_notification_memory_boost", "remind_notification_boost", "push_offline_boost",
                "lock_screen_memory_boost"}) {
            TOOLS.put(from, BoostActivity.class);
        }
        for (String from : new String[]{"out_side_show_battery_saver", "out_side_show_battery_saver2",
                "permanent_notification_battery_saver", "push_offline_battery_save", "lock_screen_battery_saver"}) {
            TOOLS.put(from, BatterySaverActivity.class);
        }
        for (String from : new String[]{"ongoing_cool", "out_side_show_cpu_cooler",
                "permanent_notification_cpu_cooler", "remind_notification_cpu_cooler", "push_offline_cool",
                "lock_screen_cpu_cooler"}) {
            TOOLS.put(from, CpuCoolerActivity.class);
        }
        TOOLS.put("out_side_show_net_monitor", NetworkMonitorActivity.class);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SplashActivityBinding binding;

    public static void start(Context context, String from) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra(EXTRA_FROM, from);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.splash_activity);
        handler.postDelayed(this::next, SPLASH_TIME);
    }

    private void next() {
        if (isFinishing()) {
            return;
        }
        Intent main = new Intent(this, MainActivity.class);
        String from = getIntent().getStringExtra(EXTRA_FROM);
        Class<?> tool = from == null ? null : TOOLS.get(from);
        if (tool == null) {
            startActivity(main);
        } else {
            // The tool opens over the main screen, which back then returns to.
            startActivities(new Intent[]{main, new Intent(getIntent()).setClass(this, tool)});
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
