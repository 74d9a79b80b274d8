/*
 * Feeds a view pager one caller-supplied fragment per page and a title per page, taken from two
 * parallel lists indexed by the same position.
 */
package com.mivelor.sid.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mivelor.sid.bean.BaiDuNewsBean;

import java.util.List;

public class BaiDuNewsAdapter extends FragmentPagerAdapter {
    private List<BaiDuNewsBean> titleList;
    private List<Fragment> fragmentList;

    public BaiDuNewsAdapter(FragmentManager fm, List<BaiDuNewsBean> titleList, List<Fragment> fragmentList) {
        super(fm);
        this.titleList = titleList;
        this.fragmentList = fragmentList;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Assumes titleList has at least as many entries as fragmentList, since getCount counts
        // only the fragment list.
        return titleList.get(position).getTitle();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }
}
