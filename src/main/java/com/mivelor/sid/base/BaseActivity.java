package com.mivelor.sid.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dorrito.sdwifi.R;

/**
 * Common base of the app's own screens. A tool screen shows its steps one after another in
 * R.id.fl_container.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The step last handed to the fragment manager, which may not have run the transaction yet.
     */
    private Fragment mCurrentStep;

    protected Fragment getCurrentFragment() {
        if (mCurrentStep == null) {
            mCurrentStep = getSupportFragmentManager().findFragmentById(R.id.fl_container);
        }
        return mCurrentStep;
    }

    /**
     * The steps end on timers, animations and background work, which may end after the state is
     * saved, so the step is still taken then; a finishing screen takes none.
     */
    protected void showFragment(Fragment fragment) {
        if (isFinishing()) {
            return;
        }
        mCurrentStep = fragment;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, fragment)
                .commitAllowingStateLoss();
    }
}
