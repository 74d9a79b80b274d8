package com.mivelor.sid.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;

import com.dorrito.ad.AdPosId;
import com.dorrito.sdwifi.R;
import com.dorrito.sdwifi.databinding.LockScreenActivityBinding;
import com.mivelor.sid.main.baidunews.BaiDuNewsItemFragment1;
import com.mivelor.sid.receiver.LockReceiverHelp;
import com.mivelor.sid.util.NotificationUtil;
import com.norroro.lock.helper.LockEventHelper;
import com.norroro.lock.utils.BackGroundOpenUtil;
import com.norroro.lock.utils.FlashTools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The lock screen that LockScreenSDK opens when the screen goes off: the time and date, the
 * battery, shortcuts to the tools (through SplashActivity), the flashlight, a native ad and the
 * content feed. A swipe to the right unlocks.
 */
public class LockScreenActivity extends AppCompatActivity {

    private LockScreenActivityBinding binding;
    private FlashTools flashTools;

    private final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showTime();
        }
    };

    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showBattery(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        binding = DataBindingUtil.setContentView(this, R.layout.lock_screen_activity);
        // Opened: the backup start and the notification of BackEngine's background route go.
        BackGroundOpenUtil.cancelAlarm(this);
        NotificationManagerCompat.from(this).cancel(NotificationUtil.NOTIFICATION_ID);
        flashTools = new FlashTools(this);
        binding.rflLock.setOnFinishListener(this::finish);
        binding.tvLockBoost.setOnClickListener(v -> openTool("lock_screen_memory_boost"));
        binding.tvLockCool.setOnClickListener(v -> openTool("lock_screen_cpu_cooler"));
        binding.tvLockBattery.setOnClickListener(v -> openTool("lock_screen_battery_saver"));
        binding.tvLockFlash.setOnClickListener(v -> {
            flashTools.converse();
            showFlash();
        });
        IntentFilter time = new IntentFilter(Intent.ACTION_TIME_TICK);
        time.addAction(Intent.ACTION_TIME_CHANGED);
        time.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        registerReceiver(timeReceiver, time);
        showTime();
        showBattery(registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED)));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_lock_news, new BaiDuNewsItemFragment1()).commit();
        }
        LockReceiverHelp.getInstance().showNativeAds(this, adView -> adView.show(this, binding.flLockAd),
                AdPosId.NATIVE_AD_ID);
        LockEventHelper.onLockComplete(this);
    }

    private void openTool(String from) {
        SplashActivity.start(this, from);
        finish();
    }

    private void showTime() {
        Date now = new Date();
        binding.tvLockTime.setText(new SimpleDateFormat("HH:mm", Locale.CHINA).format(now));
        binding.tvLockDate.setText(new SimpleDateFormat(getString(R.string.lock_screen_date), Locale.CHINA).format(now));
    }

    private void showBattery(Intent battery) {
        if (battery != null) {
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            binding.batteryStatusView.setBatteryPercent(scale > 0 ? level * 100 / scale : -1);
        }
    }

    private void showFlash() {
        binding.tvLockFlash.setSelected(flashTools.torchOn);
        binding.tvLockFlash.setCompoundDrawablesWithIntrinsicBounds(0, flashTools.torchOn
                ? R.mipmap.ic_notification_flashligt_on : R.mipmap.ic_notification_flashlight_off, 0, 0);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(timeReceiver);
        unregisterReceiver(batteryReceiver);
        flashTools.close();
        LockEventHelper.onLockFinish(this);
        super.onDestroy();
    }
}
