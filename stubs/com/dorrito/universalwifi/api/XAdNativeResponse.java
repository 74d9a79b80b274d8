package com.dorrito.universalwifi.api;

import android.view.View;

import java.util.Collections;
import java.util.List;

import stubs.StandIns;

/**
 * Stand-in for the BD (Baidu Mobads, repackaged) SDK, not served: a native ad. Nothing in the
 * stand-in SDK hands these out (no native-ad loader is used); build one with the public
 * constructor. Image and logo URLs are empty, so nothing is fetched.
 */
public class XAdNativeResponse implements NativeResponse {

    private final String title;
    private final String desc;
    private AdInteractionListener listener;
    private boolean exposed;

    public XAdNativeResponse(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDesc() {
        return desc;
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public String getImageUrl() {
        return "";
    }

    @Override
    public List<String> getMultiPicUrls() {
        return Collections.emptyList();
    }

    @Override
    public String getBrandName() {
        return "BD";
    }

    @Override
    public String getAdLogoUrl() {
        return "";
    }

    @Override
    public String getBaiduLogoUrl() {
        return "";
    }

    @Override
    public void registerViewForInteraction(View view, AdInteractionListener listener) {
        this.listener = listener;
        view.setOnClickListener(v -> clicked());
        StandIns.onFirstAttach(view, this::exposed);
    }

    void clicked() {
        if (listener != null) {
            listener.onAdClick();
        }
    }

    void exposed() {
        if (!exposed && listener != null) {
            exposed = true;
            listener.onADExposed();
        }
    }
}
