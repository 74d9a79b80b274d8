/*
 * Shows per-app network usage in a RecyclerView, with a header giving total download, total upload
 * and the current network name. Data arrives only through NetworkRefreshEvent, which is delivered
 * on the main thread. Each event diffs the adapter's list against the new one, updates the header
 * and hides the progress bar. onResume and onPause switch NetSpeedUtil's refreshing on and off, so
 * updates are expected only while the fragment is visible. The host activity must implement
 * NetworkMonitorCallback.
 */
package com.mivelor.sid.networkmonitor.loading;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mivelor.sid.adapter.NetworkMonitorLoadingAdapter;
import com.mivelor.sid.base.BaseFragment;
import com.mivelor.sid.networkmonitor.NetworkMonitorCallback;
import com.mivelor.sid.util.Utils;
import com.library.common.app.NetworkUtils;
import com.library.common.convert.StringUtils;
import com.sdk.clean.utils.ConvertUtils;
import com.dorrito.sdwifi.R;
import com.dorrito.sdwifi.databinding.NetworkMonitorLoadingFragmentBinding;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NetworkMonitorLoadingFragment extends BaseFragment {

    public static final String TAG = "NetworkMonitorLoadingFragment";

    private NetworkMonitorLoadingFragmentBinding mBinding;
    private NetworkMonitorLoadingAdapter mAdapter;

    /**
     * Set in onAttach from the host context; not used elsewhere in this class.
     */
    private NetworkMonitorCallback mCallback;

    public static NetworkMonitorLoadingFragment newInstance() {
        Bundle args = new Bundle();

        NetworkMonitorLoadingFragment fragment = new NetworkMonitorLoadingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement NetworkMonitorCallback throws ClassCastException here, at
        // attach time.
        mCallback = (NetworkMonitorCallback) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = NetworkMonitorLoadingFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The progress bar stays visible until the first NetworkRefreshEvent hides it.
        if (isAdded()) {
            // setup adapter
            setupAdapter();

            mBinding.pb.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pauses and resumes refreshing with the fragment's visibility, so NetSpeedUtil is not
        // left running while the fragment is paused.
        NetSpeedUtil.getInstance(Utils.getApp()).setRefresh(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        NetSpeedUtil.getInstance(Utils.getApp()).setRefresh(false);
    }

    private void setupAdapter() {
        mAdapter = new NetworkMonitorLoadingAdapter(getActivity());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // The shared application resources supply the divider drawable, so this does not depend on
        // the activity.
        dividerItemDecoration.setDrawable(Utils.getApp().getResources().getDrawable(R.drawable.memory_boost_loading_recycle_item_divider2));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.addItemDecoration(dividerItemDecoration);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkRefreshEvent(NetworkRefreshEvent event) {
        // Compares the adapter's current list with the event's list without move detection. The
        // event getter returns an empty list rather than null, so a missing list shows up as every
        // row being removed.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffCallback(mAdapter.getData(), event.getNetworkAppBeanList()), false);
        result.dispatchUpdatesTo(mAdapter);

        setupHeader(event);

        // The adapter's backing list is replaced only after the diff has been dispatched, so the
        // next diff compares against this event's list.
        mAdapter.setData(event.getNetworkAppBeanList());
        mBinding.pb.setVisibility(View.GONE);
        // Keeps the top of the list in view after each refresh.
        mBinding.recyclerView.scrollToPosition(0);
    }

    private void setupHeader(NetworkRefreshEvent event) {
        // The network type is read fresh on every event rather than carried in the event.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        setNetworkState(networkType);

        // Byte totals are formatted with a unit before being inserted into the localized string.
        mBinding.tvTotalDownload.setText(Utils.getApp().getString(R.string.network_monitor_loading_traffic_unit, ConvertUtils.byte2MemorySizeWithUnit(event.getTotalDown())));
        mBinding.tvTotalUpload.setText(Utils.getApp().getString(R.string.network_monitor_loading_traffic_unit, ConvertUtils.byte2MemorySizeWithUnit(event.getTotalUp())));
    }

    /**
     * 设置网络状态：如果是wifi网络，则显示wifi名称，否则，显示运营商和网络模式 2g,3g,4g等
     *
     * @param networkType 网络类型
     */
    public void setNetworkState(NetworkUtils.NetworkType networkType) {
        String networkName = "";
        WifiManager wifiManager = (WifiManager) Utils.getApp().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        TelephonyManager telephonyManager = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        // Types without a case leave networkName as the empty string, which blanks the header
        // label.
        switch (networkType) {
            case NETWORK_UNKNOWN:
                networkName = getResources().getString(R.string.network_monitor_loading_no_network);
                break;
            case NETWORK_WIFI:
                // SSIDs can come back wrapped in double quotes, so quoted values are unwrapped
                // before display.
                networkName = StringUtils.removeQuotedString(getSSID());
                break;
            case NETWORK_2G:
                // Builds the operator name plus a generation suffix, for example "Operator 2G".
                networkName = telephonyManager.getNetworkOperatorName() + " 2G";
                break;
            case NETWORK_3G:
                networkName = telephonyManager.getNetworkOperatorName() + " 3G";
                break;
            case NETWORK_4G:
                networkName = telephonyManager.getNetworkOperatorName() + " 4G";
                break;
        }
        mBinding.tvNetworkName.setText(networkName);
    }

    private String getSSID() {
        WifiManager wifiManager = (WifiManager) Utils.getApp().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The lookup depends on the API level: 28 and up searches the configured networks, 26–27
        // uses the active network's extra info, and older versions read the SSID from WifiInfo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return getSSID_P();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return getSSID_O();
        } else {
            return wifiManager.getConnectionInfo().getSSID();
        }
    }

    private String getSSID_O() {
        ConnectivityManager connManager = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        // For a Wi-Fi connection the extra info holds the SSID. An empty value falls back to the
        // localized "unknown SSID" string.
        String extraInfo = networkInfo.getExtraInfo();
        if (TextUtils.isEmpty(extraInfo)) {
            extraInfo = Utils.getApp().getResources().getString(R.string.network_monitor_loading_unknown_ssid);
        }
        return extraInfo;
    }

    public String getSSID_P() {
        WifiManager wm = (WifiManager) Utils.getApp().getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        String ssid = "";
        if (wm != null) {
            // The current connection's network id is the key for finding its saved configuration.
            int netId = wm.getConnectionInfo().getNetworkId();
            // 在已保存的网络配置中查找当前连接的网络
            List<WifiConfiguration> configurationList = wm.getConfiguredNetworks();
            WifiConfiguration config = null;
            // The first configuration with a matching id wins. If nothing matches, the method
            // returns the empty string.
            for (WifiConfiguration conf : configurationList) {
                if (conf.networkId == netId) {
                    config = conf;
                    break;
                }
            }
            if (config != null) {
                ssid = config.SSID;
            }
        }
        return ssid;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes from the default EventBus when the fragment is destroyed, so events stop
        // reaching this instance.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected String getFragmentName() {
        return TAG;
    }
}
