package com.mivelor.sid.main.baidunews;

import static com.mivelor.sid.Flows.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.dorrito.sdwifi.R;
import com.dorrito.universalwifi.api.IBasicCPUData;
import com.google.android.material.tabs.TabLayout;
import com.mivelor.backend.BackendServer;
import com.mivelor.sid.Flows;
import com.mivelor.sid.main.MainActivity;
import com.mivelor.sid.adapter.BaiDuNewsAdapter;
import com.norroro.lock.adapter.AdBean;
import com.norroro.lock.view.RefreshAndLoadMoreView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The content-feed news page in the news tab, chosen by the backend stand-in's control config and fed by the content SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BaiDuNewsTest {

    /** The news tab's page when the backend's control config chose the content feed (2). */
    private static BaiDuNewsFragment host(FragmentActivity activity) {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof BaiDuNewsFragment) {
                return (BaiDuNewsFragment) page;
            }
        }
        throw new AssertionError("the news tab shows no content feed");
    }

    private static void selectTab(FragmentActivity activity, int tab) {
        ((TabLayout) activity.findViewById(R.id.main_tab)).getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView list(BaiDuNewsItemFragment1 channel) {
        return ((RefreshAndLoadMoreView) channel.getView().findViewById(R.id.native_list_view)).getListView();
    }

    private static String title(ListView list, int position) {
        return ((AdBean) list.getItemAtPosition(position)).getBasicCPUData().getTitle();
    }

    @Test
    public void channelsAreTabsEachPageListsItsChannelLoadsMoreAndHandsTapsToTheItem() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            channelsAreTabs(Flows.newsTab(backend, 2));
        } finally {
            backend.stop();
        }
    }

    private void channelsAreTabs(FragmentActivity activity) throws Exception {
        BaiDuNewsFragment news = host(activity);
        TabLayout tabs = news.getView().findViewById(R.id.tl_news);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        assertEquals(Arrays.asList("推荐", "本地", "热点", "小视频", "搞笑", "女人", "军事", "健康"), titles);

        tabs.getTabAt(2).select();
        ViewPager pager = news.getView().findViewById(R.id.vp_news);
        BaiDuNewsItemFragment1 channel = (BaiDuNewsItemFragment1) ((BaiDuNewsAdapter) pager.getAdapter()).getItem(2);
        assertTrue("page 1", await(() -> channel.getView() != null && list(channel).getChildCount() > 0));
        ListView list = list(channel);
        assertEquals(10, list.getCount() - list.getFooterViewsCount());
        assertEquals("Channel 1081 · item 1 of page 1",
                ((TextView) list.getChildAt(0).findViewById(R.id.top_text_view)).getText().toString());

        list.setSelection(9);
        assertTrue("page 2", await(() -> list.getCount() - list.getFooterViewsCount() == 20));
        assertEquals("Channel 1081 · item 1 of page 2", title(list, 10));

        AdBean bean = (AdBean) list.getItemAtPosition(10);
        IBasicCPUData item = bean.getBasicCPUData();
        List<View> clicked = new ArrayList<>();
        bean.setBasicCPUData((IBasicCPUData) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IBasicCPUData.class}, (proxy, method, args) -> {
                    if (method.getName().equals("handleClick")) {
                        clicked.add((View) args[0]);
                    }
                    return method.invoke(item, args);
                }));
        View row = list.getChildAt(10 - list.getFirstVisiblePosition());
        list.performItemClick(row, 10, 10);
        assertEquals(Arrays.asList(row), clicked);
    }

    @Test
    public void comingBackWithoutANetworkShowsTheNoNetworkImage() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            FragmentActivity activity = Flows.newsTab(backend, 2);
            BaiDuNewsFragment news = host(activity);
            View noNetwork = news.getView().findViewById(R.id.iv_not_network);
            View feed = news.getView().findViewById(R.id.cpuDataContainer);

            selectTab(activity, MainActivity.TAB_WIFI);
            shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            selectTab(activity, MainActivity.TAB_NEWS);
            assertEquals(View.VISIBLE, noNetwork.getVisibility());
            assertEquals(View.GONE, feed.getVisibility());
        } finally {
            backend.stop();
        }
    }
}
