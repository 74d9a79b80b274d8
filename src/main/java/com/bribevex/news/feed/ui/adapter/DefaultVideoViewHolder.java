/*
 * Reuses the title-and-single-image binding unchanged with a video layout. That layout must
 * therefore supply tvTitle, ivPic and the label views the binding looks up.
 */
package com.bribevex.news.feed.ui.adapter;

import android.view.View;

import com.bribevex.news.feed.R;
import com.bribevex.news.feed.config.ViewHolder;
import com.bribevex.news.feed.data.local.NewsSummaryEntity;

public class DefaultVideoViewHolder extends DefaultTopTextBottomImgViewHolder implements ViewHolder {

    @Override
    public int getLayoutId() {
        return R.layout.news_item_video;
    }

    @Override
    public void onBindItem(View itemView, NewsSummaryEntity itemData, int position, OnClickListener onClickListener) {
        super.onBindItem(itemView, itemData, position, onClickListener);
    }

}
