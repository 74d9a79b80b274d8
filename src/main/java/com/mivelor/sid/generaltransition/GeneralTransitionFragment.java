/*
 * Shows the completion screen that follows a cleanup, boost, battery or cooling tool, then hands
 * control back to the hosting activity. Factory methods put a tool tag, result texts and a source
 * marker into the arguments, and some of them also set two static fields that every instance
 * shares. onCreate reads the arguments, and onActivityCreated fills the texts and logs analytics
 * events chosen by the source. It then plays the tick animation, whose end requests a full-screen
 * ad and calls GeneralTransitionCallback on the host with the tick view, both texts and the
 * analytics reference.
 */
package com.mivelor.sid.generaltransition;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.mivelor.sid.App;
import com.mivelor.sid.base.BaseFragment;
import com.mivelor.sid.battery.BatterySaverActivity;
import com.mivelor.sid.battery.BatterySaverRepository;
import com.mivelor.sid.boost.BoostActivity;
import com.mivelor.sid.clean.CleanActivity;
import com.mivelor.sid.cpucooler.CpuCoolerActivity;
import com.mivelor.sid.util.GeneralTransitionCallback;
import com.mivelor.sid.util.Utils;
import com.mivelor.sid.util.WeakHandler;
import com.library.common.cache.SPUtils;
import com.renrimex.mjadsdk.adline.interfaces.MJAdListener;
import com.renrimex.mjadsdk.bean.ErrorModel;
import com.renrimex.mjadsdk.bean.MJAdConfig;
import com.renrimex.mjadsdk.view.MJAdView;
import com.sdk.clean.BoostMaster;
import com.sdk.clean.CleanMaster;
import com.sdk.clean.model.BatteryUsage;
import com.sdk.clean.utils.ConvertUtils;
import com.dorrito.analytics.AnalyticsUtils;
import com.dorrito.keep.R;
import com.dorrito.sdwifi.databinding.GeneralTransitionFragmentBinding;

import java.util.List;
import java.util.Random;

/**
 * A fragment whose host activity must implement GeneralTransitionCallback, because onAttach casts
 * the context to it.
 */
public class GeneralTransitionFragment extends BaseFragment {
    public static final String TAG = "GeneralTransitionFragment";
    /**
     * Argument key for the tool tag that setupDesc compares with the activity TAG constants to
     * pick default texts.
     */
    private static final String ARGS_GENERAL_TRANSITION_TAG = "com.dorrito.wnwifi.args_general_transition_tag";
    private static final String ARGS_GENERAL_TRANSITION_RESULT = "com.dorrito.wnwifi.args_general_transition_result";
    public static final String ARGS_FROM = "com_from";
    public static final String ARGS_DES1 = "args_desc1";
    public static final String ARGS_DES2 = "args_desc2";

    private WeakHandler mWeakHandler = new WeakHandler();
    private GeneralTransitionFragmentBinding mBinding;
    private GeneralTransitionCallback mGeneralTransitionCallback;
    private String mTag;
    private String mDesc = "";
    private String mDesc2 = "";
    private String from;
    /**
     * Both static fields are overwritten by each factory that takes them, so the latest such call
     * applies to every instance; the one-argument newInstance and the two-argument newInstance2
     * leave them as they were.
     */
    private static MJAdView fullAds;
    private static String reffer;

    /**
     * Only the tag is stored, so from stays null and no source-based analytics branch matches,
     * though the reffer-based ones still can.
     */
    public static GeneralTransitionFragment newInstance(String tag) {
        Bundle args = new Bundle();
        GeneralTransitionFragment fragment = new GeneralTransitionFragment();
        args.putString(ARGS_GENERAL_TRANSITION_TAG, tag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The result string is stored under its own key, but onCreate never reads that key.
     */
    public static GeneralTransitionFragment newInstance(String tag, String result,
                                                        String from, MJAdView fullAds, String reffer) {
        Bundle args = new Bundle();
        args.putString(ARGS_GENERAL_TRANSITION_TAG, tag);
        GeneralTransitionFragment fragment = new GeneralTransitionFragment();
        args.putString(ARGS_GENERAL_TRANSITION_RESULT, result);
        args.putString(ARGS_FROM, from);
        fragment.setArguments(args);
        GeneralTransitionFragment.fullAds = fullAds;
        GeneralTransitionFragment.reffer = reffer;
        return fragment;
    }

    /**
     * Explicit texts given here make setupDesc skip its tag-based defaults, since those run only
     * when both texts are empty.
     */
    public static GeneralTransitionFragment newInstance2(String desc1, String desc2) {
        Bundle args = new Bundle();
        args.putString(ARGS_DES1, desc1);
        args.putString(ARGS_DES2, desc2);
        GeneralTransitionFragment fragment = new GeneralTransitionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static GeneralTransitionFragment newInstance2(String desc1, String desc2, String from, MJAdView fullAds
            , String reffer) {
        Bundle args = new Bundle();
        args.putString(ARGS_DES1, desc1);
        args.putString(ARGS_DES2, desc2);
        args.putString(ARGS_FROM, from);
        GeneralTransitionFragment fragment = new GeneralTransitionFragment();
        fragment.setArguments(args);
        GeneralTransitionFragment.fullAds = fullAds;
        GeneralTransitionFragment.reffer = reffer;
        return fragment;
    }

    /**
     * desc1 is stored under the tag key, so it becomes mTag and selects the default texts rather
     * than being shown directly.
     */
    public static GeneralTransitionFragment newInstance3(String desc1, String from, MJAdView fullAds, String reffer) {
        GeneralTransitionFragment fragment = new GeneralTransitionFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_GENERAL_TRANSITION_TAG, desc1);
        args.putString(ARGS_FROM, from);
        fragment.setArguments(args);
        GeneralTransitionFragment.fullAds = fullAds;
        GeneralTransitionFragment.reffer = reffer;
        return fragment;
    }

    @Override
    protected String getFragmentName() {
        return TAG;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement GeneralTransitionCallback.
        mGeneralTransitionCallback = (GeneralTransitionCallback) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTag = getArguments().getString(ARGS_GENERAL_TRANSITION_TAG);
            String desc1 = getArguments().getString(ARGS_DES1);
            String desc2 = getArguments().getString(ARGS_DES2);

            // Null or empty arguments keep the "" defaults, so the emptiness check in setupDesc
            // works and setText never receives null.
            if (!TextUtils.isEmpty(desc1)) {
                mDesc = desc1;
            }
            if (!TextUtils.isEmpty(desc2)) {
                mDesc2 = desc2;
            }
            from = getArguments().getString(ARGS_FROM);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root itself.
        mBinding = GeneralTransitionFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Returns early when the fragment is no longer attached, before any binding or analytics
        // work.
        if(!isAdded()) {
            return;
        }

        setupDesc();
        setupToolbarAndStatusbarColor(R.color.colorAccent);
        // Every branch below is checked in turn, so the last match decides ref. For example, from
        // "boost_finish_page" with reffer "WiFiKey_tools_clean_ing_page" logs twice and leaves ref
        // as "WiFiKey_tools_clean_done_page". Branches that only call log2 leave ref as "".
        String ref = "";
        if ("lock_screen_chat_clean".equals(from)) {
            AnalyticsUtils.log2("sp_11");
        }
        if ("lock_screen_notification_cleaner".equals(from)) {
            ref = "tzlql_13";
            AnalyticsUtils.form2Ref(ref, reffer);
        }

        if ("lock_screen_memory_boost".equals(from)) {
            AnalyticsUtils.form2Ref("WiFiKey_tools_super_speed_done_page", reffer);
            AnalyticsUtils.log2("sp_19");
        }
        if ("lock_screen_cpu_cooler".equals(from)) {
            AnalyticsUtils.form2Ref("WiFiKey_tools_cpu_cool_done_page", reffer);
            AnalyticsUtils.log2("sp_27");
        }
        if ("lock_screen_baidu_wechat_clean".equals(from)) {
            AnalyticsUtils.log2("sp_36");
        }
        if ("lock_screen_baidu_notification_cleaner".equals(from)) {
            AnalyticsUtils.log2("sp_40");
        }
        if ("ongoing_notification_cleaner_entrance".equals(from)) {
            AnalyticsUtils.log2("cztzl_7");
        }
        if ("ongoing_speed".equals(from)) {
            AnalyticsUtils.form2Ref("WiFiKey_tools_super_speed_done_page", reffer);
            AnalyticsUtils.log2("cztzl_10");
        }
        if ("ongoing_cool".equals(from)) {
            AnalyticsUtils.form2Ref("WiFiKey_tools_cpu_cool_done_page", reffer);
            AnalyticsUtils.log2("cztzl_13");
        }

        if ("WeChatCleanupActivity".equals(from)) {
            ref = "wxzq_25";
            AnalyticsUtils.form2Ref(ref, reffer);
        }

        boolean scanNewActivity = "rubbish_clean_finish_page".equals(from);
        boolean coolerNewActivity = "rubbish_clean_clooler_finish_page".equals(from);

        if ("phone_info_status_memory_boost".equals(from)) {
            AnalyticsUtils.log2("sbxx_8");
        }
        if ("phone_info_status_junk_files".equals(from)) {
            AnalyticsUtils.log2("sbxx_11");
        }

        if ("similar_photo_result_page".equals(from)) {
            ref = "xstp_6";
            AnalyticsUtils.form2Ref(ref, reffer);
        }

        if ("quick_charge_result_page".equals(from)) {
            ref = "kscd_7";
            AnalyticsUtils.form2Ref(ref, reffer);
        }

        // Unlike its neighbours, this branch logs through log3 and does not pass reffer, though it
        // still sets ref.
        if ("battery_saver_result_page".equals(from)) {
            ref = "WiFiKey_tools_power_ing_page";
            AnalyticsUtils.log3("WiFiKey_tools_power_complete");
        }

        if ("cpu_cooler_finish_page".equals(from)) {
            ref = "WiFiKey_tools_cpu_cool_done_page";
            AnalyticsUtils.form2Ref(ref, reffer);
        }

        if ("cpu_cooler_cooler_finish_page".equals(from)) {
            ref = "WiFiKey_tools_cpu_cool_done_page";
            AnalyticsUtils.form2Ref(ref, reffer);
        }

        if ("boost_finish_page".equals(from)) {
            ref = "WiFiKey_tools_super_speed_done_page";
            AnalyticsUtils.form2Ref(ref, reffer);
        }
        if ("boost_cooler_finish_page".equals(from)) {
            ref = "WiFiKey_tools_super_speed_done_page";
            AnalyticsUtils.form2Ref(ref, reffer);
        }
        // These three checks test the static reffer, not from, so they can override a ref set by
        // any source branch above.
        if ("WiFiKey_tools_clean_ing_page".equals(reffer)) {
            ref = "WiFiKey_tools_clean_done_page";
            AnalyticsUtils.form2Ref(ref, reffer);
        }
        if ("WiFiKey_tools_super_speed_ing_page".equals(reffer)) {
            ref = "WiFiKey_tools_super_speed_done_page";
            AnalyticsUtils.form2Ref(ref, reffer);
        }
        if ("WiFiKey_tools_cpu_cool_ing_page".equals(reffer)) {
            ref = "WiFiKey_tools_cpu_cool_done_page";
            AnalyticsUtils.form2Ref(ref, reffer);
        }

        // ref is captured here and later passed to the host when the animation ends.
        setupFlipAnimation(ref);
    }

    private void setupFlipAnimation(final String ref) {
        // The listener is added before playAnimation so that the end event is not missed. Only
        // onAnimationEnd acts, so a cancelled animation never notifies the host.
        mBinding.generalTransitionAnim.addAnimatorListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The ad request goes out before the host is notified, so the host may already be
                // replacing this page when the ad arrives, as the note in onAdCustomView
                // describes.
                fullScreenAD();
                if (mGeneralTransitionCallback != null) {
                    mGeneralTransitionCallback.onGeneralTransitionFinished(mBinding.ivGeneralTransitionTick1, mDesc, mDesc2, ref);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        mBinding.generalTransitionAnim.playAnimation();
    }

    private void fullScreenAD() {
        // The ad is shown with the item_main_ad layout and the fixed placement id, and its outcome
        // arrives through the listener below.
        App.showAd(new MJAdConfig.Builder().activity(activity)
                .layout(com.dorrito.sdwifi.R.layout.item_main_ad)
                .posId("55570244"), new MJAdListener() {
            @Override
            public void onAdLoadSuccess(List<MJAdView> list) {
                Log.i("Ads", "GeneralTransitionFragment_onAdLoadSuccess");
                // Drops any pending post of updateTimeThread on mHandler, so that runnable does
                // not notify the host after an ad has loaded.
                mHandler.removeCallbacks(updateTimeThread);
                // Only the first ad in the list is used. It replaces the shared static fullAds and
                // is shown inside flTickContainer.
                if (list != null && list.size() > 0) {
                    fullAds = list.get(0);
                    fullAds.show(activity, mBinding.flTickContainer);
                    Log.d("MJAD_INFO", fullAds.getInfo());
                }
            }

            @Override
            public void onAdLoadFail(ErrorModel errorModel) {
                super.onAdLoadFail(errorModel);
                // Logs the error message and code; nothing else happens on failure.
                Log.i("Ads", "GeneralTransitionFragment_onAdLoadFail"
                        + errorModel.message + "_" + errorModel.code);
            }

            @Override
            public void onAdCustomView(View onAdCustomView) {
                super.onAdCustomView(onAdCustomView);

                ImageView buttonImageView = onAdCustomView.findViewById(com.dorrito.sdwifi.R.id.button_image_view);
                // Only ad layouts that include button_image_view get the animated button. The host
                // is told at the end of the tick, before the ad loads, so this page may already be
                // replaced, and Glide refuses a null activity.
                if (buttonImageView != null && getActivity() != null) {
                    Glide.with(getActivity())
                            .asGif()
                            .load(Integer.valueOf(com.dorrito.sdwifi.R.drawable.ad_button))
                            .into(buttonImageView);
                }
                // Logs the result of looking up btn_button in the custom ad view, which may be
                // null.
                Log.e(TAG, "onAdCustomView:" + onAdCustomView.findViewById(com.dorrito.sdwifi.R.id.btn_button));
            }

            @Override
            public void onAdDismiss(MJAdView ad) {
                super.onAdDismiss(ad);
                Log.i("Ads", "GeneralTransitionFragment_onAdDismiss");
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                // A click destroys the ad held in the shared static field, which may be one set by
                // a factory or by onAdLoadSuccess.
                if (fullAds != null) {
                    fullAds.destroy();
                }
                Log.i("Ads", "GeneralTransitionFragment_onAdClicked");
            }
        });

    }

    /**
     * Fills default texts by tool tag only when neither text was given. An unknown tag leaves both
     * empty, and the battery branch sets only the first line. The result is always written to both
     * TextViews.
     */
    private void setupDesc() {
        if(TextUtils.isEmpty(mDesc) && TextUtils.isEmpty(mDesc2)) {
            if (BoostActivity.TAG.equals(mTag)) {
                long size = BoostMaster.getInstance().getSelectedSize();
                Random random = new Random();
                // nextInt(21) returns 0 to 20, so the shown percentage runs from 20 to 40; for
                // example 7 becomes "27%内存已释放".
                int nextInt = random.nextInt(21) + 20;
                mDesc = nextInt + "%内存已释放";
                mDesc2 = "手机快如一道闪电！";
            } else if (CleanActivity.TAG.equals(mTag)) {
                long size = CleanMaster.getInstance().getSelectedSize();
                // A selected size of zero shows the plain completion string; otherwise the byte
                // count is formatted with a unit and inserted into the string.
                if ((size == 0)) {
                    mDesc = Utils.getApp().getResources().getString(com.dorrito.sdwifi.R.string.junk_files_junk_clean_complete);
                } else {
                    mDesc = Utils.getApp().getResources().getString(com.dorrito.sdwifi.R.string.junk_files_junk_cleaned2,
                            ConvertUtils.byte2MemorySizeWithUnit(size));
                }
                mDesc2 = "手机干净如新！";
            } else if (BatterySaverActivity.TAG.equals(mTag)) {
                List<BatteryUsage> batteryUsages = BatterySaverRepository.getInstance().getData2();
                // A non-empty usage list picks the drained-apps tip, and an empty one picks the
                // no-apps-drained tip.
                mDesc = Utils.getApp().getString(batteryUsages.size() != 0 ? com.dorrito.sdwifi.R.string.general_result_battery_tips : com.dorrito.sdwifi.R.string.general_result_battery_no_apps_drained_tips);
            } else if (CpuCoolerActivity.TAG.equals(mTag)) {
                // The stored cool-down flag picks between the optimized tip and the already-good
                // tip.
                boolean isFromCoolDown = SPUtils.getInstance().getBoolean("key_is_from_cool_down");
                mDesc = Utils.getApp().getString(isFromCoolDown ? com.dorrito.sdwifi.R.string.general_result_cpu_cooler_optimized_tips : com.dorrito.sdwifi.R.string.general_result_cpu_cooler_good_tips);
                mDesc2 = "让手机休息60秒，效果达到最佳";
            }
        }
        mBinding.tvDesc.setText(mDesc);
        mBinding.tvDesc2.setText(mDesc2);
    }

    /**
     * Main-looper handler; in this fragment it is used only to remove updateTimeThread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Notifies the host like the animation-end path does, but passes the static reffer instead of
     * the computed ref.
     */
    Runnable updateTimeThread = new Runnable() {
        @Override
        public void run() {
            if (mGeneralTransitionCallback != null) {
                mGeneralTransitionCallback.onGeneralTransitionFinished(mBinding.ivGeneralTransitionTick1, mDesc, mDesc2, reffer);
            }
        }
    };
}
