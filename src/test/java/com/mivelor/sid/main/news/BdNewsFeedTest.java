package com.mivelor.sid.main.news;

import static com.mivelor.sid.Flows.await;
import static com.mivelor.sid.Flows.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bribevex.news.feed.R;
import com.bribevex.news.feed.data.NewsDatabase;
import com.bribevex.news.feed.data.local.NewsSummaryEntity;
import com.bribevex.news.feed.ui.detail.DetailWebViewDefaultActivity;
import com.google.android.material.tabs.TabLayout;
import com.mivelor.backend.BackendServer;
import com.mivelor.sid.Flows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;

/** The native news feed (BdNewsFragment) in the news tab, chosen and fed by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BdNewsFeedTest {

    private static final List<String> PAGE_1 = Arrays.asList("101", "102", "103", "104", "105", "106", "107",
            "108", "109", "110");

    /** The news tab as the app shows it when the control config chose the native feed (3). */
    private static AppCompatActivity host(BackendServer backend) throws InterruptedException {
        return Flows.newsTab(backend, 3);
    }

    /** The rows of the first channel's list, the footer included. */
    private static int rows(AppCompatActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerNews);
        return list == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The news ids the Room cache holds for the channel, in order. */
    private static List<String> cached(int channel) {
        List<String> ids = new ArrayList<>();
        try {
            // off the main thread, as Room wants
            for (NewsSummaryEntity entity : CompletableFuture.supplyAsync(() ->
                    NewsDatabase.getInstance().newsSummaryDao().getNewsSummary(channel, 0, 100)).get()) {
                ids.add(entity.getNewsId());
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return ids;
    }

    @Test
    public void channelsPagedArticlesFromTheServerCachedAndOpened() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            AppCompatActivity activity = host(backend);
            TabLayout tabs = activity.findViewById(R.id.tabs);
            assertTrue("channels", await(() -> tabs.getTabCount() == 3));
            assertEquals("推荐", tabs.getTabAt(0).getText().toString());
            assertEquals("生活", tabs.getTabAt(2).getText().toString());

            assertTrue("page 1", await(() -> rows(activity) == 11));
            RecyclerView list = activity.findViewById(R.id.recyclerNews);
            assertEquals("连接公共WiFi前，先确认这三件事", texts(list, R.id.tvTitle).get(0));
            assertTrue("page 1 cached", await(() -> cached(1).equals(PAGE_1)));

            // at the end of the list the next page loads, then the server has no more
            assertTrue("page 2", await(() -> {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                return texts(list, R.id.tvLoadState).contains("没有更多了");
            }));
            assertEquals(14, list.getAdapter().getItemCount());
            List<String> all = new ArrayList<>(PAGE_1);
            all.addAll(Arrays.asList("111", "112", "113"));
            assertTrue("page 2 cached", await(() -> cached(1).equals(all)));

            // an h5 article opens as a web page
            list.scrollToPosition(0);
            shadowOf(Looper.getMainLooper()).idle();
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            Intent detail = shadowOf(activity).getNextStartedActivity();
            assertEquals(DetailWebViewDefaultActivity.class.getName(), detail.getComponent().getClassName());
            DetailWebViewDefaultActivity page = Robolectric.buildActivity(DetailWebViewDefaultActivity.class, detail).setup().get();
            WebView web = (WebView) ((LinearLayout) page.findViewById(R.id.webRoot)).getChildAt(2);
            assertEquals("http://127.0.0.1:8360/prevention/article.php?id=101", shadowOf(web).getLastLoadedUrl());
        } finally {
            backend.stop();
        }

        // without the server, channels and the first page come from the cache
        AppCompatActivity again = host(null);
        assertTrue("cached page", await(() -> rows(again) == 11));
        assertEquals("连接公共WiFi前，先确认这三件事", texts(again.findViewById(R.id.recyclerNews), R.id.tvTitle).get(0));
    }
}
