package com.mivelor.sid.ashelp.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.telecom.TelecomManager;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.mivelor.sid.util.DeviceUtils;
import com.mivelor.sid.util.UsagePermissionUtils;
import com.norroro.lock.utils.AdsSpUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Set;

public class PermissionCheckUtil {
    private static final String MANUFACTURER = Build.MANUFACTURER.toLowerCase();


    /**
     * 获取系统写权限
     *
     * @param context 上下文
     */
    public static boolean isWriteSettingsPermissionGranted(@NonNull Context context) {
        try {
            // Below M this reports true without checking. An exception reports false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Check if we can write to settings
                if (Settings.System.canWrite(context)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取悬浮窗权限
     *
     * @param context 上下文
     */
    public static boolean isOverlayPermissionGranted(@NonNull Context context) {
        // This reads a stored flag, not the system state. It stays false until something writes
        // "overlay_permission".
        return AdsSpUtil.getInstance(context).getBoolean("overlay_permission", false);
    }

    /**
     * 获取悬浮窗权限
     *
     * @param context 上下文
     */
    public static boolean isOverlayPermissionGranted2(@NonNull Context context) {
        // This asks the system directly. Below M it is always true.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * @Description: 判断对应权限是否开启
     */
    public static boolean checkFloatPermission(Context context) {
        // Below KitKat this always returns true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 6.0 以下使用反射检查
            try {
                // Between KitKat and M the op is checked through reflection. Any reflection
                // failure returns false.
                Class cls = Class.forName("android.content.Context");
                Field declaredField = cls.getDeclaredField("APP_OPS_SERVICE");
                declaredField.setAccessible(true);
                Object obj = declaredField.get(cls);
                if (!(obj instanceof String)) {
                    return false;
                }
                String serviceName = (String) obj;
                obj = cls.getMethod("getSystemService", String.class).invoke(context, serviceName);
                cls = Class.forName("android.app.AppOpsManager");
                Field modeAllowedField = cls.getDeclaredField("MODE_ALLOWED");
                modeAllowedField.setAccessible(true);
                Method checkOp = cls.getMethod("checkOp", int.class, int.class, String.class);
                // The op code is passed exactly as written, and the result is compared with
                // MODE_ALLOWED read by reflection.
                int result = (Integer) checkOp.invoke(obj, 24, Binder.getCallingUid(), context.getPackageName());
                if (result == modeAllowedField.getInt(cls)) {
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            if (manager != null) {
                int state = manager.checkOpNoThrow("android:system_alert_window", Process.myUid(), context.getPackageName());
                // On O and later MODE_IGNORED also counts as granted, not only MODE_ALLOWED.
                if (state == AppOpsManager.MODE_ALLOWED || state == AppOpsManager.MODE_IGNORED) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            // This branch only covers M up to below O.
            return Settings.canDrawOverlays(context);
        }
    }

    /**
     * 获取读取通知栏权限
     *
     * @param context 上下文
     */
    public static boolean isReadingNotificationGranted(@NonNull Context context) {
        try {
            // An exception while reading the listener set is treated as not granted.
            Set<String> set = NotificationManagerCompat.getEnabledListenerPackages(context);
            return set.contains(context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isAutoStart(Context context) {
        // This is a stored flag. The key must match the spelling used by whatever code writes it.
        return AdsSpUtil.getInstance(context).getBoolean("auto_start_perimission", false);
    }

    public static boolean isDefaultPhoneCallApp(Context context) {
        // Below M, or without a telecom service, this returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TelecomManager tm = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            if (tm != null) {
                return context.getPackageName().equals(tm.getDefaultDialerPackage());
            }
        }
        return false;
    }

    public static boolean isIgnoreBatteryOptions(Context context) {
        return DeviceUtils.isIgnoreBatteryOptions(context);
    }

    public static boolean isUsagePermission() {
        return UsagePermissionUtils.isUsageAccess();
    }

    /**
     * @Description: 判断是否已经赋予全部权限
     */
    public static boolean ifAllPermissionGranted(@NonNull Context context) {
        // The overlay check here is the stored flag, not a system query. The checks short-circuit
        // on the first false.
        if (isOverlayPermissionGranted(context) &&
                isReadingNotificationGranted(context) &&
                isAutoStart(context) &&
                isIgnoreBatteryOptions(context) &&
                isUsagePermission()) {
            return true;
        }
        return false;
    }

    /**
     * @Description: 判断是否全部权限异常
     */
    public static boolean ifAllPermissionUngranted(@NonNull Context context) {
        // This is true only when every check fails. A mix of granted and not granted makes both
        // this and ifAllPermissionGranted return false.
        if (!isOverlayPermissionGranted(context) &&
                !isReadingNotificationGranted(context) &&
                !isAutoStart(context) &&
                !isIgnoreBatteryOptions(context) &&
                !isUsagePermission()) {
            return true;
        }
        return false;
    }

}
