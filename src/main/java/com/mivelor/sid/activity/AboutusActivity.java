package com.mivelor.sid.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.dorrito.analytics.AnalyticsUtils;
import com.dorrito.sdwifi.BuildConfig;
import com.dorrito.sdwifi.R;
import com.dorrito.sdwifi.databinding.AboutusActivityBinding;
import com.mivelor.sid.base.BaseActivity;

/**
 * About: the app's name and installed version. Opened from the settings page (extra "ref").
 */
public class AboutusActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AboutusActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.aboutus_activity);
        binding.toolbar.setTitle(R.string.settings_about);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.aboutusVersion.setText(getString(R.string.settings_version, BuildConfig.VERSION_NAME));
        AnalyticsUtils.form2Ref("WiFiKey_tools_about_page", getIntent().getStringExtra("ref"));
    }
}
