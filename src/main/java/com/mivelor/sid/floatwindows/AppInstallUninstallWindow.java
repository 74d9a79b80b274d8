/*
 * Shows a centered overlay drawn over other apps, whose icon, button text and analytics names
 * depend on a title string: a title containing 安装 or 卸载 picks the matching set, and any other
 * title is logged as-is. The static show and close methods track the attached instance in a static
 * field, and show closes the tracked window before adding a new one. The button starts
 * OutsideCleaningActivity with a type code and then removes the window, and the back key and an ad
 * click also remove it. An ad from App.showAd fills the ad container once it loads.
 */
package com.mivelor.sid.floatwindows;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivelor.sid.App;
import com.mivelor.sid.UninstallInstallation.OutsideCleaningActivity;
import com.renrimex.mjadsdk.adline.interfaces.MJAdListener;
import com.renrimex.mjadsdk.bean.ErrorModel;
import com.renrimex.mjadsdk.bean.MJAdConfig;
import com.renrimex.mjadsdk.view.MJAdView;
import com.dorrito.analytics.AnalyticsUtils;
import com.dorrito.sdwifi.R;

import java.util.List;

/**
 * 提示安装/卸载的悬浮窗界面
 */
public class AppInstallUninstallWindow extends RelativeLayout {
    public static final String EXTRA_HEAD = "head";
    public static final String EXTRA_DESCRIPTION = "description";
    /**
     * The window currently attached to the WindowManager, or null; it is set only after addView
     * succeeds and cleared only after removeView succeeds.
     */
    private static AppInstallUninstallWindow appInstallUninstallWindow;
    /**
     * Positional arguments: index 0 is the title and index 1 the optional description; a missing
     * or null entry falls back to an empty string.
     */
    private String[] args;
    private TextView head, description;
    private Button button;
    private FrameLayout dialog_app_outside_ad;
    private ImageView dialog_app_outside_avatar;
    /**
     * Passes one empty argument, so the title is empty and neither keyword branch matches.
     */
    private AppInstallUninstallWindow(Context context) {
        this(context, "");
    }

    private AppInstallUninstallWindow(Context context, String... args) {
        super(context);
        this.args = args;
        // Inflates the layout as children of this view, so the findViewById lookups in init must
        // run after it.
        inflate(context, R.layout.window_app_outside, this);
        init();
    }

    private void init() {
        head = findViewById(R.id.dialog_app_outside_head);
        description = findViewById(R.id.dialog_app_outside_description);
        dialog_app_outside_ad = findViewById(R.id.dialog_app_outside_ad);
        button = findViewById(R.id.dialog_app_outside_button);
        dialog_app_outside_avatar = findViewById(R.id.dialog_app_outside_avatar);
        // Guarded so that null args, empty args or a null first entry all give an empty title
        // instead of throwing.
        String title = args != null && args.length > 0 && args[0] != null ? args[0] : "";

        System.err.println("title: " + title);
        // The checks use contains and run in this order, so a title that mentions both 安装 and 卸载
        // takes the install branch.
        if(title.contains("安装")){
            showNativeAds();
            AnalyticsUtils.log2("WiFiKey_external_install_page");
            dialog_app_outside_avatar.setImageResource(R.mipmap.dialog_install);
            button.setText("立即查杀");
        }else if(title.contains("卸载")){
            showNativeAds();
            AnalyticsUtils.log2("WiFiKey_external_uninstall_page");
            dialog_app_outside_avatar.setImageResource(R.mipmap.dialog_uninstall);
            button.setText("立即清理");
        }else{
            // Neither keyword matched: the raw title is logged with an app_ prefix (title X
            // becomes app_X), and the layout's default icon and button text stay.
            AnalyticsUtils.log3("WiFiKey_external_install_action_title","title","app_" + title);
            showNativeAds();
        }
        head.setText(title);

        String description = args != null && args.length > 1 && args[1] != null ? args[1] : "";
        // An empty or absent description leaves the layout's own text in place.
        if(!TextUtils.isEmpty(description)) {
            this.description.setText(description);
        }

        // Repeats the title checks from init to pick the type: 1 for install, 2 for uninstall, and
        // -1 stays for any other title.
        button.setOnClickListener(v -> {
            int type = -1;
            if(title.contains("安装")){
                AnalyticsUtils.log2("twaz_2");
                AnalyticsUtils.log3("WiFiKey_external_install_clean");
                type = 1;
            }else if(title.contains("卸载")){
                AnalyticsUtils.log2("twxz_2");
                AnalyticsUtils.log3("WiFiKey_external_uninstall_clean");
                type = 2;
            }
            // FLAG_ACTIVITY_NEW_TASK is required because the context here is the application
            // context, not an Activity.
            Intent intent = new Intent(getContext(), OutsideCleaningActivity.class);
            intent.putExtra("json_name", "desktop_cleaning_app.json");
            intent.putExtra("CleanDialogFrom", "AppInstallUninstallActivity");
            intent.putExtra("InstallUninstallType", type);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
            // Removes the overlay right after launching so it no longer sits above the new
            // activity.
            closeAppInstallUninstallWindow(getContext());
            AnalyticsUtils.log("58");
        });

    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Closes only when the back key is released, so the key-down alone does nothing; the event
        // is still passed on to the superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            closeAppInstallUninstallWindow(getContext());
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Requests an ad for a fixed position id at width 290; when ads load, only the first one is
     * shown in the ad container.
     */
    private void showNativeAds() {

        App.showAd(new MJAdConfig.Builder()
                .activity(getContext())//activity必传
                .posId("16413250")//广告位Id
                .width(290), new MJAdListener() {
            @Override
            public void onAdLoadSuccess(List<MJAdView> ads) {
                Log.i("Ads", "AppInstallUninstallActivity" + "_onAdLoadSuccess");
                // A null or empty list leaves the ad container unchanged.
                if (ads != null && ads.size() > 0) {
                    ads.get(0).show("AppInstallUninstallWindow", dialog_app_outside_ad);
                }
            }

            @Override
            public void onAdLoadFail(ErrorModel error) {
                super.onAdLoadFail(error);
                Log.i("Ads", error.message + "_" + error.code);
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
                closeAppInstallUninstallWindow(AppInstallUninstallWindow.this.getContext());
            }
        });

    }

    /**
     * Returns without showing anything unless the thread has a Looper, overlay permission is
     * granted on API 23 and later, and a WindowManager is available.
     */
    public static void showAppInstallUninstallWindow(@NonNull Context context, String... args) {
        if (Looper.myLooper() == null) {
            return;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(context)) {
                return;
            }
        }

        final WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return;
        }
        // Removes any earlier window first so the static field can track the new one.
        closeAppInstallUninstallWindow(context);

        // Built with the application context, so the window keeps no reference to a caller
        // Activity.
        AppInstallUninstallWindow floatWindowLayout = new AppInstallUninstallWindow(context.getApplicationContext(), args);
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

        // Only FLAG_FULLSCREEN is set; without FLAG_NOT_FOCUSABLE the window can take key focus,
        // which lets dispatchKeyEvent receive the back key.
        params.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;

        //设置图片格式，效果为背景透明
        params.format = PixelFormat.TRANSLUCENT;

        //调整悬浮显示的停靠位置为居中
        params.gravity = Gravity.CENTER;

        try {
            windowManager.addView(floatWindowLayout, params);
            // Recorded only after addView succeeds, so close never tries to remove a view that was
            // never added.
            appInstallUninstallWindow = floatWindowLayout;
        } catch (Exception e) {
            e.printStackTrace();

            closeAppInstallUninstallWindow(context);
        }
    }

    /**
     * Removes the tracked window if there is one; if removal throws, the error is printed and the
     * field keeps its reference.
     */
    public static void closeAppInstallUninstallWindow(@NonNull Context context) {
        if (Looper.myLooper() == null) {
            return;
        }
        final WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return;
        }
        if (appInstallUninstallWindow != null) {
            try {
                windowManager.removeView(appInstallUninstallWindow);
                appInstallUninstallWindow = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
