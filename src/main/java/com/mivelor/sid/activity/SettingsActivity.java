package com.mivelor.sid.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.dorrito.analytics.AnalyticsUtils;
import com.dorrito.sdwifi.BuildConfig;
import com.dorrito.sdwifi.R;
import com.library.common.cache.SPUtils;
import com.mivelor.sid.base.BaseActivity2;
import com.mivelor.sid.bean.CheckAppUpdateBean;
import com.mivelor.sid.dialog.UpdataVersionDialog;
import com.mivelor.sid.presenter.contract.SettingsInterface;
import com.mivelor.sid.presenter.impl.SettingsPresenter;

/**
 * Settings: the temperature unit the CPU cooler, the battery saver and the reminders show
 * ("key_is_celsius_unit", Celsius when never set), the update check and the About page.
 * Extra "ref" names the page it was opened from; may be missing.
 */
public class SettingsActivity extends BaseActivity2<SettingsPresenter> implements SettingsInterface {

    private static final String TAG = "SettingsActivity";
    private static final String KEY_IS_CELSIUS_UNIT = "key_is_celsius_unit";

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    protected String getActivityName() {
        return TAG;
    }

    @Override
    protected String getEventId() {
        return "WiFiKey_tools_settings_page";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.settings_activity;
    }

    @Override
    protected SettingsPresenter createPresenter() {
        return new SettingsPresenter(this);
    }

    @Override
    protected void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.settings_title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        RadioGroup unit = findViewById(R.id.settings_unit);
        unit.check(SPUtils.getInstance().getBoolean(KEY_IS_CELSIUS_UNIT, true)
                ? R.id.settings_celsius : R.id.settings_fahrenheit);
        unit.setOnCheckedChangeListener((group, checkedId) ->
                SPUtils.getInstance().put(KEY_IS_CELSIUS_UNIT, checkedId == R.id.settings_celsius));

        ((TextView) findViewById(R.id.settings_version))
                .setText(getString(R.string.settings_version, BuildConfig.VERSION_NAME));
        findViewById(R.id.settings_update).setOnClickListener(v -> mPresenter.setUpdate());
        findViewById(R.id.settings_about).setOnClickListener(v ->
                startActivity(new Intent(this, AboutusActivity.class).putExtra("ref", getEventId())));
    }

    @Override
    protected void initData() {
        AnalyticsUtils.form2Ref(getEventId(), getIntent().getStringExtra("ref"));
    }

    /**
     * A newer version opens the update dialog (download and install), otherwise the user is told
     * this one is the newest.
     */
    @Override
    public void getUpdate(CheckAppUpdateBean bean) {
        if (!UpdataVersionDialog.showIfNewer(this, bean, "wd_22")) {
            Toast.makeText(this, R.string.settings_latest_version, Toast.LENGTH_SHORT).show();
        }
    }
}
