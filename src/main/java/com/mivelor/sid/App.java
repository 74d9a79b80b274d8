package com.mivelor.sid;

import android.app.Application;
import android.content.Context;

import com.dorrito.analytics.UmengAnalyticsImpl;
import com.dorrito.sdwifi.BuildConfig;
import com.library.common.ToolKit;
import com.library.common.analytics.AnalyticsServices;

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
        ToolKit.init(this, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE, null);
        AnalyticsServices.register("umeng", new UmengAnalyticsImpl());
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
