/*
 * Binding helpers shared by the news item holders. setSomeTags fills the source, tag and time
 * labels, setImages loads a picture with Glide and fits the view's height to it, clearImage resets
 * a view that has no picture, and setListener wires the item click. Holders call these from
 * onBindItem on reused item views, so each helper sets every state it touches instead of assuming
 * a fresh view.
 */
package com.bribevex.news.feed.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bribevex.news.feed.R;
import com.bribevex.news.feed.config.ViewHolder;
import com.bribevex.news.feed.data.local.NewsSummaryEntity;

class BaseViewHolder {

    void setSomeTags(View itemView, NewsSummaryEntity summaryEntity) {
        TextView tvSource = itemView.findViewById(R.id.tvSource);
        TextView tvTag = itemView.findViewById(R.id.tvTag);
        TextView tvTime = itemView.findViewById(R.id.tvTime);

        // Each label is shown or hidden on every bind because a reused view may still carry the
        // previous item's visibility. Null and empty strings both hide the label.
        int res = View.VISIBLE;
        if (TextUtils.isEmpty(summaryEntity.getSource())) {
            tvSource.setVisibility(View.GONE);
        } else {
            tvSource.setVisibility(res);
            tvSource.setText(summaryEntity.getSource());
        }

        if (TextUtils.isEmpty(summaryEntity.getTag())) {
            tvTag.setVisibility(View.GONE);
        } else {
            tvTag.setVisibility(res);
            tvTag.setText(summaryEntity.getTag());
        }

        if (TextUtils.isEmpty(summaryEntity.getTime())) {
            tvTime.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(res);
            tvTime.setText(summaryEntity.getTime());
        }
    }

    void setImages(ImageView ivPic, String type, String url) {
        // The placeholder is set first so a reused view does not show the previous item's picture
        // while this one loads.
        ivPic.setImageResource(R.drawable.bg_placeholder);
        // SIZE_ORIGINAL requests the original image size. The view target replaces any earlier
        // request on the same view. RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha.
        Glide.with(ivPic.getContext())
                .asDrawable()
                .load(url)
                .placeholder(R.drawable.bg_placeholder)
                .error(R.drawable.bg_placeholder)
                .format(DecodeFormat.PREFER_RGB_565)
                .override(Target.SIZE_ORIGINAL)
                .into(new CustomViewTarget<ImageView, Drawable>(ivPic) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        Log.i("Glide", "onResourceReady--------------------width:" + resource.getIntrinsicWidth() + " ---- height:" + resource.getIntrinsicHeight() + " ----imageView width:" + ivPic.getWidth());
                        // A width of 0 means the view is not laid out yet, so the picture is shown
                        // without resizing.
                        if (ivPic.getWidth() <= 0) {
                            ivPic.setImageDrawable(resource);
                            return;
                        }
                        // A drawable with no intrinsic size gives no aspect ratio, so the
                        // placeholder stays.
                        if (resource.getIntrinsicHeight() <= 0 || resource.getIntrinsicWidth() <= 0) {
                            return;
                        }
                        ViewGroup.LayoutParams params = ivPic.getLayoutParams();
                        // The height keeps the image's aspect ratio at the view's width: a view
                        // 1080 wide with a 600x400 image gives 1080*400/600 = 720. Multiplying
                        // before dividing keeps integer precision.
                        int height = ivPic.getWidth() * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();
                        if (params != null) {
                            params.height = height;
                            ivPic.setLayoutParams(params);
                        }
                        ivPic.setImageDrawable(resource);
                    }

                    // The error drawable is not applied, so the placeholder set before the request
                    // remains.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {

                    }

                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * For an item without images: the view's pending request is cancelled and the placeholder
     * shown, so a reused view does not keep the previous item's image.
     */
    void clearImage(ImageView ivPic) {
        Glide.with(ivPic.getContext()).clear(ivPic);
        ivPic.setImageResource(R.drawable.bg_placeholder);
    }

    void setListener(View rootView, View ivMenu, NewsSummaryEntity itemData, int position, ViewHolder.OnClickListener onClickListener) {
        //整个item的点击
        rootView.setOnClickListener(v -> {
            // When the listener is null, clicks do nothing.
            if (onClickListener != null) {
                onClickListener.onItemClick(rootView, itemData, position);
            }
        });

        // The menu icon is hidden only when a click listener is given; otherwise its visibility is
        // left as the layout set it.
        if (ivMenu != null && onClickListener != null) {
            ivMenu.setVisibility(View.GONE);
        }
    }

}
