package com.bribevex.news.feed.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.bribevex.news.feed.R;
import com.bribevex.news.feed.common.LoadState;
import com.bribevex.news.feed.config.ViewHolder;
import com.bribevex.news.feed.data.local.NewsSummaryEntity;

/**
 * Binds the list's footer row, whose text follows the paging LoadState. The entity overload of
 * onBindItem leaves the row untouched.
 */
public class DefaultLoadMoreViewHolder implements ViewHolder, ViewHolder.LoadMoreViewHolder {

    @Override
    public int getLayoutId() {
        return R.layout.news_item_loading;
    }

    @Override
    public void onBindItem(View itemView, String category, LoadState loadState, OnClickListener.OnLoadMoreListener onClickListener) {
        TextView tvText = itemView.findViewById(R.id.tvLoadState);
        // A null state returns before the text and the click listener are set, so the row keeps
        // whatever an earlier bind left.
        if (loadState == null) return;
        // RUNNING shows the loading text. FAILED shows the data-exhausted text for
        // ERROR_DATA_EXHAUST and the retry text otherwise. Any other status shows the pull-up
        // hint.
        if (loadState.status == LoadState.RUNNING) {
            tvText.setText(R.string.news_loading);
        } else if (loadState.status == LoadState.FAILED) {
            if (loadState.errorCode == LoadState.ERROR_DATA_EXHAUST) {
                tvText.setText(R.string.news_load_data_exhaust);
            } else {
                tvText.setText(R.string.news_load_fail_retry);
            }
        } else {
            tvText.setText(R.string.news_load_pull_up);
        }
        itemView.setOnClickListener(v -> {
            // A click retries loading for the category only when errorCode is 402 and a listener
            // is given; other codes make the click do nothing.
            if (loadState.errorCode == 402 && onClickListener != null) {
                onClickListener.onRetryLoad(category);
            }
        });
    }

    @Override
    public void onBindItem(View itemView, NewsSummaryEntity itemData, int position, OnClickListener onClickListener) {

    }

}
