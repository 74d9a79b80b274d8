/*
 * Shows news channels as swipeable tabs. The view model's channel list drives a ViewPager whose
 * pages are NewsListFragment instances, one per channel id, and whose tab titles are the channel
 * names. A status layout switches between loading, content, empty and network-error views.
 * onViewCreated shows loading and then observes the channel list, and updateCategories picks the
 * view for each emission. The retry and network callbacks request the channels again through the
 * view model and go back to loading.
 */
package com.bribevex.news.feed.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ns.yc.ycstatelib.StateLayoutManager;
import com.bribevex.news.feed.R;
import com.bribevex.news.feed.common.BaseStatusFragment;
import com.bribevex.news.feed.data.local.NewsChannelEntity;
import com.bribevex.news.feed.ui.list.NewsListFragment;
import com.bribevex.news.feed.utils.NetWorkUtils;
import com.bribevex.news.feed.utils.Utils;
import com.dorrito.sdwifi.toastlib.ToastLib;

import java.util.List;

/**
 * 资讯列表fragment
 * 用于多个栏目
 */
public class NewsFragment extends BaseStatusFragment {

    public static final String TAG = "NewsFragment";

    private ViewPager vp;
    private NewsViewModel viewModel;

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // create instantiates NewsViewModel directly. The retry listeners and the observer in
        // onViewCreated read this field, so it is set here in onCreate, before the fragment's view
        // is built.
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(Utils.getApp()).create(NewsViewModel.class);
    }

    @Override
    protected void initStatusLayout() {
        statusLayoutManager = StateLayoutManager.newBuilder(activity, false)
                .contentView(R.layout.news_fragment_news)
                .emptyDataView(R.layout.news_status_data_empty)
                .loadingView(R.layout.news_status_loading)
                .netWorkErrorView(R.layout.news_status_net_error)
                .onRetryListener(() -> {
                    // Requests the channels again, then shows loading until the observer receives
                    // the result.
                    viewModel.getChannels();
                    showLoading();
                })
                .onNetworkListener(() -> {
                    // When offline, only a toast is shown: no request is made and the current
                    // status view stays.
                    if (!NetWorkUtils.isConnected(Utils.getApp())) {
                        ToastLib.showShortBottomToast(Utils.getApp(), R.string.news_net_error);
                        return;
                    }
                    viewModel.getChannels();
                    showLoading();
                })
                .build();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // initView runs first because updateCategories reads vp. Loading is shown before
        // observing, so it covers the time until a usable list arrives.
        showLoading();
        // The view lifecycle owner removes this observer when the view is destroyed, so callbacks
        // stop with the view.
        viewModel.obsNewsCategory().observe(getViewLifecycleOwner(), this::updateCategories);
    }

    private void initView(View view) {
        vp = view.findViewById(R.id.vp);
        TabLayout tabs = view.findViewById(R.id.tabs);
        tabs.setTabMode(TabLayout.MODE_AUTO);
        tabs.setTabIndicatorFullWidth(false);
        tabs.setUnboundedRipple(true);
        // The tabs take their titles from the adapter's getPageTitle and follow each new adapter
        // that is set on vp.
        tabs.setupWithViewPager(vp);
    }

    private void updateCategories(List<NewsChannelEntity> list) {
        if (list == null || list.isEmpty()) {
            // vp's tag works as a flag that stays null until the first null or empty emission.
            // Trace: on the first empty emission the tag is null, so it becomes 1 and loading
            // stays. On a later empty emission, offline shows the network error and online shows
            // the empty view.
            if (!NetWorkUtils.isConnected(Utils.getApp()) && vp.getTag() != null) {
                showNetWorkError();
                return;
            }
            if (vp.getTag() == null) {
                vp.setTag(1);
                return;
            }
            showEmptyData();
            return;
        }
        showContent();

        // The two arrays are parallel: index i holds the same channel's name and id.
        String[] titles = new String[list.size()];
        int[] categoryIds = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            titles[i] = list.get(i).getChannelName();
            categoryIds[i] = list.get(i).getChannelId();
        }
        // The child fragment manager makes the pages belong to this fragment. Each non-empty
        // emission builds a new adapter that replaces the previous one.
        NewsPageAdapter pageAdapter = new NewsPageAdapter(getChildFragmentManager(), categoryIds, titles);
        vp.setAdapter(pageAdapter);
    }

    static class NewsPageAdapter extends FragmentStatePagerAdapter {

        private String[] mTitles;
        private int[] categoryIds;

        NewsPageAdapter(FragmentManager fm, int[] categoryIds, String[] titles) {
            // With this behavior only the visible page is resumed, and the other pages stop at
            // STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.categoryIds = categoryIds;
            this.mTitles = titles;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return NewsListFragment.newInstance(categoryIds[position]);
        }

        @Override
        public int getCount() {
            // A null id array gives zero pages.
            return categoryIds == null ? 0 : categoryIds.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // The titles have the same length as the ids because both are built from the same
            // list.
            return mTitles[position];
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Causes adapter to reload all Fragments when notifyDataSetChanged is called
            return POSITION_NONE;
        }
    }

}
