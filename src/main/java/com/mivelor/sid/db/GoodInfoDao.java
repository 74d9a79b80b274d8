/*
 * Room DAO that reads every goods_info row and works on general_result_infos with
 * GeneralResultInfo beans: it inserts with replace on conflict, sets a click timestamp by class
 * name, and reads either the latest row or all rows ordered by that timestamp.
 */
package com.mivelor.sid.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.mivelor.sid.bean.GeneralResultInfo;
import com.mivelor.sid.bean.GoodsInfo;

import java.util.List;

@Dao
public interface GoodInfoDao {

    @Query("select * from goods_info")
    List<GoodsInfo> queryList();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(List<GeneralResultInfo> list);

    @Query("update general_result_infos set clicked_timestamp =:clickedTimeStamp where class_name = :className ")
    int update(String className, long clickedTimeStamp);

    @Query("select * from general_result_infos order by clicked_timestamp desc limit 0, 1")
    GeneralResultInfo getLatestClickedInfo();

    @Query("select * from general_result_infos order by clicked_timestamp asc")
    List<GeneralResultInfo> queryAll();
}
