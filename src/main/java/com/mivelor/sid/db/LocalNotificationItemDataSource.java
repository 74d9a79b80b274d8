/*
 * Process-wide single data source for NotificationItem records that forwards each call, including
 * the LiveData query, straight to the NotificationItemDao taken from AppDatabase.
 */
package com.mivelor.sid.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.mivelor.sid.bean.NotificationItem;

import java.util.List;

public class LocalNotificationItemDataSource implements NotificationItemDataSource {

    private NotificationItemDao mDao;

    /**
     * volatile, so that a thread reading a non-null value without the lock sees a fully
     * constructed object.
     */
    private static volatile LocalNotificationItemDataSource sInstance;

    private LocalNotificationItemDataSource(NotificationItemDao dao) {
        mDao = dao;
    }

    public static LocalNotificationItemDataSource getInstance(@NonNull Context context) {
        // The outer check avoids locking after the first creation; the inner check keeps two
        // racing threads from building two instances.
        if (sInstance == null) {
            synchronized (LocalNotificationItemDataSource.class) {
                if (sInstance == null) {
                    // Only the context from the first call reaches AppDatabase; later callers get
                    // the same instance whatever context they pass.
                    AppDatabase appDatabase = AppDatabase.getInstance(context);
                    NotificationItemDao dao = appDatabase.getNotificationItemDao();
                    sInstance = new LocalNotificationItemDataSource(dao);
                }
            }
        }
        return sInstance;
    }

    @Override
    public LiveData<List<NotificationItem>> queryAll() {
        // Returns the DAO's observable list as is, with no caching in between.
        return mDao.queryAll();
    }

    @Override
    public List<NotificationItem> getAll() {
        return mDao.getAll();
    }

    @Override
    public Long insert(NotificationItem item) {
        return mDao.insert(item);
    }

    @Override
    public List<Long> insert(List<NotificationItem> list) {
        return mDao.insert(list);
    }

    @Override
    public int delete(NotificationItem item) {
        return mDao.delete(item);
    }

    @Override
    public int deleteSelected() {
        return mDao.deleteSelected();
    }

    @Override
    public int update(NotificationItem t) {
        return mDao.update(t);
    }

    @Override
    public int update(List<NotificationItem> list) {
        return mDao.update(list);
    }
}
