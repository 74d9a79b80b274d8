package com.mivelor.sid.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class StatusBarUtil {
    /**
     * dark true gives dark status bar icons and text, for a light background; false gives the
     * default light ones. Does nothing for a null activity or below Android 6.0.
     */
    public static void darkMode(Activity activity, boolean dark) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
