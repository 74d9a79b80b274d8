package com.mivelor.sid.main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrito.sdwifi.R;
import com.dorrito.sdwifi.databinding.MainActivityBinding;
import com.google.android.material.tabs.TabLayout;
import com.mivelor.sid.event.TabEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionRequest;

/**
 * The main screen: hosts the WiFi, tools, news and mine tabs.
 */
public class MainActivity extends AppCompatActivity {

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
        MainActivityPermissionsDispatcher.requestPhoneSataeWithPermissionCheck(this);
    }

    /**
     * The fragment of a tab, made when the tab is first shown; null while its screen is not in
     * the app.
     */
    private Fragment newTab(int position) {
        return null;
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

    void requestPhoneSatae() {
        permissionUser = true;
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

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
