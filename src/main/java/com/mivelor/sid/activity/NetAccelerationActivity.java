package com.mivelor.sid.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dorrito.sdwifi.R;
import com.mivelor.sid.base.BaseActivity;
import com.mivelor.sid.generalresult.GeneralResultFragment;
import com.mivelor.sid.generaltransition.GeneralTransitionFragment;
import com.mivelor.sid.networkmonitor.loading.NetSpeedUtil;
import com.mivelor.sid.util.GeneralTransitionCallback;
import com.sdk.clean.BoostMaster;
import com.sdk.clean.model.BoostAppBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Net acceleration: stops the apps that may use the network in the background. Of the apps used
 * recently (BoostMaster's scan, the memory boost's list), those that ask for the INTERNET
 * permission and are not stopped are listed as they are found; BoostMaster then stops them one
 * after another. The "done" screen and the result screen follow in R.id.fl_container.
 * <p>
 * Extras: "com.dorrito.sdwifi.from" names what opened it, "ref" the page it was opened from; both
 * may be missing.
 */
public class NetAccelerationActivity extends BaseActivity implements GeneralTransitionCallback {

    /**
     * The result page's tag, which GeneralResultFragment checks for its VIP banner.
     */
    public static final String TAG = "NetAccelerationActivity";

    private final List<BoostAppBean> mApps = new ArrayList<>();
    /**
     * The state text of each listed app's row, by package.
     */
    private final Map<String, TextView> mStates = new HashMap<>();
    private LinearLayout mAppList;
    private TextView mTips;
    private String from;
    private String ref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.net_acceleration_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.net_acceleration_title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        mAppList = findViewById(R.id.ll_net_acceleration_apps);
        mTips = findViewById(R.id.tv_net_acceleration_tips);
        from = getIntent().getStringExtra(SplashActivity.EXTRA_FROM);
        ref = getIntent().getStringExtra("ref");
        if (getCurrentFragment() != null) {
            // The fragment manager put back the step that was shown.
            showContainer();
            return;
        }
        BoostMaster.getInstance().queryAllRunningAppInfo(new BoostMaster.QueryCallback() {
            @Override
            public void onNext(BoostAppBean bean) {
                addApp(bean);
            }

            @Override
            public void onComplete(List<BoostAppBean> cached) {
                // The scan runs to its end (its count of apps is reset only here); a screen left
                // meanwhile stops nothing.
                if (isDestroyed()) {
                    return;
                }
                // A list comes only when the memory boost had one ready; otherwise the apps came
                // through onNext.
                if (cached != null) {
                    for (BoostAppBean bean : cached) {
                        addApp(bean);
                    }
                }
                stopApps();
            }
        });
    }

    private void addApp(BoostAppBean bean) {
        if (bean == null || mStates.containsKey(bean.getPkgName()) || !usesNetwork(bean.getPkgName())
                || !NetSpeedUtil.isAppRunning(bean.getPkgName())) {
            return;
        }
        bean.setCheck(true);
        mApps.add(bean);
        View row = LayoutInflater.from(this).inflate(R.layout.net_acceleration_app_item, mAppList, false);
        ((ImageView) row.findViewById(R.id.iv_net_acceleration_app_icon)).setImageDrawable(bean.getAppIcon());
        ((TextView) row.findViewById(R.id.tv_net_acceleration_app_name)).setText(bean.getAppLabel());
        mStates.put(bean.getPkgName(), row.findViewById(R.id.tv_net_acceleration_app_state));
        mAppList.addView(row);
    }

    /**
     * Whether the package asks for the INTERNET permission, the network monitor's test of an app
     * that uses the network.
     */
    private boolean usesNetwork(String pkg) {
        try {
            String[] permissions = getPackageManager().getPackageInfo(pkg, PackageManager.GET_PERMISSIONS)
                    .requestedPermissions;
            return permissions != null && Arrays.asList(permissions).contains(Manifest.permission.INTERNET);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void stopApps() {
        if (mApps.isEmpty()) {
            showTransition(getString(R.string.net_acceleration_none), getString(R.string.net_acceleration_none2));
            return;
        }
        mTips.setText(getString(R.string.net_acceleration_stopping, mApps.size()));
        BoostMaster.getInstance().addBoostList(mApps);
        BoostMaster.getInstance().boost(new BoostMaster.QueryCallback() {
            @Override
            public void onNext(BoostAppBean bean) {
                TextView state = mStates.get(bean.getPkgName());
                if (state != null) {
                    state.setText(R.string.net_acceleration_app_stopped);
                }
            }

            @Override
            public void onComplete(List<BoostAppBean> beanList) {
                showTransition(getString(R.string.net_acceleration_done, mApps.size()),
                        getString(R.string.net_acceleration_done2));
            }
        });
    }

    private void showTransition(String desc, String desc2) {
        if (isDestroyed() || getCurrentFragment() != null) {
            return;
        }
        showContainer();
        showFragment(GeneralTransitionFragment.newInstance2(desc, desc2, from, null, ref));
    }

    @Override
    public void onGeneralTransitionFinished(View tickView, String desc, String desc2, String ref) {
        if (!(getCurrentFragment() instanceof GeneralTransitionFragment)) {
            return;
        }
        showFragment(GeneralResultFragment.newInstance(TAG, desc, desc2, from, ref));
    }

    private void showContainer() {
        findViewById(R.id.ll_net_acceleration).setVisibility(View.GONE);
        findViewById(R.id.fl_container).setVisibility(View.VISIBLE);
    }
}
