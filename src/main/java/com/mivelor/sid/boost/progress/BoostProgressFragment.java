/*
 * Runs the memory boost screen: it picks a set of installed apps and shows each one being boosted
 * as a planet icon that flies through a container and turns into a star. It then launches a rocket
 * animation and reports completion to the host activity through BoostCallback. A configured
 * interval decides whether a real boost runs; inside the interval, the per-app animation is
 * skipped and only the rocket launches. The app list built in onActivityCreated is the shared
 * state that startAnim's timed ticks read by index. The rocket's bobbing must start before the
 * launch, since the launch cancels it, and all tick subscriptions live in one CompositeDisposable
 * that is cleared on destroy.
 */
package com.mivelor.sid.boost.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivelor.sid.base.BaseFragment;
import com.mivelor.sid.boost.BoostCallback;
import com.mivelor.sid.util.CleaningRuleConfig;
import com.mivelor.sid.util.ConfigApiUtil;
import com.mivelor.sid.util.NotificationUtils;
import com.mivelor.sid.util.Utils;
import com.library.common.app.ScreenUtils;
import com.norroro.lock.utils.AppInfoCache;
import com.norroro.lock.utils.GuideSpUtil;
import com.sdk.clean.BoostMaster;
import com.sdk.clean.model.BoostAppBean;
import com.dorrito.analytics.AnalyticsUtils;
import com.dorrito.sdwifi.R;
import com.dorrito.sdwifi.databinding.BoostProgressFragmentBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BoostProgressFragment extends BaseFragment {

    int mCount = 0;
    private static final String TAG = "BoostProgressFragment";
    private BoostProgressFragmentBinding mBinding;
    /**
     * Kept so the launch animation can cancel the endless bobbing started in
     * startRocketPrepareAnim.
     */
    private AnimatorSet mRocketPrepareAnim;
    /**
     * Filled in onActivityCreated and read by index in startAnim's ticks; its size fixes both the
     * tick count and the total shown in the counter.
     */
    private List<BoostAppBean> mSelectedAppBeanList = new ArrayList<>();
    /**
     * Holds the tick streams from startAnim so onDestroy can stop any pending ticks.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * The host activity, set in onAttach and nulled in onDestroy; the delayed launch callback
     * checks for null, so a post that runs after destroy does nothing.
     */
    private BoostCallback mBoostCallback;
    /**
     * Entry point name read from the arguments; it picks the analytics events and the destination
     * name passed to the callback. It stays an empty string when there are no arguments.
     */
    private String from = "";

    /**
     * The framework recreates fragments through this constructor; from and ref come from the
     * arguments.
     */
    public BoostProgressFragment() {

    }

    public static BoostProgressFragment newInstance(String from, String memoryBoostRef) {

        Bundle args = new Bundle();
        args.putString("from", from);
        args.putString("ref", memoryBoostRef);
        // Logs the ref when the fragment is created, before it is shown.
        AnalyticsUtils.form2Ref("WiFiKey_tools_super_speed_ing_page", memoryBoostRef);
        BoostProgressFragment fragment = new BoostProgressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement BoostCallback, or this cast throws ClassCastException on
        // attach.
        mBoostCallback = (BoostCallback) context;
        if (getArguments() != null) {
            from = getArguments().getString("from", "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without attaching, since the fragment framework adds the returned root itself;
        // the binding is kept for all later view access.
        mBinding = BoostProgressFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isAdded()) {
            setupToolbarAndStatusbarColor(R.color.common_light_green_color);
            List<AppInfoCache.AppItem> appItems = AppInfoCache.getAppItems(false);
            int maxSize = 8;
            List<AppInfoCache.AppItem> randomAppItems = AppInfoCache.getRandomAppItems(appItems, maxSize);
            BoostMaster.getInstance().getBoostAppBeanList();
            mSelectedAppBeanList.clear();

            // Each picked app becomes a BoostAppBean holding its icon, label, package name and a
            // size taken from its installed APK file.
            for (AppInfoCache.AppItem appItem : randomAppItems) {

                BoostAppBean boostAppBean = new BoostAppBean();
                boostAppBean.setAppIcon(appItem.icon);
                PackageManager packageManager = getActivity().getPackageManager();
                String appName = appItem.packageInfo.applicationInfo.loadLabel(packageManager).toString();
                boostAppBean.setAppLabel(appName);
                boostAppBean.setPkgName(appItem.package_name);
                String packageSourceDir = appItem.packageInfo.applicationInfo.publicSourceDir;
                File file = new File(packageSourceDir);
                // File.length() gives 0 when the path does not exist, so such an app gets a size
                // of zero.
                long fileSize = file.length();
                float mmSize = (float) (fileSize * 1.0);
                // Files over 209,715,200 bytes count as half their size: 300,000,000 gives
                // 150,000,000, while 50,000,000 stays as it is.
                if (mmSize > 2097152 * 100) {
                    boostAppBean.setMemorySize((long) (mmSize / 2));
                } else {
                    boostAppBean.setMemorySize((long) (mmSize));
                }

                mSelectedAppBeanList.add(boostAppBean);
            }

            /*
             * 超过配置的间隔时间才会进行加速功能
             * */
            startRocketPrepareAnim();

            int intervalMinutes = ConfigApiUtil.getIntParameter("home_super_run_interval");
            boolean intervalPassed = ConfigApiUtil.isTimeOut(getActivity(), "home_boost_btn_time", intervalMinutes);
            // A real boost and the per-app animation run only when the configured number of
            // minutes has passed since the stored time.
            if (intervalPassed) {
                BoostMaster.getInstance().boost(null);
                // From the home grid the destination name is replaced; every other entry point
                // passes its own name through unchanged.
                if (!TextUtils.isEmpty(from) && from.equals("main_grid_memory_boost")) {
                    startAnim("boost_finish_page");
                } else {
                    startAnim(from);
                }
                // Stores the current time under the same key isTimeOut read, so another entry
                // within the interval takes the no-boost branch.
                GuideSpUtil.getInstance(getContext()).setLong("home_boost_btn_time", System.currentTimeMillis());
            } else {
                //不需要加速--只播放火箭起飞动画
                mBinding.tvBoostProgressOrTips.setText(Utils.getApp().getString(R.string.memory_boost_no_boost));
                // Same remapping as the boost branch, but to a different destination name, so the
                // two branches hand the host different names.
                if (!TextUtils.isEmpty(from) && from.equals("main_grid_memory_boost")) {
                    startRocketLaunchAnim("boost_cooler_finish_page");
                } else {
                    startRocketLaunchAnim(from);
                }
            }

        }

        // These steps run even when the fragment was not added.
        CleaningRuleConfig.putTimeStamp("RunSpeedUpActivity");
        try {
            // Reposts the permanent notification; any failure is only printed, so it cannot stop
            // the screen.
            NotificationManager mgr = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            mgr.notify(NotificationUtils.NOTIFICATION_ID_PERMANENT, NotificationUtils.getInstance().createNotification2());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Extra events fire only for these two entry points, while the begin event below is logged
        // for every entry.
        if ("lock_screen_memory_boost".equals(from)) {
            AnalyticsUtils.log2("sp_18");
        }
        if ("ongoing_speed".equals(from)) {
            AnalyticsUtils.log2("cztzl_9");
        }
        AnalyticsUtils.log3("WiFiKey_tools_super_speed_begin");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops any remaining app ticks and the short timer that triggers the launch.
        mCompositeDisposable.clear();
        mBoostCallback = null;
    }

    /**
     * 开始火箭预备上下跳动动画
     */
    private void startRocketPrepareAnim() {
        // Bobs the rocket between -8dp and +8dp, 100 ms each way, reversing forever until the
        // launch cancels it.
        int translationdistance = ScreenUtils.dip2px(8);
        ObjectAnimator rocketScaleXAnim = ObjectAnimator.ofFloat(mBinding.ivRocket, "translationY",
                -translationdistance, translationdistance);
        rocketScaleXAnim.setRepeatMode(ValueAnimator.REVERSE);
        rocketScaleXAnim.setRepeatCount(ValueAnimator.INFINITE);

        mRocketPrepareAnim = new AnimatorSet();
        mRocketPrepareAnim.playTogether(rocketScaleXAnim);
        mRocketPrepareAnim.setDuration(100);
        mRocketPrepareAnim.setInterpolator(new LinearInterpolator());
        mRocketPrepareAnim.start();

    }

    /**
     * 开始火箭起飞动画
     */
    private void startRocketLaunchAnim(String from) {
        //结束原始动画
        if (mRocketPrepareAnim != null) {
            mRocketPrepareAnim.cancel();
        }
        // Moves the rocket from a third of the screen width below its place to a full screen width
        // above it. On a 1080 px wide screen that is 360 to -1080, and the anticipate-overshoot
        // curve dips before it rises.
        int screenWidth = ScreenUtils.getScreenWidth();
        ObjectAnimator rocketScaleXAnim = ObjectAnimator.ofFloat(mBinding.ivRocket, "translationY",
                screenWidth / 3, -screenWidth);
        AnimatorSet translationSet = new AnimatorSet();
        translationSet.playTogether(rocketScaleXAnim);
        translationSet.setDuration(1000);
        translationSet.setInterpolator(new AnticipateOvershootInterpolator());
        // The completion callback is posted after the same 1000 ms the animation lasts, so it
        // fires once the rocket has flown off.
        mBinding.rl.postDelayed(() -> {
            //起飞动画结束后通知加速完成
            if (mBoostCallback != null) {
                mBoostCallback.onBoostProgressFinished(from, "WiFiKey_tools_super_speed_ing_page");
                AnalyticsUtils.log3("WiFiKey_tools_super_speed_complete");
            }
        }, translationSet.getDuration());
        translationSet.start();
    }

    /**
     * Shows one app per tick, then launches the rocket. Up to ten apps wait 500 ms before the
     * first tick and 500 ms between ticks; more than ten wait 300 ms and tick every 300 ms. With 8
     * apps the ticks land at 500, 1000 up to 4000 ms. The launch starts about 300 ms later, and
     * the callback follows 1000 ms after that.
     */
    private void startAnim(String from) {
        int i = mSelectedAppBeanList.size();
        long duration = 500;
        long delay = 300;
        if (mSelectedAppBeanList.size() > 10) {
            duration = 300;
        } else {
            delay = 500;
        }
        int finalI = i;
        // take stops after one tick per app, which keeps get(position) in range. An empty list
        // completes at once, so the rocket launches after 300 ms and the counter is never set.
        mCompositeDisposable.add(Observable.interval(delay, duration, TimeUnit.MILLISECONDS).take(mSelectedAppBeanList.size())
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {

                        // This one-shot timer waits 300 ms and moves to the main thread before
                        // starting the launch, because the launch touches views.
                        mCompositeDisposable.add(Observable.interval(300, 10, TimeUnit.MILLISECONDS)
                                .take(1).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        startRocketLaunchAnim(from);
                                    }
                                }));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Ticks count from 0, so the third of eight apps shows as 3/8.
                        mBinding.tvBoostProgressOrTips.setText(aLong + 1 + "/" + finalI);
                        int position = (int) aLong.longValue();

                        BoostAppBean boostAppBean = mSelectedAppBeanList.get(position);
                        mBinding.tvBoostApp.setText(Utils.getApp()
                                .getString(R.string.memory_boost_boosting, boostAppBean.getAppLabel()));
                        // Each app gets its own new 60dp icon view with 10dp padding, added to the
                        // container.
                        ImageView imageView = new ImageView(getActivity());
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ScreenUtils.dip2px(60), ScreenUtils.dip2px(60));
                        int padding = ScreenUtils.dip2px(10);
                        imageView.setPadding(padding, padding, padding, padding);
                        imageView.setImageDrawable(boostAppBean.getAppIcon());
                        imageView.setBackgroundResource(R.drawable.memory_boost_progress_pkg_bg_planet);
                        mBinding.rl.addView(imageView, layoutParams);
                        // The container size is read at tick time, after layout, and turns
                        // generate's fractions into pixels.
                        int rlWidth = mBinding.rl.getWidth();
                        int rlHeight = mBinding.rl.getHeight();
                        TranslationBean translationBean = generate();
                        AnimatorSet planetTranslateSet = getTranslationToScreenAnimatorSet(imageView, rlWidth, rlHeight, translationBean);
                        AnimatorSet planetZoomSet = getScaleAnimatorSet(imageView);
                        AnimatorSet starAppearAnimatorSet = getStarScaleRotateAnimatorSet(imageView);
                        AnimatorSet starScaleDownAnim = getStarScaledownAnimatorSet(imageView);
                        AnimatorSet translateDisappearSet = new AnimatorSet();
                        // Plays in order a 500 ms flight, a 200 ms shrink to nothing, a 200 ms
                        // star spin-in and a 100 ms star shrink. Each icon takes 1000 ms in all,
                        // so with 500 ms ticks two icons animate at once.
                        translateDisappearSet.playSequentially(planetTranslateSet, planetZoomSet, starAppearAnimatorSet, starScaleDownAnim);
                        translateDisappearSet.start();
                    }

                    @NonNull
                    private AnimatorSet getScaleAnimatorSet(ImageView imageView) {
                        AnimatorSet planetZoomSet = new AnimatorSet();
                        planetZoomSet.setDuration(200);
                        planetZoomSet.playTogether(
                                ObjectAnimator.ofFloat(imageView, "scaleX", 1.0f, 0.0f),
                                ObjectAnimator.ofFloat(imageView, "scaleY", 1.0f, 0.0f)
                        );
                        planetZoomSet.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // At zero scale the planet is swapped for the star drawable and
                                // its background is dropped, so the next set spins in a bare star.
                                imageView.setImageResource(R.drawable.memory_boost_progress_bling_star);
                                imageView.setBackgroundResource(0);
                            }
                        });
                        return planetZoomSet;
                    }
                }));
    }

    @Override
    protected String getFragmentName() {
        return TAG;
    }

    /**
     * Draws random paths until the horizontal fraction falls strictly between 0.3 and 0.7, keeping
     * icons near the middle. Start and end X are equal, so icons move only vertically, from -0.2
     * of the height down by a random fraction below 1. Example: x 0.45 and length 0.6 give a path
     * from (0.45, -0.2) to (0.45, 0.4).
     */
    TranslationBean generate() {

        TranslationBean translationBean;
        do {
            translationBean = new TranslationBean();
            translationBean.mFromXValue = (float) Math.random();
            float translationLength = (float) Math.random();
            translationBean.mToXValue = translationBean.mFromXValue;
            translationBean.mFromYValue = -0.2f;
            translationBean.mToYValue = translationBean.mFromYValue + translationLength;
        } while (!(translationBean.mToXValue > 0.3f) || !(translationBean.mToXValue < 0.7f));

        return translationBean;
    }

    /**
     * A plain holder filled only by generate. The Y start is negative, which places the icon above
     * the container's top edge.
     */
    class TranslationBean {
        /**
         * 相对容器尺寸的位置比例
         * 水平方向是横向位置比例
         * 垂直方向是纵向位置比例
         */
        float mFromXValue;
        float mToXValue;
        float mFromYValue;
        float mToYValue;

        @Override
        public String toString() {
            return "TranslationBean{" +
                    "mFromXValue=" + mFromXValue +
                    ", mToXValue=" + mToXValue +
                    ", mFromYValue=" + mFromYValue +
                    ", mToYValue=" + mToYValue +
                    '}';
        }
    }

    /**
     * 生成星球穿梭动画
     */
    @NonNull
    private AnimatorSet getTranslationToScreenAnimatorSet(ImageView imageView, int rlWidth, int rlHeight, TranslationBean translationBean) {
        // Fractions are multiplied by the container size here; with a width of 1000 px, x 0.45
        // becomes 450 px. Alpha fades only to 0.8 during the 500 ms flight.
        ObjectAnimator translationXAnim = ObjectAnimator.ofFloat(imageView, "translationX",
                translationBean.mFromXValue * rlWidth, translationBean.mToXValue * rlWidth);
        ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(imageView, "translationY",
                translationBean.mFromYValue * rlHeight, translationBean.mToYValue * rlHeight);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(imageView, "alpha", 1.0f, 0.8f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.playTogether(translationXAnim, translationYAnim, alphaAnim);
        return animatorSet;
    }


    /**
     * 星星出现动画--更快一些
     */
    @NonNull
    private AnimatorSet getStarScaleRotateAnimatorSet(ImageView imageView) {
        // Scales from zero to 0.8 while turning a full 360 degrees, all within 200 ms.
        ObjectAnimator scaleStarXAnim = ObjectAnimator.ofFloat(imageView, "scaleX", 0.0f, 0.8f);
        ObjectAnimator scaleStarYAnim = ObjectAnimator.ofFloat(imageView, "scaleY", 0.0f, 0.8f);
        ObjectAnimator rotationStar = ObjectAnimator.ofFloat(imageView, "rotation", 0.0f, 360f);
        AnimatorSet starAppearAnimatorSet = new AnimatorSet();
        starAppearAnimatorSet.setDuration(200);
        starAppearAnimatorSet.playTogether(scaleStarXAnim, scaleStarYAnim, rotationStar);
        return starAppearAnimatorSet;
    }

    /**
     * 星星消失的缩小--更快
     */
    @NonNull
    private AnimatorSet getStarScaledownAnimatorSet(ImageView imageView) {
        // Shrinks from full size to zero in 100 ms, so each icon's sequence ends with the icon
        // invisible.
        ObjectAnimator scaleStarDownXAnim = ObjectAnimator.ofFloat(imageView, "scaleX", 1.0f, 0.0f);
        ObjectAnimator scaleStarDownYAnim = ObjectAnimator.ofFloat(imageView, "scaleY", 1.0f, 0.0f);
        AnimatorSet starScaleDownAnim = new AnimatorSet();
        starScaleDownAnim.setDuration(100);
        starScaleDownAnim.playTogether(scaleStarDownXAnim, scaleStarDownYAnim);
        return starScaleDownAnim;
    }

}
