/*
 * Binds a text-only news row: the title, the source, tag and time labels, and the item click, all
 * set through the shared BaseViewHolder helpers.
 */
package com.bribevex.news.feed.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribevex.news.feed.R;
import com.bribevex.news.feed.config.ViewHolder;
import com.bribevex.news.feed.data.local.NewsSummaryEntity;

public class DefaultTextViewHolder extends BaseViewHolder implements ViewHolder {

    @Override
    public int getLayoutId() {
        return R.layout.news_item_text;
    }

    @Override
    public void onBindItem(View itemView, NewsSummaryEntity itemData, int position, OnClickListener onClickListener) {
        TextView tvTitle = itemView.findViewById(R.id.tvTitle);
        ImageView ivMenu = itemView.findViewById(R.id.ivMenu);
        tvTitle.setText(itemData.getTitle());

        setSomeTags(itemView, itemData);

        setListener(itemView, ivMenu, itemData, position, onClickListener);
    }

}
