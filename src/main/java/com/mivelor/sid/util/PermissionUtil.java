/*
 * Static permission checks that hold no state; each returns a boolean for App.getContext() or a
 * passed context. Runtime permissions go through checkSelfPermission. Usage-stats and overlay
 * access are app ops, checked through AppOpsManager, with a reflective path for overlays on API 19
 * to 22. The helpers named is… and has… for single permissions return true when the permission is
 * missing. isAppUsagePermissionGranted and checkFloatPermission return true when access is
 * granted.
 */
package com.mivelor.sid.util;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.mivelor.sid.App;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class PermissionUtil {

    public static final String TAG = "Permission";

    /**
     * Throwing here stops instantiation, including through reflection.
     */
    private PermissionUtil() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    /**
     * 判断是否缺少权限
     *
     * @param context     上下文
     * @param permissions 检测的权限列表
     * @return {@code true} if denied or {@code false} if granted
     */
    public static boolean lacksPermissions(Context context, String[] permissions) {
        // Stops at the first denied permission. An empty array returns false, and a null array
        // throws NullPointerException.
        for (String permission : permissions) {
            if (lacksPermission(context, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否缺少权限
     *
     * @param context    上下文
     * @param permission 检测的权限
     * @return {@code true} if denied or {@code false} if granted
     */
    public static boolean lacksPermission(Context context, String permission) {
        // True only for an explicit PERMISSION_DENIED result.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * 读取手机状态权限
     *
     * @return {@code true} if not granted
     */
    public static boolean isReadPhoneState() {
        // Despite the name, returns true when READ_PHONE_STATE is not granted; the storage, camera
        // and location helpers below follow the same inverted rule.
        return ActivityCompat.checkSelfPermission(App.getContext(),
                android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 读取读写外部存储权限是否拥有
     *
     * @return {@code true} if not granted
     */
    public static boolean isCanReadAndWriteExternalStorage() {
        return ActivityCompat.checkSelfPermission(App.getContext(),
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }


    /**
     * 相机权限
     *
     * @return {@code true} if not granted
     */
    public static boolean hasCameraPermission() {
        // Returns true when CAMERA is missing, not when it is held.
        return ActivityCompat.checkSelfPermission(App.getContext(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 定位权限
     *
     * @return {@code true} if not granted
     */
    public static boolean hasLocationPermission() {
        return ActivityCompat.checkSelfPermission(App.getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * is AppUse Permission Granted
     *
     * @return true if permission granted
     */
    public static boolean isAppUsagePermissionGranted() {
        // Stays false if the AppOpsManager service is unavailable.
        boolean granted = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                AppOpsManager appOpsManager = (AppOpsManager) App.getContext().getSystemService(
                        Context.APP_OPS_SERVICE);
                if (null != appOpsManager) {
                    // Only MODE_ALLOWED counts as granted; MODE_DEFAULT, MODE_IGNORED and
                    // MODE_ERRORED all give false.
                    int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                            android.os.Process.myUid(), App.getContext().getPackageName());
                    granted = (mode == AppOpsManager.MODE_ALLOWED);
                }

                return granted;
            } else {
                // Below API 19 the check is skipped and access is assumed.
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure during the check is reported as not granted.
            return false;
        }
    }

    /**
     * 判断 悬浮窗口权限是否打开
     *
     * @param context 上下文
     * @return {@code true: 是}
     */
    public static boolean checkFloatPermission(Context context) {
        // Below API 19 overlay access is assumed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }
        // 6.0 以下通过反射调用 AppOpsManager.checkOp 检查悬浮窗操作
        if (Build.VERSION.SDK_INT < 23) {
            Class clazz = null;
            try {
                clazz = Class.forName("android.content.Context");
                Field serviceField = clazz.getDeclaredField("APP_OPS_SERVICE");
                serviceField.setAccessible(true);
                // APP_OPS_SERVICE is static, so get ignores its argument; a non-String value ends
                // the check with false.
                Object object = serviceField.get(clazz);
                if (!(object instanceof String)) {
                    return false;
                }
                String operationKey = (String) object;

                Method getSystemServiceMethod = clazz.getMethod(
                        "getSystemService", String.class);
                Object systemManager = getSystemServiceMethod.invoke(context, operationKey);
                clazz = Class.forName("android.app.AppOpsManager");

                Field modeField = clazz.getDeclaredField("MODE_ALLOWED");
                modeField.setAccessible(true);

                // checkOp is invoked reflectively with an op code, the calling uid and this
                // package. Its result is compared with MODE_ALLOWED, also read by reflection. Any
                // exception on the way, including a failed cast, gives false.
                Method checkMethod = clazz.getMethod("checkOp", Integer.TYPE, Integer.TYPE, String.class);
                Object result = checkMethod.invoke(systemManager, 24, Binder.getCallingUid(),
                        context.getPackageName());
                return ((Integer) result).intValue() == modeField.getInt(clazz);
            } catch (Exception e) {

                return false;
            }
        }
        // From API 26, either canDrawOverlays or an allowed or ignored app-op mode counts as
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppOpsManager appOpsMgr = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            if (appOpsMgr == null) {
                return false;
            }
            int status = appOpsMgr.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, android.os.Process.myUid(), context.getPackageName());
            return Settings.canDrawOverlays(context) || status == AppOpsManager.MODE_ALLOWED || status == AppOpsManager.MODE_IGNORED;
        } else {
            // On API 23 to 25, an allowed or ignored mode returns true. MODE_ERRORED and every
            // other mode both fall back to canDrawOverlays.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AppOpsManager appOpsMgr = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                int mode = appOpsMgr.checkOpNoThrow("android:system_alert_window", android.os.Process.myUid(), context.getPackageName());

                if (mode == AppOpsManager.MODE_ALLOWED || mode == AppOpsManager.MODE_IGNORED) {
                    return true;
                } else if (mode == AppOpsManager.MODE_ERRORED) {
                    return Settings.canDrawOverlays(context);
                }
            }
            return Settings.canDrawOverlays(context);
        }
    }
}
