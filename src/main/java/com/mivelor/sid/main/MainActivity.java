package com.mivelor.sid.main;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrito.sdwifi.R;
import com.dorrito.sdwifi.databinding.MainActivityBinding;
import com.google.android.material.tabs.TabLayout;
import com.library.common.SpConstants;
import com.library.common.cache.SPUtils;
import com.mivelor.sid.bean.AdVipInfoBean;
import com.mivelor.sid.bean.CheckAppUpdateBean;
import com.mivelor.sid.bean.ControlConfigBean;
import com.mivelor.sid.bean.ShortcutConfBean;
import com.mivelor.sid.bean.UserHomeEntity;
import com.mivelor.sid.dialog.UpdataVersionDialog;
import com.mivelor.sid.event.TabEvent;
import com.mivelor.sid.main.MineFragment.MineFragment;
import com.mivelor.sid.main.baidunews.BaiDuNewsFragment;
import com.mivelor.sid.main.news.BdNewsFragment;
import com.mivelor.sid.main.news.NewsFragment;
import com.mivelor.sid.main.wifi.WifiManageFragment;
import com.mivelor.sid.presenter.contract.GetConfigInterface;
import com.mivelor.sid.presenter.contract.MainActivityInterface;
import com.mivelor.sid.presenter.impl.MainActivityPresenter;
import com.mivelor.sid.presenter.impl.RequestConfigPresenter;
import com.norroro.lock.LockScreenSDK;
import com.renrimex.mjadsdk.util.AppUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * The main screen: hosts the WiFi, tools, news and mine tabs. At start it logs in as a visitor
 * (the vid the member pages need), fetches the control config and the search address, and keeps
 * the answers where their readers look.
 */
public class MainActivity extends AppCompatActivity implements MainActivityInterface, GetConfigInterface,
        NewsFragment.NewsListener {

    private static final String TAG = "MainActivity";

    public static final int TAB_WIFI = 0;
    public static final int TAB_TOOLS = 1;
    public static final int TAB_NEWS = 2;
    public static final int TAB_MINE = 3;

    /**
     * Set by the result screen once it is shown.
     */
    public static int whichResultFragment = 0;
    /**
     * Whether the user granted the phone-state permission asked for at start.
     */
    public static boolean permissionUser = false;
    /**
     * Whether the WiFi tab shows its VIP entry.
     */
    public static boolean showVip = false;

    private static final int[] TAB_TITLES = {R.string.main_tab_wifi, R.string.main_tab_tools,
            R.string.main_tab_news, R.string.main_tab_mine};

    private MainActivityBinding binding;
    private final Fragment[] tabs = new Fragment[TAB_TITLES.length];
    private int currentTab = -1;
    private MainActivityPresenter mainPresenter;
    private RequestConfigPresenter configPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.main_activity);
        for (int title : TAB_TITLES) {
            binding.mainTab.addTab(binding.mainTab.newTab().setText(title));
        }
        binding.mainTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        showTab(TAB_WIFI);
        EventBus.getDefault().register(this);

        mainPresenter = new MainActivityPresenter(this);
        configPresenter = new RequestConfigPresenter(this);
        if (!PermissionUtils.hasSelfPermissions(this, Manifest.permission.READ_PHONE_STATE)) {
            // Log in at once without the IMEI; a grant later logs in again with it (same vid).
            mainPresenter.setVisitorLogin("");
        }
        MainActivityPermissionsDispatcher.requestPhoneSataeWithPermissionCheck(this);
        // The control config tells the backend whether this is the first day of use.
        if (SPUtils.getInstance().getLong("new_user_time", 0L) == 0L) {
            SPUtils.getInstance().put("new_user_time", System.currentTimeMillis());
        }
        configPresenter.requestControlConfig();
        mainPresenter.getSearchUrl(this);
        mainPresenter.setUpdate();
    }

    /**
     * The fragment of a tab, made when the tab is first shown; null while its screen is not in
     * the app.
     */
    private Fragment newTab(int position) {
        switch (position) {
            case TAB_WIFI:
                return new WifiManageFragment();
            case TAB_TOOLS:
                return new ToolsFragment();
            case TAB_NEWS:
                return newsPage();
            case TAB_MINE:
                return MineFragment.newInstance("WiFiKey_main_page");
            default:
                return null;
        }
    }

    /**
     * The news tab's page, as the control config chooses it (news_page_select): 2 the content
     * feed, 3 the native feed module, otherwise the web page.
     */
    private Fragment newsPage() {
        switch (SPUtils.getInstance().getInt("news_page_select", 1)) {
            case 2:
                return BaiDuNewsFragment.newInstance("WiFiKey_main_page");
            case 3:
                return BdNewsFragment.newInstance();
            default:
                return NewsFragment.newInstance();
        }
    }

    void showTab(int position) {
        if (position == currentTab) {
            return;
        }
        TabLayout.Tab tab = binding.mainTab.getTabAt(position);
        if (tab != null && !tab.isSelected()) {
            tab.select();
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (currentTab >= 0 && tabs[currentTab] != null) {
            transaction.hide(tabs[currentTab]);
        }
        if (tabs[position] == null) {
            tabs[position] = newTab(position);
            if (tabs[position] != null) {
                transaction.add(R.id.main_container, tabs[position]);
            }
        } else {
            transaction.show(tabs[position]);
        }
        transaction.commitAllowingStateLoss();
        currentTab = position;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onTabEvent(TabEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        showTab(event.tab);
    }

    /**
     * The news page hides the tabs while it shows a page of its own, and brings them back.
     */
    @Override
    public void showBottomBar() {
        binding.mainTab.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBottomBar() {
        binding.mainTab.setVisibility(View.GONE);
    }

    void requestPhoneSatae() {
        permissionUser = true;
        mainPresenter.setVisitorLogin(AppUtil.getInstance().getSafeImei());
    }

    void onShowPsPermission(PermissionRequest request) {
        request.proceed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onBackPressed() {
        Fragment current = currentTab >= 0 ? tabs[currentTab] : null;
        if (current instanceof BackListener && ((BackListener) current).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Keeps the vid where the member pages and the presenters read it, then asks for the
     * membership it has.
     */
    @Override
    public void getVisitorLogin(UserHomeEntity userHomeEntity) {
        if (userHomeEntity == null || TextUtils.isEmpty(userHomeEntity.getVid())) {
            return;
        }
        com.mivelor.sid.util.SPUtils.put("login_vid", userHomeEntity.getVid());
        mainPresenter.requestAdVipInfo();
    }

    /**
     * The membership end the backend reports, "" when there is none (read by
     * AppConfigUtil.isInAdVipState).
     */
    @Override
    public void onAdVipGet(AdVipInfoBean bean) {
        String expireTime = bean == null ? null : bean.getExpireTime();
        com.mivelor.sid.util.SPUtils.put("ad_vip_expire_time", TextUtils.isEmpty(expireTime) ? "" : expireTime);
    }

    /**
     * Keeps the switches under the keys their readers use. An empty customer service id keeps the
     * one stored before (or the reader's default).
     */
    @Override
    public void onConfigGet(ControlConfigBean bean) {
        if (bean == null) {
            return;
        }
        SPUtils sp = SPUtils.getInstance();
        sp.put("function_switch_vip", bean.getFunction_switch_vip());
        sp.put("vip_page_select", bean.getVip_page_select());
        sp.put("wifi_disconnected_interval_minutes", bean.getWifi_disconnected_interval_minutes());
        sp.put("online_switch", bean.getOnline_switch());
        sp.put(SpConstants.LOCK_SWITCH, bean.getLock_switch_a());
        LockScreenSDK.isOpenLock = bean.getLock_switch_a() == 1;
        sp.put(SpConstants.PHONE_CALL_DOWN, bean.getPhone_call_down_switch());
        sp.put("news_page_select", bean.getNews_page_select());
        sp.put("vip_exempt_ad_range", bean.getVip_exempt_ad_range() == null ? "" : bean.getVip_exempt_ad_range());
        if (!TextUtils.isEmpty(bean.getCustomer_wx_num())) {
            sp.put("customer_wx_num", bean.getCustomer_wx_num());
        }
    }

    /**
     * The update check at start: a newer version on offer opens the update dialog.
     */
    @Override
    public void getUpdate(CheckAppUpdateBean checkAppUpdateBean) {
        UpdataVersionDialog.showIfNewer(this, checkAppUpdateBean, "2");
    }

    // This screen does not ask for the app config or the shortcut config.
    @Override
    public void getConfig(ShortcutConfBean shortcutConfBean) {
    }

    @Override
    public void getShortcutConfig(ShortcutConfBean shortcutConfBean) {
    }

    /**
     * The start requests run in the background; a failure only leaves the stored values as they
     * were, so it is logged rather than shown.
     */
    @Override
    public void showError(String msg) {
        Log.w(TAG, "request failed: " + msg);
    }

    @Override
    public void onDialogError(String msg) {
        Log.w(TAG, "request failed: " + msg);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        mainPresenter.detachView();
        configPresenter.detachView();
        super.onDestroy();
    }
}
