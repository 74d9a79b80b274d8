package com.mivelor.sid;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.bribevex.news.feed.News;
import com.bribevex.news.feed.NewsConfigBuilder;
import com.dorrito.ad.AdHelp;
import com.dorrito.ad.AdPosId;
import com.dorrito.analytics.AnalyticsUtils;
import com.dorrito.analytics.PushHelper;
import com.dorrito.analytics.UmengAnalyticsImpl;
import com.dorrito.sdwifi.BuildConfig;
import com.dorrito.sdwifi.R;
import com.library.common.ToolKit;
import com.library.common.analytics.AnalyticsServices;
import com.mivelor.sid.activity.LockScreenActivity;
import com.mivelor.sid.daemon.ProxyPersistForegroundService;
import com.mivelor.sid.receiver.HomeKeyWatcher;
import com.mivelor.sid.receiver.TaskHandler;
import com.mivelor.sid.floatwindows.OutsideEvents;
import com.mivelor.sid.receiver.TsReceiver;
import com.mivelor.sid.service.work.WorkStarter;
import com.mivelor.sid.util.AppConfigUtil;
import com.mivelor.sid.util.NotificationUtils;
import com.norroro.lock.LockScreenSDK;
import com.norroro.lock.helper.LockEventHelper;
import com.norroro.lock.utils.AppInfoCache;
import com.sdk.clean.CleanSdk;
import com.renrimex.mjadsdk.adline.interfaces.MJAdListener;
import com.renrimex.mjadsdk.bean.MJAdConfig;

/**
 * The application: holds the app context and starts each module once the process starts.
 */
public class App extends Application {

    private static App sApp;

    public static App get() {
        return sApp;
    }

    public static Context getContext() {
        return sApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sApp = this;
        ToolKit.init(this, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE, AdHelp::setOaid);
        AnalyticsUtils.init(this, getString(R.string.umeng_app_key));
        AnalyticsServices.register("umeng", new UmengAnalyticsImpl());
        // Push: preInit in every process (it finishes the other processes); the main one inits here.
        PushHelper.preInit(this);
        if (PushHelper.isMainProcess(this)) {
            PushHelper.initPushSDK(this);
        }
        AppConfigUtil.init(this);
        CleanSdk.init(this);
        AdHelp.InitAdSdk(this, getString(R.string.mj_ad_app_id), "", BuildConfig.FLAVOR);
        News.getInstance().init(new NewsConfigBuilder()
                .setApiConfig(() -> getString(R.string.news_api_base_url)).build());
        // After the ad SDK, which initialises WorkManager (this manifest has no InitializationProvider).
        WorkStarter.startRemindPeriodWork();
        TsReceiver.register(this);
        LockScreenSDK.init(this, LockScreenActivity.class);
        // The ongoing notification, which the keep-alive foreground service runs under.
        getSystemService(NotificationManager.class).notify(NotificationUtils.NOTIFICATION_ID_PERMANENT,
                NotificationUtils.getInstance().createNotification(getString(R.string.notification_clean_message), null));
        ContextCompat.startForegroundService(this, new Intent(this, ProxyPersistForegroundService.class));
        // The home key opens the ad page (TaskHandler); its timer watches the live wallpaper.
        HomeKeyWatcher homeKeyWatcher = new HomeKeyWatcher(this);
        homeKeyWatcher.registerReceiver(new HomeKeyWatcher.homeKeyListener() {
            @Override
            public void homeKey() {
                TaskHandler.getInstance(App.this).startHomeKeyTask(AdPosId.FULL_INTERSTITIAL_AD_ID);
            }

            @Override
            public void recentApps() {
            }
        });
        homeKeyWatcher.registerReceiver();
        TaskHandler.getInstance(this).startTask();
        LockEventHelper.registerLockEventObser(new OutsideEvents());
        AppInfoCache.init(this);
    }

    /**
     * Loads the ad of a position; a member's ads stay off when the server exempts members from
     * all ads (vip_exempt_ad_range).
     */
    public static void showAd(MJAdConfig.Builder config, MJAdListener listener) {
        AdHelp.showAd(config, listener, AppConfigUtil.isInAdVipState());
    }

    /**
     * Whether one of the app's activities is started.
     */
    public boolean isForeground() {
        return ToolKit.isAppForeground();
    }

    /**
     * The flavour names the app store this build is published to (sdwifi_360): such a build is a
     * market channel.
     */
    public boolean isMarketChannel() {
        return BuildConfig.FLAVOR.indexOf('_') > 0;
    }
}
