/*
 * Declares the Room database that holds the news_channel and news_summary tables and exposes one
 * DAO for each. A single static instance serves the whole app, and initialize must run before
 * getInstance returns anything other than null.
 */
package com.bribevex.news.feed.data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.bribevex.news.feed.data.local.NewsChannelEntity;
import com.bribevex.news.feed.data.local.NewsSummaryEntity;
import com.bribevex.news.feed.data.local.dao.NewsChannelDao;
import com.bribevex.news.feed.data.local.dao.NewsSummaryDao;

@Database(entities = {
        NewsChannelEntity.class,
        NewsSummaryEntity.class,
}, version = NewsDatabase.VERSION_INIT, exportSchema = false)
abstract public class NewsDatabase extends RoomDatabase {
    static final int VERSION_INIT = 1;

    private static final String DATA_NAME = "news.db";

    // Only initialize sets this. Each call builds a new database and replaces the previous
    // reference.
    private static NewsDatabase instance;

    public static void initialize(Context context) {
        instance = Room.databaseBuilder(
                context, NewsDatabase.class, DATA_NAME
        ).build();
    }

    public static NewsDatabase getInstance() {
        return instance;
    }

    public abstract NewsChannelDao newsChannelDao();

    public abstract NewsSummaryDao newsSummaryDao();
}
