/*
 * Shows a two-choice dialog from an inflated layout and logs a show event at construction. It
 * keeps the default cancel behaviour, so back or an outside tap can close it without reaching the
 * callback. Handlers are set in show(), and each button notifies the optional DialogCallback and
 * then cancels.
 */
package com.mivelor.sid.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.dorrito.analytics.AnalyticsUtils;
import com.dorrito.sdwifi.R;

public class AdVipGuideDialog extends Dialog {
    private DialogCallback callback;
    private View confirmView,cancelView;

    public AdVipGuideDialog(@NonNull Context context) {
        super(context);
        if (getWindow() != null)
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_vip_guide, null);
        // Both targets are plain Views, so any view in the layout can act as a button.
        confirmView = view.findViewById(R.id.ad_free_dialog_confirm);
        cancelView = view.findViewById(R.id.ad_free_dialog_cancel);

        setContentView(view);
        AnalyticsUtils.log2("WiFiKey_vip_dialog_show");
    }

    public void setDialogCallback(DialogCallback callback){
        this.callback = callback;
    }

    @Override
    public void show() {
        super.show();



        confirmView.setOnClickListener(v -> {
            if (callback != null) callback.onConfirmButtonClicked();
            // Cancelling after the callback closes the dialog whichever button was pressed.
            cancel();
        });

        cancelView.setOnClickListener(v -> {
            if (callback != null) callback.onCancelButtonClicked();
            cancel();
        });
    }



}
