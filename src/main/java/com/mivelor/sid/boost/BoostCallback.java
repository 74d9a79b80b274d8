package com.mivelor.sid.boost;

/**
 * Implemented by BoostActivity, which moves the memory boost from one step to the next.
 */
public interface BoostCallback {
    /**
     * The running apps are listed and the user chose the ones to stop (or there are none).
     */
    void onBoostLoadingFinished();

    /**
     * The chosen apps were stopped and the rocket has flown.
     *
     * @param from the source that opened the boost, or the result page it leads to
     * @param ref  the page the transition reports as its referrer
     */
    void onBoostProgressFinished(String from, String ref);
}
