package com.mivelor.sid.ashelp.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.mivelor.sid.App;
import com.mivelor.sid.ashelp.bean.ASIntentBean;
import com.mivelor.sid.util.DeviceUtils;

/**
 * 跳转到系统权限设置页面
 */

public class JumpPermissionUtils {
    //操作的数据
    private static ASIntentBean mBean;
    //上下文
    private static Context mContext;
    //当前系统，不同系统跳转不同界面
    private static int mSysm;
    //制造商
    private static final String MANUFACTURER = Build.MANUFACTURER.toLowerCase();

    /**
     * Created lazily with double-checked locking. The fields above are static, so every caller
     * shares one bean and one context.
     */
    private static volatile JumpPermissionUtils jumpPermissionUtils;

    private JumpPermissionUtils() {
    }

    /**
     * Each call starts a new bean, so no target from the previous jump carries over. The context
     * is also replaced, so the most recent caller's context is the one used to start the page.
     */
    public static JumpPermissionUtils getInstance(Context context) {
        JumpPermissionUtils.mBean = new ASIntentBean();
        if (jumpPermissionUtils == null) {
            synchronized (JumpPermissionUtils.class) {
                if (jumpPermissionUtils == null) {
                    jumpPermissionUtils = new JumpPermissionUtils();
                }
            }
        }
        JumpPermissionUtils.mContext = context;
        return jumpPermissionUtils;
    }

    /**
     * The "scheme&part" data format becomes package:com.dorrito.sdwifi in jumpActivity.
     */
    public void toFloatWindow() {
        mBean.setUriData("package&com.dorrito.sdwifi");
        mBean.setActionName(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        jumpActivity(mBean);
    }

    /**
     * The first matching manufacturer wins because the branches are checked in order. For any
     * other manufacturer nothing is set, and jumpActivity gets an empty bean.
     */
    public void toAutoStart() {
        if (MANUFACTURER.contains("huawei")) {
            mBean.setComponenPkg("com.huawei.systemmanager");
            mBean.setComponenCls("com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
        } else if (MANUFACTURER.contains("xiaomi")) {
            mBean.setComponenPkg("com.miui.securitycenter");
            mBean.setComponenCls("com.miui.permcenter.autostart.AutoStartManagementActivity");
        } else if (MANUFACTURER.contains("oppo")) {
            mBean.setComponenPkg("com.coloros.safecenter");
            mBean.setComponenCls("com.coloros.privacypermissionsentry.PermissionTopActivity");
        } else if (MANUFACTURER.contains("vivo")) {
            mBean.setComponenPkg("com.vivo.permissionmanager");
            mBean.setComponenCls("com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
            // The extra uses the "key&value" format and is split in jumpActivity.
            mBean.setExtra("packagename&com.dorrito.sdwifi");
        }
        jumpActivity(mBean);
    }

    public void toIgnoreBattery() {
        mBean.setUriData("package&com.dorrito.sdwifi");
        mBean.setActionName(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        jumpActivity(mBean);
    }

    public void toUsage() {
        mBean.setActionName(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        jumpActivity(mBean);
    }

    /**
     * On Xiaomi both an explicit component and an action are set. The component picks the target,
     * and the action and extra still go with the intent.
     */
    public void toSysmSet() {
        if (MANUFACTURER.contains("xiaomi")) {
            mBean.setComponenPkg("com.miui.securitycenter");
            mBean.setComponenCls("com.miui.permcenter.permissions.PermissionsEditorActivity");
            mBean.setExtra("extra_pkgname&com.dorrito.sdwifi");
            mBean.setActionName("miui.intent.action.APP_PERM_EDITOR");
        } else {
            mBean.setUriData("package&com.dorrito.sdwifi");
            mBean.setActionName(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        }
        jumpActivity(mBean);
    }

    public void toSetNotification() {
        if (MANUFACTURER.contains("huawei")) {
            mBean.setComponenPkg("com.android.settings");
            mBean.setComponenCls("com.android.settings.Settings$NotificationAccessSettingsActivity");
        } else if (MANUFACTURER.contains("xiaomi")) {
            mBean.setComponenPkg("com.android.settings");
            mBean.setComponenCls("com.android.settings.Settings$NotificationAccessSettingsActivity");
        } else if (MANUFACTURER.contains("oppo")) {
            // Below N the stock settings page is used. From N on the ColorOS page is used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                mBean.setComponenPkg("com.android.settings");
                mBean.setComponenCls("com.android.settings.Settings$NotificationAccessSettingsActivity");
            } else {
                mBean.setComponenPkg("com.coloros.securitypermission");
                mBean.setComponenCls("com.coloros.securitypermission.permission.PermissionNotificationActivity");
            }
        } else if (MANUFACTURER.contains("vivo")) {
            mBean.setComponenPkg("com.android.settings");
            mBean.setComponenCls("com.android.settings.Settings$NotificationAccessSettingsActivity");
        }
        jumpActivity(mBean);
    }

    /**
     * Huawei and Oppo return without opening any page.
     */
    public void toLockScreen() {
        if (MANUFACTURER.contains("huawei")) {
            return;
        } else if (MANUFACTURER.contains("xiaomi")) {
            mBean.setComponenPkg("com.miui.securitycenter");
            mBean.setComponenCls("com.miui.permcenter.permissions.PermissionsEditorActivity");
            mBean.setExtra("extra_pkgname&com.dorrito.sdwifi");
            mBean.setActionName("miui.intent.action.APP_PERM_EDITOR");
        } else if (MANUFACTURER.contains("oppo")) {
            return;
        } else if (MANUFACTURER.contains("vivo")) {
            mBean.setComponenPkg("com.vivo.permissionmanager");
            mBean.setComponenCls("com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
            mBean.setExtra("packagename&com.dorrito.sdwifi");
        }
        jumpActivity(mBean);
    }

    /**
     * Same targets as toLockScreen, so both open the same page.
     */
    public void toBgPopup() {
        if (MANUFACTURER.contains("huawei")) {
            return;
        } else if (MANUFACTURER.contains("xiaomi")) {
            mBean.setComponenPkg("com.miui.securitycenter");
            mBean.setComponenCls("com.miui.permcenter.permissions.PermissionsEditorActivity");
            mBean.setExtra("extra_pkgname&com.dorrito.sdwifi");
            mBean.setActionName("miui.intent.action.APP_PERM_EDITOR");
        } else if (MANUFACTURER.contains("oppo")) {
            return;
        } else if (MANUFACTURER.contains("vivo")) {
            mBean.setComponenPkg("com.vivo.permissionmanager");
            mBean.setComponenCls("com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
            mBean.setExtra("packagename&com.dorrito.sdwifi");
        }
        jumpActivity(mBean);
    }

    public void toPowerSaving() {
        if (MANUFACTURER.contains("huawei")) {
            return;
        } else if (MANUFACTURER.contains("xiaomi")) {
            mBean.setComponenPkg("com.miui.securitycenter");
            mBean.setComponenCls("com.miui.appmanager.AppManagerMainActivity");
        } else if (MANUFACTURER.contains("oppo")) {
            // Below O nothing is opened on Oppo.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return;
            }
            mBean.setUriData("package&com.dorrito.sdwifi");
            mBean.setActionName(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        } else if (MANUFACTURER.contains("vivo")) {
            mBean.setComponenPkg("com.iqoo.powersaving");
            mBean.setComponenCls("com.iqoo.powersaving.PowerSavingManagerActivity");
            mBean.setExtra("packagename&com.dorrito.sdwifi");
        }
        jumpActivity(mBean);
    }

    /**
     * Huawei and Xiaomi return without opening any page.
     */
    public void toAllowInform() {
        if (MANUFACTURER.contains("huawei")) {
            return;
        } else if (MANUFACTURER.contains("xiaomi")) {
            return;
        } else if (MANUFACTURER.contains("oppo")) {
            mBean.setUriData("package&com.dorrito.sdwifi");
            mBean.setActionName(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        } else if (MANUFACTURER.contains("vivo")) {
            mBean.setUriData("package&com.dorrito.sdwifi");
            mBean.setActionName(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        }
        jumpActivity(mBean);
    }

    /**
     * Below M this does nothing. The application context is used instead of mContext, so
     * FLAG_ACTIVITY_NEW_TASK is needed to start an activity from outside an activity.
     */
    public void toDefCall() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent i1 = new Intent("android.telecom.action.CHANGE_DEFAULT_DIALER");
            i1.putExtra("android.telecom.extra.CHANGE_DEFAULT_DIALER_PACKAGE_NAME", App.getContext()
                    .getPackageName());
            i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getContext().startActivity(i1);
        }
    }

    public void toBatteryIgnore() {
        DeviceUtils.requireBatteryIgnoreOptions(App.getContext());
    }

    /**
     * @Description: 跳转到使用情况访问权限界面
     */
    public void toUsagePermission(Context context) {
        // This uses the caller's context with no try/catch, so a failure to start propagates to
        // the caller.
        context.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
    }

    /**
     * @Description: 跳转到指定的界面
     */
    private void jumpActivity(ASIntentBean mBean) {
        // Fields are applied in a fixed order. An empty field is skipped, so only what a to*
        // method set ends up in the intent.
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(mBean.getUriData())) {
            // The value must contain '&'. Without it split[1] throws. Any parts after the second
            // '&' are dropped.
            String[] split = mBean.getUriData().split("&");
            intent.setData(Uri.fromParts(split[0], split[1], null));
        }
        // This is applied after uriData, so it replaces that data when both are set.
        if (!TextUtils.isEmpty(mBean.getUriDataFull())) {
            intent.setData(Uri.parse(mBean.getUriDataFull()));
        }
        if (!TextUtils.isEmpty(mBean.getExtra())) {
            String[] split = mBean.getExtra().split("&");
            intent.putExtra(split[0], split[1]);
        }
        if (!TextUtils.isEmpty(mBean.getActionName())) {
            intent.setAction(mBean.getActionName());
        }
        // The component is set only when both package and class are present. A bean with only one
        // of them falls back to the action alone.
        if (!TextUtils.isEmpty(mBean.getComponenPkg()) && !TextUtils.isEmpty(mBean.getComponenCls())) {
            ComponentName componentName = new ComponentName(mBean.getComponenPkg(), mBean.getComponenCls());
            intent.setComponent(componentName);
        }
        if (!TextUtils.isEmpty(mBean.getCategory())) {
            intent.addCategory(mBean.getCategory());
        }
        // Any failure to start, including a missing target page, is caught and only logged.
        try {
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
