package com.mivelor.sid.util;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Runs runnables on the main thread, like a Handler, while the message queue holds them only
 * weakly: the runnables are kept by this object, so a screen that drops its WeakHandler is not
 * held by pending messages.
 */
public class WeakHandler {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    // Posted wrapper -> the runnable it runs. Entries leave when the wrapper runs or is removed.
    private final Map<WeakRunnable, Runnable> mPending = new IdentityHashMap<>();

    public final boolean post(Runnable r) {
        return mHandler.post(wrap(r));
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return mHandler.postDelayed(wrap(r), delayMillis);
    }

    /**
     * As Handler.removeCallbacksAndMessages; a null token removes everything posted here.
     */
    public final void removeCallbacksAndMessages(Object token) {
        mHandler.removeCallbacksAndMessages(token);
        if (token == null) {
            synchronized (mPending) {
                mPending.clear();
            }
        }
    }

    private WeakRunnable wrap(Runnable r) {
        if (r == null) {
            throw new NullPointerException("Runnable can't be null");
        }
        WeakRunnable weakRunnable = new WeakRunnable(this, r);
        synchronized (mPending) {
            mPending.put(weakRunnable, r);
        }
        return weakRunnable;
    }

    private static class WeakRunnable implements Runnable {
        private final WeakReference<WeakHandler> mOwner;
        private final WeakReference<Runnable> mDelegate;

        WeakRunnable(WeakHandler owner, Runnable delegate) {
            mOwner = new WeakReference<>(owner);
            mDelegate = new WeakReference<>(delegate);
        }

        @Override
        public void run() {
            WeakHandler owner = mOwner.get();
            Runnable delegate = mDelegate.get();
            if (owner != null) {
                synchronized (owner.mPending) {
                    owner.mPending.remove(this);
                }
            }
            if (delegate != null) {
                delegate.run();
            }
        }
    }
}
