package com.bribevex.news.feed.config;

import com.bribevex.news.feed.bean.Category;
import com.bribevex.news.feed.bean.NewsDetail;
import com.bribevex.news.feed.bean.NewsSummary;
import com.bribevex.news.feed.utils.ErrnoException;

import java.util.List;

/**
 * Supplied through NewsConfig. When it is absent, News falls back to a new RemoteDataSourceImpl.
 */
public interface RemoteDataSource {


    /**
     * Async result channel. Failures arrive as ErrnoException rather than a plain Throwable.
     */
    public interface Callback<T> {

        void onSuccess(T data);

        void onError(ErrnoException throwable);

    }

    public interface NewsDetailSource {

        void getNewsDetail(String postId, Callback<NewsDetail> callback);
    }


    void getNewsChannels(Callback<List<Category>> callback);


    /**
     * Get news list
     *
     * @param page      pull page 1,2,3...
     */
    void getNewsList(int loadType, String channelId, int page, Callback<List<NewsSummary>> callback);


    /**
     * Empty all resources if needed
     */
    void release();
}
