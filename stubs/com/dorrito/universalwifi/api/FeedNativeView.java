package com.dorrito.universalwifi.api;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import stubs.AdPlaceholder;
import stubs.StandIns;

/**
 * Stand-in for the BD (Baidu Mobads, repackaged) SDK, not served: the SDK-drawn native ad view —
 * the ad's title above the placeholder. A click on it counts as an ad click and its first time on
 * screen as the exposure (through the listener given to XAdNativeResponse.registerViewForInteraction).
 */
public class FeedNativeView extends LinearLayout {

    private final TextView title;
    private final View image;
    private XAdNativeResponse response;

    public FeedNativeView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(title, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        image = AdPlaceholder.create(context, AdPlaceholder.BD);
        addView(image, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> {
            if (response != null) {
                response.clicked();
            }
        });
        StandIns.onFirstAttach(this, () -> {
            if (response != null) {
                response.exposed();
            }
        });
    }

    public void setAdData(XAdNativeResponse response) {
        this.response = response;
        title.setText(response != null ? response.getTitle() : "");
    }

    public void changeViewLayoutParams(StyleParams params) {
        if (params == null) {
            return;
        }
        if (params.getTitleFontColor() != 0) {
            title.setTextColor(params.getTitleFontColor());
        }
        if (params.getTitleFontSizeSp() > 0) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, params.getTitleFontSizeSp());
        }
        if (params.getTitleFontTypeFace() != null) {
            title.setTypeface(params.getTitleFontTypeFace());
        }
        if (params.getImageBackground() != null) {
            image.setBackground(params.getImageBackground());
        }
    }
}
