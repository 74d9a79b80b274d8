/*
 * Lazily creates one shared GeneralResultInfo data source per process, built on the DAO taken from
 * AppDatabase, and forwards every interface call to that DAO unchanged.
 */
package com.mivelor.sid.db;

import android.content.Context;

import androidx.annotation.NonNull;

import com.mivelor.sid.bean.GeneralResultInfo;

import java.util.List;

public class LocalGeneralResultInfoDataSource implements GeneralResultInfoDataSource {

    private GeneralResultInfoDao mGeneralResultInfoDao;

    /**
     * volatile, so that a thread which sees a non-null reference outside the lock also sees a
     * fully built object.
     */
    private static volatile LocalGeneralResultInfoDataSource sInstance;

    private LocalGeneralResultInfoDataSource(@NonNull GeneralResultInfoDao dao) {
        mGeneralResultInfoDao = dao;
    }

    public static LocalGeneralResultInfoDataSource getInstance(@NonNull Context context){
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both passed the outer check from each creating an
        // instance.
        if(sInstance == null){
            synchronized (LocalGeneralResultInfoDataSource.class){
                if(sInstance == null){
                    // Only the first call's context is used; later calls return the existing
                    // instance and ignore their argument.
                    AppDatabase appDatabase = AppDatabase.getInstance(context);
                    GeneralResultInfoDao dao = appDatabase.getGeneralResultInfoDao();
                    sInstance = new LocalGeneralResultInfoDataSource(dao);
                }
            }
        }
        return sInstance;
    }

    @Override
    public List<GeneralResultInfo> queryList(String className, int start, int end) {
        return mGeneralResultInfoDao.queryList(className, start, end);
    }

    @Override
    public List<Long> insert(List<GeneralResultInfo> list) {
        return mGeneralResultInfoDao.insert(list);
    }

    @Override
    public GeneralResultInfo getLatestClickedInfo() {
        return mGeneralResultInfoDao.getLatestClickedInfo();
    }

    @Override
    public List<GeneralResultInfo> queryAll() {
        return mGeneralResultInfoDao.queryAll();
    }

    @Override
    public int update(String className, long clickedTimeStamp) {
        return mGeneralResultInfoDao.update(className, clickedTimeStamp);
    }
}
