/*
 * On confirm, requests READ_PHONE_STATE through RxPermissions for MemberActivity3. When it is
 * granted, it repeats toPay's WeChat and payId checks and orders through the activity's
 * package-private presenter, vId and payId.
 */
package com.mivelor.sid.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.mivelor.sid.dialog.DialogCallback;
import com.mivelor.sid.util.DeviceUtils;
import com.mivelor.sid.util.ToastUitl;
import com.tbruyelle.rxpermissions2.RxPermissions;

class PermissionDialogCallback implements DialogCallback {
    final MemberActivity3 activity;

    PermissionDialogCallback(MemberActivity3 activity) {
        this.activity = activity;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onConfirmButtonClicked() {
        RxPermissions rxPermission = new RxPermissions(activity);
        // A denied permission does nothing; the subscription is not kept, which the CheckResult
        // suppression allows.
        rxPermission.request(Manifest.permission.READ_PHONE_STATE).subscribe(aBoolean -> {
            if (aBoolean) {
                boolean isWXInstall = activity.wxApi.isWXAppInstalled() && DeviceUtils.isApkAvailable(activity, "com.tencent.mm");
                if (isWXInstall) {
                    if (TextUtils.isEmpty(activity.payId)) {
                        ToastUitl.showShort("获取订单失败，请稍后再试！");
                    } else {
                        activity.mPresenter.setUnifiedOrder(activity.vId, activity.payId);
                    }
                } else {
                    ToastUitl.showShort("请先安装微信");
                }
            }
        });
    }

    @Override
    public void onCancelButtonClicked() {
    }
}
