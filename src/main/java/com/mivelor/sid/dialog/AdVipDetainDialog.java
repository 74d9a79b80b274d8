/*
 * Builds a modal dialog with two text buttons from an inflated layout, and logs an analytics event
 * as soon as it is constructed. Click handlers are attached only in show(). Each button reports to
 * the optional DialogCallback and then cancels the dialog. show() also paints the confirm label
 * with a horizontal gold gradient. setDialogCallback can be called before or after show(), because
 * the handlers read the field at click time.
 */
package com.mivelor.sid.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorrito.analytics.AnalyticsUtils;
import com.dorrito.sdwifi.R;

public class AdVipDetainDialog extends Dialog {
    private DialogCallback callback;
    private TextView tv_cancel,tv_confirm;

    public AdVipDetainDialog(@NonNull Context context) {
        super(context);
        if (getWindow() != null)
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_advip_detain, null);
         tv_cancel=view.findViewById(R.id.dialog_advip_detain_cancel);
         tv_confirm=view.findViewById(R.id.dialog_advip_detain_confirm);
        setContentView(view);
        // Back and outside taps cannot close it, so the user leaves through the two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // The event is logged on construction, not on show, so a dialog that is built but never
        // shown still counts.
        AnalyticsUtils.log2("WiFiKey_vip_back_dialog");
    }

    public void setDialogCallback(DialogCallback callback){
        this.callback = callback;
    }

    @Override
    public void show() {
        super.show();

// 创建渐变色的着色器
        Shader shader = new LinearGradient(0, 0, tv_confirm.getPaint().getTextSize() * tv_confirm.getText().length(), 0, Color.parseColor("#E0C99A"), Color.parseColor("#CFA328"), Shader.TileMode.CLAMP);

// 给TextView的画笔设置着色器并重绘
        tv_confirm.getPaint().setShader(shader);
        // The gradient width is text size times character count. For a 40px size and 4 characters
        // it runs from x=0 to x=160, and CLAMP holds the end colour past that. Invalidating forces
        // a redraw with the new shader.
        tv_confirm.invalidate();


        tv_confirm.setOnClickListener(v -> {
            if (callback != null) callback.onConfirmButtonClicked();
            // The callback runs before cancel(), so it sees the dialog still open.
            cancel();
        });

        tv_cancel.setOnClickListener(v -> {
            if (callback != null) callback.onCancelButtonClicked();
            cancel();
        });
    }



}
