package com.bribevex.news.feed.config;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.bribevex.news.feed.common.LoadState;
import com.bribevex.news.feed.data.local.NewsSummaryEntity;

/**
 * ViewHolder interface for item of news list. You can implement this interface to create different view layout through way of
 * customization, use the specified ViewHolder through way of type matching. If the specified type is not matched, the
 * default ViewHolder implementation is used.
 */
public interface ViewHolder {

    /**
     * These values are the view types that ViewHolderCreator maps to holders. A new type needs a
     * case in both of its switches and a matching ViewConfig holder interface, or it falls back to
     * the left-text-right-image default.
     */
    int TYPE_TOP_TEXT_BOTTOM_IMG = 0;  // Top title, bottom image
    int TYPE_TEXT = 1;  // Text only
    int TYPE_LEFT_TEXT_RIGHT_IMG = 2;  // Left title  right cover
    int TYPE_TOP_TEXT_BOTTOM_THREE_IMG = 3;  // Top title and bottom three images
    int TYPE_GRID = 4;  // Grid Mode
    int TYPE_AD_NATIVE = 5;  // AD
    int TYPE_VIDEO = 6;  // Video
    /**
     * Footer type, so no new content type may use 999.
     */
    int TYPE_LOAD_MORE = 999;


    // Layout resource of the item
    @LayoutRes
    int getLayoutId();


    /**
     * Binds the news entity to the item view
     *
     * @param root      ViewHolder root layout
     * @param entity    News Bean Class: {@link NewsSummaryEntity}
     * @param listener  Click Event Interception Interface
     */
    void onBindItem(View root, NewsSummaryEntity entity, int position, OnClickListener listener);


    /**
     * Binds a message and a LoadState instead of a news entity, and does not extend ViewHolder.
     */
    public interface LoadMoreViewHolder {

        /**
         * Load More View Bind data
         *
         * @param message error message
         * @param loadState progress status
         * @param listener callback for load more.
         */
        void onBindItem(View root, String message, LoadState loadState, OnClickListener.OnLoadMoreListener listener);

    }

    /**
     * Listener for adapter.
     * you can use for view handling.
     */
    interface OnClickListener {

        /**
         * News item click
         *
         * @param view      ViewHolder root layout
         */
        void onItemClick(View view, NewsSummaryEntity entity, int position);

        /**
         * Click on the associated menu of the news list object
         *
         * @param view      Menu View
         * @param entity    News Entity Object
         */
        void onMenuClick(View view, NewsSummaryEntity entity, int position);

        /**
         * onRetryLoad is passed the error text of the load that failed.
         */
        public interface OnLoadMoreListener {

            /**
             * When load more failed, user click retry.
             * implement this method to do something.
             */
            void onRetryLoad(String error);
        }

        interface OnGridImageListener {

            /**
             * @param position   the row's position in the list
             * @param imageIndex the tapped image's index in the row
             */
            void onItemClick(View itemView, NewsSummaryEntity entity, int position, int imageIndex);
        }
    }

}
