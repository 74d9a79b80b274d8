package com.renrimex.mjadsdk.listeners;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Set by an adapter on the {@code MJAdView} it loaded: the view calls it when the caller shows
 * the ad and when the caller destroys it.
 */
public interface IOnViewListener {

    /**
     * @param activity  the activity to show in, or null when the caller gave none
     * @param container the caller's container, or null
     */
    void onShow(Activity activity, ViewGroup container);

    void onDestroy();
}
