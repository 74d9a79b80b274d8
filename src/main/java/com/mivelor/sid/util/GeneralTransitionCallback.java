package com.mivelor.sid.util;

import android.view.View;

/**
 * Implemented by the activity hosting GeneralTransitionFragment, which calls it when its
 * transition animation ends.
 */
public interface GeneralTransitionCallback {
    /**
     * @param tickView the tick view of the transition, or null
     * @param desc     first line of the result text
     * @param desc2    second line of the result text
     * @param ref      the page the result page reports as its referrer
     */
    void onGeneralTransitionFinished(View tickView, String desc, String desc2, String ref);
}
