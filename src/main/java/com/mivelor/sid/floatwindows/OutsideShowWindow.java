/*
 * Shows a full-screen overlay over other apps that offers one of several device-care actions,
 * chosen by an integer type. showOutsideShowWindow checks the thread, the overlay permission and
 * the window manager, and closes any overlay already shown. It then resolves the type and builds
 * the view, and the constructor stores up to three text overrides before refreshView fills the top
 * or the bottom card. Only a view with a visible card is added and recorded in a static list,
 * which closeOutsideShowWindow walks to remove every overlay. Each card's button opens
 * SplashActivity with a source tag, closes the overlays and logs an analytics event.
 */
package com.mivelor.sid.floatwindows;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivelor.sid.activity.SplashActivity;
import com.mivelor.sid.log.LogUtil;
import com.mivelor.sid.main.home.HomeRepository;
import com.mivelor.sid.util.CleaningRuleConfig;
import com.mivelor.sid.util.HomeUtil;
import com.mivelor.sid.util.PermissionUtil;
import com.mivelor.sid.util.WifiUtil;
import com.norroro.guide.GuideUtil;
import com.norroro.lock.utils.AppInfoCache;
import com.norroro.lock.view.RoundImageViewWithShadowArrayView;
import com.norroro.lock.view.RoundImageViewWithShadowArrayView2;
import com.sdk.clean.model.SDCardInfo;
import com.sdk.clean.utils.MemoryUtils;
import com.sdk.clean.utils.StorageUtil;
import com.dorrito.analytics.AnalyticsUtils;
import com.dorrito.sdwifi.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * A RelativeLayout whose inflated layout holds two cards, a top banner and a bottom dialog.
 * refreshView makes at most one of them visible, and that visibility decides whether the static
 * show method adds the view at all.
 */
public class OutsideShowWindow extends RelativeLayout {
    /**
     * Card containers: refreshView sets one to VISIBLE, and showOutsideShowWindow reads both
     * visibilities after construction.
     */
    private View topView, bottomView;

    /**
     * Top-card widgets. The progress bar, icon row and left icon are filled only by the types that
     * use them.
     */
    private TextView top_tv_title;
    private TextView top_text1;
    private TextView top_text2;
    private ProgressBar top_progressBar;
    private RoundImageViewWithShadowArrayView2 top_arrayView;
    private ImageView top_img_leftIcon;
    private TextView top_button;
    private View top_close;

    /**
     * Bottom-card widgets. The pop area with its temperature text is shown only for type 4, and
     * the icon row only for type 3.
     */
    private TextView bottom_tv_title;
    private TextView bottom_text1;
    private TextView bottom_text2;
    private ViewGroup bottom_pop_area;
    private TextView tv_bottom_temp;
    private ImageView bottom_img;
    private RoundImageViewWithShadowArrayView bottom_arrayView;
    private TextView bottom_button;
    private View bottom_close;

    /**
     * Delegates with type 0, which refreshView does not handle, so a view built this way shows
     * neither card.
     */
    private OutsideShowWindow(Context context){
        this(context, 0);
    }
    /**
     * Missing arguments stay null, and each case then derives its own text. A null varargs array
     * is tolerated as well, and arguments past the third are ignored.
     */
    private OutsideShowWindow(Context context, int type, String... args) {
        super(context);
        this.type= type;
        if (args != null) {
            if (args.length > 0) {
                firstArg = args[0];
            }
            if (args.length > 1) {
                secondArg = args[1];
            }
            if (args.length > 2) {
                thirdArg = args[2];
            }
        }
        // Must come after the fields are set, because refreshView reads type and the arguments.
        init();
    }
    /**
     * The layout is inflated and the views are looked up before refreshView writes to them.
     */
    private void init() {
        inflate(getContext(), R.layout.activity_outside_show, this);
        initView();
        refreshView();
    }

  
    /**
     * Declared after the constructors but initialised before the constructor body runs, so the
     * constructor's assignment is not overwritten.
     */
    private int type = 0;
    private String firstArg;
    private String secondArg;
    private String thirdArg;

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
        bottom_pop_area=findViewById(R.id.layout_outside_bottom_dialog_center_icon_area);
        tv_bottom_temp=findViewById(R.id.layout_outside_bottom_pop_num);
        bottom_arrayView = findViewById(R.id.layout_outside_bottom_dialog_round_icon_view);

        top_close = findViewById(R.id.layout_outside_top_close);
        bottom_close = findViewById(R.id.layout_outside_bottom_dialog_close);
        bottom_button = findViewById(R.id.layout_outside_bottom_dialog_bottom_button);
    }
    /**
     * Fills one card according to type. Each case makes its card visible, sets the title, icon and
     * texts, wires the action button and reports the impression. When a first argument is given,
     * it replaces the computed figure in the text.
     */
    private void refreshView() {
        // Either close control removes all registered overlays, not only this one.
        top_close.setOnClickListener((view)->closeOutsideShowWindow(getContext()));
        bottom_close.setOnClickListener((view)->closeOutsideShowWindow(getContext()));
        switch (type) {
            // Memory card: the progress bar shows used memory as a whole-number percentage.
            case 22: {//内存加速
                topView.setVisibility(View.VISIBLE);
                top_img_leftIcon.setImageResource(R.mipmap.top_memory);
                top_progressBar.setMax(100);
                top_progressBar.setVisibility(View.VISIBLE);
                top_button.setText("加速");

                long totalMemory = MemoryUtils.getTotalMemory();
                long availMemory = MemoryUtils.getAvailMemory();
                // 已用内存占比
                int availPercent = (int) ((totalMemory - availMemory) * 1.0d / totalMemory * 100);
                // A caller-supplied first argument replaces only the text. The progress value
                // stays computed.
                String firstArgs = firstArg;
                if (firstArgs == null) {
                    firstArgs = availPercent + "%内存";
                }
                top_progressBar.setProgress(availPercent);

                SpannableStringBuilder builder = new SpannableStringBuilder();

                builder.append(firstArgs);
                builder.append("使用已满");
                // Colours just the leading figure. The span ends where the fixed suffix begins.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2727")), 0, firstArgs.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                top_text1.setText(builder);
                // The overlay lives on the application context, so starting the activity needs
                // FLAG_ACTIVITY_NEW_TASK. The extra carries a tag naming this prompt.
                top_button.setOnClickListener((view)->{
                    Intent intent = new Intent(getContext(), SplashActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("com.dorrito.sdwifi.from", "out_side_show_boost3");
                    getContext().startActivity(intent);
                    OutsideShowWindow.closeOutsideShowWindow(getContext());

                    AnalyticsUtils.log3("WiFiKey_external_super_speed_top_click");
                });
                // Reports the impression to GuideUtil under this card's key pair, then logs the
                // display event.
                GuideUtil.getInstance(getContext()).guideUpData("raw_h_guide_imp", "raw_h_guide_imp_num");
                AnalyticsUtils.log3("WiFiKey_external_super_speed_top");
                break;
            }
            // Storage card: the same layout as the memory card, but fed from the SD card's free
            // and total sizes.
            case 21: {
                topView.setVisibility(View.VISIBLE);
                top_img_leftIcon.setImageResource(R.mipmap.baifen);
                top_progressBar.setVisibility(View.VISIBLE);
                top_progressBar.setMax(100);

                String strArg3 = secondArg;
                SDCardInfo sdCardInfo = StorageUtil.getSDCardInfo();
                // Without card info, free 0 and total 1 give 100%, and the non-zero total keeps
                // the division defined.
                long free = sdCardInfo != null ? sdCardInfo.free : 0;
                long total = sdCardInfo != null ? sdCardInfo.total : 1;

                // With 64 GB total and 16 GB free, (64 - 16) / 64 * 100 gives 75.
                int availPercent = (int) ((total - free) * 1.0d / total * 100);

                top_progressBar.setProgress(availPercent);
                String firstArgs = firstArg;
                if (firstArgs == null) {
                    firstArgs = availPercent + "%";
                }

                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(firstArgs);
                builder.append("空间已使用");
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2727")), 0, firstArgs.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                top_text1.setText(builder);
                top_button.setText("清理");
                top_button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), SplashActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("com.dorrito.sdwifi.from", "out_side_show_clean1");
                        getContext().startActivity(intent);
                        OutsideShowWindow.closeOutsideShowWindow(getContext());

                        AnalyticsUtils.log3("WiFiKey_external_clean_top_click");
                    }
                });
                GuideUtil.getInstance(getContext()).guideUpData("space_guide_imp", "space_guide_imp_num");
                AnalyticsUtils.log3("WiFiKey_external_clean_top");
                break;
            }
            // Types 5 and 18 share a label and split on type. Each branch ends with its own break,
            // so neither falls into case 10.
            case 5:
            case 18: {
                if (type == 18) {
                    topView.setVisibility(View.VISIBLE);
                    top_tv_title.setText("超强省电");
                    top_arrayView.setVisibility(View.VISIBLE);
                    List<Drawable> netDialogList = new ArrayList<>();
                    int count = 0;
                    HashSet<String> packageSet = new HashSet<>();
                    boolean testNet1 = true;
                    // The recent-app scan needs API 23 and usage-access permission. It reads every
                    // usage event of the past hour (3600 * 1000 ms).
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PermissionUtil.isAppUsagePermissionGranted()) {
                        long ts = System.currentTimeMillis();
                        UsageStatsManager mUsageStatsManager = (UsageStatsManager) getContext().getSystemService(Context.USAGE_STATS_SERVICE);
                        UsageEvents usageEventList = mUsageStatsManager.queryEvents(ts - 3600 * 1000L, ts);
                        while (usageEventList.hasNextEvent()) {
                            UsageEvents.Event e = new UsageEvents.Event();
                            usageEventList.getNextEvent(e);
                            // This app's own package is skipped, so it never counts itself.
                            if (TextUtils.equals(e.getPackageName(), getContext().getPackageName())) {
                                continue;
                            }
                            Drawable icon = getInstalledAppIconDrawable(e.getPackageName());
                            // Adds at most three icons, one per distinct non-system package. The
                            // icon lookup still runs for every event, repeats included.
                            if (icon!=null&&netDialogList.size() < 3 && !packageSet.contains(e.getPackageName()) && !AppInfoCache.isSystemApp(e.getPackageName())) {
                                netDialogList.add(icon);
                            }
                            // count tallies distinct non-system packages with no cap, including
                            // those without an icon. For example, events A, A, B (system), C give
                            // count 2 and icons for A and C.
                            if (!packageSet.contains(e.getPackageName()) && !AppInfoCache.isSystemApp(e.getPackageName())) {
                                count++;
                            }
                            // System packages are recorded too, so later repeats and the fallback
                            // pass skip them.
                            packageSet.add(e.getPackageName());
                        }
                        // The fallback is skipped only when at least one icon was found. A scan
                        // that counted apps but got no icon still falls back, and the fallback
                        // adds to that count.
                        if (!netDialogList.isEmpty()) {
                            testNet1 = false;
                        }
                    }
                    // 没有取到最近使用的应用图标时，随机取已安装应用
                    if (testNet1) {
                        // Picks 10 to 30 random entries, since nextInt(21) yields 0 to 20. Unlike
                        // the scan, this pass counts an app even when its icon cannot be loaded,
                        // and it applies no system-app check.
                        List<AppInfoCache.AppItem> appItems = AppInfoCache.getRandomAppItems(AppInfoCache.getAppItems(false), new Random().nextInt(21) + 10);
                        for (AppInfoCache.AppItem appItem : appItems) {
                            if (TextUtils.equals(appItem.package_name, getContext().getPackageName())) {
                                continue;
                            }
                            if (packageSet.contains(appItem.package_name)) {
                                continue;
                            }
                            Drawable icon = getInstalledAppIconDrawable(appItem.package_name);
                            if (icon!=null&&netDialogList.size() < 3) {
                                netDialogList.add(icon);
                            }
                            count++;
                            packageSet.add(appItem.package_name);
                        }
                    }
                    top_arrayView.setIconsShow(netDialogList);

                    // The count is coloured and followed by fixed text.
                    String strArg3 = count + "个";
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(strArg3);
                    builder.append("应用在后台偷偷耗电");
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2727")), 0, strArg3.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    top_text1.setText(builder);
                    top_button.setText("省电");
                    top_button.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getContext(), SplashActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("com.dorrito.sdwifi.from", "out_side_show_battery_saver2");
                            getContext().startActivity(intent);
                            OutsideShowWindow.closeOutsideShowWindow(getContext());

                            AnalyticsUtils.log3("WiFiKey_external_power_top_click");
                        }
                    });
                    GuideUtil.getInstance(getContext()).guideUpData("batter_low_guide_imp", "batter_low_guide_imp_num");
                    AnalyticsUtils.log3("WiFiKey_external_power_top");
                    break;
                } else {
                    // Type 5 uses the bottom dialog to show the battery level.
                    bottomView.setVisibility(View.VISIBLE);
                    bottom_tv_title.setText("超强省电");
                    bottom_img.setImageResource(R.mipmap.outside_save);
                    String strArg3 = firstArg;
                    if (strArg3 == null) {
                        // Takes the level from HomeUtil and appends a percent sign.
                        strArg3 = HomeUtil.getBatteryLevel(getContext()) + "%";
                    }
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append("手机电量剩余");
                    builder.append(strArg3);
                    // The span starts at 6, the length of the fixed prefix, so only the level is
                    // coloured. For example, the text 15% is covered from 6 to 9.
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2727")), 6, 6 + strArg3.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    bottom_text1.setText(builder);
                    bottom_text2.setText("22个后台应用可冻结");
                    bottom_button.setText("立即优化");
                    bottom_button.setOnClickListener(view -> {
                        Intent intent = new Intent(getContext(), SplashActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("com.dorrito.sdwifi.from", "out_side_show_battery_saver");
                        getContext().startActivity(intent);
                        OutsideShowWindow.closeOutsideShowWindow(getContext());

                        AnalyticsUtils.log3("WiFiKey_external_power_bottom_click");
                    });
                    GuideUtil.getInstance(getContext()).guideUpData("battery_guide_imp", "battery_guide_imp_num");
                    AnalyticsUtils.log3("WiFiKey_external_power_bottom");
                    break;
                }
            }
            // Junk card. With no first argument, it shows HomeRepository.garbageLength, or fixed
            // text when that value is 0.
            case 10: {
                bottomView.setVisibility(View.VISIBLE);
                bottom_tv_title.setText("垃圾清理");
                bottom_img.setImageResource(R.mipmap.outside_clean);
                String strArg3 = firstArg;
                if (strArg3 == null) {
                    if (HomeRepository.garbageLength == 0) {
                        strArg3 = "大于20MB";
                    } else {
                        // Formatter turns the byte count into a localized size string.
                        strArg3 = Formatter.formatFileSize(getContext(), HomeRepository.garbageLength);
                    }
                }

                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("检测有");
                builder.append(strArg3);
                builder.append("垃圾");
                // Offset 3 is the length of the three-character prefix, so the span covers just
                // the size and stops before the suffix.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2727")), 3, 3 + strArg3.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                bottom_text1.setText(builder);
                bottom_text2.setText("过多垃圾造成手机卡顿，需立即清理！");
                bottom_button.setText("立即清理");
                bottom_button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), SplashActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("com.dorrito.sdwifi.from", "out_side_show_clean");
                        getContext().startActivity(intent);
                        OutsideShowWindow.closeOutsideShowWindow(getContext());

                        AnalyticsUtils.log3("WiFiKey_external_clean_bottom_click");
                    }
                });
                GuideUtil.getInstance(getContext()).guideUpData("clean_guide_imp", "clean_guide_imp_num");
                AnalyticsUtils.log3("WiFiKey_external_clean_bottom");
                break;
            }
            // WiFi card. It falls back to the SSID from WifiUtil and opens SplashActivity through
            // its start helper instead of an explicit intent.
            case 6: {
                bottomView.setVisibility(View.VISIBLE);
                bottom_tv_title.setText("WiFi测速");
                bottom_img.setImageResource(R.mipmap.strange_wifi);
                String strArg3 = firstArg;
                if (strArg3 == null) {
                    strArg3 = WifiUtil.getInstance(getContext()).getSSID();
                }
                bottom_text1.setText("连接到新WIFI“" + strArg3 + "”");
                bottom_text2.setText("精确测算当前网络速度");
                bottom_button.setText("立即测速");
                bottom_button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SplashActivity.start(getContext(), "out_side_show_net_monitor");
                        OutsideShowWindow.closeOutsideShowWindow(getContext());

                        AnalyticsUtils.log3("WiFiKey_external_wifi_measure_speed_bottom_click");
                    }
                });
                GuideUtil.getInstance(getContext()).guideUpData("wifi_guide_imp", "wifi_guide_imp_num");
                AnalyticsUtils.log3("WiFiKey_external_wifi_measure_speed_bottom");
                break;
            }
            // Cooling card. It shows the pop area with the temperature from CleaningRuleConfig,
            // plus an app count.
            case 4: {
                bottomView.setVisibility(View.VISIBLE);
                bottom_tv_title.setText("CPU降温");
                bottom_img.setImageResource(R.mipmap.outside_cool);
                bottom_pop_area.setVisibility(View.VISIBLE);
                tv_bottom_temp.setText(String.valueOf(CleaningRuleConfig.getTemperature()));
                bottom_text1.setText("手机过热！");
                // 5 + nextInt(41) gives 5 to 45. A first argument replaces the whole second line,
                // not just the number.
                String strArg3 = firstArg == null ? (5 + (new Random().nextInt(41))) + "个后台应用可以冻结" : firstArg;
                bottom_text2.setText(strArg3);
                bottom_button.setText("立即降温");
                bottom_button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), SplashActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("com.dorrito.sdwifi.from", "out_side_show_cpu_cooler");
                        getContext().startActivity(intent);
                        OutsideShowWindow.closeOutsideShowWindow(getContext());

                        AnalyticsUtils.log3("WiFiKey_external_cpu_cool_bottom_click");
                    }
                });
                GuideUtil.getInstance(getContext()).guideUpData("cpu_guide_imp", "cpu_guide_imp_num");
                AnalyticsUtils.log3("WiFiKey_external_cpu_cool_bottom");
                break;
            }
            // Boost card. It uses the same scan and fallback as type 18, but with up to five
            // icons, and it stops when nothing was counted.
            case 3: {
                List<Drawable> netDialogList = new ArrayList<>();
                int count = 0;
                HashSet<String> packageSet = new HashSet<>();
                boolean testNet1 = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PermissionUtil.isAppUsagePermissionGranted()) {
                    long ts = System.currentTimeMillis();
                    UsageStatsManager mUsageStatsManager = (UsageStatsManager) getContext().getSystemService(Context.USAGE_STATS_SERVICE);
                    UsageEvents usageEventList = mUsageStatsManager.queryEvents(ts - 3600 * 1000L, ts);
                    while (usageEventList.hasNextEvent()) {
                        UsageEvents.Event e = new UsageEvents.Event();
                        usageEventList.getNextEvent(e);
                        if (TextUtils.equals(e.getPackageName(), getContext().getPackageName())) {
                            continue;
                        }
                        Drawable drawable = getInstalledAppIconDrawable(e.getPackageName());
                        // The icon cap is five here, against three in the top card.
                        if (drawable != null && netDialogList.size() < 5 && !packageSet.contains(e.getPackageName()) && !AppInfoCache.isSystemApp(e.getPackageName())) {
                            netDialogList.add(drawable);
                        }
                        if (!packageSet.contains(e.getPackageName()) && !AppInfoCache.isSystemApp(e.getPackageName())) {
                            count++;
                        }
                        packageSet.add(e.getPackageName());
                    }
                    if (!netDialogList.isEmpty()) {
                        testNet1 = false;
                    }
                }
                // 没有取到最近使用的应用图标时，随机取已安装应用
                if (testNet1) {
                    List<AppInfoCache.AppItem> appItems = AppInfoCache.getRandomAppItems(AppInfoCache.getAppItems(false), new Random().nextInt(21) + 10);
                    for (AppInfoCache.AppItem appItem : appItems) {
                        if (TextUtils.equals(appItem.package_name, getContext().getPackageName())) {
                            continue;
                        }
                        if (packageSet.contains(appItem.package_name)) {
                            continue;
                        }
                        Drawable drawable = getInstalledAppIconDrawable(appItem.package_name);
                        if (drawable != null && netDialogList.size() < 5) {
                            netDialogList.add(drawable);
                        }
                        count++;
                        packageSet.add(appItem.package_name);
                    }
                }
                // With no apps counted, both cards stay hidden, so showOutsideShowWindow does not
                // add this view. The close call removes any overlay still registered.
                if (count == 0) {
                    closeOutsideShowWindow(getContext());
                    return;
                }
                bottomView.setVisibility(View.VISIBLE);
                bottom_tv_title.setText("运行加速");
                bottom_arrayView.setVisibility(View.VISIBLE);
                bottom_arrayView.setIconsShow(netDialogList);

                String strArg3 = count + "个";
                // The percentage is fixed. Offset 8 skips the eight-character prefix, so for 80%
                // the span covers 8 to 11.
                int percent = 80;
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(strArg3);
                builder.append("应用导致手机卡顿");
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2727")), 0, strArg3.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                bottom_text1.setText(builder);
                strArg3 = percent + "%";
                builder = new SpannableStringBuilder();
                builder.append("内存使用占比超过");
                builder.append(strArg3);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#2766FE")), 8, 8 + strArg3.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                bottom_text2.setText(builder);
                bottom_button.setText("立即加速");
                bottom_button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), SplashActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("com.dorrito.sdwifi.from", "out_side_show_boost");
                        getContext().startActivity(intent);
                        OutsideShowWindow.closeOutsideShowWindow(getContext());

                        AnalyticsUtils.log3("WiFiKey_external_super_speed_bottom_click");
                    }
                });
                GuideUtil.getInstance(getContext()).guideUpData("ram_guide_imp", "ram_guide_imp_num");
                AnalyticsUtils.log3("WiFiKey_external_super_speed_bottom");
                break;
            }

             // Unknown types only log. No card becomes visible, so no window is added.
             default:
                LogUtil.d("没有符合条件的引导");
                break;
        }
    }
    /**
     * Package-visible accessor for the type given at construction.
     */
    int getType(){
        return type;
    }
    /**
     * Returns a package's application icon, or null on any failure, such as a package that is not
     * installed. Both scans rely on that null to skip apps without icons.
     */
    private Drawable getInstalledAppIconDrawable(String pkgName) {
        try {
            Context context = getContext();
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(pkgName, 0);
            return applicationInfo.loadIcon(packageManager);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // ---------- 静态 ------------
    private static OutsideShowWindow outsideShowWindow;
    /**
     * Holds every overlay that was added and not yet removed, and closeOutsideShowWindow iterates
     * it. The single static field above holds only the latest one.
     */
    private static final LinkedList<OutsideShowWindow> outsideShowWindows = new LinkedList<>();
    public static Drawable passingDrawable1 = null;

    /**
     * Shows one overlay for the given type, replacing any current one. A null type asks GuideUtil
     * for the type and then clears its map, and a resolved 0 shows nothing. args become the card's
     * text overrides.
     */
    public static void showOutsideShowWindow(@NonNull Context context, @Nullable Integer type, String... args) {
        // 如果当前线程没有Looper ，肯定不行
        if (Looper.myLooper() == null) {
            return;
        }
        // 如果没有悬浮窗权限 ，肯定不行
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(context)) {
                return;
            }
        }
        // 如果没有拿到windowManage，肯定不行
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return;
        }

        // 关闭以前的
        closeOutsideShowWindow(context);

        // Resolution happens after the old overlay is closed, so a 0 result still leaves the
        // screen with no overlay.
        if (type == null) {
            type = GuideUtil.getInstance(context).showGuideType();
            GuideUtil.getInstance(context).cleanMap();
        }
        if (type == 0) {
            return;
        }

        // Built on the application context, so the view is tied to no activity. This is why every
        // button launches with FLAG_ACTIVITY_NEW_TASK.
        OutsideShowWindow outsideShowWindow = new OutsideShowWindow(context.getApplicationContext(), type, args);
        // A type that fills no card (an unknown one, or 3 with no apps to show) adds no window.
        if (outsideShowWindow.topView.getVisibility() != View.VISIBLE
                && outsideShowWindow.bottomView.getVisibility() != View.VISIBLE) {
            return;
        }
        // Full-screen, translucent window. TYPE_APPLICATION_OVERLAY is required from API 26, and
        // TYPE_PHONE is used below it.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // No NOT_FOCUSABLE or NOT_TOUCHABLE flag is set, so the window takes focus and touches
        // over its full area.
        params.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        params.format = PixelFormat.TRANSLUCENT;
        try {
            // The view is recorded only after addView succeeds. On failure, every registered
            // overlay is closed.
            wm.addView(outsideShowWindow, params);
            OutsideShowWindow.outsideShowWindow = outsideShowWindow;
            // Guards against listing the same view twice, which would make close call removeView
            // on it twice.
            if (!outsideShowWindows.contains(outsideShowWindow)) {
                outsideShowWindows.add(outsideShowWindow);
            }
        } catch (Exception e) {
            e.printStackTrace();
            closeOutsideShowWindow(context);
        }
    }

    // 关闭所有悬浮窗
    public static void closeOutsideShowWindow(@NonNull Context context) {
        // Same thread rule as showing: without a Looper, nothing is removed.
        if (Looper.myLooper() == null) {
            return;
        }
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return;
        }

        // The most recently added window is in the list too, so each view is removed once.
        Iterator<OutsideShowWindow> iterator = outsideShowWindows.iterator();
        while (iterator.hasNext()) {
            OutsideShowWindow ow = iterator.next();
            try {
                wm.removeView(ow);
                // A view leaves the list only after removeView succeeds. A failed removal stays
                // listed and is retried on the next close.
                iterator.remove();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Cleared unconditionally, even when some removals failed.
        OutsideShowWindow.outsideShowWindow = null;
    }
}
