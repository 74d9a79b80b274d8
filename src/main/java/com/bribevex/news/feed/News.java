/*
 * Keeps one process-wide News instance, created on the first getInstance() call, which sets up the
 * news database and the default loading adapter. Callers then hand it a NewsConfig through init().
 * The getters read that config: getRemoteDataSource falls back to a RemoteDataSourceImpl, and the
 * view and other config getters return null until init() has run.
 */
package com.bribevex.news.feed;

import android.app.Application;

import androidx.annotation.Nullable;

import com.bribevex.news.feed.config.NewsConfig;
import com.bribevex.news.feed.config.OtherConfig;
import com.bribevex.news.feed.config.RemoteDataSource;
import com.bribevex.news.feed.config.ViewConfig;
import com.bribevex.news.feed.config.ViewHolderCreator;
import com.bribevex.news.feed.data.NewsDatabase;
import com.bribevex.news.feed.data.remote.RemoteDataSourceImpl;
import com.bribevex.news.feed.ui.weidget.loading.GlobalAdapter;
import com.bribevex.news.feed.ui.weidget.loading.LoadingManager;
import com.bribevex.news.feed.utils.Utils;

public class News {

    private static News INSTANCE;
    private Application application;

    private NewsConfig newsConfig;

    /**
     * Private so that instances come only from getInstance(), which makes the database and loading
     * setup run once per process.
     */
    private News(Application application) {
        this.application = application;
        NewsDatabase.initialize(application);
        LoadingManager.initDefault(new GlobalAdapter());
    }

    public void init(NewsConfig config) {
        this.newsConfig = config;
    }

    public NewsConfig getNewsConfig() {
        return newsConfig;
    }

    public Application getApp() {
        return application;
    }

    /**
     * Uses the data source from the config when one is set; otherwise every call creates a new
     * RemoteDataSourceImpl, so callers do not share that fallback instance.
     */
    public RemoteDataSource getRemoteDataSource() {
        if (newsConfig != null && newsConfig.getRemoteDataSource() != null) {
            return newsConfig.getRemoteDataSource();
        }
        return new RemoteDataSourceImpl();
    }

    public ViewHolderCreator getViewHolderCreator() {
        return new ViewHolderCreator(newsConfig.getViewConfig());
    }

    /**
     * The outer test skips locking once the instance exists, and the inner test stops a thread
     * that waited on the lock from building a second one.
     */
    public static News getInstance() {
        if (INSTANCE == null) {
            synchronized (News.class) {
                if (INSTANCE == null) {
                    INSTANCE = new News(Utils.reflectApp());
                }
            }
        }
        return INSTANCE;
    }

    @Nullable
    public ViewConfig getViewConfig() {
        if (newsConfig == null) {
            return null;
        }
        return newsConfig.getViewConfig();
    }

    @Nullable
    public OtherConfig getOtherConfig() {
        if (newsConfig == null) {
            return null;
        }
        return newsConfig.getOtherConfig();
    }

}
