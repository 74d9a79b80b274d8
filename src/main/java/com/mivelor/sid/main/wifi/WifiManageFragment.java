package com.mivelor.sid.main.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorrito.sdwifi.R;
import com.dorrito.sdwifi.toastlib.ToastLib;
import com.mivelor.sid.presenter.contract.WifiConnectCallback;

/**
 * The WiFi tab: shows WifiListFragment and tells it what the system reports about WiFi (switched
 * on or off, new scan results, connecting, connected, wrong password), and tells the user when a
 * join it started begins and ends.
 */
public class WifiManageFragment extends Fragment implements WifiConnectCallback {

    /**
     * Set when the user starts joining a network; the next connected, failed or wrong-password
     * report ends that join.
     */
    public static boolean isConnect = false;

    private WifiListFragment listFragment;

    private final BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (listFragment == null || listFragment.getView() == null || intent.getAction() == null) {
                return;
            }
            switch (intent.getAction()) {
                case WifiManager.WIFI_STATE_CHANGED_ACTION:
                    int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                    if (state == WifiManager.WIFI_STATE_DISABLED) {
                        listFragment.closeWifi();
                    } else if (state == WifiManager.WIFI_STATE_ENABLED) {
                        listFragment.openWifi();
                    }
                    break;
                case WifiManager.SCAN_RESULTS_AVAILABLE_ACTION:
                    listFragment.networkChange();
                    break;
                case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                    NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                    if (info == null) {
                        break;
                    }
                    switch (info.getDetailedState()) {
                        case CONNECTING:
                        case AUTHENTICATING:
                        case OBTAINING_IPADDR:
                            listFragment.wifiConnecting();
                            break;
                        case CONNECTED:
                            if (isConnect) {
                                isConnect = false;
                                listFragment.wifiConnected();
                            } else {
                                listFragment.networkChange();
                            }
                            break;
                        case FAILED:
                            if (isConnect) {
                                isConnect = false;
                                listFragment.wifiDisconnected();
                            }
                            break;
                        case DISCONNECTED:
                            // A join passes through "disconnected" from the old network.
                            if (!isConnect) {
                                listFragment.networkChange();
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                case WifiManager.SUPPLICANT_STATE_CHANGED_ACTION:
                    if (intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0) == WifiManager.ERROR_AUTHENTICATING) {
                        isConnect = false;
                        listFragment.wifiPw();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setId(R.id.wifi_manage_container);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listFragment = (WifiListFragment) getChildFragmentManager().findFragmentById(R.id.wifi_manage_container);
        if (listFragment == null) {
            listFragment = WifiListFragment.newInstance(this);
            getChildFragmentManager().beginTransaction().add(R.id.wifi_manage_container, listFragment).commitNow();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        requireContext().registerReceiver(wifiReceiver, filter);
    }

    @Override
    public void onDestroyView() {
        requireContext().unregisterReceiver(wifiReceiver);
        super.onDestroyView();
    }

    @Override
    public void onWifiConnectStart(String ssid, String ref) {
        ToastLib.showShortBottomToast(getContext(), getString(R.string.wifi_connect_start, ssid));
    }

    @Override
    public void onWifiConnectFinish(int result, String desc) {
        if (result == 1 && getContext() != null) {
            ToastLib.showShortBottomToast(getContext(), getString(R.string.wifi_connect_finish, desc));
        }
    }

    @Override
    public void onAnimBack() {
    }
}
