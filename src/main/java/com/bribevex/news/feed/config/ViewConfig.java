package com.bribevex.news.feed.config;

import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import com.bribevex.news.feed.data.local.NewsSummaryEntity;

/**
 * Implement any of the nested holder interfaces to replace that item type's layout.
 * ViewHolderCreator checks each one with instanceof and uses the built-in default for every other
 * type.
 */
public interface ViewConfig {

    interface LoadMoreHolder {
        ViewHolder getViewHolder();
    }

    interface VideoHolder {
        ViewHolder getViewHolder();
    }

    interface TextHolder {
        ViewHolder getViewHolder();
    }

    interface LeftTextRightImgHolder {
        ViewHolder getViewHolder();
    }

    interface TopTextBottomThreeHolder {
        ViewHolder getViewHolder();
    }

    interface TopTextBottomImgHolder {
        ViewHolder getViewHolder();
    }

    interface GridHolder {
        ViewHolder getViewHolder();
    }

    interface NativeAdHolder {
        ViewHolder getViewHolder();
    }

    interface ItemClickEventInterceptor {

        /**
         * Interception item
         *
         * @param view  Click View ，The item represented by the current view, a simple click layout, if you need to mute the click of a control, just set this control setClickable(false)
         * @param entity News Entity Object
         * @return true means intercept, click ignored; false means no interception, proceed directly
         */
        boolean onItemClick(View view, NewsSummaryEntity entity, int position);

        /**
         * Return {@code true} to intercept，Continue only {@link ViewHolder#TYPE_GRID} available
         *
         * @param view  Click View ，The item represented by the current view, a simple click layout, if you need to mute the click of a control, just set this control setClickable(false)
         * @param entity News Entity Object
         * @return true means intercept, click ignored; false means no interception, proceed directly
         */
        boolean onGridItemClick(View view, NewsSummaryEntity entity, int viewType, int position);

    }

    /**
     * getPositionOffset is 1-based, so 1 puts the ad first and 2 second. The 1..10 range is a lint
     * hint only and is not enforced at runtime.
     */
    interface AdConfig {

        @Nullable
        View getNativeView();

        /**
         * Offset of the ad item in the news list. If it is set to 1, the first option will be the ad column. If it is set to 2, the second option will be the ad column.
         */
        @IntRange(from = 1, to = 10)
        int getPositionOffset();
    }


}
