/*
 * Binds a row with a title and tags next to one thumbnail. Only the first summary image is loaded.
 * A row with no images has its thumbnail cleared so a reused row does not keep an old picture.
 * Click handling comes from the shared setListener.
 */
package com.bribevex.news.feed.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribevex.news.feed.R;
import com.bribevex.news.feed.config.ViewHolder;
import com.bribevex.news.feed.data.local.NewsSummaryEntity;

import java.util.List;

public class DefaultLeftTextRightImgViewHolder extends BaseViewHolder implements ViewHolder {

    @Override
    public int getLayoutId() {
        return R.layout.news_item_left_text_right_img;
    }

    @Override
    public void onBindItem(View itemView, NewsSummaryEntity itemData, int position, OnClickListener onClickListener) {
        TextView tvTitle = itemView.findViewById(R.id.tvTitle);
        ImageView ivThumb = itemView.findViewById(R.id.ivPic);
        ImageView ivMenu = itemView.findViewById(R.id.ivMenu);
        tvTitle.setText(itemData.getTitle());

        setSomeTags(itemView, itemData);

        List<String> images = itemData.getSummaryImages();
        if (images != null && !images.isEmpty()) {
           setImages(ivThumb, itemData.getType(), images.get(0));
        } else {
            clearImage(ivThumb);
        }
        setListener(itemView, ivMenu, itemData, position, onClickListener);
    }

}
