/*
 * Implements DisplayRecordDao on a RoomDatabase. Writes go through reusable adapters or a shared
 * prepared statement inside a transaction. Reads bind their arguments into a pooled
 * RoomSQLiteQuery, run it through DBUtil.query and map the cursor by hand. Each path releases its
 * statement and closes its cursor in finally, so a query that fails still returns pooled objects.
 */
package com.library.common.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.library.common.basead.bean.DisplayRecord;

import java.util.ArrayList;
import java.util.List;

public final class DisplayRecordDao_Impl implements DisplayRecordDao {
  private final RoomDatabase __db;

  /**
   * The statement adapters are built once in the constructor and reused on each call.
   */
  private final EntityInsertionAdapter<DisplayRecord> __insertionAdapterOfDisplayRecord;

  private final EntityDeletionOrUpdateAdapter<DisplayRecord> __deletionAdapterOfDisplayRecord;

  private final EntityDeletionOrUpdateAdapter<DisplayRecord> __updateAdapterOfDisplayRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOld;

  public DisplayRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDisplayRecord = new EntityInsertionAdapter<DisplayRecord>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT id.
        // Any other id is inserted as given, and under OR ABORT a clash with an existing id raises
        // a constraint error.
        return "INSERT OR ABORT INTO `DisplayRecord` (`id`,`position`,`category`,`showTime`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DisplayRecord value) {
        // The bind indexes follow the column list: 1 id, 2 position, 3 category, 4 showTime. Null
        // strings are bound as NULL explicitly.
        stmt.bindLong(1, value.getId());
        if (value.getPosition() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPosition());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategory());
        }
        stmt.bindLong(4, value.getShowTime());
      }
    };
    this.__deletionAdapterOfDisplayRecord = new EntityDeletionOrUpdateAdapter<DisplayRecord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DisplayRecord` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DisplayRecord value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDisplayRecord = new EntityDeletionOrUpdateAdapter<DisplayRecord>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, once as the new value and once as the WHERE key, so the row is
        // found by its current id and keeps it.
        return "UPDATE OR ABORT `DisplayRecord` SET `id` = ?,`position` = ?,`category` = ?,`showTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DisplayRecord value) {
        stmt.bindLong(1, value.getId());
        if (value.getPosition() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPosition());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategory());
        }
        stmt.bindLong(4, value.getShowTime());
        stmt.bindLong(5, value.getId());
      }
    };
    // acquire hands out the cached compiled statement, and release must follow so that the next
    // deleteOld call can reuse it.
    this.__preparedStmtOfDeleteOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM displayrecord where showTime<?";
        return _query;
      }
    };
  }

  @Override
  public long insert(DisplayRecord reminder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, for example 1 for the first insert into an empty table when the
      // record's id was 0.
      long _result = __insertionAdapterOfDisplayRecord.insertAndReturnId(reminder);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(DisplayRecord... reminder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each record is deleted by id alone. Ids with no row change nothing, and an empty array
      // does nothing.
      __deletionAdapterOfDisplayRecord.handleMultiple(reminder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(DisplayRecord... reminder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All the given records are updated in one transaction, so if one fails, the earlier ones
      // roll back.
      __updateAdapterOfDisplayRecord.handleMultiple(reminder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOld(long expirationTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOld.acquire();
    int _argIndex = 1;
    // Removes rows whose showTime is strictly below the cutoff and keeps rows equal to it.
    _stmt.bindLong(_argIndex, expirationTime);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the statement is handed back even when the
      // delete fails.
      __preparedStmtOfDeleteOld.release(_stmt);
    }
  }

  @Override
  public List<DisplayRecord> getAll() {
    final String _sql = "select * from displayrecord";
    // The second argument is the number of bind slots, 0 here because the query takes none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, so the mapping does not depend on the column order of
      // select *. A missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "showTime");
      final List<DisplayRecord> _result = new ArrayList<DisplayRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DisplayRecord _item;
        final String _tmpPosition;
        _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        // position and category go through the constructor and id and showTime through setters. id
        // is read with getInt, so it is held as an int.
        _item = new DisplayRecord(_tmpPosition,_tmpCategory);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpShowTime;
        _tmpShowTime = _cursor.getLong(_cursorIndexOfShowTime);
        _item.setShowTime(_tmpShowTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DisplayRecord check(long time) {
    final String _sql = "SELECT * FROM displayrecord where showTime>?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "showTime");
      final DisplayRecord _result;
      // Only the first row is mapped. With no ORDER BY, SQLite decides which match comes first.
      if(_cursor.moveToFirst()) {
        final String _tmpPosition;
        _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _result = new DisplayRecord(_tmpPosition,_tmpCategory);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpShowTime;
        _tmpShowTime = _cursor.getLong(_cursorIndexOfShowTime);
        _result.setShowTime(_tmpShowTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getLastDisplay(String position, String cate) {
    final String _sql = "SELECT showTime FROM displayrecord where position=? AND `category`=? order by id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (position == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, position);
    }
    _argIndex = 2;
    if (cate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // order by id desc limit 1 gives the most recently inserted matching row. If there is none,
      // the result is 0, which looks the same as a stored showTime of 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getLastRemindTime(String cate) {
    // In SQL, category != ? is never true for a NULL category or a NULL argument, so those rows
    // never count and a null cate always gives 0.
    final String _sql = "SELECT showTime FROM displayrecord where `category`!=?  order by id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getDisplayCount(String position, String cate) {
    // Example: showTime 86400 is 1970-01-02 00:00 UTC. 'localtime' moves it into the device's time
    // zone before the comparison with today's local date, so days change at local midnight.
    final String _sql = "SELECT COUNT(id) FROM displayrecord where date(showTime,'unixepoch','localtime')=date('now','localtime') and position=? and `category`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (position == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, position);
    }
    _argIndex = 2;
    if (cate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT without GROUP BY always returns one row, so when nothing matches, the 0 comes from
      // the cursor itself.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getLastDisplayStr(String position, String cate) {
    // strftime gives a date string such as '1970-01-02' for showTime 86400 in a UTC zone. The
    // result is null when no row matches.
    final String _sql = "SELECT strftime('%Y-%m-%d',showTime,'unixepoch','localtime') FROM displayrecord where position=? and `category`=? order by id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (position == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, position);
    }
    _argIndex = 2;
    if (cate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
