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
     * @param channelId  the channel (Category id)
     * @param lastNewsId news id of the last entry shown; null or "0" asks for the first page
     * @param pageSize   entries per page
     */
    void getNewsList(int channelId, String lastNewsId, int pageSize, Callback<List<NewsSummary>> callback);


    /**
     * Empty all resources if needed
     */
    void release();
}
