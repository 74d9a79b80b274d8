package com.mivelor.sid.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorrito.sdwifi.R;

/**
 * Asks for the password of a secured network: confirm hands the SSID and the typed password to the
 * listener, the scan button offers the QR code instead, the eye shows or hides the password.
 * Without a listener a button only closes the dialog.
 */
public class WifiLinkDialog extends Dialog implements View.OnClickListener {

    private final Activity mActivity;
    private final String ssid;
    private final String capabilities;
    private EditText etPassword;
    private boolean isSee = false;
    private OnWifiDialogListener onWifiDialogListener;

    public WifiLinkDialog(@NonNull Activity activity, int themeResId, String ssid, String capabilities) {
        super(activity, themeResId);
        mActivity = activity;
        this.ssid = ssid;
        this.capabilities = capabilities;
    }

    public void setOnWifiDialogListener(OnWifiDialogListener onWifiDialogListener) {
        this.onWifiDialogListener = onWifiDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_wifi_link, null);
        setContentView(view);
        ((TextView) view.findViewById(R.id.tv_link_ssid)).setText(ssid);
        ((TextView) view.findViewById(R.id.tv_link_security)).setText(capabilities);
        etPassword = view.findViewById(R.id.et_link_password);
        view.findViewById(R.id.tv_link_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_link_scan).setOnClickListener(this);
        view.findViewById(R.id.tv_link_see).setOnClickListener(this);
        view.findViewById(R.id.tv_link_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (onWifiDialogListener == null && v.getId() != R.id.tv_link_see) {
            dismiss();
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_link_cancel) {
            onWifiDialogListener.onCancelClick();
        } else if (id == R.id.tv_link_scan) {
            onWifiDialogListener.onClickScan();
        } else if (id == R.id.tv_link_see) {
            isSee = !isSee;
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | (isSee
                    ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
            etPassword.setSelection(etPassword.getText().length());
        } else if (id == R.id.tv_link_confirm) {
            onWifiDialogListener.onConfirmClick(ssid, etPassword.getText().toString());
        }
    }

    public interface OnWifiDialogListener {
        void onCancelClick();

        void onConfirmClick(String name, String password);

        void onClickScan();
    }
}
