/*
 * Shows one full-screen alert card, either a bottom dialog or a top banner, for the alert type
 * passed in the launching intent, and sends the user on to a feature screen when they tap it.
 * onCreate reads the type, cancels the notification and binds views. onResume then fills the card
 * for that type, sets the click handlers and records an impression; any unknown type finishes at
 * once. Helper methods load app icons, check the usage-stats permission and read the connected
 * Wi-Fi name. A nested activity reuses the same layout for app installed or removed cards and
 * opens the cleaning screen instead of the splash flow.
 */
package com.norroro.guide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.mivelor.sid.UninstallInstallation.OutsideCleaningActivity;
import com.mivelor.sid.util.NotificationUtil;
import com.norroro.lock.utils.AppInfoCache;
import com.norroro.lock.utils.BaseCommonUtil;
import com.norroro.lock.utils.StartActivityUtils;
import com.norroro.lock.view.RoundImageViewWithShadowArrayView;
import com.norroro.lock.view.RoundImageViewWithShadowArrayView2;
import com.sdk.clean.model.SDCardInfo;
import com.sdk.clean.utils.MemoryUtils;
import com.sdk.clean.utils.StorageUtil;
import com.dorrito.analytics.AnalyticsUtils;
import com.dorrito.lock.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

/**
 * Every tap path, whether close, button or background, ends in finish(), and onPause finishes too,
 * so one instance shows one card once. The alert type sent in EXTRA_SHOW_TYPE decides which of the
 * two views becomes visible and what text it carries.
 */
public class OutsideShowActivity extends AppCompatActivity {

    /**
     * Background tap area. Each handled type gives it the same target as that card's main button
     * and tags the click "other" instead of "button".
     */
    private RelativeLayout relativeLayout_click;
    private View topView;
    private View bottomView;
    public static final String OUTSIDE_SHOW_ACTIVITY = "OUTSIDE_SHOW_ACTIVITY";

    private TextView top_tv_title;
    private TextView top_text1;
    private TextView top_text2;
    private ProgressBar top_progressBar;
    private RoundImageViewWithShadowArrayView2 top_arrayView;
    private ImageView top_img_leftIcon;
    private TextView top_button;

    private TextView bottom_tv_title;
    private TextView bottom_text1;
    private TextView bottom_text2;
    private ImageView bottom_img;
    private ViewGroup bottom_pop_area;
    private TextView tv_bottom_temp;
    private RoundImageViewWithShadowArrayView bottom_arrayView;
    private View top_close;
    private View bottom_close;
    private TextView bottom_button;

    public static Drawable passingDrawable1;
    /**
     * Alert type copied from the intent in onCreate and read in onResume's switch; the default 0
     * falls to the default branch, which finishes.
     */
    private int type = 0;
    public static final String EXTRA_SHOW_TYPE = "show_type";
    /**
     * Optional text from the launcher. Most cards use it in place of a locally computed value; the
     * install card uses it as its title.
     */
    public static final String EXTRA_VALUE_1 = "value_1";
    public static final String EXTRA_VALUE_2 = "value_2";
    public static final String EXTRA_VALUE_3 = "value_3";

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            //兼容Android 8.0 Activity
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Clears the notification with NotificationUtil.NOTIFICATION_ID, so opening this card also
        // removes that notification if it is still shown.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(NotificationUtil.NOTIFICATION_ID);
        }
        // The type must be read here, before onResume, because the switch there branches on this
        // field.
        type = getIntent().getIntExtra(EXTRA_SHOW_TYPE, 0);
        if (type != 0) {
            AnalyticsUtils.log2("yywyd_41");
        }
        GuideUtil.getInstance(this).cleanMap();
        setContentView(R.layout.activity_outside_show);

        // Views must be bound before onResume runs, because every case there writes to these
        // fields.
        initView();
    }

    /**
     * Looks up every view of activity_outside_show once. Both the top and bottom views are bound,
     * but only the one the current type sets to VISIBLE is shown.
     */
    private void initView() {
        topView = findViewById(R.id.outside_top);
        bottomView = findViewById(R.id.outside_bottom);
        top_tv_title = findViewById(R.id.layout_outside_top_title);
        top_text1 = findViewById(R.id.layout_outside_top_text1);
        top_text2 = findViewById(R.id.layout_outside_top_text2);
        top_progressBar = findViewById(R.id.layout_outside_top_progress);
        top_arrayView = findViewById(R.id.layout_outside_top_round_icons);
        top_img_leftIcon = findViewById(R.id.layout_outside_top_icon);
        top_button = findViewById(R.id.layout_outside_top_button);

        bottom_tv_title = findViewById(R.id.layout_outside_bottom_dialog_title);
        bottom_text1 = findViewById(R.id.layout_outside_bottom_dialog_text1);
        bottom_text2 = findViewById(R.id.layout_outside_bottom_dialog_text2);
        bottom_img = findViewById(R.id.layout_outside_bottom_dialog_center_icon);
        bottom_pop_area = findViewById(R.id.layout_outside_bottom_dialog_center_icon_area);
        tv_bottom_temp = findViewById(R.id.layout_outside_bottom_pop_num);
        bottom_arrayView = findViewById(R.id.layout_outside_bottom_dialog_round_icon_view);
        top_close = findViewById(R.id.layout_outside_top_close);
        bottom_close = findViewById(R.id.layout_outside_bottom_dialog_close);
        bottom_button = findViewById(R.id.layout_outside_bottom_dialog_bottom_button);
        relativeLayout_click= findViewById(R.id.rl_outside_click);


    }

    @Override
    protected void onResume() {
        super.onResume();
        Activity activity = this;
        // Both close handlers are set before the switch, so they also exist in the default branch,
        // which finishes straight away. Each one logs the same close event and finishes.
        top_close.setOnClickListener(v -> {
            AnalyticsUtils.log2("yywyd_43");
            activity.finish();
        });
        bottom_close.setOnClickListener(v -> {
            AnalyticsUtils.log2("yywyd_43");
            activity.finish();
        });
        switch (type) {

            //下弹窗 红色已经使用了80% 需要立即加速
            case 3:

                List<Drawable> bottomDrawables = new ArrayList<>();
                int count_bottom = 0;

                HashSet<String> seenPackages = new HashSet();
                // The usage-event path needs API 23 or higher and the usage-access app op. Without
                // either, the else branch builds the list from random cached apps instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isAppUsagePermissionGranted()) {
                    long time = System.currentTimeMillis();
                    //获取UsageStatsManager对象
                    UsageStatsManager usageStatsManager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
                    //queryEvents(begin, end)方法就是这个接口的核心所在，queryEvents 方法有两个参数，一个开始时间，一个结束时间，最终返回一个数据集合（Events）；
                    UsageEvents usageEvents = usageStatsManager.queryEvents(time - 1000 * 60 * 60, time);
                    //定义一个UsageEvents.Event 用作包装数据的类
                    while (usageEvents.hasNextEvent()) {
                        //把事件对象放到包装类中
                        UsageEvents.Event event = new UsageEvents.Event();
                        //获取下一个事件并放入到包装类中
                        usageEvents.getNextEvent(event);
                        // This app's own events are skipped, so its icon never appears and it
                        // never adds to the count.
                        if (TextUtils.equals(event.getPackageName(), getPackageName())) {
                            continue;
                        }
                        Drawable packageIcon = getInstalledAppIconDrawable(event.getPackageName());

                        // An icon is added only for a package not seen before and not a system
                        // app, and the list stops growing at five. A package with no loadable icon
                        // can still be counted below, so count_bottom can exceed the number of
                        // icons.
                        if (packageIcon != null && bottomDrawables.size() < 5 && !seenPackages.contains(event.getPackageName()) && !AppInfoCache.isSystemApp(event.getPackageName())) {
                            bottomDrawables.add(packageIcon);
                        }
                        if (!seenPackages.contains(event.getPackageName()) && !AppInfoCache.isSystemApp(event.getPackageName())) {
                            count_bottom++;
                        }
                        // The package is marked as seen after both checks. A later event from the
                        // same package therefore neither adds an icon nor counts again.
                        seenPackages.add(event.getPackageName());
                    }
                    // Runs when events gave no icons, including when events were found but none
                    // had a loadable icon. Counts from those events stay in count_bottom and the
                    // random apps add to them.
                    if (bottomDrawables.size() == 0) {
                        Random random = new Random();
                        // nextInt(21) gives 0 to 20, so the requested number of random apps is 10
                        // to 30.
                        int randomInt = random.nextInt(21) + 10;
                        List<AppInfoCache.AppItem> appItems = AppInfoCache.getRandomAppItems(AppInfoCache.getAppItems(false), randomInt);
                        for (AppInfoCache.AppItem appItem : appItems) {
                            if (TextUtils.equals(appItem.package_name, getPackageName())) {
                                continue;
                            }
                            if (seenPackages.contains(appItem.package_name)) {
                                continue;
                            }

                            Drawable packageIcon = getInstalledAppIconDrawable(appItem.package_name);
                            if (packageIcon != null && bottomDrawables.size() < 5) {
                                bottomDrawables.add(packageIcon);
                            }
                            // Every random app that is not this app and not already seen is
                            // counted, even if its icon failed to load. For example, 12 such apps
                            // with 9 loadable icons give count_bottom 12 and five icons.
                            count_bottom++;
                            seenPackages.add(appItem.package_name);
                        }
                    }
                } else {
                    Random random = new Random();
                    int randomInt = random.nextInt(21) + 10;
                    List<AppInfoCache.AppItem> appItems = AppInfoCache.getRandomAppItems(AppInfoCache.getAppItems(false), randomInt);
                    for (AppInfoCache.AppItem appItem : appItems) {
                        if (TextUtils.equals(appItem.package_name, getPackageName())) {
                            continue;
                        }
                        if (seenPackages.contains(appItem.package_name)) {
                            continue;
                        }

                        Drawable packageIcon = getInstalledAppIconDrawable(appItem.package_name);
                        if (packageIcon != null && bottomDrawables.size() < 5) {
                            bottomDrawables.add(packageIcon);
                        }
                        count_bottom++;
                        seenPackages.add(appItem.package_name);
                    }
                }

                // Only this card closes when nothing was counted, for example when no events and
                // no cached apps qualify, so it never shows a zero count.
                if (count_bottom == 0) {
                    finish();
                    return;
                }

                bottomView.setVisibility(View.VISIBLE);

                bottom_tv_title.setText("运行加速");
                bottom_arrayView.setVisibility(View.VISIBLE);
                bottom_arrayView.setIconsShow(bottomDrawables);
                // The count plus the unit character forms the red prefix. With 12 apps, "12个" is
                // three characters and the span covers 0 to 3.
                String value3 = count_bottom + "个";
                SpannableStringBuilder builder3 = new SpannableStringBuilder();
                builder3.append(value3);
                builder3.append("应用导致手机卡顿");
                ForegroundColorSpan redSpan3 = new ForegroundColorSpan(Color.parseColor("#FF2727"));
                builder3.setSpan(redSpan3, 0, value3.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                bottom_text1.setText(builder3);
                bottom_button.setText("立即加速");
                String value2_bottom = 80 + "%";
                SpannableStringBuilder builder4 = new SpannableStringBuilder();
                builder4.append("内存使用占比超过");
                builder4.append(value2_bottom);
                ForegroundColorSpan blue2 = new ForegroundColorSpan(Color.parseColor("#2766FE"));
                // The lead text "内存使用占比超过" is eight characters, so the blue span starts at 8 and
                // covers the three characters of "80%" (8 to 11). Changing the lead text means
                // changing both offsets.
                builder4.setSpan(blue2, 8, value2_bottom.length()+8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                bottom_text2.setText(builder4);
                bottom_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The button and the background do the same thing: open the splash flow
                        // with source "out_side_show_boost", log and finish. Only the last
                        // argument of log3 tells the two apart.
                        StartActivityUtils.startSplash(OutsideShowActivity.this, "out_side_show_boost");
                        AnalyticsUtils.log2("yywyd_42");
                        AnalyticsUtils.log2("yywyd_45");
                        AnalyticsUtils.log2("yywyd_14");
                        AnalyticsUtils.log3("WiFiKey_external_super_speed_bottom_click", "EVENT", "button");
                        finish();
                    }
                });
                relativeLayout_click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StartActivityUtils.startSplash(OutsideShowActivity.this, "out_side_show_boost");
                        AnalyticsUtils.log2("yywyd_42");
                        AnalyticsUtils.log2("yywyd_45");
                        AnalyticsUtils.log2("yywyd_14");
                        AnalyticsUtils.log3("WiFiKey_external_super_speed_bottom_click", "EVENT", "other");
                        finish();
                    }
                });
                // Passes this card's two impression key names to GuideUtil when the card is shown;
                // each case uses its own pair.
                GuideUtil.getInstance(OutsideShowActivity.this).guideUpData("ram_guide_imp", "ram_guide_imp_num");


                AnalyticsUtils.log2("yywyd_13");
                AnalyticsUtils.log2("yywyd_44");
                AnalyticsUtils.log3("WiFiKey_external_super_speed_bottom");



                break;

            //中弹窗 显示电量 需要立即省电的
            case 5:
                bottomView.setVisibility(View.VISIBLE);

                bottom_tv_title.setText("超强省电");
                bottom_img.setImageResource(R.mipmap.outside_save);
                // A launcher-supplied battery text takes priority. Without it, the current battery
                // level plus "%" is shown.
                String value5_center = getIntent().getStringExtra(EXTRA_VALUE_1);
                if (value5_center == null) {
                    value5_center = GuideUtil.getBatteryLevel(OutsideShowActivity.this) + "%";
                }
                SpannableStringBuilder builder5 = new SpannableStringBuilder();
                builder5.append("手机电量仅剩");
                builder5.append(value5_center);
                ForegroundColorSpan redSpan5 = new ForegroundColorSpan(Color.parseColor("#FF2727"));
                // "手机电量仅剩" is six characters, so the red span starts at 6. For a value of "15%" it
                // covers 6 to 9.
                builder5.setSpan(redSpan5, 6, 6 + value5_center.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                bottom_text1.setText(builder5);
                bottom_text2.setText("22个后台应用可冻结");
                bottom_button.setText("立即优化");
                bottom_button.setOnClickListener(v -> {
                    StartActivityUtils.startSplash(activity, "out_side_show_battery_saver");
                    AnalyticsUtils.log2("yywyd_42");
                    AnalyticsUtils.log2("yywyd_45");
                    AnalyticsUtils.log2("yywyd_24");
                    AnalyticsUtils.log3("WiFiKey_external_power_bottom_click", "EVENT", "button");
                    activity.finish();
                });
                relativeLayout_click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StartActivityUtils.startSplash(OutsideShowActivity.this, "out_side_show_battery_saver");
                        AnalyticsUtils.log2("yywyd_42");
                        AnalyticsUtils.log2("yywyd_45");
                        AnalyticsUtils.log2("yywyd_24");
                        AnalyticsUtils.log3("WiFiKey_external_power_bottom_click", "EVENT", "other");
                        finish();
                    }
                });
                GuideUtil.getInstance(OutsideShowActivity.this).guideUpData("battery_guide_imp", "battery_guide_imp_num");
                AnalyticsUtils.log2("yywyd_23");
                AnalyticsUtils.log2("yywyd_44");
                AnalyticsUtils.log3("WiFiKey_external_power_bottom");
                break;

            //中弹窗 CPU降温
            case 4:
                bottomView.setVisibility(View.VISIBLE);

                bottom_tv_title.setText("CPU降温");
                bottom_img.setImageResource(R.mipmap.outside_cool);
                bottom_pop_area.setVisibility(View.VISIBLE);
                // The number badge shows GuideUtil.getCpu() as plain text; no unit is added here.
                tv_bottom_temp.setText(String.valueOf(GuideUtil.getCpu()));
                bottom_text1.setText("手机过热！");
                String value4_bottom = getIntent().getStringExtra(EXTRA_VALUE_1);
                if (value4_bottom == null) {
                    Random r = new Random();
                    // nextInt(41) gives 0 to 40, and adding 5 makes the app count 5 to 45 when no
                    // text is supplied.
                    int randomInt = r.nextInt(46-5);
                    randomInt += 5;
                    value4_bottom = randomInt + "个后台应用可以冻结";
                }
                bottom_text2.setText(value4_bottom);
                bottom_button.setText("立即降温");
                bottom_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StartActivityUtils.startSplash(OutsideShowActivity.this, "out_side_show_cpu_cooler");
                        AnalyticsUtils.log2("yywyd_42");
                        AnalyticsUtils.log2("yywyd_45");
                        AnalyticsUtils.log2("yywyd_18");
                        AnalyticsUtils.log3("WiFiKey_external_cpu_cool_bottom_click", "EVENT", "button");
                        finish();
                    }
                });
                relativeLayout_click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StartActivityUtils.startSplash(OutsideShowActivity.this, "out_side_show_cpu_cooler");
                        AnalyticsUtils.log2("yywyd_42");
                        AnalyticsUtils.log2("yywyd_45");
                        AnalyticsUtils.log2("yywyd_18");
                        AnalyticsUtils.log3("WiFiKey_external_cpu_cool_bottom_click", "EVENT", "other");
                        finish();
                    }
                });
                GuideUtil.getInstance(OutsideShowActivity.this).guideUpData("cpu_guide_imp", "cpu_guide_imp_num");
                AnalyticsUtils.log2("yywyd_17");
                AnalyticsUtils.log2("yywyd_44");
                AnalyticsUtils.log3("WiFiKey_external_cpu_cool_bottom");
                break;

            //中弹窗 当wifi出现的时候
            case 6:
                bottomView.setVisibility(View.VISIBLE);

                bottom_tv_title.setText("WiFi测速");
                bottom_img.setImageResource(R.mipmap.strange_wifi);
                String  value6 = getIntent().getStringExtra(EXTRA_VALUE_1);
                if(value6 == null){
                    // Falls back to the live SSID, which is an empty string when Wi-Fi is not
                    // connected, leaving empty quotes in the message.
                    value6 = getSSID();
                }
                bottom_text1.setText("连接到新WIFI“" + value6 + "”");
                bottom_text2.setText("精确测算当前网络速度");
                bottom_button.setText("立即测速");
                bottom_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unlike the other cards, this one logs only through log3, with no log2
                        // events on impression or click.
                        StartActivityUtils.startSplash(OutsideShowActivity.this, "out_side_show_net_monitor");
                        AnalyticsUtils.log3("WiFiKey_external_wifi_measure_speed_bottom_click", "EVENT", "button");
                        finish();
                    }
                });
                relativeLayout_click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StartActivityUtils.startSplash(OutsideShowActivity.this, "out_side_show_net_monitor");
                        AnalyticsUtils.log3("WiFiKey_external_wifi_measure_speed_bottom_click", "EVENT", "other");
                        finish();
                    }
                });
                GuideUtil.getInstance(this).guideUpData("wifi_guide_imp", "wifi_guide_imp_num");
                AnalyticsUtils.log3("WiFiKey_external_wifi_measure_speed_bottom");

                break;



            // Top-banner version of the background-app scan. It follows case 3 step by step but
            // caps the icons at three. It has no zero-count check, so it can show "0个".
            case 18://顶部弹窗，超强省电判断
                topView.setVisibility(View.VISIBLE);
                top_tv_title.setText("超强省电");
                top_arrayView.setVisibility(View.VISIBLE);
                List<Drawable> top2_drawables = new ArrayList<>();
                int topDrawableCount2 = 0;


                HashSet<String> seenTopPackages = new HashSet();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isAppUsagePermissionGranted()) {
                    long time = System.currentTimeMillis();
                    //获取UsageStatsManager对象
                    UsageStatsManager usageStatsManager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
                    //queryEvents(begin, end)方法就是这个接口的核心所在，queryEvents 方法有两个参数，一个开始时间，一个结束时间，最终返回一个数据集合（Events）；
                    UsageEvents usageEvents = usageStatsManager.queryEvents(time - 1000 * 60 * 60, time);
                    //定义一个UsageEvents.Event 用作包装数据的类
                    while (usageEvents.hasNextEvent()) {
                        //把事件对象放到包装类中
                        UsageEvents.Event event = new UsageEvents.Event();
                        //获取下一个事件并放入到包装类中
                        usageEvents.getNextEvent(event);
                        if (TextUtils.equals(event.getPackageName(), getPackageName())) {
                            continue;
                        }
                        Drawable packageIcon = getInstalledAppIconDrawable(event.getPackageName());
                        // The cap here is three icons to fit the top banner's icon row, compared
                        // with five in the bottom dialog.
                        if (packageIcon != null &&top2_drawables.size() < 3 && !seenTopPackages.contains(event.getPackageName()) && !AppInfoCache.isSystemApp(event.getPackageName())) {
                            top2_drawables.add(packageIcon);
                        }
                        if (!seenTopPackages.contains(event.getPackageName()) && !AppInfoCache.isSystemApp(event.getPackageName())) {
                            topDrawableCount2++;
                        }
                        seenTopPackages.add(event.getPackageName());
                    }

                    // As in case 3, the random fallback runs only when no icons were collected,
                    // and any count already taken from events is kept.
                    if (top2_drawables.size() == 0) {
                        Random random = new Random();
                        int randomInt = random.nextInt(21) + 10;
                        List<AppInfoCache.AppItem> appItems = AppInfoCache.getRandomAppItems(AppInfoCache.getAppItems(false), randomInt);
                        for (AppInfoCache.AppItem appItem : appItems) {
                            if (TextUtils.equals(appItem.package_name, getPackageName())) {
                                continue;
                            }
                            if (seenTopPackages.contains(appItem.package_name)) {
                                continue;
                            }

                            Drawable packageIcon = getInstalledAppIconDrawable(appItem.package_name);
                            if (packageIcon != null && top2_drawables.size() < 3) {
                                top2_drawables.add(packageIcon);
                            }
                            topDrawableCount2++;
                            seenTopPackages.add(appItem.package_name);
                        }
                    }
                } else {
                    Random random = new Random();
                    int randomInt = random.nextInt(21) + 10;
                    List<AppInfoCache.AppItem> appItems = AppInfoCache.getRandomAppItems(AppInfoCache.getAppItems(false), randomInt);
                    for (AppInfoCache.AppItem appItem : appItems) {
                        if (TextUtils.equals(appItem.package_name, getPackageName())) {
                            continue;
                        }
                        if (seenTopPackages.contains(appItem.package_name)) {
                            continue;
                        }

                        Drawable packageIcon = getInstalledAppIconDrawable(appItem.package_name);
                        if (packageIcon != null && top2_drawables.size() < 3) {
                            top2_drawables.add(packageIcon);
                        }
                        topDrawableCount2++;
                        seenTopPackages.add(appItem.package_name);
                    }
                }

                // The icons are passed even when the list is empty, in which case the banner shows
                // text without icons.
                top_arrayView.setIconsShow(top2_drawables);
                String value2 = topDrawableCount2 + "个";
                SpannableStringBuilder builder2 = new SpannableStringBuilder();
                builder2.append(value2);
                builder2.append("应用在后台偷偷耗电");
                ForegroundColorSpan redSpan2 = new ForegroundColorSpan(Color.parseColor("#FF2727"));
                builder2.setSpan(redSpan2, 0, value2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                top_text1.setText(builder2);
                top_button.setText("省电");
                top_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StartActivityUtils.startSplash(OutsideShowActivity.this, "out_side_show_battery_saver2");
                        AnalyticsUtils.log2("yywyd_42");
                        AnalyticsUtils.log2("yywyd_47");
                        AnalyticsUtils.log2("yywyd_22");
                        AnalyticsUtils.log3("WiFiKey_external_power_top_click", "EVENT", "button");
                        finish();
                    }
                });

                relativeLayout_click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StartActivityUtils.startSplash(OutsideShowActivity.this, "out_side_show_battery_saver2");
                        AnalyticsUtils.log2("yywyd_42");
                        AnalyticsUtils.log2("yywyd_47");
                        AnalyticsUtils.log2("yywyd_22");
                        AnalyticsUtils.log3("WiFiKey_external_power_top_click", "EVENT", "other");
                        finish();
                    }
                });
                GuideUtil.getInstance(this).guideUpData("batter_low_guide_imp", "batter_low_guide_imp_num");
                AnalyticsUtils.log2("yywyd_21");
                AnalyticsUtils.log2("yywyd_46");
                AnalyticsUtils.log3("WiFiKey_external_power_top");
                break;

            //顶部弹窗 内存使用已满
            case 22:
                topView.setVisibility(View.VISIBLE);

                top_img_leftIcon.setImageResource(R.mipmap.top_memory);
                top_progressBar.setMax(100);
                top_progressBar.setVisibility(View.VISIBLE);
                top_button.setText("加速");
                // This is the only top card whose button listener is set before its text is
                // computed. The order does not matter, because the listener reads nothing from the
                // text.
                top_button.setOnClickListener(v -> {
                    StartActivityUtils.startSplash(activity, "out_side_show_boost3");
                    AnalyticsUtils.log2("yywyd_42");
                    AnalyticsUtils.log2("yywyd_47");
                    AnalyticsUtils.log2("yywyd_16");
                    AnalyticsUtils.log3("WiFiKey_external_super_speed_top_click", "EVENT", "button");
                    activity.finish();
                });


                //左侧展示 value_1 如果没传就显示内存占用百分比

                long totalMemory = MemoryUtils.getTotalMemory();
                long availMemory = MemoryUtils.getAvailMemory();

                final long usedMemory = totalMemory - availMemory;

                // Used memory as a whole percent, truncated. For example, 8,000 total and 2,000
                // available give 6,000 used, and 6,000 / 8,000 * 100 = 75.
                final int percent = (int) ((((double) usedMemory) / ((double) totalMemory)) * 100);


                String value1_top = getIntent().getStringExtra(EXTRA_VALUE_1);
                if (value1_top == null) {
                    value1_top = percent + "%内存";
                }
                // The progress bar always shows the computed percent, even when EXTRA_VALUE_1
                // replaces the text beside it.
                top_progressBar.setProgress(percent);

                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(value1_top);
                builder.append("使用已满");
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FF2727"));
                // The red span covers all of value1_top, whether it is the default "75%内存" or
                // launcher text, so its length decides the end offset.
                builder.setSpan(redSpan, 0, value1_top.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                top_text1.setText(builder);

                relativeLayout_click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StartActivityUtils.startSplash(OutsideShowActivity.this, "out_side_show_boost3");
                        AnalyticsUtils.log2("yywyd_42");
                        AnalyticsUtils.log2("yywyd_47");
                        AnalyticsUtils.log2("yywyd_16");
                        AnalyticsUtils.log3("WiFiKey_external_super_speed_top_click", "EVENT", "other");
                        finish();
                    }
                });
                GuideUtil.getInstance(this).guideUpData("raw_h_guide_imp", "raw_h_guide_imp_num");
                AnalyticsUtils.log2("yywyd_15");
                AnalyticsUtils.log2("yywyd_46");
                AnalyticsUtils.log3("WiFiKey_external_super_speed_top");
                break;

            //顶部弹窗 空间目前已经使用了%***，应该立即清理
            case 21:
                topView.setVisibility(View.VISIBLE);
                top_img_leftIcon.setImageResource(R.mipmap.baifen);
                top_progressBar.setVisibility(View.VISIBLE);
                top_progressBar.setMax(100);
                String percent0 = getIntent().getStringExtra(EXTRA_VALUE_2);
                SDCardInfo sdCardInfo = StorageUtil.getSDCardInfo();

                // Without SD card info, free 0 and total 1 make the used percent (1 - 0) / 1 * 100
                // = 100. A total of 1 also avoids dividing by zero.
                long freeSpace = 0;
                long totalSpace = 1;
                if (sdCardInfo != null) {
                    freeSpace = sdCardInfo.free;
                    totalSpace = sdCardInfo.total;
                }
                // Used storage as a truncated percent. For example, 64 total and 16 free give 48 /
                // 64 * 100 = 75.
                int p = (int) ((((double) (totalSpace - freeSpace)) / (double) totalSpace) * 100);
                top_progressBar.setProgress(p);

                // Launcher text replaces the percent label only; the bar keeps the measured value
                // p.
                String value1 = getIntent().getStringExtra(EXTRA_VALUE_1);
                if (value1 == null) {
                    String percent1 = p +  "%";

                    value1 = percent1;
                }
                SpannableStringBuilder builder21 = new SpannableStringBuilder();
                builder21.append(value1);
                builder21.append("空间已使用");
                ForegroundColorSpan redSpan21 = new ForegroundColorSpan(Color.parseColor("#FF2727"));
                builder21.setSpan(redSpan21, 0, value1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                top_text1.setText(builder21);

                top_button.setText("清理");
                top_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StartActivityUtils.startSplash(OutsideShowActivity.this, "out_side_show_clean1");
                        AnalyticsUtils.log2("yywyd_42");
                        AnalyticsUtils.log2("yywyd_47");
                        AnalyticsUtils.log2("yywyd_12");
                        AnalyticsUtils.log3("WiFiKey_external_clean_top_click", "EVENT", "button");
                        finish();
                    }
                });
                relativeLayout_click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StartActivityUtils.startSplash(OutsideShowActivity.this, "out_side_show_clean1");
                        AnalyticsUtils.log2("yywyd_42");
                        AnalyticsUtils.log2("yywyd_47");
                        AnalyticsUtils.log2("yywyd_12");
                        AnalyticsUtils.log3("WiFiKey_external_clean_top_click", "EVENT", "other");
                        finish();
                    }
                });

                GuideUtil.getInstance(this).guideUpData("space_guide_imp", "space_guide_imp_num");
                AnalyticsUtils.log2("yywyd_11");
                AnalyticsUtils.log2("yywyd_46");
                AnalyticsUtils.log3("WiFiKey_external_clean_top");
                break;

            // 垃圾多了 上推
            case 10:
                bottomView.setVisibility(View.VISIBLE);

                bottom_tv_title.setText("垃圾清理");
                bottom_img.setImageResource(R.mipmap.outside_clean);
                // The size shown is the fixed text "50MB"; nothing is measured in this case.
                String value10_bottom = "50MB";
                SpannableStringBuilder builder10 = new SpannableStringBuilder();
                builder10.append("检测有超过");
                builder10.append(value10_bottom);
                builder10.append("的垃圾");
                ForegroundColorSpan redSpan10 = new ForegroundColorSpan(Color.parseColor("#FF2727"));
                // "检测有超过" is five characters, so the red span starts at 5 and covers the four
                // characters of "50MB" (5 to 9).
                builder10.setSpan(redSpan10, 5, 5 + value10_bottom.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                bottom_text1.setText(builder10);
                bottom_text2.setText("过多垃圾造成手机卡顿，需立即清理！");
                bottom_button.setText("立即清理");
                bottom_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StartActivityUtils.startSplash(OutsideShowActivity.this, "out_side_show_clean");
                        AnalyticsUtils.log2("yywyd_42");
                        AnalyticsUtils.log2("yywyd_45");
                        AnalyticsUtils.log2("yywyd_10");
                        AnalyticsUtils.log3("WiFiKey_external_clean_bottom_click", "EVENT", "button");
                        finish();
                    }
                });
                relativeLayout_click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StartActivityUtils.startSplash(OutsideShowActivity.this, "out_side_show_clean");
                        AnalyticsUtils.log2("yywyd_42");
                        AnalyticsUtils.log2("yywyd_45");
                        AnalyticsUtils.log2("yywyd_10");
                        AnalyticsUtils.log3("WiFiKey_external_clean_bottom_click", "EVENT", "other");
                        finish();
                    }
                });



                GuideUtil.getInstance(OutsideShowActivity.this).guideUpData("clean_guide_imp", "clean_guide_imp_num");
                AnalyticsUtils.log2("yywyd_9");
                AnalyticsUtils.log2("yywyd_44");
                AnalyticsUtils.log3("WiFiKey_external_clean_bottom");

                break;




            // Every type without a case, including 0 from an intent with no extra, closes without
            // showing either view.
            default:
                this.finish();
                break;
        }
    }

    /**
     * Finishing on pause means the card never stays behind other screens. Together with the
     * handlers above, this makes every instance short-lived.
     */
    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Loads an app's launcher icon through PackageManager. It returns null when the package is not
     * installed or loading fails, and the callers then skip the icon.
     */
    private Drawable getInstalledAppIconDrawable(String pkg_name) {
        try {
            PackageManager packageManager = getPackageManager();
            ApplicationInfo app_info = packageManager.getApplicationInfo(pkg_name, 0);
            return app_info.loadIcon(packageManager);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Every finish path, including onPause, back and all the click handlers, goes through here, so
     * the card closes with no exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0,0);
    }
    /**
     * Static, and it uses the application context from BaseCommonUtil, so it needs no activity.
     * Only MODE_ALLOWED counts as granted: MODE_DEFAULT, an ignored op or an exception all return
     * false. Below API 19 it returns true.
     */
    public static boolean isAppUsagePermissionGranted() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                AppOpsManager appOpsManager = (AppOpsManager) BaseCommonUtil.getApp().getSystemService(Context.APP_OPS_SERVICE);
                int mode =  appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), BaseCommonUtil.getApp().getPackageName());
                if (mode != AppOpsManager.MODE_ALLOWED) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the connected Wi-Fi name without quotes, or "" when Wi-Fi is not in the CONNECTED
     * state. On API 28 and up it uses the configured-network lookup; from API 24, and on OPPO or
     * vivo devices on release 6.0.1, it uses the network's extra info; otherwise it uses
     * WifiManager connection info.
     */
    public String getSSID() {
        if(!isWifiAvailable(this)){
            return "";

        }
        String ssid;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ssid = getSSID_P();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ssid = getSSID_O();
        } else if (Build.MANUFACTURER.toLowerCase().equals("oppo") && Build.VERSION.RELEASE.equals("6.0.1")) {
            ssid = getSSID_O();
        } else if (Build.MANUFACTURER.toLowerCase().equals("vivo") && Build.VERSION.RELEASE.equals("6.0.1")) {//VIVO
            ssid = getSSID_O();
        } else {
            WifiManager wifiManager = (WifiManager) getApplicationContext()
                    .getSystemService(WIFI_SERVICE);
            WifiInfo info = wifiManager.getConnectionInfo();
            // Only this branch removes every double quote inside the name. The other branches rely
            // on the end-quote check below.
            ssid = info.getSSID().replaceAll("\"", "");
        }

        ssid = ssid.trim();
        // Removes one pair of surrounding quotes, as in "\"Home\"" becoming "Home". The length
        // check above 2 keeps a bare pair of quotes as it is.
        if (ssid.length() > 2 && ssid.charAt(0) == '"' && ssid.charAt(ssid.length() - 1) == '"') {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid.trim();
    }

    /**
     * Reads the SSID from the active network's extra info. It returns "" when there is no active
     * network or no extra info.
     */
    private String getSSID_O() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.getExtraInfo() != null) {
            String ssid = info.getExtraInfo();
            if (TextUtils.isEmpty(ssid)) {
                ssid = "";
            }
            return ssid;
        } else {
            return "";
        }


    }

    /**
     * Finds the configured network whose networkId matches the current connection and returns its
     * stored SSID, which may still carry quotes. It returns "" when nothing matches.
     */
    public String getSSID_P() {
        String ssid = "";
        WifiManager wifiManager = (WifiManager) getApplicationContext()
                .getSystemService(WIFI_SERVICE);
        if (wifiManager != null) {
            int networkId = wifiManager.getConnectionInfo().getNetworkId();
            List<WifiConfiguration> wifiConfigurationList = wifiManager.getConfiguredNetworks();
            for (WifiConfiguration wifiConfiguration: wifiConfigurationList) {
                if (wifiConfiguration.networkId == networkId) {
                    ssid = wifiConfiguration.SSID;
                    break;
                }
            }
        }
        return ssid;
    }

    /**
     * True only for NetworkInfo.State.CONNECTED; connecting or disconnected states give false.
     */
    public static boolean isWifiAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State state = mWifi.getState();
        if (NetworkInfo.State.CONNECTED == state)
            return true;
        return false;
    }


    /**
     * Separate card for an app that was installed or removed. It reuses the bottom dialog of the
     * shared layout but not the top banner. It does not override onPause or finish, so it does not
     * close itself when it leaves the foreground and uses the default transitions.
     */
    public static class OutsideShowAppInstallActivity extends AppCompatActivity {

        private View bottomView;

        private TextView bottom_tv_title;
        private TextView bottom_text1;
        private TextView bottom_text2;
        private ImageView bottom_img;
        private ViewGroup bottom_pop_area;
        private TextView tv_bottom_temp;
        private RoundImageViewWithShadowArrayView bottom_arrayView;
        private View bottom_close;
        private TextView bottom_button;

        @Override
        @SuppressLint("SourceLockedOrientationActivity")
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                //兼容Android 8.0 Activity
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancel(NotificationUtil.NOTIFICATION_ID);
            }
            // The layout is set and views are bound before the type check, so finishing on type 0
            // happens after inflation.
            setContentView(R.layout.activity_outside_show);
            init();
            // A missing or zero show_type closes the card. Any other value is passed to fill().
            if (getIntent().getIntExtra("show_type", 0) == 0) {
                this.finish();
                return;
            }
            fill(getIntent().getIntExtra("show_type", 0));
        }

        /**
         * The card of an app installed (type 1) or removed (2): value_1 is its title, value_2 its
         * description; the button opens the clean, as AppInstallUninstallWindow does.
         */
        private void fill(int type) {
            // Any type other than 1 gets the removal image and button text, so only 1 means
            // installed.
            bottomView.setVisibility(View.VISIBLE);
            bottom_tv_title.setText(getIntent().getStringExtra(EXTRA_VALUE_1));
            bottom_text1.setText(getIntent().getStringExtra(EXTRA_VALUE_2));
            bottom_img.setImageResource(type == 1 ? R.mipmap.dialog_install : R.mipmap.dialog_uninstall);
            bottom_button.setText(type == 1 ? R.string.app_outside_install_button : R.string.app_outside_button);
            // Unlike the outer activity, closing here logs no event.
            bottom_close.setOnClickListener(v -> finish());
            bottom_button.setOnClickListener(v -> {
                // The chosen type is forwarded as InstallUninstallType, along with the JSON asset
                // name and the source tag the cleaning screen receives.
                Intent intent = new Intent(this, OutsideCleaningActivity.class);
                intent.putExtra("json_name", "desktop_cleaning_app.json");
                intent.putExtra("CleanDialogFrom", "OutsideShowAppInstallActivity");
                intent.putExtra("InstallUninstallType", type);
                startActivity(intent);
                finish();
            });
        }

        /**
         * Binds only the bottom dialog's views; this activity never touches the top banner fields.
         */
        private void init() {
            bottomView = findViewById(R.id.outside_bottom);

            bottom_tv_title = findViewById(R.id.layout_outside_bottom_dialog_title);
            bottom_text1 = findViewById(R.id.layout_outside_bottom_dialog_text1);
            bottom_text2 = findViewById(R.id.layout_outside_bottom_dialog_text2);
            bottom_img = findViewById(R.id.layout_outside_bottom_dialog_center_icon);
            bottom_pop_area = findViewById(R.id.layout_outside_bottom_dialog_center_icon_area);
            tv_bottom_temp = findViewById(R.id.layout_outside_bottom_pop_num);
            bottom_arrayView = findViewById(R.id.layout_outside_bottom_dialog_round_icon_view);
            bottom_close = findViewById(R.id.layout_outside_bottom_dialog_close);
            bottom_button = findViewById(R.id.layout_outside_bottom_dialog_bottom_button);

        }

        /**
         * Same icon lookup as the outer method: it returns the package's icon, or null when the
         * package is not installed or loading fails.
         */
        private Drawable getInstalledAppIconDrawable(String pkg_name) {
            try {
                PackageManager packageManager = getPackageManager();
                ApplicationInfo app_info = packageManager.getApplicationInfo(pkg_name, 0);
                return app_info.loadIcon(packageManager);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
