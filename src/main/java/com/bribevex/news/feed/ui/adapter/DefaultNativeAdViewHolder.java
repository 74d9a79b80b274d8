/*
 * Puts an item's ready-made native ad view into the row's adLayout container, or collapses the
 * container when there is no ad. A view can have only one parent, so the ad is added only when it
 * is detached. Otherwise the container is sized by whether it already holds a child.
 */
package com.bribevex.news.feed.ui.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bribevex.news.feed.R;
import com.bribevex.news.feed.config.ViewHolder;
import com.bribevex.news.feed.data.local.NewsSummaryEntity;

public class DefaultNativeAdViewHolder implements ViewHolder {

    public static final String TAG = "NativeAdViewHolder";
    /**
     * These params are shared by every row. 0x0 collapses the container, and -1/-2 mean
     * MATCH_PARENT width and WRAP_CONTENT height.
     */
    private static final LinearLayout.LayoutParams NO_VIEW_PARAMS = new LinearLayout.LayoutParams(0, 0);
    private static final LinearLayout.LayoutParams NORMAL_VIEW_PARAMS = new LinearLayout.LayoutParams(-1, -2);

    @Override
    public int getLayoutId() {
        return R.layout.news_item_ad;
    }

    @Override
    public void onBindItem(View itemView, NewsSummaryEntity itemData, int position, OnClickListener onClickListener) {
        LinearLayout linearLayout = itemView.findViewById(R.id.adLayout);
        View nativeView = itemData.getAdNativeView();
        if (nativeView == null) {
            Log.i(TAG, "onBindItem: " + "nativeView == null");
            linearLayout.setLayoutParams(NO_VIEW_PARAMS);
            return;
        }
        ViewGroup parent = (ViewGroup) nativeView.getParent();
        if (parent == null) {
            // For a detached ad, old children are removed first so the container holds only this
            // ad.
            linearLayout.removeAllViews();
            linearLayout.setLayoutParams(NORMAL_VIEW_PARAMS);
            linearLayout.addView(nativeView);
            Log.i(TAG, "onBindItem: parent == null , nativeView: " + nativeView);
        } else {
            // The ad is already attached, here or elsewhere, and adding it again would throw, so
            // only the container's size is updated.
            if (linearLayout.getChildCount() == 0) {
                linearLayout.setLayoutParams(NO_VIEW_PARAMS);
            } else {
                linearLayout.setLayoutParams(NORMAL_VIEW_PARAMS);
            }
            Log.i(TAG, "onBindItem: parent != null and childCount: " + linearLayout.getChildCount());
        }
    }

}
