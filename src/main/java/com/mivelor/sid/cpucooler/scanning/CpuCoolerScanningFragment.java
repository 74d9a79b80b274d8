/*
 * Runs the scanning stage of the CPU cooler: a scanner image rotates without end while the current
 * CPU temperature is read once and shown in the unit chosen in preferences. Five seconds after the
 * activity is created, the read value is handed to the host through the callback, and the time is
 * stored as the cooler button's timestamp. The host activity must implement the callback, because
 * onAttach casts the context to it. initViews runs in onViewCreated, before onActivityCreated uses
 * the views.
 */
package com.mivelor.sid.cpucooler.scanning;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivelor.sid.base.BaseFragment;
import com.mivelor.sid.cpucooler.CpuCoolerCallback;
import com.mivelor.sid.util.TemperatureUtils;
import com.library.common.cache.SPUtils;
import com.norroro.lock.utils.GuideSpUtil;
import com.sdk.clean.cpu.CpuUtils;
import com.sdk.clean.model.CpuTemperatureResult;
import com.dorrito.sdwifi.R;

import io.reactivex.disposables.CompositeDisposable;

public class CpuCoolerScanningFragment extends BaseFragment {
    private static final String TAG = "CpuCoolerScanningFragment";
    private ImageView mIvScanner;
    private ObjectAnimator mOaScan;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private TextView mTvTemp;
    private CpuTemperatureResult mCpuTemperatureResult;
    private CpuCoolerCallback mCpuCoolerCallback;
    private double tempValue = 0;
    private String from;


    public static CpuCoolerScanningFragment newInstance(String from) {
        Bundle arg = new Bundle();
        arg.putString("source_from", from);
        CpuCoolerScanningFragment fragment = new CpuCoolerScanningFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mCpuCoolerCallback = (CpuCoolerCallback) context;
        // Without arguments, from stays null; only newInstance supplies them.
        if (getArguments() != null)
            from = getArguments().getString("source_from");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cpu_cooler_scanning_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isAdded()) {
            startScanAnim();
            // getCpuTemp runs synchronously here, so tempValue is set before the delayed report
            // reads it.
            getCpuTemp();
            mIvScanner.postDelayed(() -> {
                // This class never clears the callback, so isAdded is what stops the report after
                // the fragment is removed.
                if (mCpuCoolerCallback != null && isAdded()) {
                    mCpuCoolerCallback.onCpuCoolerScanningFinished(tempValue);
                    GuideSpUtil.getInstance(getContext()).setLong("home_cpu_cooler_btn_time", System.currentTimeMillis());
                }
            }, 5000);
        }
    }

    private void getCpuTemp() {
        if (getActivity() == null){
            return;
        }
        boolean isCelsius = SPUtils.getInstance().getBoolean("key_is_celsius_unit", true);
        // Example: a reading of 42 is shown through the Celsius string as "42", or converted from
        // 42.0 for Fahrenheit; tempValue keeps the Celsius value either way.
        int cpuTemp = CpuUtils.getCpuTemp();
        tempValue = cpuTemp;

        if (isCelsius) {
            mTvTemp.setText(getActivity().getResources().getString(R.string.cpu_cooler_unit_celsius, String.valueOf(cpuTemp)));
        } else {
            String fahrenheit = TemperatureUtils.celsius2Fahrenheit(tempValue);
            mTvTemp.setText(getActivity().getResources().getString(R.string.cpu_cooler_unit_fahrenheit, fahrenheit));
        }
    }


    private void startScanAnim() {
        mOaScan = ObjectAnimator.ofFloat(mIvScanner, "rotation", 0, 360);
        // One full turn every 2000 ms at constant speed, restarting from 0 each cycle.
        mOaScan.setDuration(2 * 1000);
        mOaScan.setRepeatCount(ValueAnimator.INFINITE);
        mOaScan.setRepeatMode(ValueAnimator.RESTART);
        mOaScan.setInterpolator(new LinearInterpolator());
        mOaScan.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelAnim(mOaScan);
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    private void initViews(View rootView) {
        mIvScanner = rootView.findViewById(R.id.iv_cpu_cooler_scanning_scanner);
        mTvTemp = rootView.findViewById(R.id.tv_cpu_cooler_temp);
    }

    @Override
    protected String getFragmentName() {
        return TAG;
    }


}
