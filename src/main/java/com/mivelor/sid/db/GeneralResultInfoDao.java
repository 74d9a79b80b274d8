/*
 * Declares the Room queries on general_result_infos: the most recently clicked row, a clicked-time
 * update by class name, a bulk insert that overwrites rows with the same id, and listings ordered
 * by clicked time.
 */
package com.mivelor.sid.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.mivelor.sid.bean.GeneralResultInfo;

import java.util.List;

/**
 * In queryList, LIMIT :start,:limit is SQLite's offset-then-count form, so start 10 and limit 5
 * return the 11th to 15th rows; rows whose class_name is NULL are left out as well, because NULL
 * != value is never true.
 */
@Dao
public interface GeneralResultInfoDao {

    /**
     * 返回最后点击的匹配项，如果没有找到，返回null
     */
    @Query("select * from general_result_infos order by clicked_timestamp desc limit 0, 1")
    GeneralResultInfo getLatestClickedInfo();

    /**
     * 更新某个ClassName对应的记录，并返回影响的记录数
     */
    @Query("update general_result_infos set clicked_timestamp =:clickedTimeStamp where class_name = :className ")
    int update(String className, long clickedTimeStamp);

    /**
     * 插入通用搜索记录，如果出现冲突，选择覆盖
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(List<GeneralResultInfo> infos);

    /**
     * 返回通用搜索记录
     */
    @Query("select * from general_result_infos order by clicked_timestamp asc")
    List<GeneralResultInfo> queryAll();


    /**
     * 查找不为特定class_name的记录，按clicked_timestamp升序排列，从start开始取limit条
     */
    @Query("select * from general_result_infos where class_name != :className order by clicked_timestamp asc limit:start,:limit")
    List<GeneralResultInfo> queryList(String className, int start, int limit);



}
