/*
 * Picks the ViewHolder for a list item view type. A holder from the ViewConfig is used when the
 * config implements the matching interface for that type, such as TextHolder for TYPE_TEXT.
 * Otherwise a built-in default holder is created, and unknown types also get a default, so
 * getViewHolder never returns null.
 */
package com.bribevex.news.feed.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bribevex.news.feed.ui.adapter.DefaultGridViewHolder;
import com.bribevex.news.feed.ui.adapter.DefaultLeftTextRightImgViewHolder;
import com.bribevex.news.feed.ui.adapter.DefaultLoadMoreViewHolder;
import com.bribevex.news.feed.ui.adapter.DefaultNativeAdViewHolder;
import com.bribevex.news.feed.ui.adapter.DefaultTextViewHolder;
import com.bribevex.news.feed.ui.adapter.DefaultTopTextBottomImgViewHolder;
import com.bribevex.news.feed.ui.adapter.DefaultTopTextBottomThreeImgViewHolder;
import com.bribevex.news.feed.ui.adapter.DefaultVideoViewHolder;

public class ViewHolderCreator {

    /**
     * May be null; the instanceof checks then all fail and every type falls back to a default
     * holder.
     */
    private ViewConfig viewConfig;

    public ViewHolderCreator(ViewConfig viewConfig) {
        this.viewConfig = viewConfig;
    }

    /**
     * Example: for TYPE_GRID (4), a config that implements GridHolder supplies the holder. With a
     * config that does not, a new DefaultGridViewHolder is returned.
     */
    @NonNull
    public ViewHolder getViewHolder(int viewType) {

        ViewHolder viewHolder = getCustomViewHolder(viewType);
        if(viewHolder != null) {
            return viewHolder;
        }
        return getDefaultViewHolder(viewType);
    }

    @Nullable
    private ViewHolder getCustomViewHolder(int viewType) {
        switch (viewType) {
            case ViewHolder.TYPE_TEXT:
                if (viewConfig instanceof ViewConfig.TextHolder) {
                    return ((ViewConfig.TextHolder) viewConfig).getViewHolder();
                }
                break;
            case ViewHolder.TYPE_TOP_TEXT_BOTTOM_IMG:
                if (viewConfig instanceof ViewConfig.TopTextBottomImgHolder) {
                    return ((ViewConfig.TopTextBottomImgHolder) viewConfig).getViewHolder();
                }
                break;
            case ViewHolder.TYPE_TOP_TEXT_BOTTOM_THREE_IMG:
                if (viewConfig instanceof ViewConfig.TopTextBottomThreeHolder) {
                    return ((ViewConfig.TopTextBottomThreeHolder) viewConfig).getViewHolder();
                }
                break;
            case ViewHolder.TYPE_VIDEO:
                if (viewConfig instanceof ViewConfig.VideoHolder) {
                    return ((ViewConfig.VideoHolder) viewConfig).getViewHolder();
                }
                break;
            case ViewHolder.TYPE_AD_NATIVE:
                if (viewConfig instanceof ViewConfig.NativeAdHolder) {
                    return ((ViewConfig.NativeAdHolder) viewConfig).getViewHolder();
                }
                break;
            case ViewHolder.TYPE_GRID:
                if (viewConfig instanceof ViewConfig.GridHolder) {
                    return ((ViewConfig.GridHolder) viewConfig).getViewHolder();
                }
                break;
            // 999 lies outside the 0–6 item range, so load-more rows never collide with news item
            // types.
            case ViewHolder.TYPE_LOAD_MORE:

                if (viewConfig instanceof ViewConfig.LoadMoreHolder) {
                    return ((ViewConfig.LoadMoreHolder) viewConfig).getViewHolder();
                }
                break;
            case ViewHolder.TYPE_LEFT_TEXT_RIGHT_IMG:
                if (viewConfig instanceof ViewConfig.LeftTextRightImgHolder) {
                    return ((ViewConfig.LeftTextRightImgHolder) viewConfig).getViewHolder();
                }
                break;
        }
        return null;

    }

    @NonNull
    private ViewHolder getDefaultViewHolder(int viewType) {
        switch (viewType) {
            case ViewHolder.TYPE_TEXT:
                return new DefaultTextViewHolder();
            case ViewHolder.TYPE_TOP_TEXT_BOTTOM_IMG:
                return new DefaultTopTextBottomImgViewHolder();
            case ViewHolder.TYPE_TOP_TEXT_BOTTOM_THREE_IMG:
                return new DefaultTopTextBottomThreeImgViewHolder();
            case ViewHolder.TYPE_VIDEO:
                return new DefaultVideoViewHolder();
            case ViewHolder.TYPE_AD_NATIVE:
                return new DefaultNativeAdViewHolder();
            case ViewHolder.TYPE_GRID://Grid type data
                return new DefaultGridViewHolder();
            case ViewHolder.TYPE_LOAD_MORE:
                return new DefaultLoadMoreViewHolder();
            case ViewHolder.TYPE_LEFT_TEXT_RIGHT_IMG:
                return new DefaultLeftTextRightImgViewHolder();
        }
        // Any other type, for example 7 or -1, gets the left-text-right-image layout.
        return new DefaultLeftTextRightImgViewHolder();
    }
}
