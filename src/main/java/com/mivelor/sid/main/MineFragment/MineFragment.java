/*
 * Shows the personal tab: onCreateView inflates fragment_mine through data binding, and
 * onViewCreated sets a light status-bar font and then wires the view in initView, which needs
 * binding to be set first. The tab is shown and hidden through onHiddenChanged rather than
 * recreated, so the status-bar setting and a visit event are repeated there each time it becomes
 * visible. The share row opens a share popup and the settings row opens SettingsActivity, and both
 * log an analytics event. newInstance only records the referrer before building a fragment with no
 * arguments.
 */
package com.mivelor.sid.main.MineFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.mivelor.sid.activity.SettingsActivity;
import com.mivelor.sid.base.BaseFragment;
import com.mivelor.sid.util.SharePopupWindow2;
import com.mivelor.sid.util.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.dorrito.analytics.AnalyticsUtils;
import com.dorrito.sdwifi.R;
import com.dorrito.sdwifi.databinding.FragmentMineBinding;

public class MineFragment extends BaseFragment {
    public static final String TAG = "MineFragment";
    private FragmentMineBinding binding;

    public static MineFragment newInstance(String ref) {
        AnalyticsUtils.form2Ref(getClassName(), ref);
        return new MineFragment();
    }

    private static String getClassName() {
        return MineFragment.class.getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        initView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ImmersionBar.with(this).statusBarDarkFont(false).init();
            AnalyticsUtils.log2("wd_1");
        }
    }

    private void initView() {
        // The day count comes from Utils.getDiffDay called with Utils.getApp(), and it is shown as
        // a decimal string.
        binding.tvDay.setText(String.valueOf(Utils.getDiffDay(Utils.getApp())));
        binding.mineShare.setOnClickListener(view -> {
            SharePopupWindow2 sharePopupWindow = new SharePopupWindow2(getActivity(), "setting_activity");
            sharePopupWindow.setTypeDesc(1, "");
            sharePopupWindow.show();
            AnalyticsUtils.log2("wd_3");
        });
        binding.mineSetting.setOnClickListener(view -> {
            // activity is a field inherited from BaseFragment, and it is the context used to start
            // the settings screen.
            SettingsActivity.start(activity);
            AnalyticsUtils.log2("wd_5");
        });

        binding.mineFeedback.setOnClickListener(view -> {
            // 反馈
        });
    }

    @Override
    protected String getFragmentName() {
        return TAG;
    }
}
