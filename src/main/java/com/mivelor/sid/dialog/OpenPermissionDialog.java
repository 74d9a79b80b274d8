/*
 * Shows a permission prompt that back and outside taps cannot close, with body text that can be
 * set before show. Views are looked up in onCreate, which runs on the first show. show() then
 * copies any non-empty content into the text view, so setContentText takes effect on the next
 * show. The open button dismisses and then calls the optional OnPermissionCallBack, while the
 * close image only dismisses and logs an event.
 */
package com.mivelor.sid.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrito.analytics.AnalyticsUtils;
import com.dorrito.keep.R;

public class OpenPermissionDialog extends Dialog {

    private ImageView iv_close;
    private Button btn_open;
    private OnPermissionCallBack callBack;
    private String content;

    private TextView tv_content;
    private Context mContext;

    public OpenPermissionDialog(Context context) {
        super(context, R.style.custom_dialog);
        mContext=context;
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public OpenPermissionDialog setCanceledCallback(OnPermissionCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dorrito.sdwifi.R.layout.dialog_open_permission);
        tv_content = findViewById(com.dorrito.lock.R.id.tv_permission_content);
        setDialogProperty();
        initView();
    }

    @Override
    public void show() {
        super.show();
        if (!TextUtils.isEmpty(content)) {
            // super.show() has already run onCreate, so tv_content is set by this point.
            tv_content.setText(content);
        }
    }

    private void initView() {
        btn_open = findViewById(com.dorrito.sdwifi.R.id.btn_open);
        iv_close = findViewById(com.dorrito.sdwifi.R.id.iv_close);
        btn_open.setOnClickListener(v -> {
            dismiss();
            if (callBack != null) {
                callBack.onConfirmed();
            }
        });
        iv_close.setOnClickListener(v -> {
            dismiss();
            AnalyticsUtils.log2("zyqx_3");
        });
    }

    public void setContentText(String content) {
        this.content = content;
    }



    private void setDialogProperty() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setOnKeyListener((dialog, keyCode, event) -> {
            // Consumes only the search key. Other keys fall through to default handling, where
            // back cannot cancel because of setCancelable(false).
            if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                return true;
            }
            return false;
        });
    }

    public interface OnPermissionCallBack {
        void onConfirmed();
    }
}
