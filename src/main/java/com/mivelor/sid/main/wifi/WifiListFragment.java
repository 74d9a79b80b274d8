/*
 * Shows the nearby Wi-Fi networks and the joined network in a header card, with tool shortcuts, a
 * QR-code join path, a VIP entry and one ad slot. A scan is started through WifiUtil, and
 * sortScaResult turns the scan results and stored configurations into WifiBean rows in
 * realWifiList, with the joined network first. updataView switches the header and the empty-state
 * panel among six state keys. State is shared through the WIFILISTSP preferences (one boolean per
 * SSID), the static wifiConnectSSID and WifiManageFragment.isConnect. The host calls
 * wifiConnected, wifiDisconnected, networkChange, wifiPw, closeWifi and openWifi, and may forward
 * permission and scanner results as sticky EventBus events.
 */
package com.mivelor.sid.main.wifi;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.PermissionChecker;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.mivelor.sid.App;
import com.mivelor.sid.activity.MemberActivity;
import com.mivelor.sid.activity.MemberActivity2;
import com.mivelor.sid.activity.MemberActivity3;
import com.mivelor.sid.activity.NetAccelerationActivity;
import com.mivelor.sid.activity.SafetyCheckingActivity;
import com.mivelor.sid.activity.SpeedActivity;
import com.mivelor.sid.adapter.WifiListAdapter;
import com.mivelor.sid.base.BaseFragment2;
import com.mivelor.sid.base.BaseWebViewActivity;
import com.mivelor.sid.base.mvp.BasePresenter;
import com.mivelor.sid.battery.BatterySaverActivity;
import com.mivelor.sid.bean.WifiBean;
import com.mivelor.sid.boost.BoostActivity;
import com.mivelor.sid.clean.CleanActivity;
import com.mivelor.sid.dialog.AdVipGuideDialog;
import com.mivelor.sid.dialog.DialogCallback;
import com.mivelor.sid.dialog.WifiDisconnectDialog;
import com.mivelor.sid.dialog.WifiLinkDialog;
import com.mivelor.sid.event.ScanGuideEvent;
import com.mivelor.sid.event.ScanGuideEvent2;
import com.mivelor.sid.log.LogUtil;
import com.mivelor.sid.main.MainActivity;
import com.mivelor.sid.presenter.contract.WifiConnectCallback;
import com.mivelor.sid.util.AppConfigUtil;
import com.mivelor.sid.util.CollectionUtils;
import com.mivelor.sid.util.PermissionUtil;
import com.mivelor.sid.util.ToastUitl;
import com.mivelor.sid.util.WifiSupport;
import com.mivelor.sid.util.WifiUtil;
import com.mivelor.sid.view.WifiDetailDialog;
import com.library.common.app.NetworkUtils;
import com.library.common.cache.SPUtils;
import com.norroro.lock.utils.AdsSpUtil;
import com.renrimex.mjadsdk.MJAd;
import com.renrimex.mjadsdk.adline.interfaces.MJActiveListener;
import com.renrimex.mjadsdk.adline.interfaces.MJAdListener;
import com.renrimex.mjadsdk.bean.ErrorModel;
import com.renrimex.mjadsdk.bean.MJAdConfig;
import com.renrimex.mjadsdk.view.MJAdView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorrito.analytics.AnalyticsUtils;
import com.dorrito.sdwifi.R;
import com.dorrito.sdwifi.toastlib.ToastLib;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

/**
 * The lint check is silenced because the class also has a constructor with an argument. A fragment
 * that the system recreates goes through the empty constructor and so has no connect callback.
 */
@SuppressLint("ValidFragment")
public class WifiListFragment extends BaseFragment2 {
    /**
     * Sent by updataView each time the WIFI_OPEN state finds a joined, available network with a
     * usable name.
     */
    public static final String ACTION_WIFI_READY = "com.dorrito.wnwifi.wifi_ready";
    public static final String TAG = WifiListFragment.class.getSimpleName();
    /**
     * Both location permissions are checked as a pair by PermissionUtil.lacksPermissions before
     * any scan result is read or listed.
     */
    private static final String[] NEEDED_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Keeps the location request apart from the camera request, which uses 122, inside
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 997;
    /**
     * Held by newInstance and cleared in onDestroy, so at most one instance is handed out at a
     * time.
     */
    private static WifiListFragment fragment = null;
    /**
     * Name of the preferences file whose keys are network names. A false value lets a row tap join
     * directly; true, or no entry, sends a secured network to the password dialog.
     */
    public static final String WIFILISTSP = "WIFI_LIST_SP";
    /**
     * State keys understood by updataView. Any other string leaves the views unchanged.
     */
    public static final String WIFI_SCANING = "WIFI_SCANING";
    public static final String WIFI_CONNECTING = "WIFI_CONNECTING";
    public static final String WIFI_CLOSE = "WIFI_CLOSE";
    public static final String PERMISSION_CLOSE = "PERMISSION_CLOSE";
    public static final String WIFI_NONE = "WIFI_NONE";
    public static final String WIFI_OPEN = "WIFI_OPEN";
    @SuppressLint("ValidFragment")
    public WifiListFragment() {
    }

    /**
     * Null when the empty constructor was used. Every use below checks for null first.
     */
    private WifiConnectCallback wifiConnectCallback;

    @SuppressLint("ValidFragment")
    public WifiListFragment(WifiConnectCallback wifiConnectCallback) {
        this.wifiConnectCallback = wifiConnectCallback;
    }

    /**
     * Name of the network the user last tried to join from a row or a QR code. It is static, so it
     * outlives the instance, and wifiListSet reads it to decide whether to store the joined flag.
     */
    public static String wifiConnectSSID;

    /**
     * Index of the last tapped row, written by both row listeners.
     */
    private int mPos = -1;
    private RecyclerView recyWifiList;
    /**
     * The adapter is built with this list object and told to redraw after each change. The code
     * here only clears, refills, sorts and reorders it, and never replaces it.
     */
    List<WifiBean> realWifiList = new ArrayList<>();
    private WifiListAdapter adapter;
    private TextView tv_wifi_name;
    private ImageView iv_wifi_status;
    private LinearLayout ll_open_wifi;
    private TextView tv_open_wifi;
    private ConstraintLayout iv_safety;
    private ImageView iv_scan;
    private LinearLayout ll_top;
    private SmartRefreshLayout refreshLayout;
    private ImageView iv_not_connect_icon;
    private TextView tv_no_wifi_title;
    private TextView tv_no_wifi_desc;
    private LinearLayout ll_velocity_measurement;
    private TextView tv_wifi_btn;
    private String mWifiName = "";
    private LinearLayout ll_wifi_speed_up;
    private LinearLayout ll_wifi_clean;
    private LinearLayout ll_wifi_supper_speed_up;
    private LinearLayout ll_wifi_one_key_power_saving;
    private ImageView iv_safety_anim;
    private ImageView iv_moment_fun;
    private ImageView iv_vip;
    private LottieAnimationView lav_vip;

    /**
     * Set when the open button starts a permission or location request. The next visibleView reads
     * it once to log whether the user's attempt worked, then resets it.
     */
    private boolean isClickBtn = false;
    private ImageView iv_wifi_speed_vip;
    private ViewGroup fl_ad;
    /**
     * Ad view most recently put into fl_ad. It is destroyed when the ad is clicked.
     */
    private MJAdView mjAdView;
    private Animation animation;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wifi_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onViewCreated(View view) {
        // Views are bound and listeners wired only while the fragment is attached, so every
        // listener can assume the fields set by initView are present.
        if (isAdded()) {
            initView(view);
            initListener();
        }
    }

    /**
     * Returns the same instance on every call until it is destroyed. The callback is taken only
     * when an instance is made.
     */
    public static WifiListFragment newInstance(WifiConnectCallback wifiConnectCallback) {
        if (fragment == null) {
            fragment = new WifiListFragment(wifiConnectCallback);
        }
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder is cleared only if it still points to this instance, so destroying an older
        // instance does not drop a newer one.
        if (fragment == this) {
            fragment = null;
        }
    }

    /**
     * Binds every view, connects the adapter to realWifiList, starts the GIF shortcut and
     * registers the ad-activation listener. initListener depends on this running first.
     */
    private void initView(View view) {
        tv_wifi_name = view.findViewById(R.id.tv_wifi_name);
        recyWifiList = view.findViewById(R.id.rv_select_wifi);
        ll_open_wifi = view.findViewById(R.id.ll_open_wifi);
        tv_open_wifi = view.findViewById(R.id.tv_open_wifi);
        iv_wifi_status = view.findViewById(R.id.iv_wifi_status);
        iv_safety = view.findViewById(R.id.iv_safety);
        iv_scan = view.findViewById(R.id.iv_scan);
        iv_wifi_speed_vip = view.findViewById(R.id.iv_wifi_speed_vip);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        tv_no_wifi_title = view.findViewById(R.id.tv_no_wifi_title);
        tv_no_wifi_desc = view.findViewById(R.id.tv_no_wifi_desc);
        iv_not_connect_icon = view.findViewById(R.id.iv_not_connect_icon);
        ll_velocity_measurement = view.findViewById(R.id.ll_velocity_measurement);
        tv_wifi_btn = view.findViewById(R.id.tv_wifi_btn);
        ll_top = view.findViewById(R.id.ll_top);
        ll_wifi_speed_up = view.findViewById(R.id.ll_wifi_speed_up);
        ll_wifi_clean = view.findViewById(R.id.ll_wifi_clean);
        ll_wifi_supper_speed_up = view.findViewById(R.id.ll_wifi_supper_speed_up);
        ll_wifi_one_key_power_saving = view.findViewById(R.id.ll_wifi_one_key_power_saving);
        iv_safety_anim = view.findViewById(R.id.iv_safety_anim);
        iv_moment_fun = view.findViewById(R.id.iv_moment_fun);
        iv_vip = view.findViewById(R.id.iv_vip);
        lav_vip = view.findViewById(R.id.lav_vip);
        fl_ad = view.findViewById(R.id.fl_ad);

        // The adapter gets the same list object that sortScaResult and wifiListSet later change in
        // place.
        adapter = new WifiListAdapter(getActivity(), realWifiList);
        recyWifiList.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyWifiList.setAdapter(adapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));

        Glide.with(this)
                .asGif()
                .load(R.drawable.moment_fun)
                .into(iv_moment_fun);

        // Runs when the ad SDK finishes activating. It stores whether a plan exists under
        // is_have_plan, and only when one exists does it refresh the VIP entry, load the list ad
        // and maybe offer the ad-free dialog.
        MJAd.setActiveListener(new MJActiveListener() {
            @Override
            public void activeFinish() {

                LogUtil.d("is have plan " + MJAd.isHavePlan());
                SPUtils.getInstance().put("is_have_plan", MJAd.isHavePlan());
                if (MJAd.isHavePlan()) {
                    visibleView();
                    showWifiListAd();
                    // The guide dialog also needs MainActivity.permissionUser and the market
                    // channel. showOpenVipDg then applies its own switch, its eight-hour gap and
                    // the ad-free check.
                    if (MainActivity.permissionUser && App.get().isMarketChannel()) {
                        showOpenVipDg();
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only starts a scan. visibleView below redraws from the results available right now, and
        // results from the new scan reach the list through a later rebuild such as networkChange
        // or a pull to refresh.
        WifiUtil.getInstance(getContext()).scanWifi();
        visibleView();
    }

    /**
     * Requests one ad into fl_ad, using a layout from the lock module and the SDK's own container.
     * A load adds the first view only outside the ad-free state, and a click or dismiss hides the
     * container again.
     */
    public void showWifiListAd() {
        Log.e("aaa", "aaa");
        if (getActivity() == null) {
            return;
        }

        App.showAd(
                new MJAdConfig.Builder()
                        .activity(getActivity())
                        .layout(com.dorrito.lock.R.layout.view_wifi_list_ad)
                        .isSdkContainer(true)
                        .posId("YOUR_AD_POS_ID")
                , new MJAdListener() {
                    @Override
                    public void onAdLoadSuccess(List<MJAdView> list) {

                        // The callback can arrive after the view is gone, or before initView has
                        // bound the container.
                        if (fl_ad == null) {
                            return;
                        }
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        if (list != null && list.size() > 0) {
                            // 广告加载成功
                            if (!AppConfigUtil.isInAdVipState()) {
                                mjAdView = list.get(0);
                                mjAdView.show(getActivity(), fl_ad);
                                fl_ad.setVisibility(View.VISIBLE);
                                Log.e(TAG, "onAdLoadSuccess:16133203:");
                                Log.d("MJAD_INFO", mjAdView.getInfo());
                            }
                        }
                    }

                    @Override
                    public void onAdShow() {
                        super.onAdShow();
                    }


                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        Log.e(TAG, "onAdClicked:16133203:");
                        // The view is destroyed after a click, so a new one is shown only after a
                        // later showWifiListAd, such as on a pull to refresh or another
                        // activation.
                        if (mjAdView != null) {
                            mjAdView.destroy();
                        }
                        fl_ad.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdCustomView(View view) {
                        super.onAdCustomView(view);
                    }

                    @Override
                    public void onAdDismiss(MJAdView view) {
                        super.onAdDismiss(view);
                        Log.e(TAG, "onAdDismiss:16133203:");
                        fl_ad.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdLoadFail(ErrorModel error) {
                        super.onAdLoadFail(error);

                    }
                });

    }

    /**
     * Redraws in three parts. First the VIP entry artwork and visibility, then the list state from
     * Wi-Fi, permission and location checks, and last the speed badge. Row taps, removals,
     * permission results and host callbacks call it after anything changes.
     */
    public void visibleView() {

        if (AppConfigUtil.isInAdVipState() && fl_ad != null){
            fl_ad.setVisibility(View.GONE);
        }

        // A value never stored counts as 1, which means the switch is on.
        int functionSwitchVip = SPUtils.getInstance().getInt("function_switch_vip",1);

        if (iv_vip != null){
            // On the market channel the VIP entry appears only when the SDK reports a plan. On
            // other channels it always follows the switch.
            if (App.get().isMarketChannel()) {

                if (MJAd.isHavePlan()) {
                    // Switch on shows the Lottie animation and removes the static icon. Switch off
                    // makes both INVISIBLE, so the space they take in the layout is kept.
                    if (functionSwitchVip == 1) {
                        iv_vip.setVisibility(View.GONE);
                        lav_vip.setVisibility(View.VISIBLE);
                    }else {
                        iv_vip.setVisibility(View.INVISIBLE);
                        lav_vip.setVisibility(View.INVISIBLE);
                    }
                    // The closed or open artwork, both static and animated, follows the ad-free
                    // state, and the animation restarts on every redraw.
                    if (!AppConfigUtil.isInAdVipState()) {
                        iv_vip.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ad_free_close));
                        lav_vip.setAnimation("adfree_entrance_close.json");
                    } else {
                        iv_vip.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ad_free_open));
                        lav_vip.setAnimation("adfree_entrance_open.json");
                    }
                    lav_vip.playAnimation();
                } else {
                    iv_vip.setVisibility(View.GONE);
                    lav_vip.setVisibility(View.GONE);
                }
            }else {
                if (functionSwitchVip == 1) {
                    iv_vip.setVisibility(View.GONE);
                    lav_vip.setVisibility(View.VISIBLE);
                }else {
                    iv_vip.setVisibility(View.INVISIBLE);
                    lav_vip.setVisibility(View.INVISIBLE);
                }
                if (!AppConfigUtil.isInAdVipState()) {
                    iv_vip.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ad_free_close));
                    lav_vip.setAnimation("adfree_entrance_close.json");
                } else {
                    iv_vip.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ad_free_open));
                    lav_vip.setAnimation("adfree_entrance_open.json");
                }
                lav_vip.playAnimation();
            }

        }

        // The VIP part above runs even when the activity is gone. The checks below need an
        // activity and stop here without one.
        if (getActivity() == null) {
            return;
        }


        //wifi是否开启
        if (!WifiUtil.getInstance(getActivity()).isWifiEnable()) {
            updataView(WIFI_CLOSE);
        }
        //wifi是否有权限
        else if (WifiUtil.getInstance(getActivity()).isWifiEnable() && PermissionUtil.lacksPermissions(getActivity(), NEEDED_PERMISSIONS)) {
            updataView(PERMISSION_CLOSE);
            // Only reached after the open button asked for permission or location. A failed check
            // here logs the attempt as a failure and clears the flag.
            if (isClickBtn) {
                isClickBtn = false;
                AnalyticsUtils.log3("WiFiKey_tools_wifi_location_open_result", "result", "fail");
            }
        }
        //是否定位
        else if (WifiUtil.getInstance(getActivity()).isWifiEnable() && !WifiUtil.isLocServiceEnable(getContext())) {
            updataView(PERMISSION_CLOSE);
            if (isClickBtn) {
                isClickBtn = false;
                AnalyticsUtils.log3("WiFiKey_tools_wifi_location_open_result", "result", "fail");
            }
        }
        //权限都有
        else {
            // All conditions hold, so the list is rebuilt from the scan results present now. If
            // isClickBtn is set, the user's attempt is logged as a success.
            sortScaResult();
            if (isClickBtn) {
                isClickBtn = false;
                AnalyticsUtils.log3("WiFiKey_tools_wifi_location_open_result", "result", "success");
            }
        }
        // The badge is shown only outside the ad-free state. On the market channel without a plan,
        // its visibility is left as it was.
        if (iv_wifi_speed_vip != null) {
            if (App.get().isMarketChannel()) {
                if (MJAd.isHavePlan()) {
                    iv_wifi_speed_vip.setVisibility(AppConfigUtil.isInAdVipState() ? View.INVISIBLE : View.VISIBLE);
                }
            } else {
                iv_wifi_speed_vip.setVisibility(AppConfigUtil.isInAdVipState() ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    /**
     * permission request result
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void scanQRCodeOfPermissionResult(ScanQrCodeEventOfPermissionResult event) {
        // Replays a permission result that the host activity forwarded as a sticky event. Removing
        // the event afterwards keeps EventBus from delivering it again when a subscriber registers
        // later.
        onRequestPermissionsResult(event.requestCode
                , event.permissions
                , event.grantResults);
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * activity result
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void scanQRCodeOfActivityResult(ScanQrCodeEventOfActivityResult event) {
        // Same replay for a scanner result. It goes through onActivityResult, where only request
        // code 112 is acted on.
        onActivityResult(event.requestCode, event.resultCode, event.data);
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Carries a permission result from the host into scanQRCodeOfPermissionResult. The fields are
     * package-private and read only by that handler.
     */
    public static class ScanQrCodeEventOfPermissionResult {
        int requestCode;
        String[] permissions;
        int[] grantResults;

        public ScanQrCodeEventOfPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
            this.requestCode = requestCode;
            this.permissions = permissions;
            this.grantResults = grantResults;
        }
    }

    /**
     * Carries an activity result from the host into scanQRCodeOfActivityResult. data may be null,
     * and onActivityResult handles that case.
     */
    public static class ScanQrCodeEventOfActivityResult {
        int requestCode;
        int resultCode;
        Intent data;

        public ScanQrCodeEventOfActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }
    }

    /**
     * Wires every click and refresh handler. It must run after initView, since it reads the bound
     * views and the adapter.
     */
    private void initListener() {
        // Scanning a QR code needs Wi-Fi switched on and, from Android M, the camera permission. A
        // missing permission is requested with code 122, and onRequestPermissionsResult opens the
        // scanner once it is granted.
        iv_scan.setOnClickListener((view) -> {
            if (getActivity() == null) {
                return;
            }
            //wifi是否开启
            if (!WifiUtil.getInstance(getActivity()).isWifiEnable()) {
                ToastLib.showShortBottomToast(getActivity(),"只有开启WiFi，才能扫码连接哦~");
                return;
            }
            //有无相机权限
            if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.requestPermissions(new String[]{Manifest.permission.CAMERA}, 122);
                return;
            }
            //打开相机
            toScan();
            AnalyticsUtils.log3("WiFiKey_tools_wifi_scan");
        });

        // Needs a live network connection, not just Wi-Fi. The analytics event is logged whether
        // the check passes or not.
        iv_safety.setOnClickListener((view) -> {
            if (!NetworkUtils.isConnected()) {
                ToastLib.showShortBottomToast(getContext(),"只有开启网络，才能进行安全检测~");
            } else {
                startActivity(new Intent(getActivity(), SafetyCheckingActivity.class));
            }
            AnalyticsUtils.log3("WiFiKey_tools_wifi_safe_measure");
        });
        // Three gates come before the speed-up screen: Wi-Fi on, Wi-Fi joined, network connected.
        // The event is logged after the second gate, so an attempt without connectivity is still
        // counted.
        ll_wifi_speed_up.setOnClickListener((view) -> {
            if (getActivity() == null) {
                return;
            }
            if (!WifiUtil.getInstance(getActivity()).isWifiEnable()) {
                ToastLib.showShortBottomToast(getActivity(),"只有开启WiFi，才能加速网络哦~");
                return;
            }
            if (!WifiUtil.isWifiAvailable(getActivity())) {
                ToastLib.showShortBottomToast(getActivity(),"只有连接WiFi，才能加速网络哦~");
                return;
            }
            AnalyticsUtils.log3("WiFiKey_tools_wifi_network_speed", "member", String.valueOf(AppConfigUtil.isInAdVipState()));
            if (!NetworkUtils.isConnected()) {
                ToastLib.showShortBottomToast(getContext(),"只有开启网络，才能进行加速~");
            } else {
                startActivity(new Intent(getActivity(), NetAccelerationActivity.class));
            }
        });

        // Repeats the check order of visibleView. In the final branch it starts a new scan and
        // rebuilds at once from the results already present. It also reloads the ad, and
        // finishRefresh(3000) closes the header after 3000 ms unless sortScaResult has already
        // closed it.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (!WifiUtil.getInstance(getActivity()).isWifiEnable()) {
                updataView(WIFI_CLOSE);
            }
            //wifi是否有权限
            else if (WifiUtil.getInstance(getActivity()).isWifiEnable() && PermissionUtil.lacksPermissions(getActivity(), NEEDED_PERMISSIONS)) {
                updataView(PERMISSION_CLOSE);

            }
            //是否定位
            else if (WifiUtil.getInstance(getActivity()).isWifiEnable() && !WifiUtil.isLocServiceEnable(getContext())) {
                updataView(PERMISSION_CLOSE);

            }
            //权限都有
            else {
                WifiUtil.getInstance(getContext()).scanWifi();
                sortScaResult();
            }

            showWifiListAd();
            refreshLayout.finishRefresh(3000);
            AnalyticsUtils.log3("WiFiKey_wifi_list_pullrefresh");
        });
        // Carries out whichever step is missing, checked in the same order as visibleView: switch
        // Wi-Fi on, ask for location permissions, open the location setting, or rebuild the list
        // when everything is in place.
        ll_open_wifi.setOnClickListener(v -> {
            //wifi未开启
            if (!WifiUtil.getInstance(getActivity()).isWifiEnable()) {
                // The return value of openWifi only picks which result is logged. Either way the
                // header shows the scanning state and a scan starts.
                if (WifiUtil.getInstance(getActivity()).openWifi()) {
                    AnalyticsUtils.log3("WiFiKey_tools_wifi_open_success", "result", "success");
                } else {
                    AnalyticsUtils.log3("WiFiKey_tools_wifi_open_success", "result", "fail");
                }
                updataView(WIFI_SCANING);
                WifiUtil.getInstance(getActivity()).scanWifi();
            }
            //wifi是否有权限
            else if (WifiUtil.getInstance(getActivity()).isWifiEnable() && PermissionUtil.lacksPermissions(getActivity(), NEEDED_PERMISSIONS)) {
                // The flag stays set until a visibleView call reads it. On a grant,
                // onRequestPermissionsResult calls visibleView directly. On a denial it only
                // changes the header, so the flag waits, for example until onResume.
                requestPermission();
                isClickBtn = true;
                AnalyticsUtils.log3("WiFiKey_tools_wifi_location_to_open");
            }
            //是否定位
            else if (WifiUtil.getInstance(getActivity()).isWifiEnable() && !WifiUtil.isLocServiceEnable(getContext())) {
                // The location step is handed to WifiUtil.toOpenGPS, and the header switches to
                // scanning at once without waiting for the user's choice.
                WifiUtil.toOpenGPS(getActivity());
                updataView(WIFI_SCANING);
                isClickBtn = true;
                WifiUtil.getInstance(getActivity()).scanWifi();
                AnalyticsUtils.log3("WiFiKey_tools_wifi_location_to_open");
            }
            //权限都有
            else {
                WifiUtil.getInstance(getContext()).scanWifi();
                sortScaResult();
            }
            AnalyticsUtils.log3("WiFiKey_tools_wifi_open");
        });
        // Tapping the header card follows the same check ladder. Once all conditions hold, it
        // toasts when no network is joined, or opens the forget dialog for the joined network,
        // built from live signal and cipher values instead of a list row.
        ll_top.setOnClickListener(v -> {
            if (!WifiUtil.getInstance(getActivity()).isWifiEnable()) {
                WifiUtil.getInstance(getActivity()).openWifi();
                updataView(WIFI_SCANING);
                WifiUtil.getInstance(getActivity()).scanWifi();
            }
            //wifi是否有权限
            else if (WifiUtil.getInstance(getActivity()).isWifiEnable() && PermissionUtil.lacksPermissions(getActivity(), NEEDED_PERMISSIONS)) {
                requestPermission();
            }
            //是否定位
            else if (WifiUtil.getInstance(getActivity()).isWifiEnable() && !WifiUtil.isLocServiceEnable(getContext())) {
                WifiUtil.toOpenGPS(getActivity());
                updataView(WIFI_SCANING);
                WifiUtil.getInstance(getActivity()).scanWifi();

            } else {
                if (TextUtils.isEmpty(WifiUtil.getInstance(getActivity()).getSSID())) {
                    ToastUitl.showLong("请选择一个网络连接!");
                } else {
                    AnalyticsUtils.log3("WiFiKey_tools_wifi_info", "check", "current");
                    // The raw signal value goes through WifiSupport.getLevel, the same mapping
                    // that updataView uses to pick the header icon, and the level is passed to the
                    // dialog as a string.
                    int signalIntensity = WifiUtil.getInstance(getActivity()).getSignalIntensity();
                    String mCipherType = WifiUtil.getCipherType(getContext(), WifiUtil.getInstance(getActivity()).getSSID());
                    AnalyticsUtils.log3("WiFiKey_tools_wifi_unconnect_dialog");
                    WifiDetailDialog dialog = new WifiDetailDialog(getContext(), "忘记WiFi", false, WifiSupport.getLevel(signalIntensity) + "",
                            mCipherType);
                    dialog.setOnWifiDetailListener(new WifiDetailDialog.OnWifiDetailListener() {
                        @Override
                        public void onConfirmClick() {
                            // The network is marked as removed before the removal is attempted. A
                            // later row tap on it therefore opens the password dialog whatever
                            // removeWifi returns.
                            setSPWifiInfo(WifiUtil.getInstance(getActivity()).getSSID(), true);
                            boolean removeSuccess = WifiUtil.getInstance(getContext()).removeWifi(WifiUtil.getInstance(getActivity()).getSSID());
                            // When the system refuses the removal, a second dialog offers to open
                            // the system Wi-Fi settings. On success the view is redrawn at once.
                            if (!removeSuccess) {
                                WifiDisconnectDialog disconnectDialog = new WifiDisconnectDialog(getContext());
                                disconnectDialog.setOnWifiDialogListener(new WifiDisconnectDialog.OnWifiDialogListener() {
                                    @Override
                                    public void onCancelClick() {
                                        if (disconnectDialog.isShowing()) {
                                            disconnectDialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onConfirmClick() {
                                        AnalyticsUtils.log3("WiFiKey_tools_wifi_unconnect_dialog_setting");
                                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                                        if (disconnectDialog.isShowing()) {
                                            disconnectDialog.dismiss();
                                        }
                                    }
                                });
                                disconnectDialog.show();
                            }else {
                                visibleView();
                            }
                            dialog.dismiss();

                        }
                    });
                    dialog.show();
                }
            }

        });
        // The side button on a row opens the forget dialog for the joined network. For any other
        // network it opens an info dialog whose button only logs the tap and closes it.
        adapter.setRightPointClickListener(position -> {
            mPos = position;
            WifiBean wifiBean = realWifiList.get(position);
            if (wifiBean.getWifiName().equals(WifiUtil.getInstance(getActivity()).getSSID())) {
                AnalyticsUtils.log3("WiFiKey_tools_wifi_info", "check", "current");
                showDetailDialog(wifiBean);
            } else {
                AnalyticsUtils.log3("WiFiKey_tools_wifi_info", "check", "other");
                WifiDetailDialog dialog = new WifiDetailDialog(getContext(), "关闭", true,
                        wifiBean.getLevel(), wifiBean.getCapabilitiesDesc());
                dialog.setOnWifiDetailListener(new WifiDetailDialog.OnWifiDetailListener() {
                    @Override
                    public void onConfirmClick() {
                        AnalyticsUtils.log3("WiFiKey_tools_wifi_close");
                        dialog.dismiss();

                    }
                });
                dialog.show();
            }
        });
        adapter.setRvItemClickListener((position, name) -> {
            mPos = position;
            WifiBean wifiBean = realWifiList.get(position);
            // Recorded before the join is attempted, so wifiListSet can later tell whether the
            // network that ended up joined is the one the user picked.
            wifiConnectSSID = wifiBean.getWifiName();

            if (wifiBean.getWifiName().equals(WifiUtil.getInstance(getActivity()).getSSID())) {
                AnalyticsUtils.log3("WiFiKey_tools_wifi_info", "check", "current");
                showDetailDialog(wifiBean);
                AnalyticsUtils.log3("WiFiKey_tools_wifi_item_click", "type", "current");
            } else {
                SharedPreferences sfs = mContext.getSharedPreferences(WifiListFragment.WIFILISTSP, Context.MODE_PRIVATE);
                // A name with no stored entry reads as true, which means it is not directly
                // joinable. sortScaResult and wifiListSet store false for networks that are or
                // were joined, and a forget stores true.
                boolean b = sfs.getBoolean(realWifiList.get(position).getWifiName(), true);
                // Joins without a password when the network is flagged joinable or has an empty
                // security label, which means it is open. Otherwise it opens the password dialog.
                // For example, a stored false on a WPA2 network still joins directly, using the
                // saved configuration.
                if (!b || TextUtils.isEmpty(wifiBean.getCapabilitiesDesc())) {
                    // Set before the join starts, together with the callback's start notice, so
                    // other screens can see that a join is in progress.
                    WifiManageFragment.isConnect = true;
                    if (wifiConnectCallback != null) {
                        wifiConnectCallback.onWifiConnectStart(wifiBean.getWifiName(), "WiFiKey_wifi_page");
                    }
                    WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    //连接下一个wifi前，要记得断开当前wifi
                    if (wifiInfo != null) {
                        wifiManager.disableNetwork(wifiInfo.getNetworkId());
                    }
                    // A join the system refuses leaves the device on the network it had.
                    if (!WifiUtil.getInstance(getActivity()).addNetWork(wifiBean.getWifiName(), "", -1) && wifiInfo != null) {
                        wifiManager.enableNetwork(wifiInfo.getNetworkId(), true);
                    }
                    // The two events are independent, so an open network that was joined before
                    // logs both "direct" and "free" for a single tap.
                    if (wifiBean.isHasConnected()) {
                        AnalyticsUtils.log3("WiFiKey_tools_wifi_item_click", "type", "direct");
                    }
                    if (TextUtils.isEmpty(wifiBean.getCapabilitiesDesc())) {
                        AnalyticsUtils.log3("WiFiKey_tools_wifi_item_click", "type", "free");
                    }

                } else {
                    noConfigurationWifi(position);
                    AnalyticsUtils.log3("WiFiKey_tools_wifi_item_click", "type", "secret");
                }
            }
        });

        // Same three gates as speed-up. Here the event is logged first, before any gate.
        ll_velocity_measurement.setOnClickListener(v -> {

            AnalyticsUtils.log3("WiFiKey_tools_wifi_measure_speed");
            if (getActivity() != null) {
                if (!WifiUtil.getInstance(getActivity()).isWifiEnable()) {
                    ToastLib.showShortBottomToast(getActivity(),"只有开启WiFi，才能网络测速哦~");
                    return;
                }

                if (!WifiUtil.isWifiAvailable(getActivity())) {
                    ToastLib.showShortBottomToast(getActivity(),"只有连接WiFi，才能网络测速哦~");
                    return;
                }

                if (!NetworkUtils.isConnected()) {
                    ToastLib.showShortBottomToast(getContext(),"只有开启网络，才能进行测速~");
                } else {
                    Intent intent = new Intent(getActivity(), SpeedActivity.class);
                    intent.putExtra("ref", "WiFiKey_wifi_page");
                    getActivity().startActivity(intent);
                }
            }
        });

        // The shortcuts below all open their screen with the same "ref" extra, so the screen can
        // tell where it was opened from.
        ll_wifi_clean.setOnClickListener(v -> {
            if (getActivity() != null) {
                Intent intent = new Intent(getActivity(), CleanActivity.class);
                intent.putExtra("ref", "WiFiKey_wifi_page");
                getActivity().startActivity(intent);
                AnalyticsUtils.log3("WiFiKey_tools_wifi_clean");
            }
        });


        ll_wifi_supper_speed_up.setOnClickListener(v -> {
            if (getActivity() != null) {
                Intent intent = new Intent(getActivity(), BoostActivity.class);
                intent.putExtra("ref", "WiFiKey_wifi_page");
                getActivity().startActivity(intent);
                AnalyticsUtils.log3("WiFiKey_tools_wifi_super_speed");
            }
        });

        ll_wifi_one_key_power_saving.setOnClickListener(v -> {
            if (getActivity() != null) {
                Intent intent = new Intent(getActivity(), BatterySaverActivity.class);
                intent.putExtra("ref", "WiFiKey_wifi_page");
                getActivity().startActivity(intent);
                AnalyticsUtils.log3("WiFiKey_tools_wifi_power");
            }
        });

        // Opens the web view with a title, a page address and a ref extra, going through
        // getContext() instead of getActivity().
        iv_moment_fun.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), BaseWebViewActivity.class);
            intent.putExtra("type", "开心一刻");
            intent.putExtra("url", "https://h5.example/show_h5/kxyk/#/");
            intent.putExtra("ref", "WiFiKey_wifi_page");
            getContext().startActivity(intent);
            AnalyticsUtils.log2("WiFiKey_wifi_happy_moment");
        });

        iv_vip.setOnClickListener(v -> {
            Intent intent;
            // The stored selector picks the member screen: 1 or no stored value opens the first, 2
            // the second, and any other number the third.
            int type = SPUtils.getInstance().getInt("vip_page_select",1);
            if (type == 1){
                intent = new Intent(getActivity(), MemberActivity.class);
            }else if (type == 2){
                intent = new Intent(getActivity(), MemberActivity2.class);
            }else {
                intent = new Intent(getActivity(), MemberActivity3.class);
            }
            intent.putExtra("ref", "WiFiKey_wifi_page");
            getContext().startActivity(intent);
            AnalyticsUtils.log2("WiFiKey_vip_wifi_entrance");
        });

        // Same routing as the static VIP icon. Only one of the two is visible at a time, and
        // visibleView decides which.
        lav_vip.setOnClickListener(v -> {
            Intent intent;
            int type = SPUtils.getInstance().getInt("vip_page_select",1);
            if (type == 1){
                intent = new Intent(getActivity(), MemberActivity.class);
            }else if (type == 2){
                intent = new Intent(getActivity(), MemberActivity2.class);
            }else {
                intent = new Intent(getActivity(), MemberActivity3.class);
            }
            intent.putExtra("ref", "WiFiKey_wifi_page");
            getContext().startActivity(intent);
            AnalyticsUtils.log2("WiFiKey_vip_wifi_entrance");
        });

    }

    /**
     * Repeats the camera check so it can be called without the scan button's checks. When allowed,
     * it stores the guide flag so the scan guide never shows again, hides the guide, and opens the
     * scanner with code 112, which onActivityResult handles.
     */
    private void toScan() {
        if (getActivity() == null) {
            return;
        }
        if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.requestPermissions(new String[]{Manifest.permission.CAMERA}, 122);
        } else {
            AdsSpUtil.getInstance(getActivity()).setString("wifi_scan_guide", "WIFI_SCAN_GUIDE");
            if (iv_safety_anim != null) {
                iv_safety_anim.setVisibility(View.GONE);
            }
            //打开相机
            Intent intent1 = new Intent(getActivity(), CaptureActivity.class);
            startActivityForResult(intent1, 112);
        }
    }

    /**
     * Forget dialog for a list row. It runs the same removal flow as the header card but takes the
     * name, level and security label from the bean instead of live values.
     */
    private void showDetailDialog(WifiBean wifiBean) {
        AnalyticsUtils.log3("WiFiKey_tools_wifi_unconnect_dialog");

        WifiDetailDialog wifiDetailDialog = new WifiDetailDialog(getContext(), "忘记WiFi", false,
                wifiBean.getLevel(), wifiBean.getCapabilitiesDesc());
        wifiDetailDialog.setOnWifiDetailListener(new WifiDetailDialog.OnWifiDetailListener() {
            @Override
            public void onConfirmClick() {
                // true marks the network as removed, so the next row tap asks for a password again
                // even if removeWifi fails below.
                setSPWifiInfo(wifiBean.getWifiName(), true);
                boolean removeSuccess = WifiUtil.getInstance(getContext()).removeWifi(wifiBean.getWifiName());
                if (!removeSuccess) {
                    WifiDisconnectDialog disconnectDialog = new WifiDisconnectDialog(getContext());
                    disconnectDialog.setOnWifiDialogListener(new WifiDisconnectDialog.OnWifiDialogListener() {
                        @Override
                        public void onCancelClick() {
                            if (disconnectDialog.isShowing()) {
                                disconnectDialog.dismiss();
                            }
                        }

                        @Override
                        public void onConfirmClick() {
                            AnalyticsUtils.log3("WiFiKey_tools_wifi_unconnect_dialog_setting");
                            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                            if (disconnectDialog.isShowing()) {
                                disconnectDialog.dismiss();
                            }
                        }
                    });
                    disconnectDialog.show();
                }else {
                    visibleView();
                }
                wifiDetailDialog.dismiss();
            }
        });

        wifiDetailDialog.show();
    }

    /**
     * The result comes back in onRequestPermissionsResult under code 997, either directly or
     * through the sticky event.
     */
    private void requestPermission() {
        requestPermissions(NEEDED_PERMISSIONS, PERMISSION_REQUEST_CODE);
    }

    /**
     * Password dialog for a secured network not yet stored as joinable. The entry at position is
     * read once, when the dialog opens.
     */
    private void noConfigurationWifi(int position) {
        // Read once into a final local, so the confirm handler picks the cipher from the values
        // seen when the dialog opened, even if a rebuild reorders realWifiList in the meantime.
        final String capabilities = realWifiList.get(position).getCapabilities();
        WifiLinkDialog linkDialog = new WifiLinkDialog(getActivity(), com.dorrito.keep.R.style.dialog_download,
                realWifiList.get(position).getWifiName(), realWifiList.get(position).getCapabilities());
        // The dialog was just created, so it is always shown here, and the connect-dialog event is
        // logged once.
        if (!linkDialog.isShowing()) {
            linkDialog.show();
            AnalyticsUtils.log3("WiFiKey_tools_wifi_connect_dialog");
        }
        linkDialog.setOnWifiDialogListener(new WifiLinkDialog.OnWifiDialogListener() {
            @Override
            public void onCancelClick() {
                linkDialog.dismiss();
            }

            @Override
            public void onConfirmClick(String name, String password) {
                AnalyticsUtils.log3("WiFiKey_tools_wifi_connect_dialog_ok");
                // Removing the stored configuration comes before the already-joined check below,
                // so confirming on the joined network also drops its stored configuration.
                WifiUtil.getInstance(getContext()).removeWifi(name); // clear 密码

                // Confirming for the network already joined only shows a success toast and closes
                // the dialog. No new join starts.
                if (!TextUtils.isEmpty(WifiUtil.getInstance(getActivity()).getSSID())
                        && WifiUtil.getInstance(getActivity()).getSSID().equals(name)) {
                    ToastUitl.showShort("已成功连接Wi-Fi");
                    linkDialog.dismiss();
                    return;
                }
                WifiManageFragment.isConnect = true;
                if (wifiConnectCallback != null) {
                    wifiConnectCallback.onWifiConnectStart(name, "WiFiKey_wifi_page");
                }
                // The list is hidden and the header reads connecting until a host callback such as
                // wifiConnected or wifiDisconnected redraws it.
                updataView(WIFI_CONNECTING);
                // Builds a new configuration from the typed name and password. The cipher comes
                // from the raw capabilities string, not from the shorter label shown in the row.
                WifiConfiguration wifiConfiguration = WifiSupport.createWifiConfig(name, password,
                        WifiSupport.getWifiCipher(capabilities));
                WifiSupport.addNetWork(wifiConfiguration, getActivity());
                if (linkDialog.isShowing()) {
                    linkDialog.dismiss();
                }
            }

            @Override
            public void onClickScan() {
                // The scan button inside the dialog follows the toScan steps, and it closes the
                // dialog on both the permission-request path and the scanner path.
                if (getActivity() == null) {
                    return;
                }
                AnalyticsUtils.log3("WiFiKey_tools_wifi_connect_dialog_scan");
                if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 122);
                    if (linkDialog.isShowing()) {
                        linkDialog.dismiss();
                    }
                } else {
                    AdsSpUtil.getInstance(getActivity()).setString("wifi_scan_guide", "WIFI_SCAN_GUIDE");
                    if (iv_safety_anim != null) {
                        iv_safety_anim.setVisibility(View.GONE);
                    }
                    //打开相机
                    Intent intent1 = new Intent(getActivity(), CaptureActivity.class);
                    startActivityForResult(intent1, 112);
                    if (linkDialog.isShowing()) {
                        linkDialog.dismiss();
                    }


                }
            }
        });
    }

    /**
     * Rebuilds realWifiList from scratch. It clears the list, checks permission and the Wi-Fi
     * switch, turns each filtered scan result into a bean with flags, a label and a level, sorts,
     * moves the joined network to the front, then redraws and closes the refresh header.
     */
    public void sortScaResult() {
        // The list is cleared first, so every early exit below leaves it empty. The adapter is
        // told to redraw only on the full path.
        realWifiList.clear();
        // Missing permission also ends in WIFI_CLOSE here, not PERMISSION_CLOSE. Callers such as
        // visibleView have usually ruled that case out already.
        if (PermissionUtil.lacksPermissions(getActivity(), NEEDED_PERMISSIONS) || !WifiUtil.getInstance(getActivity()).isWifiEnable()) {
            updataView(WIFI_CLOSE);
            return;
        }
        // Needs at least one raw scan result. With none, the panel shows the no-networks state.
        if (WifiUtil.getInstance(getContext()).getWifiList() != null && WifiUtil.getInstance(getContext()).getWifiList().size() >= 1) {
            // Both the scan results and the stored configurations pass through WifiUtil's name
            // filters before any matching, and each bean is built from the filtered scan list.
            List<ScanResult> scanResultList = WifiUtil.getInstance(getActivity()).
                    noSameName(WifiUtil.getInstance(getContext()).getWifiList());
            List<WifiConfiguration> collistConfiguration = WifiUtil.getInstance(getActivity())
                    .noSameName2(WifiUtil.getInstance(getActivity()).getWifiConfigurationList());


            // If filtering leaves nothing, the method ends with the list empty and the view state
            // unchanged.
            if (!CollectionUtils.isNullOrEmpty(scanResultList)) {
                for (int i = 0; i < scanResultList.size(); i++) {
                    WifiBean wifiBean = new WifiBean();
                    wifiBean.setWifiName(scanResultList.get(i).SSID);
                    // Stored with quotes, the way the platform writes a configuration's SSID.
                    // wifiName keeps the bare name that every comparison here uses.
                    wifiBean.setSSID("\"" + scanResultList.get(i).SSID + "\"");

                    //初始化当前链接的wifi为已连接
                    if (WifiUtil.getInstance(getActivity()).getSSID().equals(wifiBean.getWifiName()) && WifiUtil.isWifiAvailable(getContext())) {
                        setSPWifiInfo(scanResultList.get(i).SSID, false);
                    }

                    //初始化所有已经连接过的wifi为已连接
                    if (TextUtils.isEmpty(AdsSpUtil.getInstance(getActivity()).getString("wifi_scan_list_times", "")) && collistConfiguration != null && collistConfiguration.size() > 0) {
                        for (WifiConfiguration configuration : collistConfiguration) {
                            // The quotes are stripped on the configuration objects themselves, so
                            // later comparisons against the same objects also see the bare name.
                            configuration.SSID = configuration.SSID.replaceAll("\"", "");
                            if (configuration.SSID.equals(scanResultList.get(i).SSID)) {
                                wifiBean.setHasConnected(true);
                                setSPWifiInfo(wifiBean.getWifiName(), false);
                            }
                        }
                    }

                    // The label comes from the capabilities string, and the first match wins. For
                    // example, "[WPA2-PSK-CCMP][ESS]" contains both "WPA" and "WPA2" and gets
                    // "WPA/WPA2", and WPA3 alone ("[RSN-SAE-CCMP][ESS]") gets "WPA3". A string with
                    // none of the listed names gets "", which the row click treats as an open network.
                    if (scanResultList.get(i).capabilities.contains("WPA") && scanResultList.get(i).capabilities.contains("WPA2")) {
                        wifiBean.setCapabilitiesDesc("WPA/WPA2");
                    } else if (scanResultList.get(i).capabilities.contains("WPA")) {
                        wifiBean.setCapabilitiesDesc("WPA");
                    } else if (scanResultList.get(i).capabilities.contains("WPA2")) {
                        wifiBean.setCapabilitiesDesc("WPA2");
                    } else if (scanResultList.get(i).capabilities.contains("WEP")) {
                        wifiBean.setCapabilitiesDesc("WEP");
                    } else if (scanResultList.get(i).capabilities.contains("EAP")) {
                        wifiBean.setCapabilitiesDesc("EAP");
                    } else if (scanResultList.get(i).capabilities.contains("SAE")) {
                        wifiBean.setCapabilitiesDesc("WPA3");
                    } else {
                        wifiBean.setCapabilitiesDesc("");
                    }
                    wifiBean.setCapabilities(scanResultList.get(i).capabilities);
                    // The signal level is stored as text, the same form WifiDetailDialog receives
                    // from the header card.
                    wifiBean.setLevel(WifiSupport.getLevel(scanResultList.get(i).level) + "");
                    realWifiList.add(wifiBean);
                }
                // Uses WifiBean's own ordering, and the joined network is moved to the front
                // afterwards.
                Collections.sort(realWifiList);
                //当前连接的放到首位
                int connectWifiPos = -1;
                // Finds the joined network. If its name appears more than once the last match
                // wins, and an empty current SSID matches nothing. For example, sorted [A, B, C]
                // with B joined gives index 1, and the list becomes [B, A, C].
                for (int i = 0; i < realWifiList.size(); i++) {
                    if (!TextUtils.isEmpty(WifiUtil.getInstance(getContext()).getSSID()) &&
                            WifiUtil.getInstance(getContext()).getSSID().equals(realWifiList.get(i).getWifiName())) {
                        connectWifiPos = i;
                    }
                }
                if (connectWifiPos != -1) {
                    WifiBean wifiBeanConnect = realWifiList.get(connectWifiPos);
                    realWifiList.remove(connectWifiPos);
                    realWifiList.add(0, wifiBeanConnect);
                }

                // Only this full path redraws the rows, sets the WIFI_OPEN header, closes the
                // pull-to-refresh header and writes the first-build marker that switches off the
                // block at 947.
                adapter.notifyDataSetChanged();
                updataView(WIFI_OPEN);
                refreshLayout.finishRefresh();
                AdsSpUtil.getInstance(getActivity()).setString("wifi_scan_list_times", "wifi_scan_list_times");
            }
        } else {
            updataView(WIFI_NONE);
        }

    }

    /**
     * Re-sorts the list and puts a fresh copy of the entry named ssid at the front, updating that
     * entry's joined flag and security label along the way. An ssid that matches nothing, such as
     * the "" from wifiDisconnected, only re-sorts and redraws.
     */
    public void wifiListSet(String ssid) {
        WifiBean wifiBeanConnect = new WifiBean();
        // An empty list returns before the sort, and the adapter is not told to redraw.
        if (CollectionUtils.isNullOrEmpty(realWifiList)) {
            return;
        }

        List<WifiConfiguration> collistConfiguration = WifiUtil.getInstance(getActivity())
                .noSameName2(WifiUtil.getInstance(getActivity()).getWifiConfigurationList());
        Collections.sort(realWifiList);
        int index = -1;
        for (int i = 0; i < realWifiList.size(); i++) {
            WifiBean wifiBean = realWifiList.get(i);
            // The index check limits the work to the first entry with this name. Later duplicates
            // are left where the sort put them.
            if (index == -1 && wifiBean.getWifiName().equals(ssid)) {
                // A new bean takes the front slot. It copies the level, the name, the capabilities,
                // their description and the joined flag from the matched bean.
                wifiBeanConnect.setLevel(wifiBean.getLevel());
                wifiBeanConnect.setWifiName(wifiBean.getWifiName());
                wifiBeanConnect.setCapabilities(wifiBean.getCapabilities());

                //修改当前链接的wifi为已连接
                if (!TextUtils.isEmpty(wifiConnectSSID) && WifiUtil.getInstance(getActivity()).getSSID().equals(wifiConnectSSID)
                        && wifiBean.getWifiName().equals(wifiConnectSSID) && WifiUtil.isWifiAvailable(getContext())) {
                    setSPWifiInfo(wifiConnectSSID, false);
                }

                //修改所有已经连接过的wifi为已连接
                if (collistConfiguration != null && collistConfiguration.size() > 0) {
                    for (WifiConfiguration configuration : collistConfiguration) {
                        configuration.SSID = configuration.SSID.replaceAll("\"", "");
                        // The stored configurations are matched against this entry only, and a
                        // match is copied into the front bean further down.
                        if (configuration.SSID.equals(wifiBean.getWifiName())) {
                            wifiBean.setHasConnected(true);
                        }
                    }
                }

                // Same labeling rule as in sortScaResult, written back onto the matched bean and
                // then copied into the front bean.
                if (wifiBean.getCapabilities().contains("WPA") && wifiBean.getCapabilities().contains("WPA2")) {
                    wifiBean.setCapabilitiesDesc("WPA/WPA2");
                } else if (wifiBean.getCapabilities().contains("WPA")) {
                    wifiBean.setCapabilitiesDesc("WPA");
                } else if (wifiBean.getCapabilities().contains("WPA2")) {
                    wifiBean.setCapabilitiesDesc("WPA2");
                } else if (wifiBean.getCapabilities().contains("WEP")) {
                    wifiBean.setCapabilitiesDesc("WEP");
                } else if (wifiBean.getCapabilities().contains("EAP")) {
                    wifiBean.setCapabilitiesDesc("EAP");
                } else if (wifiBean.getCapabilities().contains("SAE")) {
                    wifiBean.setCapabilitiesDesc("WPA3");
                } else {
                    wifiBean.setCapabilitiesDesc("");
                }
                wifiBean.setCapabilities(wifiBean.getCapabilities());
                wifiBeanConnect.setCapabilitiesDesc(wifiBean.getCapabilitiesDesc());
                wifiBeanConnect.setHasConnected(wifiBean.isHasConnected());
                index = i;
            }
        }
        if (index != -1) {
            // For example, sorted [A, B, C] with ssid C: index 2 is removed, leaving [A, B], and
            // the copy goes in front, giving [C, A, B]. The copy does not take the quoted SSID
            // field or any state that wifiPw set.
            realWifiList.remove(index);
            realWifiList.add(0, wifiBeanConnect);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0) {
            // Decides from the permissions actually held, not from grantResults, and only needs
            // grantResults to be non-empty.
            if (!PermissionUtil.lacksPermissions(getActivity(), NEEDED_PERMISSIONS)) {
                // Permission granted but Wi-Fi off still counts as a failure: the WIFI_CLOSE
                // header, a failure toast and a fail event.
                if (!WifiUtil.getInstance(getActivity()).isWifiEnable()) {
                    updataView(WIFI_CLOSE);
                    if (getActivity() != null) {
                        ToastLib.showShortBottomToast(getActivity(),"获取权限失败");
                    }
                    AnalyticsUtils.log3("WiFiKey_tools_wifi_open_success", "result", "fail");
                } else {
                    visibleView();
                    AnalyticsUtils.log3("WiFiKey_tools_wifi_open_success", "result", "success");
                }

            } else {
                updataView(PERMISSION_CLOSE);
                if (getActivity() != null) {
                    ToastLib.showShortBottomToast(getActivity(),"获取权限失败");
                }
                AnalyticsUtils.log3("WiFiKey_tools_wifi_open_success", "result", "fail");
            }
        }

        // 0 is PackageManager.PERMISSION_GRANTED. Only the first result is checked, because the
        // camera request asks for a single permission.
        if (requestCode == 122 && grantResults.length > 0 && grantResults[0] == 0) {
            AdsSpUtil.getInstance(getActivity()).setString("wifi_scan_guide", "WIFI_SCAN_GUIDE");
            if (iv_safety_anim != null) {
                iv_safety_anim.setVisibility(View.GONE);
            }
            //打开相机
            Intent intent1 = new Intent(getActivity(), CaptureActivity.class);
            startActivityForResult(intent1, 112);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only scanner results with code 112 and RESULT_OK are acted on. A cancel or any other
        // code does nothing.
        if (requestCode == 112) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String qrcode = data.getStringExtra("codedContent");
                    // A null array means the QR text could not be read as network details.
                    // Otherwise index 0 feeds the cipher choice, 1 is the network name and 2 the
                    // password.
                    String[] attr = WifiUtil.getSSIDAndPassword(qrcode);
                    if (attr == null) {
                        if (getActivity() != null) {
                            ToastLib.showShortBottomToast(getActivity(),"无法读取二维码信息");
                        }
                    } else {
                        if (getActivity() == null) {
                            return;
                        }
                        if (wifiConnectCallback != null) {
                            wifiConnectCallback.onWifiConnectStart(attr[1], "WiFiKey_tools_scan_page");
                        }
                        AnalyticsUtils.log3("WiFiKey_tools_scan_connect");
                        // The same join bookkeeping as a row tap: the in-progress flag, the target
                        // name for wifiListSet, then a fresh configuration handed to WifiSupport.
                        WifiManageFragment.isConnect = true;
                        wifiConnectSSID = attr[1];
                        WifiConfiguration wifiConfiguration = WifiSupport.createWifiConfig(attr[1], attr[2]
                                , WifiSupport.getWifiCipher(attr[0]));
                        WifiSupport.addNetWork(wifiConfiguration, getActivity());
                    }

                } else {
                    if (getActivity() != null) {
                        ToastLib.showShortBottomToast(getActivity(),"无法读取二维码信息");
                    }
                }
            }
        }
    }

    /**
     * Host hook that only switches the header and panel. The list is neither cleared nor rebuilt.
     */
    public void closeWifi() {
        updataView(WIFI_CLOSE);
    }

    /**
     * Host hook that only redraws the header for WIFI_OPEN. It does not rebuild the rows.
     */
    public void openWifi() {
        updataView(WIFI_OPEN);
    }

    /**
     * Host hook for a failed join. It logs the failure, re-sorts without moving any entry to the
     * front, then redraws through visibleView, which may rebuild the whole list.
     */
    public void wifiDisconnected() {
        Log.i(TAG, "wifi没连接上");
        AnalyticsUtils.log3("WiFiKey_tools_wifi_connect_result", "result", "fail");
        wifiListSet("");
        visibleView();

    }

    public void wifiConnected() {
        // new Handler() binds to the looper of the calling thread, so this must be called on a
        // thread that has one. After 1500 ms it logs success, moves the joined network to the
        // front and redraws. About 10 ms later it reports the finish with code 1 and the current
        // SSID.
        new Handler().postDelayed(() -> {
            Log.i(TAG, "wifi连接上了");
            AnalyticsUtils.log3("WiFiKey_tools_wifi_connect_result", "result", "success");
            wifiListSet(WifiUtil.getInstance(getActivity()).getSSID());
            visibleView();
            new Handler().postDelayed(() -> {
                if (wifiConnectCallback != null) {
                    wifiConnectCallback.onWifiConnectFinish(1, WifiUtil.getInstance(getActivity()).getSSID());
                }
            }, 10);
        }, 1500);
    }

    public void wifiConnecting() {
        Log.i(TAG, "wifi正在连接");
    }


    /**
     * Host hook for a change in the network list. visibleView may rebuild the list first, then the
     * joined network is copied to the front.
     */
    public void networkChange() {
        Log.i(TAG, "网络列表变化了");
        visibleView();
        wifiListSet(WifiUtil.getInstance(getActivity()).getSSID());
    }

    public void wifiPw() {
        Log.i(TAG, "密码不正确");
        // Every row is marked unconnected on the caller's thread. Only the header text and the
        // redraw are posted to the main looper.
        for (int i = 0; i < realWifiList.size(); i++) {
            realWifiList.get(i).setState("WIFI_STATE_UNCONNECT");
        }

        new Handler(Looper.getMainLooper()).post(() -> {
            tv_wifi_name.setText("WiFi未连接");
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Maps a state key onto the header card and the empty-state panel. WIFI_OPEN shows the list,
     * and when a joined network has a usable name it also stores that name, sends
     * ACTION_WIFI_READY and picks a signal icon. Otherwise it shows the not-joined text.
     */
    private void updataView(String wifiStatus) {
        switch (wifiStatus) {
            case WIFI_OPEN:
                recyWifiList.setVisibility(View.VISIBLE);
                ll_open_wifi.setVisibility(View.GONE);
                String ssid = WifiUtil.getInstance(getActivity()).getSSID();
                // A name that is empty or contains "unknow", or Wi-Fi that is not usable, counts
                // as not joined.
                if(!TextUtils.isEmpty(ssid) && !ssid.contains("unknow") && WifiUtil.isWifiAvailable(getContext())){

                    com.mivelor.sid.util.SPUtils.put("wifi_connect_name",WifiUtil.getInstance(getActivity()).getSSID());

                    tv_wifi_name.setText(String.valueOf(WifiUtil.getInstance(getActivity()).getSSID()));
                    tv_wifi_btn.setText("已连接");
                    // The broadcast is wrapped, so any exception it throws, including one from a
                    // null context after detach, is printed and does not interrupt the redraw.
                    try {
                        getContext().sendBroadcast(new Intent(ACTION_WIFI_READY));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    int level = WifiSupport.getLevel(WifiUtil.getInstance(getActivity()).getSignalIntensity());
                    // Levels map in reverse onto the icon numbers: 1 gives ic_signal_intensity4, 3
                    // gives ic_signal_intensity2, 5 gives ic_signal_intensity0. Any other value
                    // shows the not-joined icon.
                    switch (level) {
                        case 1:
                            iv_wifi_status.setImageResource(R.drawable.ic_signal_intensity4);
                            break;
                        case 2:
                            iv_wifi_status.setImageResource(R.drawable.ic_signal_intensity3);
                            break;
                        case 3:
                            iv_wifi_status.setImageResource(R.drawable.ic_signal_intensity2);
                            break;
                        case 4:
                            iv_wifi_status.setImageResource(R.drawable.ic_signal_intensity1);
                            break;
                        case 5:
                            iv_wifi_status.setImageResource(R.drawable.ic_signal_intensity0);
                            break;
                        default:
                            iv_wifi_status.setImageResource(R.drawable.ic_wifi_not_connect);
                            break;
                    }
                }else {
                    tv_wifi_name.setText("WiFi未连接");
                    tv_wifi_btn.setText("选择WIFI 连接热点");
                    iv_wifi_status.setImageResource(R.drawable.ic_wifi_not_connect);
                }

                break;
            // Logs the no-data event every time this state is shown, including from refreshes and
            // rebuilds.
            case WIFI_CLOSE:
                ll_open_wifi.setVisibility(View.VISIBLE);
                recyWifiList.setVisibility(View.GONE);
                tv_wifi_name.setText("WiFi未开启");
                tv_wifi_btn.setText("开启WiFi 扫描热点");
                iv_wifi_status.setImageResource(R.drawable.ic_wifi_not_connect);
                iv_not_connect_icon.setImageResource(R.drawable.ic_wifi_not_open);
                tv_no_wifi_title.setText("WiFi开关没开启");
                tv_no_wifi_desc.setText("需要打开开关，才能查看附近可用WiFi哦~");
                tv_open_wifi.setVisibility(View.VISIBLE);
                AnalyticsUtils.log3("WiFiKey_tools_wifi_nodata");
                break;
            case PERMISSION_CLOSE:
                ll_open_wifi.setVisibility(View.VISIBLE);
                recyWifiList.setVisibility(View.GONE);
                tv_wifi_name.setText("WiFi未连接");
                tv_wifi_btn.setText("开启权限 扫描WIFI");
                iv_wifi_status.setImageResource(R.drawable.ic_wifi_not_connect);
                iv_not_connect_icon.setImageResource(R.drawable.ic_not_perimission);
                tv_no_wifi_title.setText("手机权限未开启");
                tv_no_wifi_desc.setText("需要开启定位服务，才能查看附近可用WiFi哦~");
                tv_open_wifi.setVisibility(View.VISIBLE);
                break;
            // Only this empty state hides the open button, since the user has nothing to switch
            // on.
            case WIFI_NONE:
                ll_open_wifi.setVisibility(View.VISIBLE);
                recyWifiList.setVisibility(View.GONE);
                tv_wifi_name.setText("WiFi未连接");
                tv_wifi_btn.setText("选择WIFI 连接热点");
                iv_wifi_status.setImageResource(R.drawable.ic_wifi_not_wifi);
                iv_not_connect_icon.setImageResource(R.drawable.ic_not_wifi);
                tv_no_wifi_title.setText("附近暂时没有WiFi");
                tv_no_wifi_desc.setText("挪一挪位置更好接收信号哦～");
                tv_open_wifi.setVisibility(View.GONE);
                break;
            // Connecting and scanning hide both the list and the empty panel, leaving only the
            // header card until the next state change.
            case WIFI_CONNECTING:
                ll_open_wifi.setVisibility(View.GONE);
                recyWifiList.setVisibility(View.GONE);
                tv_wifi_name.setText("请稍等");
                tv_wifi_btn.setText("连接中");
                iv_wifi_status.setImageResource(R.drawable.ic_wifi_connecting_status);
                break;
            case WIFI_SCANING:
                ll_open_wifi.setVisibility(View.GONE);
                recyWifiList.setVisibility(View.GONE);
                tv_wifi_name.setText("请稍等");
                tv_wifi_btn.setText("扫描中");
                iv_wifi_status.setImageResource(R.drawable.ic_wifi_connecting_status);
                break;
        }
    }


    /**
     * Stores one flag per network name: true after a forget, false when the network is joined or
     * was joined. getActivity() must be non-null here, and commit writes synchronously.
     */
    public void setSPWifiInfo(String wifiName, boolean isHasRemove) {
        SharedPreferences sharedpreferences = getActivity().getSharedPreferences(WifiListFragment.WIFILISTSP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean(wifiName, isHasRemove);
        editor.commit();
    }


    /**
     * Shows the scan-guide GIF once. If wifi_scan_guide is already stored, nothing happens.
     * Otherwise the GIF shows, and 10000 ms later the timer stores the flag and hides it. The 1000
     * ms ticks do no work.
     */
    private void showGuideScan() {
        if (iv_safety_anim == null) {
            return;
        }
        if (!TextUtils.isEmpty(AdsSpUtil.getInstance(getActivity()).getString("wifi_scan_guide", ""))) {
            return;
        }
        iv_safety_anim.setVisibility(View.VISIBLE);
        Glide.with(this)
                .asGif()
                .load(R.drawable.icon_anim_safety_check)
                .into(iv_safety_anim);

        CountDownTimer countDownTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                // The view field is checked in case the fragment's views were never bound by the
                // time the timer ends.
                if (iv_safety_anim != null) {
                    AdsSpUtil.getInstance(getContext()).setString("wifi_scan_guide", "WIFI_SCAN_GUIDE");
                    iv_safety_anim.setVisibility(View.GONE);
                }
            }
        };
        countDownTimer.start();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getPermissionEvent(ScanGuideEvent event) {
        if (iv_safety_anim == null) {
            return;
        }
        showGuideScan();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void visibleScanGuide(ScanGuideEvent2 event) {
        if (iv_safety_anim == null) {
            return;
        }
        iv_safety_anim.setVisibility(View.GONE);
    }

    /**
     * Returns true only when the ad-free guide dialog is shown. It needs a plan, the VIP switch
     * on, a time past the stored next-allowed time, and the app outside the ad-free state.
     */
    private boolean showOpenVipDg() {

        long time = SPUtils.getInstance().getLong("ad_vip_dialog_times", 0);

        boolean isShow = false;

        int functionSwitchVip = SPUtils.getInstance().getInt("function_switch_vip",1);
        if (!MJAd.isHavePlan()) {
            return isShow;
        }

        // The next-allowed time is written as soon as the time and switch checks pass, even when
        // the ad-free check below then skips the dialog. For example, a call at time T stores T +
        // 28,800,000 ms, and every call before that returns false.
        if (System.currentTimeMillis() > time && functionSwitchVip == 1) {
            // 8 小时内不再弹出
            SPUtils.getInstance().put("ad_vip_dialog_times",System.currentTimeMillis() + 8 * 60 * 60 * 1000);
            if (!AppConfigUtil.isInAdVipState()) {
                AdVipGuideDialog adVipGuideDialog = new AdVipGuideDialog(getContext());
                adVipGuideDialog.setDialogCallback(new DialogCallback() {
                    @Override
                    public void onConfirmButtonClicked() {
                        // MainActivity.showVip is set true just before the dialog shows, and this
                        // confirm handler sets it back to false before opening the member screen.
                        MainActivity.showVip = false;
                        Intent intent;
                        int type = SPUtils.getInstance().getInt("vip_page_select",1);
                        if (type == 1){
                            intent = new Intent(getActivity(), MemberActivity.class);
                        }else if (type == 2){
                            intent = new Intent(getActivity(), MemberActivity2.class);
                        }else {
                            intent = new Intent(getActivity(), MemberActivity3.class);
                        }
                        // This entry reports the main page as its ref, unlike the VIP icons in
                        // this fragment.
                        intent.putExtra("ref", "WiFiKey_main_page");
                        startActivity(intent);
                        AnalyticsUtils.log2("WiFiKey_vip_dialog_entrance");

                    }

                    @Override
                    public void onCancelButtonClicked() {

                    }
                });
                MainActivity.showVip = true;
                adVipGuideDialog.show();
                LogUtil.d("is have plan" + "_vip_show ");
                isShow = true;
            }
        }
        return isShow;
    }

}
