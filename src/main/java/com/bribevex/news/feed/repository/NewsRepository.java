/*
 * Coordinates news channels, paged news summaries and news detail between the remote data source
 * and the local Room database, reporting progress through one LoadState LiveData and the detail
 * through another. Channels are fetched remotely and written to the database, which callers
 * observe. Summary pages are read from the database first when caching is on, and come from the
 * network when the cache yields nothing or fails; network pages are written back, and refresh
 * replaces the cached summaries. Every method that calls setValue must run on the main thread,
 * which the remote callbacks meet.
 */
package com.bribevex.news.feed.repository;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.bribevex.news.feed.News;
import com.bribevex.news.feed.bean.Category;
import com.bribevex.news.feed.bean.NewsDetail;
import com.bribevex.news.feed.bean.NewsSummary;
import com.bribevex.news.feed.common.LoadState;
import com.bribevex.news.feed.config.OtherConfig;
import com.bribevex.news.feed.config.RemoteDataSource;
import com.bribevex.news.feed.data.NewsDatabase;
import com.bribevex.news.feed.data.local.NewsChannelEntity;
import com.bribevex.news.feed.data.local.NewsSummaryEntity;
import com.bribevex.news.feed.data.local.dao.NewsChannelDao;
import com.bribevex.news.feed.data.local.dao.NewsSummaryDao;
import com.bribevex.news.feed.utils.AsyncUtils;
import com.bribevex.news.feed.utils.ErrnoException;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 业务Manager
 */
public class NewsRepository {

    private static final String TAG = "NewsRepository";

    private NewsSummaryDao summaryDao;
    NewsChannelDao channelDao;

    /**
     * Also acts as a guard: loadNewsSummary does nothing while its status is RUNNING, and refresh,
     * list loading and detail loading all write to it, so a detail load in progress also blocks
     * list loading.
     */
    private MutableLiveData<LoadState> loadStateLiveData;
    private MutableLiveData<NewsDetail> newsDetailLiveData;

    private CompositeDisposable disposables;

    /**
     * Set only when the remote list returns ERROR_DATA_EMPTY and not reset anywhere in this class,
     * so from then on loadNewsSummary returns at once for every channel; refresh does not check
     * it.
     */
    private boolean dataExhausted;

    public NewsRepository() {
        summaryDao = NewsDatabase.getInstance().newsSummaryDao();
        channelDao = NewsDatabase.getInstance().newsChannelDao();
        loadStateLiveData = new MediatorLiveData<>();
        newsDetailLiveData = new MediatorLiveData<>();
        disposables = new CompositeDisposable();
        dataExhausted = false;
    }

    /**
     * 监听频道列表
     */
    public LiveData<List<NewsChannelEntity>> obsNewsChannel() {
        // Starts a remote fetch and at once returns Room's LiveData, so observers first see the
        // cached channels and are notified again once the fetched ones are inserted.
        getChannels();
        return channelDao.obsChannels();
    }

    /**
     * 拉取频道列表
     */
    public void getChannels(){
        News.getInstance().getRemoteDataSource().getNewsChannels(new RemoteDataSource.Callback<List<Category>>() {
            @Override
            public void onSuccess(List<Category> data) {
                // 频道管理
                List<NewsChannelEntity> channelEntities = covertCategory(data);
                AsyncUtils.async(
                        () -> channelDao.insertChannels(channelEntities)
                );
            }

            @Override
            public void onError(ErrnoException exception) {
                // On failure the stored channel list is left as it is.
                exception.printStackTrace();
            }
        });
    }

    /***
     * 刷新新闻
     */
    public void refresh(int channelId, int pageSize, final DataCallback<List<NewsSummaryEntity>> callback){
        // 加载中
        loadStateLiveData.setValue(LoadState.LOADING.refresh());
        // A null cursor asks for the first page; refresh does not check the RUNNING guard, so it
        // can overlap a page load.
        News.getInstance().getRemoteDataSource()
                .getNewsList(channelId, null, pageSize, new RemoteDataSource.Callback<List<NewsSummary>>() {
                    @Override
                    public void onSuccess(List<NewsSummary> data) {
                        List<NewsSummaryEntity> newsSummaryEntities = covertSummary(data);
                        // 刷新本地缓存
                        refreshData(newsSummaryEntities);
                        // On success the state changes before the callback; on error below, the
                        // callback gets null before the state changes.
                        loadStateLiveData.setValue(LoadState.LOADED.refresh());
                        callback.onResult(newsSummaryEntities);
                    }

                    @Override
                    public void onError(ErrnoException exception) {
                        exception.printStackTrace();
                        callback.onResult(null);
                        loadStateLiveData.setValue(LoadState.error(exception.code).refresh());
                    }
                });
    }

    /**
     * 加载新闻列表
     */
    public void loadNewsSummary(int channelId, String newsId, int pageSize, int loadType, final DataCallback<List<NewsSummaryEntity>> callback) {
        // Both early returns skip the callback entirely, so callers must not wait on it here.
        if (dataExhausted) {
            Log.i(TAG, "loadNewsSummary dataExhausted");
            return;
        }
        LoadState loadState = loadStateLiveData.getValue();
        // 101: 正在加载中
        if (loadState != null && loadState.status == LoadState.RUNNING) {
            return;
        }
        Log.i(TAG, "loadNewsSummary: channelId: " + channelId + " , newsId: " + newsId);
        loadStateLiveData.setValue(withLoadType(LoadState.LOADING, loadType));
        if (!needDatabaseCache()) {
            fetchRemoteNewsSummary(channelId, newsId, pageSize, loadType, callback);
            return;
        }
        Disposable disposable = Single.create((SingleOnSubscribe<List<NewsSummaryEntity>>) emitter -> {
            // Runs on the io scheduler because Room rejects queries on the main thread by default;
            // the cursor newsId is turned into a local id, and then the next pageSize rows of the
            // channel are read.
            int maxId = summaryDao.getId(newsId);
            emitter.onSuccess(summaryDao.getNewsSummary(channelId, maxId, pageSize));
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entities -> {
                    // An empty or null cache page falls back to the network with the same cursor,
                    // and the rows that come back are stored, so the cache grows page by page.
                    if (entities == null || entities.isEmpty()) {
                        fetchRemoteNewsSummary(channelId, newsId, pageSize, loadType, callback);
                        return;
                    }
                    Log.i(TAG, "loadNewsSummary had localData channelId: " + channelId);
                    loadStateLiveData.setValue(withLoadType(LoadState.LOADED, loadType));
                    callback.onResult(entities);
                }, throwable -> {
                    // Any database failure also falls back to the network rather than reporting an
                    // error.
                    throwable.printStackTrace();
                    fetchRemoteNewsSummary(channelId, newsId, pageSize, loadType, callback);
                });
        disposables.add(disposable);
    }

    private void fetchRemoteNewsSummary(int channelId, String newsId, int pageSize, int loadType, final DataCallback<List<NewsSummaryEntity>> callback) {
        Log.i(TAG, "fetchRemoteNewsSummary: " + newsId);
        RemoteDataSource remoteDataSource = News.getInstance().getRemoteDataSource();
        remoteDataSource.getNewsList(channelId, newsId, pageSize, new RemoteDataSource.Callback<List<NewsSummary>>() {

            @Override
            public void onSuccess(List<NewsSummary> data) {
                Log.i(TAG, "fetchRemoteNewsSummary onSuccess dataSize: " + data.size());
                List<NewsSummaryEntity> newsSummaryEntities = covertSummary(data);
                // The insert runs asynchronously, so the callback can get the page before it is
                // stored.
                insertData(newsSummaryEntities);
                callback.onResult(newsSummaryEntities);
                loadStateLiveData.setValue(withLoadType(LoadState.LOADED, loadType));
            }

            @Override
            public void onError(ErrnoException exception) {
                exception.printStackTrace();
                loadStateLiveData.setValue(withLoadType(LoadState.error(exception.code), loadType));
                // With RemoteDataSourceImpl any null or non-200 response yields this code;
                // ERROR_UNKNOWN failures leave the flag false so a later call retries.
                if (exception.code == ErrnoException.ERROR_DATA_EMPTY) {
                    dataExhausted = true;
                }
                callback.onResult(null);
            }
        });
    }

    /**
     * 删除新闻
     */
    public void deleteNews(String id) {
        // Removes the row from the local cache only; no remote request is made.
        AsyncUtils.async(() -> {
            int row = summaryDao.deleteNews(id);
            Log.i(TAG, "deleteNews: " + row);
        });
    }

    /**
     * 获取新闻详情
     */
    public void getNewsDetail(String id) {
        loadStateLiveData.setValue(LoadState.LOADING.init());
        RemoteDataSource remoteDataSource = News.getInstance().getRemoteDataSource();
        // If the remote source does not implement NewsDetailSource, no request is made and the
        // state becomes an error.
        if (remoteDataSource instanceof RemoteDataSource.NewsDetailSource) {
            ((RemoteDataSource.NewsDetailSource) remoteDataSource)
                    .getNewsDetail(id, new RemoteDataSource.Callback<NewsDetail>() {
                        @Override
                        public void onSuccess(NewsDetail data) {
                            // The state turns LOADED before the detail value is set, so state
                            // observers see it slightly ahead of the data.
                            loadStateLiveData.setValue(LoadState.LOADED.init());
                            newsDetailLiveData.setValue(data);
                        }

                        @Override
                        public void onError(ErrnoException exception) {
                            exception.printStackTrace();
                            // The detail LiveData keeps its previous value on error.
                            loadStateLiveData.setValue(LoadState.error(exception.code).init());
                        }
                    });
        } else {
            loadStateLiveData.setValue(LoadState.error(ErrnoException.ERROR_UNKNOWN).init());
        }
    }

    private void insertData(List<NewsSummaryEntity> newsSummaryEntities) {
        // With caching off, fetched pages are returned but never stored.
        if (needDatabaseCache()) {
            AsyncUtils.async(() -> summaryDao.insertNewsList(newsSummaryEntities));
        }
    }

    private void refreshData(List<NewsSummaryEntity> newsSummaryEntities) {
        if (needDatabaseCache()) {
            AsyncUtils.async(() -> {
                // Deleting and inserting in one transaction means a failed insert rolls back the
                // delete, and table observers never see the emptied intermediate state.
                NewsDatabase.getInstance().runInTransaction(() -> {
                    summaryDao.deleteNewsList();
                    summaryDao.insertNewsList(newsSummaryEntities);
                });
            });
        }
    }

    private boolean needDatabaseCache() {
        OtherConfig otherConfig = News.getInstance().getOtherConfig();
        // A missing OtherConfig means caching is on by default.
        if (otherConfig == null) {
            return true;
        }
        return otherConfig.needDatabaseCache();
    }

    public LiveData<LoadState> obsLoadState() {
        return loadStateLiveData;
    }

    public LiveData<NewsDetail> getNewsDetail() {
        return newsDetailLiveData;
    }

    public void release() {
        // Also releases the remote source returned by News, so its pending requests never call
        // back; then local cache reads are disposed.
        News.getInstance().getRemoteDataSource().release();
        disposables.clear();
    }

    // 1011: 初始加载, 1012: 刷新, 其余: 加载更多
    private LoadState withLoadType(LoadState loadState, int loadType) {
        if (loadType == LoadState.LoadType.LOAD_TYPE_INIT) {
            return loadState.init();
        } else if (loadType == LoadState.LoadType.LOAD_TYPE_REFRESH) {
            return loadState.refresh();
        }
        return loadState.more();
    }

    /**
     * Category 数据结构转换
     */
    final List<NewsChannelEntity> covertCategory(List<Category> categories){
        List<NewsChannelEntity> channelEntities = new ArrayList<>();
        for (Category category : categories) {
            NewsChannelEntity channelEntity = new NewsChannelEntity();
            channelEntity.setChannelId(category.getId());
            channelEntity.setChannelName(category.getName());
            // Order is the index of the first equal element, e.g. [A, B, C] gives 0, 1, 2; two
            // equal categories both get the first one's index.
            channelEntity.setOrder(categories.indexOf(category));
            channelEntities.add(channelEntity);
        }
        return channelEntities;
    }

    /**
     * NewsSummary 数据结构转换
     */
    private List<NewsSummaryEntity> covertSummary(List<NewsSummary> summaryList){
        List<NewsSummaryEntity> summaryEntities = new ArrayList<>();
        for (NewsSummary summary : summaryList) {
            NewsSummaryEntity newsSummaryEntity = new NewsSummaryEntity();
            newsSummaryEntity.setNewsId(summary.getNewsId());
            newsSummaryEntity.setAuthor(summary.getAuthor());
            newsSummaryEntity.setChannelId(summary.getCategoryId());
            newsSummaryEntity.setClickAction(summary.getClickAction());
            newsSummaryEntity.setStyle(summary.getStyle());
            // The entity's content field holds the summary's open URL, not body text.
            newsSummaryEntity.setContent(summary.getOpenUrl());
            newsSummaryEntity.setSummaryImages(summary.getSummaryImages());
            newsSummaryEntity.setTag(summary.getTags());
            newsSummaryEntity.setSummary(summary.getSummary());
            newsSummaryEntity.setSource(summary.getSource());
            newsSummaryEntity.setTitle(summary.getTitle());
            newsSummaryEntity.setTime(summary.getTime());
            newsSummaryEntity.setExtraData(summary.getExtraData());
            newsSummaryEntity.setType(summary.getType());
            // For "ad_native" items whose extra data is a View, that View is also kept as the ad
            // view; other styles keep it only as extra data.
            if (TextUtils.equals(summary.getStyle(), "ad_native")) {
                if (summary.getExtraData() != null && summary.getExtraData() instanceof View) {
                    newsSummaryEntity.setAdNativeView((View) summary.getExtraData());
                }
            }
            summaryEntities.add(newsSummaryEntity);
        }
        return summaryEntities;
    }

    public interface DataCallback<T> {
        /**
         * A null result means the load failed, on refresh and on paging alike.
         */
        void onResult(@Nullable T data);
    }
}
