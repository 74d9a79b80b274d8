/*
 * Keeps the merged news list for a category and publishes it through LiveData. It sends initial,
 * refresh and load-more requests to NewsRepository, passing each a page size of 10. Every result
 * passes through handleData, which either replaces the list (initial, refresh) or appends to it
 * (more) and may insert native ad entries. The same list instance is published on every change,
 * and deletes remove from it in place.
 */
package com.bribevex.news.feed.ui.list;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bribevex.news.feed.News;
import com.bribevex.news.feed.common.LoadState;
import com.bribevex.news.feed.config.ViewConfig;
import com.bribevex.news.feed.data.local.NewsSummaryEntity;
import com.bribevex.news.feed.repository.NewsRepository;

import java.util.ArrayList;
import java.util.List;

public class NewsListViewModel extends ViewModel {

    public static final String TAG = "NewsListViewModel";
    private static final int DEFAULT_PAGE_COUNT = 10;
    private MutableLiveData<List<NewsSummaryEntity>> summaryLiveData;
    /**
     * The single backing list that handleData and deleteNews change in place and publish after
     * each change.
     */
    private List<NewsSummaryEntity> newsSummaries = new ArrayList<>();
    private NewsRepository newsRepository;

    public NewsListViewModel() {
        summaryLiveData = new MediatorLiveData<>();
        newsRepository = new NewsRepository();
    }

    void refresh(final int categoryId) {
        newsRepository.refresh(categoryId, DEFAULT_PAGE_COUNT, summaryEntities -> {
            handleData(summaryEntities, LoadState.LoadType.LOAD_TYPE_REFRESH);
        });
    }

    /**
     * Every call returns the same LiveData, whatever category is passed.
     */
    LiveData<List<NewsSummaryEntity>> obsNewsList(int categoryId) {
        return summaryLiveData;
    }

    void loadInitData(int categoryId) {
        // The initial load uses "0" as the cursor; loadMore passes the cursor supplied by the
        // caller.
        newsRepository.loadNewsSummary(categoryId, "0", DEFAULT_PAGE_COUNT, LoadState.LoadType.LOAD_TYPE_INIT,
                summaryEntities -> handleData(summaryEntities, LoadState.LoadType.LOAD_TYPE_INIT));
    }

    void loadMore(int categoryId, String more) {
        newsRepository.loadNewsSummary(categoryId, more, DEFAULT_PAGE_COUNT, LoadState.LoadType.LOAD_TYPE_MORE,
                summaryEntities -> handleData(summaryEntities, LoadState.LoadType.LOAD_TYPE_MORE));
    }

    private void handleData(List<NewsSummaryEntity> summaries, int loadType) {
        // A null result publishes null only while nothing is held yet. Otherwise it keeps the
        // current list unchanged, such as after a failed load-more.
        if (summaries == null) {
            if (newsSummaries.isEmpty()) {
                summaryLiveData.setValue(null);
            }
            return;
        }
        // refresh and initial load replace the current list
        if (loadType == LoadState.LoadType.LOAD_TYPE_REFRESH || loadType == LoadState.LoadType.LOAD_TYPE_INIT) {
            newsSummaries.clear();
        }
        List<NewsSummaryEntity> data = new ArrayList<>(summaries);
        // Each inserted ad takes a slot at index i, so ads land every offset slots. Example with
        // 10 items and offset 3: ads go in at 3, 6, 9 and 12, and the loop stops when size 14
        // minus 12 is not above 3. The loop also stops early once getNativeView returns null.
        if (canAddNative(summaries)) {
            ViewConfig.AdConfig adConfig = (ViewConfig.AdConfig) News.getInstance().getViewConfig();
            int offset = adConfig.getPositionOffset();
            int i = 0;
            while (data.size() - i > offset) {
                View view = adConfig.getNativeView();
                if (view == null) {
                    break;
                }
                i += offset;
                NewsSummaryEntity adEntity = new NewsSummaryEntity();
                adEntity.setStyle("ad_native");
                adEntity.setAdNativeView(view);
                data.add(i, adEntity);
            }
        }
        newsSummaries.addAll(data);
        // setValue must be called on the main thread, so repository callbacks are expected to
        // arrive there.
        summaryLiveData.setValue(newsSummaries);
    }

    private boolean canAddNative(List<NewsSummaryEntity> summaries) {
        // Ads are added only to full pages of at least 10 items, and only when the view config is
        // an AdConfig.
        if (summaries.size() < DEFAULT_PAGE_COUNT) {
            return false;
        }
        ViewConfig viewConfig = News.getInstance().getViewConfig();
        if (viewConfig == null || !(viewConfig instanceof ViewConfig.AdConfig))
            return false;
        return true;
    }


    void deleteNews(String newsId, int position) {
        newsRepository.deleteNews(newsId);
        // The position must be a valid index into newsSummaries, which also holds the ad entries;
        // an out-of-range index throws.
        newsSummaries.remove(position);
        summaryLiveData.setValue(newsSummaries);
    }

    LiveData<LoadState> obsLoadState() {
        return newsRepository.obsLoadState();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        newsRepository.release();
    }
}
