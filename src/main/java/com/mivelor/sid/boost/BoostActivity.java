package com.mivelor.sid.boost;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dorrito.sdwifi.R;
import com.dorrito.sdwifi.databinding.BoostActivityBinding;
import com.mivelor.sid.activity.SplashActivity;
import com.mivelor.sid.base.BaseActivity;
import com.mivelor.sid.boost.loading.BoostLoadingFragment;
import com.mivelor.sid.boost.progress.BoostProgressFragment;
import com.mivelor.sid.generalresult.GeneralResultFragment;
import com.mivelor.sid.generaltransition.GeneralTransitionFragment;
import com.mivelor.sid.util.GeneralTransitionCallback;

/**
 * The memory boost: the running apps to choose from (BoostLoadingFragment), the stopping of the
 * chosen ones (BoostProgressFragment), the "done" screen and the result screen, one after another
 * in R.id.fl_container.
 * <p>
 * Extras: "com.dorrito.sdwifi.from" names what opened it (e.g. ongoing_speed,
 * main_grid_memory_boost), "ref" the page it was opened from; both may be missing.
 */
public class BoostActivity extends BaseActivity implements BoostCallback, GeneralTransitionCallback {

    public static final String TAG = "BoostActivity";

    private BoostActivityBinding mBinding;
    private String from;
    private String ref;
    /**
     * The source handed on by the progress step, which the transition and result pages report.
     */
    private String mFinishFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.boost_activity);
        mBinding.toolbar.setTitle(R.string.memory_boost_title);
        setSupportActionBar(mBinding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mBinding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        from = getIntent().getStringExtra(SplashActivity.EXTRA_FROM);
        ref = getIntent().getStringExtra("ref");
        if (savedInstanceState != null) {
            // The fragment manager puts back the step that was shown.
            mFinishFrom = savedInstanceState.getString("finish_from");
            return;
        }
        showFragment(BoostLoadingFragment.newInstance(from, ref));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("finish_from", mFinishFrom);
    }

    @Override
    public void onBoostLoadingFinished() {
        // The loading page can report more than once (a second tap on the boost button while its
        // animation runs); only the first report moves on.
        if (!(getCurrentFragment() instanceof BoostLoadingFragment)) {
            return;
        }
        showFragment(BoostProgressFragment.newInstance(from, ref));
    }

    @Override
    public void onBoostProgressFinished(String from, String ref) {
        if (!(getCurrentFragment() instanceof BoostProgressFragment)) {
            return;
        }
        mFinishFrom = from;
        showFragment(GeneralTransitionFragment.newInstance(TAG, null, from, null, ref));
    }

    @Override
    public void onGeneralTransitionFinished(View tickView, String desc, String desc2, String ref) {
        if (!(getCurrentFragment() instanceof GeneralTransitionFragment)) {
            return;
        }
        showFragment(GeneralResultFragment.newInstance(TAG, desc, desc2, mFinishFrom, ref));
    }
}
