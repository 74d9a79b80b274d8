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
import com.mivelor.sid.main.MainActivity;

/**
 * The launcher: shows the splash screen, then opens the main screen.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Names the notification, reminder or pop-up that opened the app.
     */
    public static final String EXTRA_FROM = "com.dorrito.sdwifi.from";

    private static final long SPLASH_TIME = 1500;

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
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
