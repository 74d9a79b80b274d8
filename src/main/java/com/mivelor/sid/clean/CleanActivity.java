package com.mivelor.sid.clean;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.dorrito.analytics.AnalyticsUtils;
import com.dorrito.sdwifi.R;
import com.dorrito.sdwifi.databinding.CleanActivityBinding;
import com.mivelor.sid.base.BaseActivity;
import com.mivelor.sid.clean.progress.CleanProgressFragment;
import com.mivelor.sid.clean.scanning.CleanScanningFragment;
import com.mivelor.sid.generalresult.GeneralResultFragment;
import com.mivelor.sid.generaltransition.GeneralTransitionFragment;
import com.mivelor.sid.util.GeneralTransitionCallback;

/**
 * Junk clean: the scan page (CleanScanningFragment), the clean page (CleanProgressFragment), the
 * transition and the result page, one after another in fl_container.
 * Extras: "ref" (the page that opened it), "com.dorrito.sdwifi.from" (the notification or pop-up
 * that opened it) and "click_point" (logged once).
 */
public class CleanActivity extends BaseActivity implements CleanCallback, GeneralTransitionCallback {
    public static final String TAG = "CleanActivity";

    /**
     * The selected size as the scan page's button shows it; written by CleanScanningFragment.
     */
    public static String cleanNum = "";

    public static final String EXTRA_FROM = "com.dorrito.sdwifi.from";
    public static final String EXTRA_REF = "ref";
    public static final String EXTRA_CLICK_POINT = "click_point";

    private static final String REF_SCAN_PAGE = "WiFiKey_tools_clean_select_page";
    private static final String REF_CLEAN_PAGE = "WiFiKey_tools_clean_ing_page";

    private static final String STATE_STEP = "clean_step";
    private static final int STEP_SCANNING = 0;
    private static final int STEP_PROGRESS = 1;
    private static final int STEP_TRANSITION = 2;
    private static final int STEP_RESULT = 3;

    private CleanActivityBinding mBinding;
    private String from;
    private String ref;
    /**
     * The page now shown. Each callback moves it on once, so a repeated callback (the clean page
     * reports its end twice) does not start the next page again.
     */
    private int mStep = STEP_SCANNING;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.clean_activity);
        setSupportActionBar(mBinding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.clean_activity_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        from = getIntent().getStringExtra(EXTRA_FROM);
        ref = getIntent().getStringExtra(EXTRA_REF);

        if (savedInstanceState != null) {
            // The fragment manager restores the page itself.
            mStep = savedInstanceState.getInt(STATE_STEP, STEP_SCANNING);
            return;
        }
        String clickPoint = getIntent().getStringExtra(EXTRA_CLICK_POINT);
        if (!TextUtils.isEmpty(clickPoint)) {
            AnalyticsUtils.log2(clickPoint);
        }
        AnalyticsUtils.form2Ref(REF_SCAN_PAGE, ref);
        mStep = STEP_SCANNING;
        showFragment(CleanScanningFragment.newInstance());
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_STEP, mStep);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onCleanScanningFinished() {
        if (mStep != STEP_SCANNING || isFinishing()) {
            return;
        }
        mStep = STEP_PROGRESS;
        showFragment(CleanProgressFragment.newInstance(REF_SCAN_PAGE));
    }

    @Override
    public void onCleanProgressFinished() {
        if (mStep > STEP_PROGRESS || isFinishing()) {
            return;
        }
        // Straight from the scan page when there was nothing to clean.
        String reffer = mStep == STEP_PROGRESS ? REF_CLEAN_PAGE : REF_SCAN_PAGE;
        mStep = STEP_TRANSITION;
        showFragment(GeneralTransitionFragment.newInstance(TAG, null, from, null, reffer));
    }

    @Override
    public void onGeneralTransitionFinished(View tickView, String desc, String desc2, String ref) {
        if (mStep != STEP_TRANSITION || isFinishing()) {
            return;
        }
        mStep = STEP_RESULT;
        showFragment(GeneralResultFragment.newInstance(TAG, desc, desc2, from, ref));
    }
}
