package com.norroro.window;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.core.content.PermissionChecker;

import com.norroro.lock.utils.BaseCommonUtil;
import com.norroro.lock.utils.KeepLog;
import com.norroro.lock.utils.SystemHelper;
import com.norroro.window.phone.LockerPhoneStateListener;

import java.util.concurrent.TimeUnit;

/**
 * Process-wide holder for the lock-screen alarm and call flags. getInstance is synchronized, so
 * concurrent first calls still share one instance.
 */
public class LockerWindowHelper {
    public static final int WINDOW_MODE_V = 0;
    public static final int WINDOW_MODE_A = 1;
    public static final long ALARM_ALERT_TIMEOUT = TimeUnit.MINUTES.toMillis(2);
    public static final LockerPhoneStateListener PHONE_STATE_LISTENER = new LockerPhoneStateListener();
    private static LockerWindowHelper mInstance;
    public boolean alarmAlert;
    public long alarmTime;
    public boolean inCall;

    public synchronized static LockerWindowHelper getInstance() {
        if (mInstance == null) {
            mInstance = new LockerWindowHelper();
        }
        return mInstance;
    }

    /**
     * init phone listener
     */
    @SuppressLint("WrongConstant")
    public void initPhoneListener() {
        // Registers only in the main process and only once the app is available. From API 23 (M)
        // on, the permission check is skipped, and any failure from listen is only logged.
        if (SystemHelper.isMainProcess() && BaseCommonUtil.getApp() != null &&
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || PermissionChecker.checkSelfPermission(BaseCommonUtil.getApp(), Manifest.permission.READ_PHONE_STATE) == PermissionChecker.PERMISSION_GRANTED)) {
            try {
                ((TelephonyManager) BaseCommonUtil.getApp().getSystemService(Context.TELEPHONY_SERVICE)).listen(PHONE_STATE_LISTENER, PhoneStateListener.LISTEN_CALL_STATE);
            } catch (Exception e) {
                KeepLog.e(e.getMessage());
            }
        }
    }


    /**
     * 获取锁屏页闹钟弹出的状态
     *
     * @return 是否真正的弹出闹钟提示
     */
    public boolean isAlarmAlert() {
        // 超时或系统时间回拨时清除闹钟弹出状态
        if ((System.currentTimeMillis() - alarmTime) >= ALARM_ALERT_TIMEOUT || alarmTime > System.currentTimeMillis()) {
            // Cleared once 2 minutes have passed or the clock is behind alarmTime. Example: set at
            // T, it reads true until T+119999 and false from T+120000.
            alarmAlert = false;
            alarmTime = 0;
        }
        return alarmAlert;
    }

    /**
     * 获取当前电话的状态
     *
     * @return 是否处于电话状态
     */
    public boolean isInCall() {
        KeepLog.e("当前的电话状态：" + inCall);
        return inCall;
    }

    /**
     * 设置锁屏页闹钟弹出的状态
     */
    public void setAlarmAlertStatus(boolean status) {
        // Only true restamps alarmTime. Setting false leaves the old time, which does not matter
        // because the flag is already false.
        if (status) {
            alarmTime = System.currentTimeMillis();
        }
        alarmAlert = status;
    }

    /**
     * 设置当前电话状态
     */
    public void setInCallStatus(boolean status) {
        inCall = status;
    }
}
