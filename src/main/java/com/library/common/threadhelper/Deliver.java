package com.library.common.threadhelper;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands work to the main thread.
 */
public final class Deliver {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private Deliver() {
    }

    /**
     * Queue a task on the main thread. It runs later even when called from the main thread.
     *
     * @param runnable the task
     */
    public static void post(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }
}
