/*
 * Hosts the news channels as tabs over a ViewPager. onViewCreated fills titleList with eight
 * channel id and title pairs before calling initView, which builds one BaiDuNewsItemFragment1 page
 * and one tab per entry, so the order of those calls matters. The static allList is a queue of
 * AdBean entries shared with the item pages, whose adapter reads it through getAllList and takes
 * its head with delete; it is emptied whenever this fragment's view is created or the fragment is
 * destroyed. Between being shown and hidden the fragment times the visit and logs it in whole
 * seconds, and on each show it swaps the content container and the no-network image according to
 * connectivity.
 */
package com.mivelor.sid.main.baidunews;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.mivelor.sid.adapter.BaiDuNewsAdapter;
import com.mivelor.sid.base.BaseFragment2;
import com.mivelor.sid.bean.AdBean;
import com.mivelor.sid.bean.BaiDuNewsBean;
import com.mivelor.sid.presenter.contract.BaiDuNewsFragmentInterface;
import com.mivelor.sid.presenter.impl.BaiDuNewsFragmentPresenter;
import com.mivelor.sid.util.StatusBarUtil;
import com.google.android.material.tabs.TabLayout;
import com.library.common.app.NetworkUtils;
import com.renrimex.mjadsdk.MJAd;
import com.dorrito.analytics.AnalyticsUtils;
import com.dorrito.sdwifi.R;

import java.util.ArrayList;
import java.util.List;

public class BaiDuNewsFragment extends BaseFragment2<BaiDuNewsFragmentPresenter> implements BaiDuNewsFragmentInterface {
    public static final String TAG = "BaiDuNewsFragment";
    private TabLayout tl_news;
    private ViewPager vp_news;
    private ImageView iv_not_network;
    private List<BaiDuNewsBean> titleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private LinearLayout cpuDataContainer;
    /**
     * Static, so one list serves every instance and every item page; entries are consumed from
     * index 0.
     */
    private static List<AdBean> allList = new ArrayList<>();
    private long startTime = 0;
    public static BaiDuNewsFragment newInstance(String ref) {
        return new BaiDuNewsFragment();
    }

    private static String getClassName() {
        return BaiDuNewsFragment.class.getSimpleName();
    }

    @Override
    protected BaiDuNewsFragmentPresenter createPresenter() {
        return new BaiDuNewsFragmentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bai_du_news;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onViewCreated(View view) {
        AnalyticsUtils.form2Ref("WiFiKey_news_page", "WiFiKey_main_page");
        startTime = System.currentTimeMillis();
        initTitleData();
        allList.clear();
        getGdtTtAd(getActivity());
        initView(view);
    }

    private void initView(View view) {
        tl_news = view.findViewById(R.id.tl_news);
        vp_news = view.findViewById(R.id.vp_news);
        iv_not_network = view.findViewById(R.id.iv_not_network);
        cpuDataContainer = view.findViewById(com.dorrito.lock.R.id.cpuDataContainer);
        for (BaiDuNewsBean bdn : titleList) {
            // Page i and tab i come from the same titleList entry, so the channel order here is
            // the order of tabs and pages.
            fragmentList.add(BaiDuNewsItemFragment1.getInstance(bdn.getNewsId(), bdn.getTitle()));
            tl_news.addTab(tl_news.newTab().setText(bdn.getTitle()));
        }

        // The pages live in this fragment's own manager, as they live in its view.
        vp_news.setAdapter(new BaiDuNewsAdapter(getChildFragmentManager(), titleList, fragmentList));
        // setupWithViewPager rebuilds the tab strip from the adapter's page titles and keeps the
        // selected tab and the current page in step.
        tl_news.setupWithViewPager(vp_news);
    }

    public static void getGdtTtAd(Activity activity){
    }

    private void initTitleData() {
        titleList.add(new BaiDuNewsBean(1022, "推荐"));
        titleList.add(new BaiDuNewsBean(1080, "本地"));
        titleList.add(new BaiDuNewsBean(1081, "热点"));
        titleList.add(new BaiDuNewsBean(1057, "小视频"));
        titleList.add(new BaiDuNewsBean(1025, "搞笑"));
        titleList.add(new BaiDuNewsBean(1034, "女人"));
        titleList.add(new BaiDuNewsBean(1012, "军事"));
        titleList.add(new BaiDuNewsBean(1043, "健康"));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            StatusBarUtil.darkMode(getActivity(), false);
            if (startTime > 0) {
                // Integer seconds, rounded down: hiding 4500 ms after being shown gives 4 and is
                // logged, while anything under 1000 ms gives 0 and is not logged. Resetting
                // startTime to 0 stops a second hide from logging again.
                int duration = (int) ((System.currentTimeMillis() - startTime) / 1000);
                if (duration > 0) {
                    AnalyticsUtils.log("tt_2", "NewsStayTime",String.valueOf(duration));
                }
                startTime = 0;
            }
        } else {
            AnalyticsUtils.form2Ref("WiFiKey_news_page", "WiFiKey_main_page");
            startTime = System.currentTimeMillis();
            StatusBarUtil.darkMode(getActivity(), true);
            if(NetworkUtils.isConnected()){
                // These views are null until initView has run, so a show before then changes
                // nothing.
                if(iv_not_network!=null){
                    iv_not_network.setVisibility(View.GONE);
                    cpuDataContainer.setVisibility(View.VISIBLE);
                }
            }else{
                if(iv_not_network!=null){
                    iv_not_network.setVisibility(View.VISIBLE);
                    cpuDataContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Removes the head of the queue; on an empty list remove(0) throws, so callers check the size
     * first, as the item adapter does.
     */
    public static void delete() {
        allList.remove(0);
    }

    public static List<AdBean> getAllList() {
        return allList;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        titleList.clear();
        allList.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        MJAd.onResume(getActivity());
    }
}
