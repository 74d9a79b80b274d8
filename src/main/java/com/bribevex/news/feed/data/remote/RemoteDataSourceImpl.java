/*
 * Fetches the news channel list, one page of news summaries, or a single news detail over HTTP and
 * hands the result to a caller-supplied callback. Each method gets an API proxy from the
 * RetrofitManager singleton, runs the request on a background scheduler and switches to the
 * Android main thread before the callback runs, so callbacks may update LiveData directly. Only a
 * non-null response with status 200 counts as success; any other response becomes ERROR_DATA_EMPTY
 * and a thrown failure becomes ERROR_UNKNOWN. All subscriptions share one CompositeDisposable that
 * release() clears.
 */
package com.bribevex.news.feed.data.remote;

import com.bribevex.news.feed.bean.BaseResponse;
import com.bribevex.news.feed.bean.Category;
import com.bribevex.news.feed.bean.NewsDetail;
import com.bribevex.news.feed.bean.NewsSummary;
import com.bribevex.news.feed.config.RemoteDataSource;
import com.bribevex.news.feed.net.INewsApi;
import com.bribevex.news.feed.net.RetrofitManager;
import com.bribevex.news.feed.utils.ErrnoException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * DESC：远程数据源
 */
public class RemoteDataSourceImpl implements RemoteDataSource, RemoteDataSource.NewsDetailSource {

    /**
     * Collects the subscriptions of all three requests; clear() disposes them but leaves the
     * container usable, so requests made after release() still deliver.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getNewsChannels(Callback<List<Category>> callback) {
        Disposable disposable = RetrofitManager.getInstance().getApiService(INewsApi.class)
                .getNewsChannel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<Category>>>() {
                    @Override
                    public void accept(BaseResponse<List<Category>> response) throws Exception {
                        // A 200 status is passed through as success even when getData() is null or
                        // an empty list.
                        if (response != null && response.getStatus() == 200) {
                            callback.onSuccess(response.getData());
                        } else {
                            callback.onError(new ErrnoException(ErrnoException.ERROR_DATA_EMPTY, "channel is empty"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Network errors, parse errors and any exception thrown by the success
                        // consumer, including one from callback.onSuccess, all end up here as the
                        // same ERROR_UNKNOWN.
                        callback.onError(new ErrnoException(ErrnoException.ERROR_UNKNOWN, "unknown"));                            }
                });
        disposables.add(disposable);
    }

    /**
     * @param category 频道ID
     * @param lastId  当前分页的根据lastId(游标)来分页  为空 表示拉取的是第一页  否则拉取lastId之前的pageSize条
     * @param callback 回调
     */
    @Override
    public void getNewsList(int category, String lastId, int pageSize, Callback<List<NewsSummary>> callback) {
        // The first page is asked for with a null lastId (as NewsRepository.refresh does); later
        // pages pass the id of the last summary already shown as the cursor.
        Disposable disposable = RetrofitManager.getInstance().getApiService(INewsApi.class)
                .getNewsList(category, lastId, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<NewsSummary>>>() {
                    @Override
                    public void accept(BaseResponse<List<NewsSummary>> response) throws Exception {
                        if (response != null && response.getStatus() == 200) {
                            callback.onSuccess(response.getData());
                        } else {
                            // NewsRepository treats this code as the end of the list and stops
                            // paging for good.
                            callback.onError(new ErrnoException(ErrnoException.ERROR_DATA_EMPTY, "newsList is empty"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        callback.onError(new ErrnoException(ErrnoException.ERROR_UNKNOWN, "unknown"));                            }
                });
        disposables.add(disposable);
    }

    @Override
    public void getNewsDetail(String id, Callback<NewsDetail> callback) {
        // Unlike the other two requests this one subscribes on the computation scheduler, so the
        // HTTP call runs on a computation thread.
        Disposable disposable = RetrofitManager.getInstance().getApiService(INewsApi.class)
                .getNewsDetail(id)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<NewsDetail>>() {
                    @Override
                    public void accept(BaseResponse<NewsDetail> response) throws Exception {
                        if (response != null && response.getStatus() == 200) {
                            callback.onSuccess(response.getData());
                        } else {
                            callback.onError(new ErrnoException(ErrnoException.ERROR_DATA_EMPTY, "newsDetail is empty"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        callback.onError(new ErrnoException(ErrnoException.ERROR_UNKNOWN, "unknown"));                            }
                });
        disposables.add(disposable);
    }

    @Override
    public void release() {
        // Disposing here means callbacks for requests still in flight never run.
        disposables.clear();
    }
}
