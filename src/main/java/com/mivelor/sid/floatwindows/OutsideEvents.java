package com.mivelor.sid.floatwindows;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.dorrito.sdwifi.R;
import com.mivelor.sid.receiver.TaskHandler;
import com.mivelor.sid.util.NotificationUtil;
import com.norroro.guide.GuideUtil;
import com.norroro.guide.OutsideShowActivity;
import com.norroro.lock.helper.LockEvent;
import com.norroro.lock.utils.AppInfoCache;
import com.norroro.lock.utils.GuideSpUtil;

/**
 * The app's listener of the lock module's events (LockEventHelper, registered by App): shows the
 * pop-ups outside the app. When the user unlocks the phone: the timed cleaning pop-up
 * (TimeCleaningWindow) at most once in TaskHandler.CLEAN_DIALOG_INTERVAL, else the guide card that
 * GuideUtil.showGuideType picks; when an app is installed or removed: AppInstallUninstallWindow,
 * as often as GuideSpUtil's app-in and uninstall guides allow. These are floating windows, which
 * need the draw-over-apps permission; without it the card opens as a page
 * (OutsideShowActivity, its install page) through the full-screen notification.
 */
public class OutsideEvents implements LockEvent {

    static final String TIME_CLEANING_IMP = "time_cleaning_imp";
    static final String TIME_CLEANING_IMP_NUM = "time_cleaning_imp_num";

    @Override
    public void onUserPresent(Context context) {
        GuideUtil guide = GuideUtil.getInstance(context);
        if (!Settings.canDrawOverlays(context)) {
            int type = guide.showGuideType();
            if (type != 0) {
                NotificationUtil.notification(new Intent(context, OutsideShowActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(OutsideShowActivity.EXTRA_SHOW_TYPE, type), context);
            }
        } else if (guide.canShow(TIME_CLEANING_IMP, TIME_CLEANING_IMP_NUM, Integer.MAX_VALUE, TaskHandler.CLEAN_DIALOG_INTERVAL)) {
            guide.guideUpData(TIME_CLEANING_IMP, TIME_CLEANING_IMP_NUM);
            TimeCleaningWindow.showTimeCleaningWindow(context);
        } else {
            OutsideShowWindow.showOutsideShowWindow(context, null);
        }
    }

    @Override
    public void onPackageChange(Context context, Intent intent) {
        if (intent.getData() == null || intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            return;
        }
        String pkg = intent.getData().getSchemeSpecificPart();
        boolean installed = Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction());
        String label = label(context, pkg);
        // The cache of installed apps (the guide cards' icons) follows the change.
        AppInfoCache.init(context);
        String impKey = installed ? GuideSpUtil.APP_IN_GUIDE_IMP : GuideSpUtil.UNINSTALL_APP_GUIDE_IMP;
        String impNumKey = installed ? GuideSpUtil.APP_IN_GUIDE_IMP_NUM : GuideSpUtil.UNINSTALL_APP_GUIDE_IMP_NUM;
        GuideUtil guide = GuideUtil.getInstance(context);
        if (!guide.canShow(impKey, impNumKey,
                installed ? GuideSpUtil.APP_IN_GUIDE_IMP_MAX : GuideSpUtil.UNINSTALL_APP_GUIDE_IMP_MAX,
                installed ? GuideSpUtil.APP_IN_GUIDE_INTERVAL : GuideSpUtil.UNINSTALL_APP_GUIDE_IMP_INTERVAL)) {
            return;
        }
        guide.guideUpData(impKey, impNumKey);
        String title = context.getString(installed ? R.string.app_outside_install_title
                : R.string.app_outside_uninstall_title, label);
        String description = context.getString(installed ? R.string.app_outside_install_description
                : R.string.app_outside_uninstall_description);
        if (Settings.canDrawOverlays(context)) {
            AppInstallUninstallWindow.showAppInstallUninstallWindow(context, title, description);
        } else {
            NotificationUtil.notification(new Intent(context, OutsideShowActivity.OutsideShowAppInstallActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(OutsideShowActivity.EXTRA_SHOW_TYPE, installed ? 1 : 2)
                    .putExtra(OutsideShowActivity.EXTRA_VALUE_1, title)
                    .putExtra(OutsideShowActivity.EXTRA_VALUE_2, description), context);
        }
    }

    /**
     * The app's name: the installed package's label, else the name AppInfoCache kept of it (a
     * removed app), else the package.
     */
    private static String label(Context context, String pkg) {
        PackageManager pm = context.getPackageManager();
        try {
            return String.valueOf(pm.getApplicationLabel(pm.getApplicationInfo(pkg, 0)));
        } catch (PackageManager.NameNotFoundException removed) {
            for (AppInfoCache.AppItem item : AppInfoCache.getAppItems()) {
                if (item.package_name.equals(pkg)) {
                    return item.app_name;
                }
            }
            return pkg;
        }
    }

    @Override
    public void onLockShow(Context context) {
    }

    @Override
    public void onScreenOn(Context context) {
    }

    @Override
    public void onScreenOff(Context context) {
    }

    @Override
    public void onHomeKeyPressed(Context context) {
    }

    @Override
    public boolean getHomeGesture(Context context) {
        return false;
    }

    @Override
    public boolean getHomeRecentapps(Context context) {
        return false;
    }

    @Override
    public void onActivityransfer(String packageName) {
    }

    @Override
    public void onLockComplete(Activity activity) {
    }

    @Override
    public void onLockFinish(Activity activity) {
    }

    @Override
    public void onOnePxShow(Context context) {
    }

    @Override
    public int onLockRefresh() {
        return 0;
    }
}
