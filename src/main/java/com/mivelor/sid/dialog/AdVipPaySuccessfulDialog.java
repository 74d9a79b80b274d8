/*
 * Shows a dialog that cannot be cancelled by back or outside taps, with one confirm button and a
 * description label that callers can rewrite. Only onConfirmButtonClicked is ever sent to the
 * DialogCallback.
 */
package com.mivelor.sid.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorrito.sdwifi.R;

//支付成功弹窗
public class AdVipPaySuccessfulDialog extends Dialog {
    private DialogCallback callback;
    private TextView tv_confirm;
    private TextView tv_desc;


    public AdVipPaySuccessfulDialog(@NonNull Context context) {
        super(context);
        if (getWindow() != null)
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_advip_pay_successful, null);
         tv_confirm=view.findViewById(R.id.dialog_advip_pay_successful_confirm);
         // The description view is kept so setTv_desc can change its text after construction,
         // before or after show().
         tv_desc=view.findViewById(R.id.advip_pay_successful_tv1);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setDialogCallback(DialogCallback callback){
        this.callback = callback;
    }

    public void setTv_desc(String desc) {
        this.tv_desc.setText(desc);
    }

    @Override
    public void show() {
        super.show();
        // Confirm notifies the callback first and then cancels. Since back and outside taps are
        // blocked, this button is the user's exit.
        tv_confirm.setOnClickListener(v -> {
            if (callback != null) callback.onConfirmButtonClicked();
            cancel();
        });


    }



}
