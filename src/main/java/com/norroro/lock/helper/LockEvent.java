/*
 * Callback contract an embedding app implements to hear about lock screen lifecycle and system
 * events; LockEventHelper keeps one implementation and forwards to it.
 */
package com.norroro.lock.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface LockEvent {
    public void onLockShow(Context context);


    public void onPackageChange(Context context, Intent intent);

    public void onScreenOn(Context context);

    public void onScreenOff(Context context);

    public void onUserPresent(Context context);

    public void onHomeKeyPressed(Context context);

    /**
     * Both boolean queries answer false through LockEventHelper when no listener is registered.
     */
    public boolean getHomeGesture(Context context);

    public boolean getHomeRecentapps(Context context);

    public void onActivityransfer(String packageName);

    public void onLockComplete(Activity activity);

    public void onLockFinish(Activity activity);

    public void onOnePxShow(Context context);

    public int onLockRefresh();

}
