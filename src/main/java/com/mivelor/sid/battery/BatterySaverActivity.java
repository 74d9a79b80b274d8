package com.mivelor.sid.battery;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.mivelor.sid.base.BaseActivity;
import com.mivelor.sid.battery.progress.BatterySaverProgressFragment;
import com.mivelor.sid.battery.scanning.BatterySaverScanningFragment;
import com.mivelor.sid.generalresult.GeneralResultFragment;
import com.mivelor.sid.generaltransition.GeneralTransitionFragment;
import com.dorrito.sdwifi.R;
import com.dorrito.sdwifi.databinding.BatterySaverActivityBinding;

/**
 * 省电大师: scan (battery header and the apps that used power) → freeze the chosen apps →
 * transition ("done") → result. Started with the extras "ref" (the page that opened it) and
 * "com.dorrito.sdwifi.from" (the entry, e.g. main_grid_battery_saver).
 */
public class BatterySaverActivity extends BaseActivity implements BatterySaverCallback {

    public static final String TAG = "BatterySaverActivity";

    /**
     * Cleared when the scan shows its list.
     */
    public static String status = "";

    public static final String EXTRA_REF = "ref";
    public static final String EXTRA_FROM = "com.dorrito.sdwifi.from";

    private BatterySaverActivityBinding mBinding;
    private String mRef;
    private String mFrom;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.battery_saver_activity);
        setSupportActionBar(mBinding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mBinding.toolbar.setNavigationOnClickListener(v -> finish());
        setTitle(R.string.battery_saver_title);

        mRef = getIntent().getStringExtra(EXTRA_REF);
        mFrom = getIntent().getStringExtra(EXTRA_FROM);
        if (TextUtils.isEmpty(mFrom)) {
            mFrom = "battery_saver_activity";
        }
        // After a restore the fragment manager brings back the page that was shown.
        if (savedInstanceState == null) {
            showFragment(BatterySaverScanningFragment.newInstance(mRef));
        }
    }

    @Override
    public void onBatterySaverScanningFinished(String ref) {
        showFragment(BatterySaverProgressFragment.newInstance(ref));
    }

    @Override
    public void onBatterySaverProgressFinished(String ref) {
        showFragment(GeneralTransitionFragment.newInstance(TAG, "", "battery_saver_result_page", null, ref));
    }

    @Override
    public void onGeneralTransitionFinished(View tickView, String desc, String desc2, String ref) {
        showFragment(GeneralResultFragment.newInstance(TAG, desc, desc2, mFrom, ref));
    }
}
