package com.dorrito.universalwifi.api;

import android.view.View;

import java.util.List;

/**
 * Stand-in for the BD (Baidu Mobads, repackaged) SDK, not served: a native ad's data (see
 * XAdNativeResponse, the one implementation).
 */
public interface NativeResponse {

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    List<String> getMultiPicUrls();

    String getBrandName();

    String getAdLogoUrl();

    String getBaiduLogoUrl();

    /** Clicks on view give onAdClick; the first time view is on screen gives onADExposed. */
    void registerViewForInteraction(View view, AdInteractionListener listener);

    interface AdInteractionListener {
        void onADExposed();

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }
}
