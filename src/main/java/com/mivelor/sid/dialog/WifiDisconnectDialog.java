/*
 * A confirm-or-cancel dialog about a Wi-Fi disconnect. Its layout and buttons are created in
 * onCreate, which runs on the first show. Cancel dismisses the dialog, while confirm only forwards
 * to the listener. That listener must be set through setOnWifiDialogListener before the confirm
 * button is tapped.
 */
package com.mivelor.sid.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.dorrito.keep.R;

public class WifiDisconnectDialog extends Dialog implements View.OnClickListener{
    private Context mContext;
    private String capabilities;
    private Button cancel_button;
    private Button cofirm_button;
    private OnWifiDialogListener onWifiDialogListener;
    private boolean isSee = false;

    public void setOnWifiDialogListener(OnWifiDialogListener onWifiDialogListener) {
        this.onWifiDialogListener = onWifiDialogListener;
    }

    public WifiDisconnectDialog(@NonNull Context context) {
        // Uses the dialog_download style.
        super(context, R.style.dialog_download);
        mContext = context;
    }

    /**
     * The views exist only after this runs, so the button fields are null until the dialog is
     * first shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(com.dorrito.sdwifi.R.layout.dialog_wifi_disconnect, null);
        setContentView(view);
        initView(view);
        initListener();

    }

    private void initListener() {
        cancel_button.setOnClickListener(this);
        cofirm_button.setOnClickListener(this);

    }

    private void initView( View view) {
        cancel_button = view.findViewById(com.dorrito.sdwifi.R.id.cancel_button);
         cofirm_button = view.findViewById(com.dorrito.sdwifi.R.id.cofirm_button);

    }

    @Override
    public void onClick(View v) {
        // The confirm branch does not dismiss the dialog; closing it is left to the listener.
        int id = v.getId();
        if (id == com.dorrito.sdwifi.R.id.cancel_button) {
            dismiss();
        } else if (id == com.dorrito.sdwifi.R.id.cofirm_button) {
            onWifiDialogListener.onConfirmClick();
        }

    }


    /**
     * Only onConfirmClick is called from this dialog; the cancel button dismisses the dialog
     * directly.
     */
    public interface OnWifiDialogListener{

        void onCancelClick();

        void onConfirmClick();
    }
}
