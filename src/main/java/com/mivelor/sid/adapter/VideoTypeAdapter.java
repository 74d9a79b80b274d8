/*
 * Pages over a list of video categories with FragmentStatePagerAdapter, taking the page count and
 * tab titles from cateLists.
 */
package com.mivelor.sid.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mivelor.sid.bean.VideoTypeBean;

import java.util.List;

/**
 * 视频分类适配器
 */

public class VideoTypeAdapter extends FragmentStatePagerAdapter {

    List<VideoTypeBean> cateLists;

    public VideoTypeAdapter(FragmentManager fm, List<VideoTypeBean> cateLists) {
        super(fm);
        this.cateLists = cateLists;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        // cateLists must not be null here, unlike in getPageTitle.
        return cateLists.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A null list gives the default title. A failing lookup, such as an out-of-range position
        // or an exception from getName, gives an empty title.
        if (cateLists != null) {
            try {
                return cateLists.get(position).getName();
            } catch (Exception e) {
                return "";
            }
        } else {
            return super.getPageTitle(position);
        }
    }
}
