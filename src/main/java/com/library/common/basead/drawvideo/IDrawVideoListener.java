/*
 * Draw video ad callbacks: click, impression, load result and render result, where success gives
 * the view and its width and height.
 */
package com.library.common.basead.drawvideo;

import android.view.View;

import com.library.common.basead.DbAdError;

public interface IDrawVideoListener {
    void onAdClick();

    void onAdImpression();

    void onAdLoaded();

    void onLoadFailed(DbAdError error);

    void onRenderSuccess(View view, float w, float h);

    void onRenderFaile(DbAdError error);
}
