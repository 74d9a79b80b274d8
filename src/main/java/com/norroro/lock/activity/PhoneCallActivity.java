package com.norroro.lock.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;

import com.dorrito.ad.AdPosId;
import com.dorrito.lock.R;
import com.mivelor.sid.receiver.LockReceiverHelp;
import com.mivelor.sid.util.NotificationUtil;
import com.norroro.lock.utils.BackGroundOpenUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The screen shown when a call ends (LockerPhoneStateListener): the time it ended and a native ad.
 */
public class PhoneCallActivity extends AppCompatActivity {

    /**
     * False when BackEngine opened this page from the background: its backup start and
     * notification are not needed any more.
     */
    public static final String KEY_BEAN = "key_bean";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        setContentView(R.layout.activity_phone_call);
        if (!getIntent().getBooleanExtra(KEY_BEAN, false)) {
            BackGroundOpenUtil.cancelAlarm(this);
            NotificationManagerCompat.from(this).cancel(NotificationUtil.NOTIFICATION_ID);
        }
        ((TextView) findViewById(R.id.tv_call_time)).setText(
                new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date()));
        findViewById(R.id.tv_call_close).setOnClickListener(v -> finish());
        ViewGroup ad = findViewById(R.id.fl_call_ad);
        LockReceiverHelp.getInstance().showNativeAds(this, adView -> adView.show(this, ad), AdPosId.NATIVE_AD_ID);
    }
}
