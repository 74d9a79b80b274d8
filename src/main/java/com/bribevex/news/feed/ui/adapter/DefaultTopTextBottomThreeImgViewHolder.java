/*
 * Binds a row with a title and three thumbnails, filled by index from the first three summary
 * images. Tags and the click listener are set before any image loads start.
 */
package com.bribevex.news.feed.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribevex.news.feed.R;
import com.bribevex.news.feed.config.ViewHolder;
import com.bribevex.news.feed.data.local.NewsSummaryEntity;

import java.util.List;

public class DefaultTopTextBottomThreeImgViewHolder extends BaseViewHolder implements ViewHolder {

    /**
     * Fewer than three images loads none of them, not a partial set, and shows the placeholders.
     * Images beyond the third are ignored.
     */
    private static final int MIN_THUMB_COUNT = 3;

    @Override
    public int getLayoutId() {
        return R.layout.news_item_top_text_bottom_three_img;
    }

    @Override
    public void onBindItem(View itemView, NewsSummaryEntity itemData, int position, OnClickListener onClickListener) {
        TextView tvTitle = itemView.findViewById(R.id.tvTitle);
        ImageView ivMenu = itemView.findViewById(R.id.ivMenu);
        // The three views map, in order, to summary images 0, 1 and 2.
        ImageView ivTopThumb = itemView.findViewById(R.id.ivThumbFirst);
        ImageView ivBottomLeftThumb = itemView.findViewById(R.id.ivThumbSecond);
        ImageView ivBottomRightThumb = itemView.findViewById(R.id.ivThird);
        tvTitle.setText(itemData.getTitle());

        setSomeTags(itemView, itemData);

        setListener(itemView, ivMenu, itemData, position, onClickListener);

        List<String> thumbs = itemData.getSummaryImages();
        // clearImage on each view also cancels any load still running from the row's previous
        // item.
        if (null != thumbs && thumbs.size() >= MIN_THUMB_COUNT) {
            setImages(ivTopThumb, itemData.getType(), thumbs.get(0));
            setImages(ivBottomLeftThumb, itemData.getType(), thumbs.get(1));
            setImages(ivBottomRightThumb, itemData.getType(), thumbs.get(2));
        } else {
            clearImage(ivTopThumb);
            clearImage(ivBottomLeftThumb);
            clearImage(ivBottomRightThumb);
        }
    }

}
