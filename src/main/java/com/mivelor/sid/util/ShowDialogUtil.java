/*
 * Reads the time saved under "wall_dialog_time", 0 when absent, and compares it with the current
 * time in milliseconds.
 */
package com.mivelor.sid.util;

import android.content.Context;

public class ShowDialogUtil {

    public static void showWallDialog(Context context) {
        long beforeDate = SPUtils.getLong("wall_dialog_time");
        long nowDate = System.currentTimeMillis();
        int result = Long.valueOf(nowDate).compareTo(Long.valueOf(beforeDate));
    }
}
