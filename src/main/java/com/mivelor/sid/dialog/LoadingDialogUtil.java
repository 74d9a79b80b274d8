/*
 * Keeps one shared progress dialog in a static field and offers static calls to show, update,
 * query and dismiss it. A show call reuses the dialog when the Context is the same and replaces it
 * when the Context differs. It then applies the cancelable flag and optional cancel listener
 * before showing. Message updates act only while the dialog is visible.
 */
package com.mivelor.sid.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

public class LoadingDialogUtil {
    private static EasyProgressDialog progressDialog;

    /**
     * 显示弹出对话框
     */
    public static EasyProgressDialog showProgressDialog(Context context, String message) {
        return showProgressDialog(context, message, false, null);
    }

    /**
     * 显示弹出对话框
     */
    public static EasyProgressDialog showProgressDialog(Context context, String message, boolean cancelAble) {
        return showProgressDialog(context, message, cancelAble, null);
    }

    public static EasyProgressDialog showProgressDialog(Context context, String message, boolean cancelAble, DialogInterface.OnCancelListener onCancelListener) {
        if (progressDialog == null) {
            // The message is applied only when a new dialog is built; a reused dialog keeps its
            // earlier text.
            progressDialog = new EasyProgressDialog(context, message);
        } else if (progressDialog.getContext() != context) {
            dismissProgressDialog();//换了Context时先销毁旧的对话框
            progressDialog = new EasyProgressDialog(context, message);
        }
        progressDialog.setCancelable(cancelAble);
        if (onCancelListener != null) {
            // A null listener leaves any listener set earlier on a reused dialog in place.
            progressDialog.setOnCancelListener(onCancelListener);
        }
        progressDialog.show();
        return progressDialog;
    }

    public static void dismissProgressDialog() {

        if (progressDialog == null) {
            return;
        }
        // The field is cleared only after a visible dialog is dismissed. A hidden one stays
        // referenced and is reused by the next show with the same Context.
        if (progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
                progressDialog = null;
            } catch (Exception e) {
            }
        }
    }

    public static void setMessage(String message) {
        if (progressDialog != null && progressDialog.isShowing()) {
            if (!TextUtils.isEmpty(message)) {
                // This only stores the text on the dialog; updateLoadingMessage also refreshes the
                // view.
                progressDialog.setMessage(message);
            }
        }
    }

    public static void updateLoadingMessage(String message) {
        if (progressDialog != null && progressDialog.isShowing()) {
            if (!TextUtils.isEmpty(message)) {
                progressDialog.updateLoadingMessage(message);
            }
        }
    }

    public static boolean isShowing() {
        return null != progressDialog && progressDialog.isShowing();
    }
}
