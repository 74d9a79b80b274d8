package com.mivelor.sid.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.dorrito.analytics.AnalyticsUtils;
import com.dorrito.analytics.UmengClickPointConstants3;
import com.dorrito.sdwifi.R;
import com.library.common.app.NetworkUtils;
import com.mivelor.sid.base.BaseActivity;
import com.mivelor.sid.generalresult.GeneralResultFragment;
import com.mivelor.sid.generaltransition.GeneralTransitionFragment;
import com.mivelor.sid.util.GeneralTransitionCallback;
import com.mivelor.sid.util.WifiSupport;
import com.mivelor.sid.util.WifiUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The safety check of the network in use, one item after another on the checking page: the
 * WiFi's encryption (scan result or saved network), whether it reaches the internet without a
 * login page (the backend's generate_204 answers 204 only when nothing intercepts), and its DNS
 * servers. Then the "done" screen and the result screen in R.id.fl_container.
 * <p>
 * Extras: "com.dorrito.sdwifi.from" and "ref" (the page it was opened from); both may be missing.
 */
public class SafetyCheckingActivity extends BaseActivity implements GeneralTransitionCallback {

    public static final String TAG = "SafetyCheckingActivity";
    /** How long each item shows "checking" at least, and the outcome before the "done" screen. */
    private static final long STEP_MS = 800;
    private static final int TIMEOUT_MS = 5000;
    private static final int[] ITEMS = {R.string.safety_item_encryption, R.string.safety_item_portal,
            R.string.safety_item_dns};

    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private final List<String> mRisks = new ArrayList<>();
    private ViewGroup mItems;
    private final TextView[] mStates = new TextView[ITEMS.length];
    private String from;
    private String ref;

    /** One item's outcome: the text shown, and whether it is a risk. */
    private static final class Result {
        final boolean risk;
        final String text;

        Result(boolean risk, String text) {
            this.risk = risk;
            this.text = text;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.safety_checking_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.safety_title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        from = getIntent().getStringExtra(SplashActivity.EXTRA_FROM);
        ref = getIntent().getStringExtra("ref");
        mItems = findViewById(R.id.ll_safety_items);
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) != null) {
            // The fragment manager puts back the step that was shown after the check.
            mItems.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < ITEMS.length; i++) {
            View row = getLayoutInflater().inflate(R.layout.safety_checking_item, mItems, false);
            ((TextView) row.findViewById(R.id.tv_safety_item_title)).setText(ITEMS[i]);
            mStates[i] = row.findViewById(R.id.tv_safety_item_state);
            mItems.addView(row);
        }
        String ssid = WifiUtil.getInstance(this).getSSID();
        ((TextView) findViewById(R.id.tv_safety_network)).setText(getString(R.string.safety_network,
                isWifi() && !ssid.isEmpty() ? ssid : getString(R.string.safety_network_mobile)));
        AnalyticsUtils.form2Ref(UmengClickPointConstants3.WIFIKEY_TOOLS_WIFI_SAFE_MEASURE_ING, ref);
        check(0);
    }

    /** Checks item index off the main thread, shown as "checking" for at least STEP_MS. */
    private void check(int index) {
        if (index == ITEMS.length) {
            finishCheck();
            return;
        }
        TextView state = mStates[index];
        state.setText(R.string.safety_item_checking);
        state.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        Context app = getApplicationContext();
        mDisposables.add(Observable.zip(
                Observable.fromCallable(() -> index == 0 ? checkEncryption(app)
                        : index == 1 ? checkPortal(app) : checkDns(app)).subscribeOn(Schedulers.io()),
                Observable.timer(STEP_MS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()),
                (result, tick) -> result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    state.setText(result.text);
                    state.setTextColor(ContextCompat.getColor(this,
                            result.risk ? R.color.safety_risk_color : R.color.safety_safe_color));
                    if (result.risk) {
                        mRisks.add(result.text);
                    }
                    check(index + 1);
                }));
    }

    private void finishCheck() {
        String desc = mRisks.isEmpty() ? getString(R.string.safety_result_safe)
                : getString(R.string.safety_result_risk, mRisks.size());
        String desc2 = mRisks.isEmpty() ? getString(R.string.safety_result_safe2) : TextUtils.join("，", mRisks);
        ((TextView) findViewById(R.id.tv_safety_state)).setText(desc);
        AnalyticsUtils.log3(UmengClickPointConstants3.WIFIKEY_TOOLS_WIFI_SAFE_MEASURE_COMPLETE);
        mDisposables.add(Observable.timer(STEP_MS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    mItems.setVisibility(View.GONE);
                    showFragment(GeneralTransitionFragment.newInstance2(desc, desc2, from, null,
                            UmengClickPointConstants3.WIFIKEY_TOOLS_WIFI_SAFE_MEASURE_ING));
                }));
    }

    @Override
    public void onGeneralTransitionFinished(View tickView, String desc, String desc2, String ref) {
        if (!(getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof GeneralTransitionFragment)) {
            return;
        }
        showFragment(GeneralResultFragment.newInstance(TAG, desc, desc2, from, ref));
    }

    @Override
    protected void onDestroy() {
        mDisposables.clear();
        super.onDestroy();
    }

    private static boolean isWifi() {
        return NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_WIFI;
    }

    /**
     * The connected WiFi's cipher: from the scan result of its BSSID (or else its name), or else
     * from its saved configuration. Open and WEP networks are risks, as is one not found.
     */
    private static Result checkEncryption(Context app) {
        if (!isWifi()) {
            return new Result(false, app.getString(R.string.safety_not_wifi));
        }
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        String ssid = WifiUtil.getInstance(app).getSSID();
        String capabilities = null;
        List<ScanResult> results = wifi.getScanResults();
        for (ScanResult result : results != null ? results : new ArrayList<ScanResult>()) {
            if (info != null && info.getBSSID() != null && info.getBSSID().equalsIgnoreCase(result.BSSID)) {
                capabilities = result.capabilities;
                break;
            }
            if (capabilities == null && !ssid.isEmpty() && ssid.equals(result.SSID)) {
                capabilities = result.capabilities;
            }
        }
        WifiSupport.WifiCipherType type = capabilities != null ? WifiSupport.getWifiCipher(capabilities)
                : savedCipher(wifi.getConfiguredNetworks(), info);
        if (type == null) {
            return new Result(true, app.getString(R.string.safety_cipher_unknown));
        }
        switch (type) {
            case WIFICIPHER_NOPASS:
                return new Result(true, app.getString(R.string.safety_open));
            case WIFICIPHER_WEP:
                return new Result(true, app.getString(R.string.safety_wep));
            default:
                return new Result(false, app.getString(R.string.safety_encrypted));
        }
    }

    /** The cipher of the saved network the connection uses, null when it is not among them. */
    private static WifiSupport.WifiCipherType savedCipher(List<WifiConfiguration> saved, WifiInfo info) {
        if (saved == null || info == null || info.getNetworkId() == -1) {
            return null;
        }
        for (WifiConfiguration config : saved) {
            if (config.networkId != info.getNetworkId()) {
                continue;
            }
            if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)
                    || config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)
                    || config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
                return WifiSupport.WifiCipherType.WIFICIPHER_WPA;
            }
            return config.wepKeys != null && config.wepKeys[0] != null
                    ? WifiSupport.WifiCipherType.WIFICIPHER_WEP : WifiSupport.WifiCipherType.WIFICIPHER_NOPASS;
        }
        return null;
    }

    /**
     * Whether the network reaches the backend's generate_204 untouched: Android's captive-portal
     * flag, a redirect or a page instead of 204 (a login page in between), or no answer.
     */
    private static Result checkPortal(Context app) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities caps = cm.getNetworkCapabilities(activeNetwork(cm));
            if (caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL)) {
                return new Result(true, app.getString(R.string.safety_portal));
            }
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(app.getString(R.string.api_base_url) + "generate_204")
                    .openConnection();
            connection.setInstanceFollowRedirects(false);
            connection.setUseCaches(false);
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            return connection.getResponseCode() == HttpURLConnection.HTTP_NO_CONTENT
                    ? new Result(false, app.getString(R.string.safety_online))
                    : new Result(true, app.getString(R.string.safety_portal));
        } catch (IOException e) {
            return new Result(true, app.getString(R.string.safety_offline));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** The DNS servers Android reports for the network in use; none is a risk. */
    private static Result checkDns(Context app) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = activeNetwork(cm);
        LinkProperties properties = network == null ? null : cm.getLinkProperties(network);
        if (properties == null || properties.getDnsServers().isEmpty()) {
            return new Result(true, app.getString(R.string.safety_no_dns));
        }
        List<String> servers = new ArrayList<>();
        for (InetAddress server : properties.getDnsServers()) {
            servers.add(server.getHostAddress());
        }
        return new Result(false, app.getString(R.string.safety_dns, TextUtils.join(" ", servers)));
    }

    @SuppressWarnings("deprecation")
    private static Network activeNetwork(ConnectivityManager cm) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return cm.getActiveNetwork();
        }
        NetworkInfo active = cm.getActiveNetworkInfo();
        for (Network network : active == null ? new Network[0] : cm.getAllNetworks()) {
            NetworkInfo info = cm.getNetworkInfo(network);
            if (info != null && info.getType() == active.getType()) {
                return network;
            }
        }
        return null;
    }
}
