/*
 * Shows a full-screen progress dialog built from a layout resource id, with optional message text.
 * setMessage stores the text and showMessage pushes it into the view. showMessage runs from
 * onCreate and from updateLoadingMessage. Before onCreate the view is null and only the stored
 * string changes. A null or empty message leaves the view as the layout defines it, and it does
 * not clear earlier text.
 */
package com.mivelor.sid.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorrito.keep.R;

public class EasyProgressDialog extends Dialog {

    private TextView message;
    private String mMessage;
    private int mLayoutId;
    private Context mContext;

    public EasyProgressDialog(Context context, int theme, int layoutId) {
        super(context, theme);
        mContext = context;
        // Width and height are set to fill the window at construction, before any content exists.
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(params);
        mLayoutId = layoutId;
    }

    public EasyProgressDialog(Context context, int layoutId, String message) {
        this(context, R.style.easy_dialog_style, layoutId);
        setMessage(message);
    }

    public EasyProgressDialog(Context context, String message) {
        this(context, R.style.easy_dialog_style, com.dorrito.sdwifi.R.layout.progressbar);
        setMessage(message);
    }

    public EasyProgressDialog(Context context) {
        this(context, R.style.easy_dialog_style, com.dorrito.sdwifi.R.layout.progressbar);
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void updateLoadingMessage(String message) {
        mMessage = message;
        showMessage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout may vary, but it must contain the fixed message id looked up next, or
        // showMessage finds null and does nothing.
        setContentView(mLayoutId);
        message = findViewById(com.dorrito.sdwifi.R.id.easy_progress_dialog_message);
        showMessage();
    }

    private void showMessage() {
        if (message != null) {
            if (!TextUtils.isEmpty(mMessage)) {
                message.setVisibility(View.VISIBLE);
                message.setText(mMessage);
            }
        }
    }

}
