/*
 * Maps NotificationItem objects to the notification_items table through Room. The constructor
 * builds one insert adapter, one delete adapter, one update adapter and one shared delete
 * statement, all tied to the same RoomDatabase. Each write method first asserts it is not inside a
 * suspending transaction, then opens a transaction, runs its adapter or statement, marks the
 * transaction successful and ends it in finally, so an exception rolls the write back. Reads map
 * each cursor row, column by column, into a new NotificationItem. queryAll wraps that mapping in
 * LiveData that reruns when the table changes, while getAll runs it once on the calling thread.
 */
package com.mivelor.sid.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mivelor.sid.bean.NotificationItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class NotificationItemDao_Impl implements NotificationItemDao {
  /**
   * Database that every adapter and statement below is bound to; it also owns the transactions
   * that the write methods open and end.
   */
  private final RoomDatabase __db;

  /**
   * Writes all six columns, and on an id clash it replaces the existing row instead of failing.
   */
  private final EntityInsertionAdapter<NotificationItem> __insertionAdapterOfNotificationItem;

  private final EntityDeletionOrUpdateAdapter<NotificationItem> __deletionAdapterOfNotificationItem;

  private final EntityDeletionOrUpdateAdapter<NotificationItem> __updateAdapterOfNotificationItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSelected;

  public NotificationItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationItem = new EntityInsertionAdapter<NotificationItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `notification_items` (`id`,`package_name`,`title`,`content`,`post_time`,`checked`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationItem value) {
        // Parameter indexes follow the column order in the query: 1 id, 2 package_name, 3 title, 4
        // content, 5 post_time (taken from getWhen), 6 checked.
        stmt.bindLong(1, value.getId());
        // A null string is stored as SQL NULL through bindNull, not through bindString.
        if (value.getPackageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        stmt.bindLong(5, value.getWhen());
        stmt.bindLong(6, value.getChecked());
      }
    };
    this.__deletionAdapterOfNotificationItem = new EntityDeletionOrUpdateAdapter<NotificationItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `notification_items` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationItem value) {
        // Only the id is bound, so a delete matches by primary key alone and ignores the item's
        // other fields.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfNotificationItem = new EntityDeletionOrUpdateAdapter<NotificationItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement. It does not fall back to an
        // insert.
        return "UPDATE OR ABORT `notification_items` SET `id` = ?,`package_name` = ?,`title` = ?,`content` = ?,`post_time` = ?,`checked` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationItem value) {
        stmt.bindLong(1, value.getId());
        if (value.getPackageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        stmt.bindLong(5, value.getWhen());
        stmt.bindLong(6, value.getChecked());
        // The id is bound twice, as the SET value at 1 and the WHERE key at 7. Both come from
        // getId, so the row is found by its id and the id keeps its value.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteSelected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose checked value is exactly 1; rows with any other value stay.
        final String _query = "delete from notification_items where checked = 1";
        return _query;
      }
    };
  }

  @Override
  public Long insert(NotificationItem notificationItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the row that was inserted or that replaced an older one.
      long _result = __insertionAdapterOfNotificationItem.insertAndReturnId(notificationItem);
      // Without this call, endTransaction in finally rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(List<NotificationItem> notificationItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per input item, in list order. All items are written in one transaction, so
      // a failure part-way stores none of them.
      List<Long> _result = __insertionAdapterOfNotificationItem.insertAndReturnIdsList(notificationItems);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(NotificationItem notificationItem) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted: 1 when a row with that id existed, otherwise 0.
      _total +=__deletionAdapterOfNotificationItem.handle(notificationItem);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(NotificationItem notificationItem) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Returns 0 when no row has the item's id, since UPDATE never inserts.
      _total +=__updateAdapterOfNotificationItem.handle(notificationItem);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(List<NotificationItem> notificationItems) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per item and sums the counts. For example, three items
      // where one id is absent give 2.
      _total +=__updateAdapterOfNotificationItem.handleMultiple(notificationItems);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteSelected() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after the
    // transaction ends, so the shared statement is handed back even if execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSelected.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSelected.release(_stmt);
    }
  }

  @Override
  public LiveData<List<NotificationItem>> queryAll() {
    // Newest first: a row with post_time 2000 comes before one with 1000.
    final String _sql = "select * from notification_items order by post_time desc";
    // Zero bind arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The rows are re-read each time a write invalidates notification_items. The false argument
    // means the callable does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"notification_items"}, false, new Callable<List<NotificationItem>>() {
      @Override
      public List<NotificationItem> call() throws Exception {
        // Each rerun opens a fresh cursor, and finally closes it so no cursor is left open between
        // reruns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per run, and a missing column throws instead of
          // reading a wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfWhen = CursorUtil.getColumnIndexOrThrow(_cursor, "post_time");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
          final List<NotificationItem> _result = new ArrayList<NotificationItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NotificationItem _item;
            _item = new NotificationItem();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpPackageName;
            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            _item.setPackageName(_tmpPackageName);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _item.setContent(_tmpContent);
            final long _tmpWhen;
            _tmpWhen = _cursor.getLong(_cursorIndexOfWhen);
            _item.setWhen(_tmpWhen);
            final byte _tmpChecked;
            // checked is read as a short and narrowed to a byte, so values outside -128..127 wrap;
            // for example, 300 becomes 44.
            _tmpChecked = (byte) _cursor.getShort(_cursorIndexOfChecked);
            _item.setChecked(_tmpChecked);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The same statement serves every rerun of call, so it is released only when this callable
        // is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public List<NotificationItem> getAll() {
    // Same query and row mapping as queryAll, but it runs once, synchronously, on the calling
    // thread.
    final String _sql = "select * from notification_items order by post_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfWhen = CursorUtil.getColumnIndexOrThrow(_cursor, "post_time");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
      final List<NotificationItem> _result = new ArrayList<NotificationItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NotificationItem _item;
        _item = new NotificationItem();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        _item.setPackageName(_tmpPackageName);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final long _tmpWhen;
        _tmpWhen = _cursor.getLong(_cursorIndexOfWhen);
        _item.setWhen(_tmpWhen);
        final byte _tmpChecked;
        _tmpChecked = (byte) _cursor.getShort(_cursorIndexOfChecked);
        _item.setChecked(_tmpChecked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike queryAll, this statement is used only once, so it is released right after the
      // cursor closes.
      _statement.release();
    }
  }
}
