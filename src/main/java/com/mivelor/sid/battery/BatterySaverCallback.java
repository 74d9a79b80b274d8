package com.mivelor.sid.battery;

import com.mivelor.sid.util.GeneralTransitionCallback;

/**
 * Implemented by BatterySaverActivity. Each page of the battery saver tells the host that it is
 * done; the transition page's end comes through GeneralTransitionCallback.
 */
public interface BatterySaverCallback extends GeneralTransitionCallback {

    /**
     * The scan is done and the chosen apps are in BatterySaverRepository.
     *
     * @param ref the page the next page reports as its referrer
     */
    void onBatterySaverScanningFinished(String ref);

    /**
     * Every chosen app has been stopped.
     *
     * @param ref the page the next page reports as its referrer
     */
    void onBatterySaverProgressFinished(String ref);
}
