/*
 * Shows a dialog whose button counts down from 3 seconds and then closes itself and confirms
 * through the callback. One runnable on the main-thread handler updates the label, then either
 * reschedules itself a second later or finishes. Tapping the button confirms at once. Any cancel
 * removes the pending tick, so the countdown cannot fire after the dialog is gone.
 */
package com.mivelor.sid.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorrito.sdwifi.R;

public class WatchVideoDialog extends Dialog {
    public interface CompleteCallback {
        void onConfirmed();
    }

    /**
     * Seconds left. Each tick shows it first and then decrements it, so the label reads 3, 2, 1, 0
     * across about three seconds.
     */
    private int count = 3;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public WatchVideoDialog(@NonNull Context context, CompleteCallback callback) {
        super(context);

        WatchVideoDialog dialog = this;

        Window window = getWindow();
        if (null != window) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.watch_video_dialog, null);
        setContentView(view);

        TextView tv_bottom = view.findViewById(R.id.watch_video_button);

        // Counts down once per second, then closes the dialog and confirms
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The label is set before the check so the final tick shows "0s" before closing.
                tv_bottom.setText("马上体验（" + count + "s）");
                if (count <= 0) {
                    dialog.cancel();
                    if (null != callback) {
                        callback.onConfirmed();
                    }
                } else {
                    count--;
                    handler.postDelayed(this, 1000);
                }
            }
        };

        tv_bottom.setOnClickListener(v -> {
            // Dropping the scheduled tick here keeps the countdown from calling onConfirmed a
            // second time after the tap.
            handler.removeCallbacks(runnable);
            dialog.cancel();
            if (null != callback) {
                callback.onConfirmed();
            }
        });

        // This runs for every cancel, including back press or an outside touch. That path stops
        // the countdown without calling the callback.
        this.setOnCancelListener(dialog1 -> handler.removeCallbacks(runnable));

        // The first tick runs on the next main-loop pass, so "3s" appears right away rather than
        // after a delay.
        handler.post(runnable);
    }

}
