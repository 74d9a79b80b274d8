/*
 * Declares the queries over DisplayRecord rows. The date() and strftime() calls read showTime as
 * seconds since the Unix epoch, and the queries for the latest row rank rows by id, not by
 * showTime.
 */
package com.library.common.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.library.common.basead.bean.DisplayRecord;

import java.util.List;

@Dao
interface DisplayRecordDao {
    @Query("select * from displayrecord")
    List<DisplayRecord> getAll();


    /**
     * Returns the first match, in no set order, or null if there is none.
     */
    @Query("SELECT * FROM displayrecord where showTime>:time")
    DisplayRecord check(long time);

    @Insert
    long insert(DisplayRecord reminder);

    @Update
    void update(DisplayRecord... reminder);

    @Delete
    void delete(DisplayRecord... reminder);

    @Query("DELETE FROM displayrecord where showTime<:expirationTime")
    void deleteOld(long expirationTime);


    /**
     * Both filters use =, so a null argument matches no row and the fallback value comes back.
     */
    @Query("SELECT showTime FROM displayrecord where position=:position AND `category`=:cate order by id desc limit 1")
    long getLastDisplay(String position, String cate);

    @Query("SELECT showTime FROM displayrecord where `category`!=:cate  order by id desc limit 1")
    long getLastRemindTime(String cate);

    /**
     * Counts the rows whose showTime falls on today's date in local time.
     */
    @Query("SELECT COUNT(id) FROM displayrecord where date(showTime,'unixepoch','localtime')=date('now','localtime') and position=:position and `category`=:cate")
    int getDisplayCount(String position, String cate);

    @Query("SELECT strftime('%Y-%m-%d',showTime,'unixepoch','localtime') FROM displayrecord where position=:position and `category`=:cate order by id desc limit 1")
    String getLastDisplayStr(String position, String cate);
}
