/*
 * Callbacks for user and display events on a shown splash ad.
 */
package com.library.common.basead.splash;

import android.view.View;

public interface ISplashInteractionListener {

    void onAdClick(View view, int type);

    void onAdShow(View view, int type);

    void onAdSkip();

    void onAdTimeOver();

}
