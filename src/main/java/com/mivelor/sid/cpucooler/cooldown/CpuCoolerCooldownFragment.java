/*
 * Runs the cooling stage of the CPU cooler: a fan image spins without end while the shown
 * temperature falls from the starting value by a random amount over four seconds, and four seconds
 * after start the drop is reported to the host activity. onAttach reads the start temperature and
 * source from the arguments and casts the context to the callback, so the host must implement it.
 * onViewCreated finds the views, then onActivityCreated starts both animations. The end
 * temperature and the time are saved to preferences, and a real temperature refresh is scheduled
 * five minutes later.
 */
package com.mivelor.sid.cpucooler.cooldown;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivelor.sid.base.BaseFragment;
import com.mivelor.sid.cpucooler.CpuCoolerCallback;
import com.mivelor.sid.util.CleaningRuleConfig;
import com.mivelor.sid.util.TemperatureUtils;
import com.library.common.cache.SPUtils;
import com.sdk.clean.cpu.CpuUtils;
import com.dorrito.analytics.AnalyticsUtils;
import com.dorrito.sdwifi.R;

import java.text.DecimalFormat;
import java.util.Random;

public class CpuCoolerCooldownFragment extends BaseFragment {
    private ImageView mIvFan;
    private ObjectAnimator mOaFan;
    private CpuCoolerCallback mCpuCoolerCallback;
    private double startTemp;
    private String from;

    /**
     * Degrees of the simulated drop. It stays 0 until startFanAnim sets it, and the delayed
     * callback reports whatever value it holds at that moment.
     */
    float coolDown = 0;
    private TextView tv_temp;


    /**
     * Used by the framework when it recreates the fragment; startTemp, from and ref come from the
     * arguments.
     */
    public CpuCoolerCooldownFragment() {
    }

    /**
     * Packs the values into arguments so they survive recreation, and logs the page against ref as
     * soon as the fragment is built, before it is ever shown.
     */
    public static CpuCoolerCooldownFragment newInstance(double startTemp,String from,String ref) {
        Bundle arg = new Bundle();
        arg.putDouble("start_temp", startTemp);
        arg.putString("from", from);
        arg.putString("ref",ref);
        AnalyticsUtils.form2Ref("WiFiKey_tools_cpu_cool_ing_page",ref);

        CpuCoolerCooldownFragment cooldownFragment = new CpuCoolerCooldownFragment();
        cooldownFragment.setArguments(arg);

        return cooldownFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement the callback.
        mCpuCoolerCallback = (CpuCoolerCallback) context;
        if (getArguments() != null) {
            startTemp = getArguments().getDouble("start_temp");
            from = getArguments().getString("from");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cpu_cooler_cooldown_fragment, container, false);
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
            setupToolbarAndStatusbarColor(R.color.common_light_green_color);
            startFanAnim();
            // The delay matches the 4000 ms temperature animation, so the finish callback fires as
            // the number stops; the null check skips it once onDestroy has cleared the callback.
            mIvFan.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mCpuCoolerCallback != null) {
                        mCpuCoolerCallback.onCpuCoolerCoolDownFinished(coolDown,"WiFiKey_tools_cpu_cool_ing_page");
                        AnalyticsUtils.log3("WiFiKey_tools_cpu_cool_complete");
                    }
                }
            }, 4000);

            AnalyticsUtils.log3("WiFiKey_tools_cpu_cool_begin");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelAnim(mOaFan);
        // Clearing the callback keeps the pending four-second runnable from reaching a destroyed
        // host.
        mCpuCoolerCallback = null;
    }


    private void startFanAnim() {
        mOaFan = ObjectAnimator.ofFloat(mIvFan, "rotation", 0, 360);
        mOaFan.setDuration(1 * 1000);
        mOaFan.setRepeatMode(ValueAnimator.RESTART);
        mOaFan.setInterpolator(new LinearInterpolator());
        mOaFan.setRepeatCount(ValueAnimator.INFINITE);
        mOaFan.start();

        if ("lock_screen_cpu_cooler".equals(from)) {
            AnalyticsUtils.log2("sp_26");
        }
        if ("ongoing_cool".equals(from)){
            AnalyticsUtils.log2("cztzl_12");
        }

        // The drop is random, not measured, and larger for hotter starts: 45 or more gives
        // (50..100)/10, that is 5.0 to 10.0; 35 up to 45 gives 2.0 to 5.0; lower gives 1.0 to 2.0.
        // Example: start 48 and nextInt returning 23 give a drop of 7.3 and an end of 40.7.
        if(startTemp >= 45){
            coolDown = (50 + new Random().nextInt(51)) / 10f;
        }else if (startTemp >= 35){
            coolDown = (20 + new Random().nextInt(31)) / 10f;
        }else{
            coolDown = (10 + new Random().nextInt(11)) / 10f;
        }

        double endTemp = startTemp - coolDown;
        // A negative result is replaced by 1. For example, start 0.5 and drop 1.0 give 1, so start
        // is not above end, the animator is skipped and the text keeps its layout value.
        if(endTemp < 0){
            endTemp = 1;
        }

        ValueAnimator tempAnimator = ValueAnimator.ofFloat((float) (startTemp), (float)(endTemp));
        tempAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        tempAnimator.setDuration(4000);
        DecimalFormat decimalFormat = new DecimalFormat("0.0");

        tempAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animator is not tied to the lifecycle, so updates arriving after detach
                // return early rather than touch resources.
                if (getActivity() == null) {
                    return;
                }
                float animatedValue = (float) animation.getAnimatedValue();
                String tempText = decimalFormat.format(animatedValue);
                // The unit preference is read on every frame and defaults to Celsius when unset.
                // Fahrenheit converts the raw animated value, not the rounded text.
                boolean isCelsius = SPUtils.getInstance().getBoolean("key_is_celsius_unit", true);

                if (isCelsius) {
                    tv_temp.setText(getActivity().getResources().getString(R.string.cpu_cooler_unit_celsius, tempText));
                } else {
                    String fahrenheit = TemperatureUtils.celsius2Fahrenheit(animatedValue);
                    tv_temp.setText(getActivity().getResources().getString(R.string.cpu_cooler_unit_fahrenheit, fahrenheit));
                }
            }
        });

        if(startTemp > endTemp){
            tempAnimator.start();
        }
        // The cast truncates, so an end of 40.7 is stored as 40; this runs even when the animation
        // was skipped.
        SPUtils.getInstance().put("key_last_cpu_cool_temp", (int)endTemp);
        SPUtils.getInstance().put("cpu_tool_last_detect_time", System.currentTimeMillis());


        CleaningRuleConfig.putTimeStamp("CoolActivity");

        // Posted on a new main-thread Handler, so it runs after five minutes (300000 ms) even if
        // the fragment is gone by then.
        new Handler(Looper.getMainLooper()).postDelayed(CpuUtils::refreshRealTemp, 1000 * 60 * 5);
    }

    private void initViews(View rootView) {
        mIvFan = rootView.findViewById(R.id.iv_cpu_cooler_fan);
        tv_temp = rootView.findViewById(R.id.tv_cpu_cooler_temp_count);

    }

    @Override
    protected String getFragmentName() {
        return "CpuCoolerCooldownFragment";
    }
}
