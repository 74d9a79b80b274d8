package com.mivelor.sid.networkmonitor;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.dorrito.sdwifi.R;
import com.dorrito.sdwifi.databinding.NetworkMonitorActivityBinding;
import com.mivelor.sid.base.BaseActivity;
import com.mivelor.sid.networkmonitor.loading.NetworkMonitorLoadingFragment;

/**
 * The network monitor: the network in use and the traffic of the apps that use it
 * (NetworkMonitorLoadingFragment in R.id.fl_container). Opened through SplashActivity by the
 * outside card "out_side_show_net_monitor".
 */
public class NetworkMonitorActivity extends BaseActivity implements NetworkMonitorCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkMonitorActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.network_monitor_activity);
        binding.toolbar.setTitle(R.string.network_monitor_title);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, NetworkMonitorLoadingFragment.newInstance()).commit();
        }
    }
}
