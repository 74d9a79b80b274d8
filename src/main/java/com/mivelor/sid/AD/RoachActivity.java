package com.mivelor.sid.AD;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.dorrito.sdwifi.R;
import com.mivelor.sid.App;
import com.renrimex.mjadsdk.adline.interfaces.MJAdListener;
import com.renrimex.mjadsdk.bean.ErrorModel;
import com.renrimex.mjadsdk.bean.MJAdConfig;
import com.renrimex.mjadsdk.view.MJAdView;

import java.util.List;

/**
 * The page shown when the user presses home (TaskHandler.startHomeKeyTask): the ad of the
 * position in the extra ad_position, over the home screen. It closes with its close button or
 * the ad, and by itself when no ad arrives (no fill, or a member exempt from ads).
 */
public class RoachActivity extends Activity {

    public static final String EXTRA_AD_POSITION = "ad_position";

    /** How long the page waits for its ad. */
    private static final long AD_WAIT = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MJAdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roach);
        findViewById(R.id.iv_roach_close).setOnClickListener(v -> finish());
        String position = getIntent().getStringExtra(EXTRA_AD_POSITION);
        if (TextUtils.isEmpty(position)) {
            finish();
            return;
        }
        handler.postDelayed(this::finish, AD_WAIT);
        FrameLayout container = findViewById(R.id.fl_roach_ad);
        App.showAd(new MJAdConfig.Builder().activity(this).posId(position),
                new MJAdListener() {
                    @Override
                    public void onAdLoadSuccess(List<MJAdView> list) {
                        if (isFinishing() || list == null || list.isEmpty()) {
                            return;
                        }
                        handler.removeCallbacksAndMessages(null);
                        adView = list.get(0);
                        adView.show(RoachActivity.this, container);
                    }

                    @Override
                    public void onAdLoadFail(ErrorModel errorModel) {
                        finish();
                    }

                    @Override
                    public void onAdClicked() {
                        finish();
                    }

                    @Override
                    public void onAdDismiss(MJAdView ad) {
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
