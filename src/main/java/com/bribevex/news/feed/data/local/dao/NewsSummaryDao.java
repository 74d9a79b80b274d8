/*
 * Summary access: a single insert skips a duplicate news_id, while a batch insert replaces
 * duplicates. Rows can be deleted by news_id or all at once.
 */
package com.bribevex.news.feed.data.local.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bribevex.news.feed.data.local.NewsSummaryEntity;

import java.util.List;

@Dao
public interface NewsSummaryDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertNews(NewsSummaryEntity news);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertNewsList(List<NewsSummaryEntity> newsList);

    @Query("DELETE FROM news_summary WHERE news_id = :newsId")
    int deleteNews(String newsId);

    @Query("DELETE FROM news_summary")
    void deleteNewsList();

    @Query("SELECT _id FROM news_summary WHERE news_id = :newsId")
    int getId(String newsId);

    /**
     * This is keyset paging. Pass the last _id seen, or 0 for the first page; with id 40 and
     * pageSize 20 it returns up to 20 rows of that channel with _id above 40, in ascending order.
     */
    @Query("SELECT * FROM news_summary WHERE channel_id = :channelId AND _id > :id ORDER BY _id ASC LIMIT :pageSize ")
    List<NewsSummaryEntity> getNewsSummary(int channelId, int id, int pageSize);
}
