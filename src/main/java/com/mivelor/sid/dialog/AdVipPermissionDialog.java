/*
 * Displays a single-button dialog that back and outside taps cannot close. Pressing confirm calls
 * the DialogCallback's confirm method, when a callback is set, and then cancels the dialog.
 */
package com.mivelor.sid.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorrito.sdwifi.R;

public class AdVipPermissionDialog extends Dialog {
    private DialogCallback callback;
    private TextView tv_confirm;

    public AdVipPermissionDialog(@NonNull Context context) {
        super(context);
        if (getWindow() != null)
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_advip_permission, null);
         tv_confirm=view.findViewById(R.id.dialog_advip_permission_confirm);
        setContentView(view);
        // The user cannot dismiss it with back or an outside tap, so the confirm button is how it
        // closes.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setDialogCallback(DialogCallback callback){
        this.callback = callback;
    }

    @Override
    public void show() {
        super.show();
        // The handler is attached in show(), so it exists only after the first show.
        tv_confirm.setOnClickListener(v -> {
            if (callback != null) callback.onConfirmButtonClicked();
            cancel();
        });

    }



}
