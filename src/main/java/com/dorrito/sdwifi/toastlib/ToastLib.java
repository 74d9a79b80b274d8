package com.dorrito.sdwifi.toastlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.dorrito.sdwifi.R;

/**
 * Toasts shown at the bottom of the screen, centred horizontally. They may be requested from any
 * thread; off the main thread they are posted to it.
 */
public class ToastLib {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void showShortBottomToast(Context context, String message) {
        showBottomToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showShortBottomToast(Context context, @StringRes int messageRes) {
        showBottomToast(context, context.getString(messageRes), Toast.LENGTH_SHORT);
    }

    public static void showLongBottomToast(Context context, String message) {
        showBottomToast(context, message, Toast.LENGTH_LONG);
    }

    private static void showBottomToast(Context context, String message, int duration) {
        if (context == null) {
            return;
        }
        // The application context keeps the toast from holding on to an activity.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Runnable show = () -> {
            Toast toast = Toast.makeText(appContext, message, duration);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                    appContext.getResources().getDimensionPixelOffset(R.dimen.toast_lib_bottom_offset));
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN_HANDLER.post(show);
        }
    }
}
