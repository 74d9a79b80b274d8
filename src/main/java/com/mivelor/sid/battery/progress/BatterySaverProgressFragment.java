/*
 * Shows progress while the apps in the repository's list are processed one at a time, then hands
 * control back to the host activity. onActivityCreated starts the view model's work, subscribes to
 * its progress and completion events, and gives the same list to the progress view for its
 * animation. Each progress event rewrites the hint with the app name and a count. The completion
 * event shows "total/total" and passes the stored "ref" argument to the host through
 * BatterySaverCallback, which the host activity must implement.
 */
package com.mivelor.sid.battery.progress;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.mivelor.sid.base.BaseFragment;
import com.mivelor.sid.battery.BatterySaverCallback;
import com.mivelor.sid.battery.BatterySaverRepository;
import com.sdk.clean.model.BatteryUsage;
import com.dorrito.analytics.AnalyticsUtils;
import com.dorrito.sdwifi.R;
import com.dorrito.sdwifi.databinding.BatterySaverProgressFragmentBinding;

import java.util.List;

/**
 * 省电进度展示页面
 * 由ViewModel在子线程中依次结束应用并更新进度
 */
public class BatterySaverProgressFragment extends BaseFragment {

    private BatterySaverCallback mCallback;

    private BatterySaverProgressViewModel mViewModel;

    private BatterySaverProgressFragmentBinding mBinding;


    /**
     * The ref is kept in the arguments so showResult can return it to the host after the run; the
     * page view is also logged with it here.
     */
    public static BatterySaverProgressFragment newInstance(String ref) {
        Bundle args = new Bundle();
        args.putString("ref", ref);

        BatterySaverProgressFragment fragment = new BatterySaverProgressFragment();
        AnalyticsUtils.form2Ref("WiFiKey_tools_power_ing_page", ref);
        fragment.setArguments(args);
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
        mBinding = BatterySaverProgressFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!isAdded()) {
            return;
        }
        setupToolbarAndStatusbarColor(R.color.common_light_green_color);
        // The run starts before the observers below are added, but results are delivered on the
        // main thread after this method returns, so both subscriptions are in place before the
        // first event arrives.
        mViewModel = ViewModelProviders.of(this).get(BatterySaverProgressViewModel.class);
        mViewModel.saveAppsPower();

        subscribeUpdateProgress();
        subscribeUpdateCompleted();
        List<BatteryUsage> runningApps = BatterySaverRepository.getInstance().getData2();
        mBinding.batterySaverProgressView.setRunningApps(runningApps);
        AnalyticsUtils.log3("WiFiKey_tools_power_ing");
    }

    @Override
    public void onDestroy() {
        if (mBinding.batterySaverProgressView != null) {
            // Stops the progress view's animation so it does not keep running once the fragment is
            // gone.
            mBinding.batterySaverProgressView.cancelAnim();
        }
        super.onDestroy();
    }

    private void subscribeUpdateCompleted() {
        mViewModel.getUpdateCompletedEvent().observe(this, total -> {
            // total is the list size from the view model, so 3 apps give "3/3" under the success
            // text.
            mBinding.tvBatteryHint.setText(getHintSpan(getString(R.string.success), total + "/" + total));
            showResult();
        });
    }

    private void showResult() {
        if (mCallback != null) {
            mCallback.onBatterySaverProgressFinished(getArguments().getString("ref"));
        }
    }

    private void subscribeUpdateProgress() {
        // first is the count text such as "1 / 3", and second is the app name that fills the
        // format string.
        mViewModel.getUpdateProgressEvent().observe(this, createInfo -> {
            if (createInfo == null) {
                return;
            }
            String prefix = getString(R.string.opmitize_appname, createInfo.second);
            mBinding.tvBatteryHint.setText(getHintSpan(prefix, createInfo.first));
        });
    }

    /**
     * The prefix is drawn at 60% size and the suffix at normal size on the next line; for a
     * 10-character prefix the span covers 0 to 10, leaving the newline and suffix unscaled.
     */
    private SpannableString getHintSpan(String prefix, String suffix) {
        SpannableString result = new SpannableString(prefix + "\n" + suffix);
        RelativeSizeSpan span = new RelativeSizeSpan(0.6f);
        result.setSpan(span, 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return result;
    }

    @Override
    protected String getFragmentName() {
        return "BatterySaverProgressFragment";
    }

}
