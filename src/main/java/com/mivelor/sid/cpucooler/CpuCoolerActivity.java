package com.mivelor.sid.cpucooler;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dorrito.sdwifi.R;
import com.dorrito.sdwifi.databinding.CpuCoolerActivityBinding;
import com.library.common.cache.SPUtils;
import com.mivelor.sid.activity.SplashActivity;
import com.mivelor.sid.base.BaseActivity;
import com.mivelor.sid.cpucooler.cooldown.CpuCoolerCooldownFragment;
import com.mivelor.sid.cpucooler.scanning.CpuCoolerScanningFragment;
import com.mivelor.sid.generalresult.GeneralResultFragment;
import com.mivelor.sid.generaltransition.GeneralTransitionFragment;
import com.mivelor.sid.util.GeneralTransitionCallback;

/**
 * The CPU cooler: the temperature scan (CpuCoolerScanningFragment), the cool-down
 * (CpuCoolerCooldownFragment), the "done" screen and the result screen, one after another in
 * R.id.fl_container.
 * <p>
 * Extras: "com.dorrito.sdwifi.from" names what opened it (e.g. ongoing_cool,
 * remind_notification_cpu_cooler, main_grid_cpu_cooler), "ref" the page it was opened from; both
 * may be missing.
 */
public class CpuCoolerActivity extends BaseActivity implements CpuCoolerCallback, GeneralTransitionCallback {

    public static final String TAG = "CpuCoolerActivity";

    private CpuCoolerActivityBinding mBinding;
    private String from;
    private String ref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.cpu_cooler_activity);
        mBinding.toolbar.setTitle(R.string.cpu_cooler_title);
        setSupportActionBar(mBinding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mBinding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        from = getIntent().getStringExtra(SplashActivity.EXTRA_FROM);
        ref = getIntent().getStringExtra("ref");
        if (savedInstanceState != null) {
            // The fragment manager puts back the step that was shown.
            return;
        }
        showFragment(CpuCoolerScanningFragment.newInstance(from));
    }

    @Override
    public void onCpuCoolerScanningFinished(double temp) {
        if (!(getCurrentFragment() instanceof CpuCoolerScanningFragment)) {
            return;
        }
        showFragment(CpuCoolerCooldownFragment.newInstance(temp, from, ref));
    }

    @Override
    public void onCpuCoolerCoolDownFinished(float coolDown, String ref) {
        if (!(getCurrentFragment() instanceof CpuCoolerCooldownFragment)) {
            return;
        }
        // Read by the transition page to pick its tip: the cool-down took the temperature down.
        SPUtils.getInstance().put("key_is_from_cool_down", coolDown > 0);
        showFragment(GeneralTransitionFragment.newInstance(TAG, String.valueOf(coolDown), from,
                null, ref));
    }

    @Override
    public void onGeneralTransitionFinished(View tickView, String desc, String desc2, String ref) {
        if (!(getCurrentFragment() instanceof GeneralTransitionFragment)) {
            return;
        }
        showFragment(GeneralResultFragment.newInstance(TAG, desc, desc2, from, ref));
    }
}
