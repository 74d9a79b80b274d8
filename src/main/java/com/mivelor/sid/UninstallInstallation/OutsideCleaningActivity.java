package com.mivelor.sid.UninstallInstallation;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.dorrito.analytics.AnalyticsUtils;
import com.dorrito.sdwifi.R;
import com.sdk.clean.CleanMaster;
import com.sdk.clean.model.RubbishBean;
import com.sdk.clean.model.RubbishCategory;
import com.sdk.clean.utils.RxUtils;

import java.util.List;

/**
 * The clean that the pop-ups outside the app open (AppInstallUninstallWindow after an app was
 * installed or removed, TimeCleaningWindow, the install page of OutsideShowActivity): while the
 * animation named by json_name plays, it runs the app's junk scan (CleanMaster, which finds the
 * package files of installed apps and what removed apps left behind), deletes what the scan
 * checks, and then tells the size cleaned. Extras: json_name (animation asset), CleanDialogFrom
 * (the pop-up), InstallUninstallType (1 installed, 2 removed, -1 other) and garbage_length (the
 * junk size the pop-up announced, in bytes).
 */
public class OutsideCleaningActivity extends AppCompatActivity {

    private static final String TAG = "OutsideCleaningActivity";

    private LottieAnimationView animation;
    private TextView status;
    private View done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outside_cleaning);
        animation = findViewById(R.id.lav_outside_cleaning);
        status = findViewById(R.id.tv_outside_cleaning);
        done = findViewById(R.id.btn_outside_cleaning_done);
        done.setOnClickListener(v -> finish());

        AnalyticsUtils.log3("WiFiKey_external_clean_page", "from", getIntent().getStringExtra("CleanDialogFrom"));
        String jsonName = getIntent().getStringExtra("json_name");
        long announced = getIntent().getLongExtra("garbage_length", 0);
        int type = getIntent().getIntExtra("InstallUninstallType", -1);
        animation.setAnimation(jsonName != null ? jsonName : "time_cleaning.json");
        animation.setRepeatCount(LottieDrawable.INFINITE);
        animation.playAnimation();
        if (announced > 0) {
            status.setText(getString(R.string.outside_cleaning_announced, Formatter.formatFileSize(this, announced)));
        } else if (type == 1 || type == 2) {
            status.setText(type == 1 ? R.string.app_outside_install_description : R.string.app_outside_uninstall_description);
        }
        CleanMaster.getInstance().scan(TAG, new CleanMaster.ScanCallback() {
            @Override
            public void onComplete(List<RubbishCategory> categories) {
                CleanMaster.getInstance().unregisterListener(TAG);
                clean(categories);
            }

            @Override
            public void onNext(RubbishCategory rubbishCategory) {
            }

            @Override
            public void publishScanPat(String path) {
            }

            @Override
            public void publishSize(long size) {
            }
        });
    }

    /**
     * Deletes the checked junk of the scan (CleanMaster.clear) and shows its size.
     */
    private void clean(List<RubbishCategory> categories) {
        long size = 0;
        for (RubbishCategory category : categories) {
            for (RubbishBean bean : category.getRubbishBeanList()) {
                if (bean.isChecked()) {
                    size += bean.getCacheSize();
                }
            }
        }
        final long cleaned = size;
        CleanMaster.getInstance().clear(new RxUtils.IRxAction<RubbishCategory>() {
            @Override
            public void doNext(RubbishCategory category) {
            }

            @Override
            public void onComplete() {
                if (isFinishing()) {
                    return;
                }
                animation.cancelAnimation();
                status.setText(getString(R.string.outside_cleaning_done,
                        Formatter.formatFileSize(OutsideCleaningActivity.this, cleaned)));
                done.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        CleanMaster.getInstance().unregisterListener(TAG);
        super.onDestroy();
    }
}
