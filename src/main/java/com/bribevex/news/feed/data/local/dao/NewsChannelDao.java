/*
 * Channel access: an observable list sorted by _order ascending, and a batch insert that replaces
 * any row colliding on _id or the unique channel_id.
 */
package com.bribevex.news.feed.data.local.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bribevex.news.feed.data.local.NewsChannelEntity;

import java.util.List;

@Dao
public interface NewsChannelDao {

    @Query("SELECT * FROM news_channel ORDER BY _order ASC")
    LiveData<List<NewsChannelEntity>> obsChannels();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertChannels(List<NewsChannelEntity> channels);
}
