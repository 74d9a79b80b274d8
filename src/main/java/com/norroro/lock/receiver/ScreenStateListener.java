package com.norroro.lock.receiver;

import android.content.Context;

/**
 * Callbacks for screen on, screen off and user-present events; each receives a Context.
 */
public interface ScreenStateListener {
    void onScreenOn(Context context);
    void onScreenOff(Context context);
    void onUserPresent(Context context);
}
