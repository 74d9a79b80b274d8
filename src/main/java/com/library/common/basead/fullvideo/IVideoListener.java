/*
 * Callbacks for full-screen video ads, covering loading, caching, impression, click, skip,
 * completion and close.
 */
package com.library.common.basead.fullvideo;

import com.library.common.basead.DbAdError;

public interface IVideoListener {
    void onAdClick();

    void onAdClosed();

    void onVideoCached();

    void onSkiped();

    void onVideoComplete();

    void onLoadFailed(DbAdError error);

    void onAdLoaded();

    void onAdImpression();
}
