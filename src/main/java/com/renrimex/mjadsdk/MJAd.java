package com.renrimex.mjadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.renrimex.mjadsdk.adline.interfaces.MJActiveListener;
import com.renrimex.mjadsdk.adline.interfaces.MJAdListener;
import com.renrimex.mjadsdk.bean.ErrorModel;
import com.renrimex.mjadsdk.bean.MJAdConfig;
import com.renrimex.mjadsdk.util.SharedPrefs;

/**
 * Public entry to the ad SDK; AdLoadManager itself is package-private.
 * <p>
 * Call {@link #init} once, from Application.onCreate, before the first ad request. Everything
 * that touches AdLoadManager runs on the main thread: its Handlers bind to the Looper of the
 * thread that creates it, and ad views are built there. Calls from other threads are moved to
 * the main thread.
 */
public final class MJAd {

    /** Same code AdLoadManager uses while its config is not ready yet. */
    private static final int CODE_NOT_READY = 1001;

    private static volatile AdLoadManager manager;
    private static volatile boolean initRequested;
    private static MJActiveListener pendingActiveListener;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private MJAd() {
    }

    /**
     * Starts the SDK: reads the cached or bundled config, fetches the remote one and schedules the
     * report retry work. Only the first call counts; later calls are ignored.
     *
     * @param context any context; the application context is kept
     * @param appId   the SDK app id (a blank id leaves the SDK without config)
     * @param channel the distribution channel, sent with analytics events
     */
    public static void init(final Context context, final String appId, final String channel) {
        if (context == null) {
            LogUtils.e("MJAd.init: context is null");
            return;
        }
        synchronized (MJAd.class) {
            if (initRequested) {
                return;
            }
            initRequested = true;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                ensureWorkManager(app);
                AdLoadManager adLoadManager = AdLoadManager.getInstance(app);
                synchronized (MJAd.class) {
                    if (pendingActiveListener != null) {
                        adLoadManager.setActiveListener(pendingActiveListener);
                        pendingActiveListener = null;
                    }
                    manager = adLoadManager;
                }
                adLoadManager.init2(appId, channel);
            }
        });
    }

    /** True once init has run (on the main thread). */
    public static boolean isInit() {
        return manager != null;
    }

    /**
     * Requests an ad for config.getPosId(); the outcome goes to the listener (onAdLoadSuccess or
     * onAdLoadFail). Each request gets its own id first, so parallel requests keep their own
     * source lists and listeners. Before init, the listener gets onAdLoadFail with code 1001.
     */
    public static void showAd(final MJAdConfig config, final MJAdListener listener) {
        if (config == null) {
            if (listener != null) {
                listener.onAdLoadFail(new ErrorModel(-1, "", 1003, "config is null"));
            }
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                AdLoadManager adLoadManager = manager;
                if (adLoadManager == null) {
                    LogUtils.w("MJAd.showAd before MJAd.init, posId " + config.getPosId());
                    if (listener != null) {
                        listener.onAdLoadFail(new ErrorModel(-1, "", CODE_NOT_READY, "ad sdk is not initialised, call MJAd.init first"));
                    }
                    return;
                }
                adLoadManager.prepareConfigId(config);
                adLoadManager.loadAd(config, listener);
            }
        });
    }

    /**
     * Hands over the device OAID from the app's own lookup. After init it also re-runs the
     * activation; before init it is only stored for the activation that init starts.
     */
    public static void setOaid(final String oaid) {
        if (StringUtils.isTrimEmpty(oaid)) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                AdLoadManager adLoadManager = manager;
                if (adLoadManager != null) {
                    adLoadManager.updateOaid(oaid);
                } else {
                    SharedPrefs.getInstance().putString3("key_app_oaid", oaid);
                }
            }
        });
    }

    /**
     * True when the activation answer gave this device a plan id (stored under
     * "key_config_planid"). Readable at any time, also before init.
     */
    public static boolean isHavePlan() {
        return !StringUtils.isTrimEmpty(SharedPrefs.getInstance().getStringOrEmpty("key_config_planid"));
    }

    /**
     * Lifecycle hook for the pages that show ads. The SDK keeps no per-activity state, so this
     * only logs; it is safe to call at any time, with null too.
     */
    public static void onResume(Activity activity) {
        if (activity != null && manager != null) {
            LogUtils.v("MJAd onResume " + activity.getClass().getSimpleName());
        }
    }

    /**
     * Called back (on the main thread) when the server confirms the device's activation. May be
     * set before init; the last listener set wins.
     */
    public static void setActiveListener(MJActiveListener listener) {
        synchronized (MJAd.class) {
            AdLoadManager adLoadManager = manager;
            if (adLoadManager != null) {
                adLoadManager.setActiveListener(listener);
            } else {
                pendingActiveListener = listener;
            }
        }
    }

    /** The manager once init has run, else null. For MJAdSingle. */
    static AdLoadManager manager() {
        return manager;
    }

    /**
     * init2 schedules its retry work through WorkManager.getInstance(), which throws while
     * WorkManager is not initialised. Normally androidx.startup does that from the merged
     * manifest; where it has not happened (no InitializationProvider, as in this build) WorkManager
     * is initialised here with the default configuration. An app or test that initialised it
     * already keeps its own.
     */
    private static void ensureWorkManager(Context app) {
        try {
            WorkManager.getInstance(app);
        } catch (IllegalStateException notInitialised) {
            try {
                WorkManager.initialize(app, new Configuration.Builder().build());
            } catch (IllegalStateException alreadyInitialised) {
                // initialised meanwhile
            }
        }
    }

    private static void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
