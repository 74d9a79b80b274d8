package com.mivelor.sid.util;

import com.dorrito.sdwifi.toastlib.ToastLib;

/**
 * Toasts on the application context, shown at the bottom like ToastLib's.
 */
public class ToastUitl {

    public static void showShort(String message) {
        ToastLib.showShortBottomToast(Utils.getApp(), message);
    }

    public static void showLong(String message) {
        ToastLib.showLongBottomToast(Utils.getApp(), message);
    }
}
