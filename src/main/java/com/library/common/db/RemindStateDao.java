/*
 * Reads, inserts and updates the single RemindSate row kept for each position, which is its
 * primary key.
 */
package com.library.common.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.library.common.basead.bean.RemindSate;

@Dao
public interface RemindStateDao {
    @Query("SELECT * FROM RemindSate where position=:position")
    RemindSate getState(String position);

    @Insert
    void insert(RemindSate state);

    @Update
    void update(RemindSate sate);


}
