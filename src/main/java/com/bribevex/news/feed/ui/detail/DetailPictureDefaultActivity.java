package com.bribevex.news.feed.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bribevex.news.feed.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * An article of click action "gallery": its images one per page, opened at the one tapped.
 */
public class DetailPictureDefaultActivity extends AppCompatActivity {

    private static final String PARA_IMAGES = "images";
    private static final String PARA_INDEX = "index";

    public static void start(Context context, ArrayList<String> images, int index) {
        context.startActivity(new Intent(context, DetailPictureDefaultActivity.class)
                .putStringArrayListExtra(PARA_IMAGES, images).putExtra(PARA_INDEX, index));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> images = getIntent().getStringArrayListExtra(PARA_IMAGES);
        List<String> urls = images == null ? new ArrayList<>() : images;
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        setContentView(pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(DetailPictureDefaultActivity.this).load(urls.get(position))
                        .placeholder(R.drawable.bg_placeholder).error(R.drawable.bg_placeholder).into(image);
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(getIntent().getIntExtra(PARA_INDEX, 0), false);
    }
}
