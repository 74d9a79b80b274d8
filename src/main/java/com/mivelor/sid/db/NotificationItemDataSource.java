/*
 * Declares the storage operations for NotificationItem: inserts that return ids, an observable
 * listing and a one-shot listing of all items, single deletes, single and list updates, and
 * removal of selected items.
 */
package com.mivelor.sid.db;

import androidx.lifecycle.LiveData;

import com.mivelor.sid.bean.NotificationItem;

import java.util.List;

public interface NotificationItemDataSource {

    Long insert(NotificationItem notificationItem);

    List<Long> insert(List<NotificationItem> notificationItems);

    LiveData<List<NotificationItem>> queryAll();

    public int delete(NotificationItem messages);

    public int update(NotificationItem notificationItem);

    int update(List<NotificationItem> notificationItems);

    public int deleteSelected();

    List<NotificationItem> getAll();
}
