/*
 * Shows the battery's status and the apps using power, lets the user choose apps, and then hands
 * off to the next step. onActivityCreated records the time, asks the view model to load, and
 * subscribes to its events: loaded list, freeze button show and hide, check-all state, and adapter
 * refresh. An empty list goes straight to the result through the callback. A non-empty list builds
 * a header from the system battery intent, a checkable list, and the freeze button. Checkbox and
 * header clicks go to the view model, which answers through those events. Tapping freeze saves the
 * list and tells the host, which must implement BatterySaverCallback.
 */
package com.mivelor.sid.battery.scanning;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mivelor.sid.adapter.BatterySaverScanningAdapter;
import com.mivelor.sid.base.BaseFragment;
import com.mivelor.sid.battery.BatterySaverActivity;
import com.mivelor.sid.battery.BatterySaverCallback;
import com.mivelor.sid.util.StatusBarUtils;
import com.mivelor.sid.util.TemperatureUtils;
import com.mivelor.sid.util.Utils;
import com.library.common.cache.SPUtils;
import com.library.common.convert.SizeUtils;
import com.library.common.convert.TimeUtils;
import com.norroro.lock.utils.GuideSpUtil;
import com.sdk.clean.battery.BatteryUtils;
import com.sdk.clean.model.BatteryUsage;
import com.dorrito.analytics.AnalyticsUtils;
import com.dorrito.sdwifi.R;
import com.dorrito.sdwifi.databinding.BatterySaverScanningFragmentBinding;

import java.util.List;

public class BatterySaverScanningFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "BatterySaverScanningFragment";

    private BatterySaverCallback mCallback;

    private BatterySaverScanningViewModel mViewModel;

    private BatterySaverScanningFragmentBinding mBinding;

    private BatterySaverScanningAdapter mAdapter;


    /**
     * The ref is stored in the arguments, and the scan page view is logged with it.
     */
    public static BatterySaverScanningFragment newInstance(String ref) {
        Bundle args = new Bundle();
        args.putString("ref", ref);
        BatterySaverScanningFragment fragment = new BatterySaverScanningFragment();
        fragment.setArguments(args);

        AnalyticsUtils.form2Ref("WiFiKey_tools_power_scan_page", ref);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement BatterySaverCallback, or this cast throws
        // ClassCastException.
        mCallback = (BatterySaverCallback) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = BatterySaverScanningFragmentBinding.inflate(inflater,
                container,
                false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!isAdded()) {
            return;
        }
        GuideSpUtil.getInstance(getContext()).setLong("home_battery_saver_btn_time", System.currentTimeMillis());
        mViewModel = ViewModelProviders.of(this).get(BatterySaverScanningViewModel.class);
        mViewModel.loadBatteryStatus();
        // The loaded list shows the header and the list, or the result when no app used power.
        subscribeBatteryStatusLoaded();
        subscribeShowFreezeBtn();
        subscribeHideFreezeBtn();
        subscribeUpdateCheckAll();
        subscribeUpdateAdapter();
        AnalyticsUtils.log3("WiFiKey_tools_power_scan");
    }

    private void subscribeUpdateAdapter() {
        mViewModel.getUpdateAdapterEvent().observe(this, s -> {
            // mAdapter is only created in setupContent, so refresh events arriving before the list
            // is shown are ignored.
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void subscribeUpdateCheckAll() {
        mViewModel.getUpdateCheckAllEvent().observe(this, checkedState -> {
            if (checkedState == null) {
                return;
            }
            // 0 means none checked, 1 means some, and 2 means all; any other value leaves the icon
            // unchanged.
            if (checkedState == 0) {
                mBinding.chbAll.setImageResource(R.drawable.battery_saver_checkbox_unchecked);
            } else if (checkedState == 1) {
                mBinding.chbAll.setImageResource(R.drawable.battery_saver_checkbox_partial_checked);
            } else if (checkedState == 2) {
                mBinding.chbAll.setImageResource(R.drawable.battery_saver_checkbox_checked);
            }
        });
    }

    private void subscribeHideFreezeBtn() {
        mViewModel.getHideFreezeBtnEvent().observe(this, v -> {
            hideFreezeBtn();
        });
    }

    private void subscribeShowFreezeBtn() {
        mViewModel.getShowFreezeBtnEvent().observe(this, count -> {
            if (count == null) {
                return;
            }
            // count fills the button's label text.
            showFreezeBtn(count);
        });
    }

    private void showFreezeBtn(int count) {
        mBinding.btnFreeze.setVisibility(View.VISIBLE);
        mBinding.btnFreeze.setText(getString(R.string.battery_saver_freeze_count, count));
    }

    private void hideFreezeBtn() {
        mBinding.btnFreeze.setVisibility(View.GONE);
    }

    private void subscribeBatteryStatusLoaded() {
        mViewModel.getBatteryStatusLoadedEvent().observe(this, appsUsingPower -> {
            if (appsUsingPower == null) {
                return;
            }
            // The loading animation is hidden in both branches, before either the result or the
            // content is shown.
            mBinding.llAnimationRoot.setVisibility(View.GONE);
            if (appsUsingPower.isEmpty()) {
                showResult();
            } else {
                setupContent(appsUsingPower);
            }
        });
    }

    private void setupContent(List<BatteryUsage> appsUsingPower) {
        mBinding.llContent.setVisibility(View.VISIBLE);
        // Clears the activity's shared static status before the content is shown.
        BatterySaverActivity.status = "";
        setupContentHeader();
        setupAdapter(appsUsingPower);
        setupFreezeBtn(appsUsingPower.size());
        setupListener();
    }

    private void setupListener() {
        // Tapping the list header toggles every item through the view model, which answers with
        // check-all and adapter events.
        mBinding.llListHeader.setOnClickListener(v -> {
            mViewModel.clickCheckAll();
        });
    }

    private void setupFreezeBtn(int size) {
        if (size > 0) {
            // size fills the consumption hint, and the freeze button label is set from the same
            // number.
            final String usageDescString = getString(R.string.battery_saver_battery_consume_hint, size);
            // 获取上次充电时间
            long lastChargedTime = SPUtils.getInstance().getLong("last_charging_off_time");
            // The time charging stopped is used first, then the time it started; a value of 0 or
            // less counts as unset.
            if (lastChargedTime <= 0L) {
                lastChargedTime = SPUtils.getInstance().getLong("last_charging_on_time");
            }
            // 兜底的几小时前
            if (lastChargedTime <= 0L) lastChargedTime = System.currentTimeMillis() - 1000 * 60 * 60 * 6;
            final String timeString = getString(R.string.battery_saver_since, TimeUtils.allTimeTransDate(lastChargedTime));
            mBinding.tvUsageDesc1.setText(usageDescString);
            mBinding.tvUsageDesc2.setText(timeString);
            // The click listener is attached only when the button is shown.
            mBinding.btnFreeze.setOnClickListener(this);
            showFreezeBtn(size);
        } else {
            hideFreezeBtn();
        }
    }

    private void setupAdapter(List<BatteryUsage> appsUsingPower) {
        mAdapter = new BatterySaverScanningAdapter(getActivity(), appsUsingPower);
        // Each checkbox change goes to the view model by position; it then sends the freeze
        // button, check-all and adapter events observed above.
        mAdapter.setCheckedListener((position, isChecked) -> {
            mViewModel.itemCheckChanged(position, isChecked);
        });
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        Drawable drawable = Utils.getApp().getResources().getDrawable(R.drawable.battery_saver_scanning_recycle_item_divider);
        itemDecoration.setDrawable(drawable);
        mBinding.rvBattery.addItemDecoration(itemDecoration);
        mBinding.rvBattery.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.rvBattery.setAdapter(mAdapter);
    }


    private void setupContentHeader() {
        Intent batteryStatus = BatteryUtils.getBatteryStatusIntent();
        Bundle bundle = batteryStatus.getExtras();
        // Without extras the header keeps its layout defaults and the health colours are not
        // applied.
        if (bundle == null) {
            return;
        }
        setupHeadItems(bundle);
        setupHeathState(bundle);
    }

    private void setupHeadItems(Bundle bundle) {
        if (getActivity() == null) {
            return;
        }
        // These keys are the standard BatteryManager extras; the defaults cover a missing value,
        // and a scale of 100 keeps the percent math valid.
        int level = bundle.getInt("level", 0);
        int scale = bundle.getInt("scale", 100);
        int voltage = bundle.getInt("voltage", 0);
        int temperature = bundle.getInt("temperature", 0);

        // Level is scaled to a percent, so level 3 of scale 4 gives 75.0, and the result is then
        // rounded to 2 places with getRoundOff.
        float levelTwo = level * 100.0f / scale;
        float levelFormat = SizeUtils.getRoundOff(levelTwo, 2);
        mBinding.tvBatteryLevel.setText(getSpan(levelFormat + "%", getString(R.string.battery_saver_current)));
        // Voltage arrives in millivolts, so 4123 shows as "4.123V".
        mBinding.tvVoltage.setText(getSpan((voltage * 1.0 / 1000) + "V", getString(R.string.battery_saver_voltage)));
        boolean isCelsius = SPUtils.getInstance().getBoolean("key_is_celsius_unit", true);
        if (isCelsius) {
            // Temperature arrives in tenths of a degree Celsius, so 312 becomes 31.2.
            String tipText = getActivity().getResources().getString(R.string.cpu_cooler_unit_celsius, String.valueOf(temperature * 0.1f));
            mBinding.tvTemp.setText(getSpan(tipText, getString(R.string.battery_saver_temperature)));
        } else {
            // The Fahrenheit unit converts the same Celsius value into a string before it is
            // formatted.
            String v = TemperatureUtils.celsius2Fahrenheit(temperature * 0.1f);
            String tipText = getActivity().getResources().getString(R.string.cpu_cooler_unit_fahrenheit, String.valueOf(v));
            mBinding.tvTemp.setText(getSpan(tipText, getString(R.string.battery_saver_temperature)));
        }
    }

    private void setHeaderColor(int color) {
        if (getActivity() == null) {
            return;
        }

        // The toolbar, the header and the status bar all get the same colour; the activity layout
        // must contain R.id.toolbar.
        int targetColor = getActivity().getResources().getColor(color);
        View toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(targetColor);
        mBinding.llHeader.setBackgroundResource(color);

        /** 设置状态栏颜色 */
        StatusBarUtils.setStatusBarColor(getActivity(), targetColor);
    }

    private void setupHeathState(Bundle bundle) {
        int health = bundle.getInt("health", BatteryManager.BATTERY_HEALTH_UNKNOWN);
        // Only BATTERY_HEALTH_GOOD gets the green header; every other value, including unknown,
        // gets orange.
        if (health == BatteryManager.BATTERY_HEALTH_GOOD) {
            setHeaderColor(R.color.common_light_green_color);
            mBinding.imgBattery.setImageResource(R.drawable.battery_saver_scanning_battery_health_good);
        } else {
            setHeaderColor(R.color.battery_saver_orange);
            mBinding.imgBattery.setImageResource(R.drawable.battery_saver_scanning_battery_health_other);
        }
        String fixVal = getString(R.string.battery_saver_battery_status);
        String[] healthArray = getResources().getStringArray(R.array.battery_saver_batter_heath_array);
        String realVal;
        try {
            // Health constants start at 1, so health - 1 is the array index: GOOD (2) maps to
            // index 1. A value above the array length maps to the last entry. A value of 0 or
            // below gives a negative index, which the catch turns into the last entry.
            realVal = healthArray[health > healthArray.length ? healthArray.length - 1 : health - 1];
        } catch (Exception e) {
            realVal = healthArray[healthArray.length - 1];
        }
        SpannableString healthStr = new SpannableString(fixVal + " " + realVal);
        RelativeSizeSpan span = new RelativeSizeSpan(1.6f);
        // The enlarged span starts at the space before realVal and runs to the end, so only the
        // health word is scaled 1.6 times.
        healthStr.setSpan(span, healthStr.length() - realVal.length() - 1, healthStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tvStatus.setText(healthStr);
    }


    /**
     * The prefix is drawn 1.4 times larger. The grey span starts at the newline, one character
     * before the suffix, so the suffix line is coloured; for example "45.0%\nLevel" greys the last
     * six characters.
     */
    private SpannableString getSpan(String prefix, String suffix) {
        SpannableString result = new SpannableString(prefix + "\n" + suffix);
        RelativeSizeSpan span = new RelativeSizeSpan(1.4f);
        result.setSpan(span, 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.rgb(232, 232, 232));
        result.setSpan(span2, result.length() - suffix.length() - 1, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return result;
    }

    private void showResult() {
        mBinding.llAnimationRoot.setVisibility(View.GONE);
        if (mCallback != null) {
            // Used when no app used power: the host is given the no-drain tips text instead of a
            // list.
            mCallback.onGeneralTransitionFinished(null, Utils.getApp().getString(R.string.general_result_battery_no_apps_drained_tips), "省电完成", "");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnFreeze) {
            // The list is saved before the host is told, so the save has run by the time the host
            // reacts.
            mViewModel.saveList();
            if (mCallback != null) {
                mCallback.onBatterySaverScanningFinished("WiFiKey_tools_power_scan_page");
            }
            AnalyticsUtils.log2("cqsd_3");
        }
    }

    @Override
    protected String getFragmentName() {
        return "BatterySaverScanningFragment";
    }

}
