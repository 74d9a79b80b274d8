/*
 * Binds a multi-image news item. The shared helpers set the title, tags and click handling, and
 * each thumbnail URL becomes an inflated cell in a GridLayout. Each cell is sized so that three
 * fit the screen width minus 30dp. Tapping a cell reports the item and that image's index, but
 * only to listeners that implement the grid-image interface.
 */
package com.bribevex.news.feed.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribevex.news.feed.R;
import com.bribevex.news.feed.config.ViewHolder;
import com.bribevex.news.feed.data.local.NewsSummaryEntity;
import com.bribevex.news.feed.utils.ScreenUtils;

import java.util.List;

public class DefaultGridViewHolder extends BaseViewHolder implements ViewHolder {

    @Override
    public int getLayoutId() {
        return R.layout.news_item_grid;
    }

    @Override
    public void onBindItem(View itemView, NewsSummaryEntity itemData, int position, OnClickListener onClickListener) {
        TextView tvTitle = itemView.findViewById(R.id.tvTitle);
        GridLayout gridLayout = itemView.findViewById(R.id.gridThumb);
        ImageView ivMenu = itemView.findViewById(R.id.ivMenu);
        tvTitle.setText(itemData.getTitle());

        setSomeTags(itemView, itemData);

        setListener(itemView, ivMenu, itemData, position, onClickListener);

        // The grid is cleared first because a reused item would otherwise keep the previous item's
        // cells. With no thumbnails the grid stays empty.
        gridLayout.removeAllViews();
        List<String> thumbs = itemData.getSummaryImages();
        if (null == thumbs || thumbs.isEmpty()) {
            return;
        }
        for (int j = 0; j < thumbs.size(); j++) {
            final String url = thumbs.get(j);
            // The cell is inflated without a parent, so its size comes only from the params passed
            // to addView.
            View imageView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.news_item_image, null);
            setupDetails(itemView, imageView, url, itemData, position, j, onClickListener);
            gridLayout.addView(imageView, getLayoutParams());
        }
    }

    private GridLayout.LayoutParams getLayoutParams() {
        GridLayout.LayoutParams param = new GridLayout.LayoutParams();
        // Example: a 1080px screen at density 3 gives (1080 - 90) / 3 = 330px for a square cell,
        // with a 1dp margin on each side. A fresh params object is made for each cell.
        param.width = (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(30)) / 3;
        param.height = param.width;
        int margin = ScreenUtils.dip2px(1);
        param.setMargins(margin, margin, margin, margin);
        return param;
    }

    private void setupDetails(View itemView, View view, String url, NewsSummaryEntity entity, int position, int pos, OnClickListener onClickListener) {
        ImageView imageView = view.findViewById(R.id.ivThumb);
        imageView.setOnClickListener((v -> {
            // pos is the image's index in the summary images, and position is the item's adapter
            // position.
            if (onClickListener instanceof OnClickListener.OnGridImageListener) {
                ((OnClickListener.OnGridImageListener) onClickListener).onItemClick(itemView, entity, position, pos);
            }
        }));
        setImages(imageView, entity.getType(), url);
    }

}
