/*
 * Shows a dialog with a use button and a close control that back and outside taps cannot close.
 * The choice goes to a PermissionConfirmedCallback passed into the constructor. Views are looked
 * up in onCreate on first show. Each handler cancels the dialog first and then calls onConfirmed
 * or onCancel, skipping the call when the callback is null.
 */
package com.mivelor.sid.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorrito.lock.R;

public class PermissionDialog extends Dialog {
    private TextView tv_privacy;
    private TextView tv_service;
    private TextView iv_close;
    private TextView tv_desc;
    private Button btn_use;
    private PermissionConfirmedCallback callback;
    public PermissionDialog(@NonNull Context context,PermissionConfirmedCallback callback) {
        super(context, R.style.dialog);
        this.callback = callback;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dorrito.sdwifi.R.layout.dialog_permission);
        tv_privacy = findViewById(com.dorrito.sdwifi.R.id.tv_privacy);
        tv_service = findViewById(com.dorrito.sdwifi.R.id.tv_service);
        iv_close = findViewById(com.dorrito.sdwifi.R.id.iv_close);
        btn_use = findViewById(com.dorrito.sdwifi.R.id.btn_use);
        tv_desc = findViewById(com.dorrito.sdwifi.R.id.tv_desc);
        btn_use.setOnClickListener(v -> {
            // The dialog is already closing when the callback runs, and cancel also fires any
            // OnCancelListener set on it.
            cancel();
            if (callback != null) {
                callback.onConfirmed();
            }
        });
        iv_close.setOnClickListener(v -> {
            cancel();
            if (callback != null) {
                callback.onCancel();
            }
        });

    }

    public interface  PermissionConfirmedCallback{
        void onConfirmed();
        void onCancel();
    }
}
