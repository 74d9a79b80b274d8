/*
 * Shows a centered overlay that reports a junk size generated from Random, plays a scanning
 * animation, swaps the scanning panel for the result panel when the animation ends, and loads an
 * ad into its frame. The static show and close methods track the attached instance in a static
 * field, and show closes the tracked window before adding a new one. The clean button starts
 * OutsideCleaningActivity with the same size value and then closes the overlay; the back key and
 * an ad click also close it.
 */
package com.mivelor.sid.floatwindows;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.mivelor.sid.App;
import com.mivelor.sid.UninstallInstallation.OutsideCleaningActivity;
import com.renrimex.mjadsdk.adline.interfaces.MJAdListener;
import com.renrimex.mjadsdk.bean.ErrorModel;
import com.renrimex.mjadsdk.bean.MJAdConfig;
import com.renrimex.mjadsdk.view.MJAdView;
import com.dorrito.analytics.AnalyticsUtils;
import com.dorrito.sdwifi.R;

import java.util.List;
import java.util.Random;

//随机清理弹窗
public class TimeCleaningWindow extends RelativeLayout {
    /**
     * The window currently attached to the WindowManager, or null; it is set only after addView
     * succeeds and cleared only after removeView succeeds.
     */
    private static TimeCleaningWindow timeCleaningWindow;
    private ImageView imageView;
    private FrameLayout frameLayout;
    private Button btn_clean;
    private TextView tv_un_in;
    private TextView tv_text;
    private LottieAnimationView lottieAnimationView;
    private static final String TAG = "TaskHandler";

    private LinearLayout ll_sc;
    private LinearLayout ll_res;
    /**
     * Byte count made once in initView; it is shown in the text and sent as garbage_length, so the
     * screen and the cleaning activity use the same figure.
     */
    private long formatSize;

    private TimeCleaningWindow(Context context) {
        super(context);
        inflate(context, R.layout.window_dialog_clean, this);
        initView();
    }

    private void initView() {
        AnalyticsUtils.log2("dstk_1");
        /**
         * 初始化布局
         */
        imageView = findViewById(R.id.img_danger);
        /**
         * 初始化立即清理
         */
        btn_clean = findViewById(R.id.btn_clean);
        /**
         * 初始化广告
         */
        frameLayout = findViewById(R.id.adv_frame);
        /**
         * 初始化已扫描检测
         */
        tv_text = findViewById(R.id.tv_clean_num);
        lottieAnimationView = findViewById(R.id.cleaning_animation_dialog);
        ll_sc = findViewById(R.id.ll_dialog_sc);
        ll_res = findViewById(R.id.ll_dialog_re);

        Random random = new Random();
        // 1 GiB plus a random multiple of 4 MiB: nextInt(300) gives 0 to 299, so the result ranges
        // from 1073741824 to 2327838720 bytes; for example, 10 gives 1073741824 + 41943040 =
        // 1115684864. The int part, at most 299*4096, fits in an int before the final multiply by
        // 1024L.
        formatSize = 1024 * 1024 * 1024L + random.nextInt(300) * 1024 * 4 * 1024L;
        String formatFileSize = Formatter.formatFileSize(getContext(), formatSize);
        tv_text.setText("发现" + formatFileSize + "垃圾待清理");
        showNativeAds();
        // Starts the animation at once, so the result panel appears only after it ends.
        showCleanAnimation();
        findViewById(R.id.btn_clean).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //清理
                Intent intent = new Intent(getContext(), OutsideCleaningActivity.class);
                intent.putExtra("CleanDialogFrom", "TimeCleaningActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Sends the same long value that the text shows.
                intent.putExtra("garbage_length", formatSize);
                getContext().startActivity(intent);
                // Removes the overlay right after launching so it no longer sits above the new
                // activity.
                closeTimeCleaningWindow(getContext());
            }
        });
    }



    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Closes only when the back key is released; the event is still passed on to the
        // superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            closeTimeCleaningWindow(getContext());
        }
        return super.dispatchKeyEvent(event);
    }


    /**
     * The listener is attached before the asset is set and played, so the start callback is not
     * missed.
     */
    private void showCleanAnimation() {
        //首先显示扫描动画
        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                //动画开始
                AnalyticsUtils.log2("dstk_2");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //动画结束
                //展现扫描结果
                ll_res.setVisibility(View.VISIBLE);
                ll_sc.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                //动画取消
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                //动画重复
            }
        });
        lottieAnimationView.setAnimation("time_cleaning.json");
        lottieAnimationView.playAnimation();
    }

    /**
     * Requests an ad for a fixed position id at width 280; when ads load, only the first one is
     * shown in the ad frame.
     */
    private void showNativeAds() {

        App.showAd(new MJAdConfig.Builder()
                .activity(getContext())//activity必传
                .posId("37155166")//广告位Id
                .width(280), new MJAdListener() {
            @Override
            public void onAdLoadSuccess(List<MJAdView> ads) {
                Log.i("Ads", getClass().getSimpleName() + "_onAdLoadSuccess");
                // A null or empty list leaves the ad frame unchanged.
                if (ads != null && ads.size() > 0) {
                    ads.get(0).show("TimeCleaningWindow", frameLayout);
                }
            }

            @Override
            public void onAdLoadFail(ErrorModel error) {
                super.onAdLoadFail(error);
                System.out.println(error.message + "_" + error.code);
            }

            @Override
            public void onAdDismiss(MJAdView ad) {
                super.onAdDismiss(ad);
                //adapter 广告已经结束
                Log.i(getClass().getSimpleName(), "onAdDismiss");
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                // Uses the outer instance's context because this code runs inside the anonymous
                // listener.
                closeTimeCleaningWindow(TimeCleaningWindow.this.getContext());
            }
        });

    }

    /**
     * Returns without showing anything unless the thread has a Looper, overlay permission is
     * granted on API 23 and later, and a WindowManager is available.
     */
    public static void showTimeCleaningWindow(@NonNull Context context) {
        if (Looper.myLooper() == null) {
            return;
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(context)) {
                return;
            }
        }

        final WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return;
        }
        // Removes any earlier window first so the static field can track the new one.
        closeTimeCleaningWindow(context);

        // Built with the application context, so the window keeps no reference to a caller
        // Activity.
        TimeCleaningWindow floatWindowLayout = new TimeCleaningWindow(context.getApplicationContext());
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // TYPE_APPLICATION_OVERLAY is the overlay type apps must use from API 26; older versions
        // use TYPE_SYSTEM_ALERT.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        // Without FLAG_NOT_FOCUSABLE the window can take key focus, which lets dispatchKeyEvent
        // receive the back key.
        params.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;

        //设置图片格式，效果为背景透明
        params.format = PixelFormat.TRANSLUCENT;

        //调整悬浮显示的停靠位置为居中
        params.gravity = Gravity.CENTER;

        try {
            windowManager.addView(floatWindowLayout, params);
            // Recorded only after addView succeeds, so close never tries to remove a view that was
            // never added.
            timeCleaningWindow = floatWindowLayout;
        } catch (Exception e) {
            e.printStackTrace();

            closeTimeCleaningWindow(context);
        }
    }

    /**
     * Removes the tracked window if there is one; if removal throws, the error is printed and the
     * field keeps its reference.
     */
    public static void closeTimeCleaningWindow(@NonNull Context context) {
        if (Looper.myLooper() == null) {
            return;
        }
        final WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return;
        }
        if (timeCleaningWindow != null) {
            try {
                windowManager.removeView(timeCleaningWindow);
                timeCleaningWindow = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
