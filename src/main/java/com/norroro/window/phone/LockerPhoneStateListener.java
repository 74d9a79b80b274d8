package com.norroro.window.phone;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.library.common.cache.SPUtils;
import com.norroro.lock.LockScreenSDK;
import com.norroro.lock.activity.PhoneCallActivity;
import com.norroro.lock.manager.BackEngine;
import com.norroro.lock.utils.BaseCommonUtil;
import com.norroro.lock.utils.KeepLog;
import com.norroro.window.LockerWindowHelper;
import com.renrimex.mjadsdk.MJAd;
import com.dorrito.analytics.AnalyticsUtils;

/**
 * callState keeps the previous state so each transition is handled once. A callback that repeats
 * the same state matches no branch and is ignored.
 */
public class LockerPhoneStateListener extends PhoneStateListener {

    private static final String TAG = "LockerPhoneStateListener";
    public int callState = 0;

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        // Incoming (IDLE to RINGING), answered (RINGING to OFFHOOK) and outgoing (IDLE to OFFHOOK)
        // calls all mark the phone as in a call. OFFHOOK to RINGING matches nothing, so callState
        // stays OFFHOOK.
        if (callState == TelephonyManager.CALL_STATE_IDLE && state == TelephonyManager.CALL_STATE_RINGING) {
            //响铃
            KeepLog.d(TAG, "LockerPhoneStateListener -> 来电");
            LockerWindowHelper.getInstance().setInCallStatus(true);
            callState = state;
        } else if (callState == TelephonyManager.CALL_STATE_RINGING && state == TelephonyManager.CALL_STATE_OFFHOOK) {
            KeepLog.d(TAG, "LockerPhoneStateListener -> 接听");
            LockerWindowHelper.getInstance().setInCallStatus(true);
            callState = state;
        } else if (callState == TelephonyManager.CALL_STATE_IDLE && state == TelephonyManager.CALL_STATE_OFFHOOK) {
            KeepLog.d(TAG, "LockerPhoneStateListener -> 拨打");
            LockerWindowHelper.getInstance().setInCallStatus(true);
            callState = state;
        } else if (callState != TelephonyManager.CALL_STATE_IDLE && state == TelephonyManager.CALL_STATE_IDLE) {
            KeepLog.d(TAG, "LockerPhoneStateListener -> 挂断");
            LockerWindowHelper.getInstance().setInCallStatus(false);
            AnalyticsUtils.log2("WiFiKey_tools_call_over_action");
            startCallDownActivity(BaseCommonUtil.getApp(), false);
            callState = state;
        }
    }

    @SuppressLint("WrongConstant")
    public void startCallDownActivity(Context context, boolean bean) {

        // Feature switch read from preferences; any value other than 1 skips the launch.
        if (1 != SPUtils.getInstance().getInt("phone_call_down_switch")) {
            return;
        }

        // With the lock open, the launch also needs MJAd.isHavePlan(); otherwise both branches
        // build the same intent.
        if (LockScreenSDK.isOpenLock) {
            if (!MJAd.isHavePlan()) {
                return;
            }
            Intent intent = new Intent(context, PhoneCallActivity.class);
            // NEW_TASK is required because the context passed here is the application, not an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("key_bean", bean);
            // false goes through BackEngine, true starts directly; the listener always passes
            // false.
            if (!bean) {
                BackEngine.getInstance().startActivity(context, intent);
            } else {
                context.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(context, PhoneCallActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("key_bean", bean);
            if (!bean) {
                BackEngine.getInstance().startActivity(context, intent);
            } else {
                context.startActivity(intent);
            }
        }
    }

}
