/*
 * Room DAO for the notification_items table: both reads return rows newest post_time first, one as
 * observable LiveData and one as a plain list. Inserts replace rows whose key clashes, and delete
 * and update match beans by primary key.
 */
package com.mivelor.sid.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.mivelor.sid.bean.NotificationItem;

import java.util.List;

@Dao
public interface NotificationItemDao {

    @Query("select * from notification_items order by post_time desc")
    LiveData<List<NotificationItem>> queryAll();

    @Query("select * from notification_items order by post_time desc")
    List<NotificationItem> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(NotificationItem item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(List<NotificationItem> list);

    /**
     * Returns how many rows matched the item's primary key, which is 0 when none did.
     */
    @Delete
    int delete(NotificationItem item);

    @Update
    int update(NotificationItem t);

    @Update
    int update(List<NotificationItem> list);

    /**
     * 删除选中项
     */
    @Query("delete from notification_items where checked = 1")
    int deleteSelected();
}
