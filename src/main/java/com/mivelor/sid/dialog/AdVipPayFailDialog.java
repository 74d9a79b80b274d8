/*
 * Presents a two-button dialog from its own layout that back and outside taps cannot close. There
 * is no analytics call. Confirm and cancel handlers are attached in show(). Each calls the
 * matching DialogCallback method when one is set and then cancels the dialog.
 */
package com.mivelor.sid.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorrito.sdwifi.R;

public class AdVipPayFailDialog extends Dialog {
    private DialogCallback callback;
    private TextView tv_cancel,tv_confirm;

    public AdVipPayFailDialog(@NonNull Context context) {
        super(context);
        if (getWindow() != null)
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_advip_pay_fail, null);
         tv_cancel=view.findViewById(R.id.dialog_advip_pay_fail_cancel);
         tv_confirm=view.findViewById(R.id.dialog_advip_pay_fail_confirm);
        setContentView(view);
        // With back and outside taps blocked, the two buttons are how the user closes it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setDialogCallback(DialogCallback callback){
        this.callback = callback;
    }

    @Override
    public void show() {
        super.show();
        // setOnClickListener replaces any earlier listener, so showing the same instance twice
        // still leaves one handler per button.
        tv_confirm.setOnClickListener(v -> {
            if (callback != null) callback.onConfirmButtonClicked();
            cancel();
        });

        tv_cancel.setOnClickListener(v -> {
            if (callback != null) callback.onCancelButtonClicked();
            cancel();
        });
    }



}
