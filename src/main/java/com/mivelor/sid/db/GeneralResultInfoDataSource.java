/*
 * Declares the GeneralResultInfo operations that the local data source meets by passing each call
 * straight to the Room DAO.
 */
package com.mivelor.sid.db;

import com.mivelor.sid.bean.GeneralResultInfo;

import java.util.List;

public interface GeneralResultInfoDataSource {
    List<GeneralResultInfo> queryList(String className, int start, int end);

    List<Long> insert(List<GeneralResultInfo> list);

    GeneralResultInfo getLatestClickedInfo();

    List<GeneralResultInfo> queryAll();

    int update(String className, long clickedTimeStamp);
}
