/*
 * Stores and reads GeneralResultInfo rows in the general_result_infos table through a Room
 * database. The constructor builds two reusable statements, an insert-or-replace adapter and a
 * timestamp update keyed by class name, and insert and update borrow them. Each of the three read
 * methods compiles a pooled query, walks a cursor and copies all eight columns into new beans.
 * Writes commit only after the statement succeeds, and the read methods and update release their
 * statement, and close their cursor, in finally blocks.
 */
package com.mivelor.sid.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mivelor.sid.bean.GeneralResultInfo;

import java.util.ArrayList;
import java.util.List;

public final class GeneralResultInfoDao_Impl implements GeneralResultInfoDao {
  /**
   * Database that every method here uses for transactions and queries; the two statements built in
   * the constructor are tied to it as well.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every batch insert; it binds one bean at a time into the eight-placeholder INSERT
   * OR REPLACE statement.
   */
  private final EntityInsertionAdapter<GeneralResultInfo> __insertionAdapterOfGeneralResultInfo;

  /**
   * Compiled update statement that update borrows with acquire and must give back with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  public GeneralResultInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGeneralResultInfo = new EntityInsertionAdapter<GeneralResultInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row whose key clashes with an existing one replaces it instead of
        // failing the insert, so inserting the same items again is allowed.
        return "INSERT OR REPLACE INTO `general_result_infos` (`id`,`type`,`class_name`,`title_res`,`description_res`,`icon_res`,`clicked_timestamp`,`source`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GeneralResultInfo value) {
        // Placeholder indexes follow the column list in createQuery: 1 is id, 3 is class_name and
        // 8 is source; reordering either side puts values in the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getType());
        // Only the two string columns can be null; a null name or source is stored as SQL NULL,
        // because bindString does not accept null.
        if (value.getClassName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClassName());
        }
        stmt.bindLong(4, value.getTitle());
        stmt.bindLong(5, value.getDesc());
        stmt.bindLong(6, value.getIcon());
        stmt.bindLong(7, value.getClickedTimeStamp());
        if (value.getSource() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSource());
        }
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes clicked_timestamp on every row with the given class name, not on a single id;
        // the first ? is the timestamp and the second is the name.
        final String _query = "update general_result_infos set clicked_timestamp =? where class_name = ? ";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insert(List<GeneralResultInfo> list) {
    // Throws if called from inside a suspending Room transaction, where this blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    // The whole list goes into one transaction: if any row fails, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row, so no partial batch is kept.
    __db.beginTransaction();
    try {
      // Returns one row id per bean, in list order.
      final List<Long> _result = __insertionAdapterOfGeneralResultInfo.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(String className, long clickedTimeStamp) {
    __db.assertNotSuspendingTransaction();
    // The borrowed statement has to be released after the transaction ends; the finally block
    // below does both, even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, clickedTimeStamp);
    _argIndex = 2;
    // With a null name the WHERE compares class_name = NULL, which SQL never treats as true, so no
    // row is updated and 0 is returned.
    if (className == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, className);
    }
    __db.beginTransaction();
    try {
      // The result is the number of rows changed; for example, if two rows share a class name,
      // both get the new timestamp and 2 comes back.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public List<GeneralResultInfo> queryList(String className, int start, int end) {
    // LIMIT ?,? takes an offset and then a row count, so start is how many rows to skip and end is
    // how many to return: start 10 with end 5 gives the 11th to 15th oldest-clicked rows that
    // remain after the filter. Rows whose class_name is NULL never satisfy !=, so they are dropped
    // too, and a null className matches nothing.
    final String _sql = "select * from general_result_infos where class_name != ? order by clicked_timestamp asc limit?,?";
    // Pooled query sized for three bind arguments; the finally block releases it after the cursor
    // is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (className == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, className);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    _argIndex = 3;
    _statement.bindLong(_argIndex, end);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws here
      // instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title_res");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "description_res");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_res");
      final int _cursorIndexOfClickedTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "clicked_timestamp");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      // Sized from the cursor's row count; a query that matches no rows gives an empty list, never
      // null.
      final List<GeneralResultInfo> _result = new ArrayList<GeneralResultInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GeneralResultInfo _item;
        _item = new GeneralResultInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpClassName;
        // getString yields null when the column is NULL, so the bean can carry a null class name
        // or source.
        _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        _item.setClassName(_tmpClassName);
        final int _tmpTitle;
        _tmpTitle = _cursor.getInt(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final int _tmpDesc;
        _tmpDesc = _cursor.getInt(_cursorIndexOfDesc);
        _item.setDesc(_tmpDesc);
        final int _tmpIcon;
        _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
        _item.setIcon(_tmpIcon);
        final long _tmpClickedTimeStamp;
        _tmpClickedTimeStamp = _cursor.getLong(_cursorIndexOfClickedTimeStamp);
        _item.setClickedTimeStamp(_tmpClickedTimeStamp);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GeneralResultInfo getLatestClickedInfo() {
    // Ordering by newest click first and taking one row at offset 0 returns the most recently
    // clicked entry; rows with equal timestamps have no fixed order between them.
    final String _sql = "select * from general_result_infos order by clicked_timestamp desc limit 0, 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title_res");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "description_res");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_res");
      final int _cursorIndexOfClickedTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "clicked_timestamp");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final GeneralResultInfo _result;
      // moveToFirst is false when the table is empty, and the method then returns null rather than
      // an empty bean.
      if(_cursor.moveToFirst()) {
        _result = new GeneralResultInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpClassName;
        _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        _result.setClassName(_tmpClassName);
        final int _tmpTitle;
        _tmpTitle = _cursor.getInt(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final int _tmpDesc;
        _tmpDesc = _cursor.getInt(_cursorIndexOfDesc);
        _result.setDesc(_tmpDesc);
        final int _tmpIcon;
        _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
        _result.setIcon(_tmpIcon);
        final long _tmpClickedTimeStamp;
        _tmpClickedTimeStamp = _cursor.getLong(_cursorIndexOfClickedTimeStamp);
        _result.setClickedTimeStamp(_tmpClickedTimeStamp);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _result.setSource(_tmpSource);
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
  public List<GeneralResultInfo> queryAll() {
    // Same ordering as queryList, but with no filter or limit, so the whole table comes back
    // oldest click first.
    final String _sql = "select * from general_result_infos order by clicked_timestamp asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title_res");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "description_res");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_res");
      final int _cursorIndexOfClickedTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "clicked_timestamp");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final List<GeneralResultInfo> _result = new ArrayList<GeneralResultInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GeneralResultInfo _item;
        _item = new GeneralResultInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpClassName;
        _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        _item.setClassName(_tmpClassName);
        final int _tmpTitle;
        _tmpTitle = _cursor.getInt(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final int _tmpDesc;
        _tmpDesc = _cursor.getInt(_cursorIndexOfDesc);
        _item.setDesc(_tmpDesc);
        final int _tmpIcon;
        _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
        _item.setIcon(_tmpIcon);
        final long _tmpClickedTimeStamp;
        _tmpClickedTimeStamp = _cursor.getLong(_cursorIndexOfClickedTimeStamp);
        _item.setClickedTimeStamp(_tmpClickedTimeStamp);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
