/*
 * Binds a row with the title above one picture. The first summary image goes through setImages,
 * which sets the view's height from the image's aspect ratio. An item without images has its
 * picture cleared so a reused row shows the placeholder instead. Tags and click handling follow.
 */
package com.bribevex.news.feed.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribevex.news.feed.R;
import com.bribevex.news.feed.config.ViewHolder;
import com.bribevex.news.feed.data.local.NewsSummaryEntity;

import java.util.List;

public class DefaultTopTextBottomImgViewHolder extends BaseViewHolder implements ViewHolder {

    @Override
    public int getLayoutId() {
        return R.layout.news_item_top_text_bottom_img;
    }

    @Override
    public void onBindItem(View itemView, NewsSummaryEntity itemData, int position, OnClickListener onClickListener) {
        TextView tvTitle = itemView.findViewById(R.id.tvTitle);
        ImageView ivMenu = itemView.findViewById(R.id.ivMenu);
        ImageView ivThumb = itemView.findViewById(R.id.ivPic);
        tvTitle.setText(itemData.getTitle());

        List<String> images = itemData.getSummaryImages();
        if (images != null && !images.isEmpty()) {
            setImages(ivThumb, itemData.getType(), images.get(0));
        } else {
            clearImage(ivThumb);
        }

        setSomeTags(itemView, itemData);

        setListener(itemView, ivMenu, itemData, position, onClickListener);
    }

}
