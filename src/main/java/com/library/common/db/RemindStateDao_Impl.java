package com.library.common.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.library.common.basead.bean.RemindSate;

/**
 * Written by hand in the form Room generates for RemindStateDao (table RemindSate: position TEXT
 * primary key, operateTime INTEGER, enable INTEGER 0/1), as AdDatabase_Impl creates it. Each write
 * runs in its own transaction; the query runs outside one.
 */
public final class RemindStateDao_Impl implements RemindStateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RemindSate> __insertionAdapterOfRemindSate;

  private final EntityDeletionOrUpdateAdapter<RemindSate> __updateAdapterOfRemindSate;

  public RemindStateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRemindSate = new EntityInsertionAdapter<RemindSate>(__db) {
      @Override
      public String createQuery() {
        // Default @Insert strategy: an existing position aborts with a constraint exception.
        return "INSERT OR ABORT INTO `RemindSate` (`position`,`operateTime`,`enable`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemindSate value) {
        if (value.getPosition() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPosition());
        }
        stmt.bindLong(2, value.getOperateTime());
        // The boolean is stored as 1 or 0.
        final int _tmp = value.isEnable() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    this.__updateAdapterOfRemindSate = new EntityDeletionOrUpdateAdapter<RemindSate>(__db) {
      @Override
      public String createQuery() {
        // Matched by the primary key; a position with no row changes nothing.
        return "UPDATE OR ABORT `RemindSate` SET `position` = ?,`operateTime` = ?,`enable` = ? WHERE `position` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemindSate value) {
        if (value.getPosition() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPosition());
        }
        stmt.bindLong(2, value.getOperateTime());
        final int _tmp = value.isEnable() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getPosition() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPosition());
        }
      }
    };
  }

  @Override
  public void insert(RemindSate state) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRemindSate.insert(state);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(RemindSate sate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRemindSate.handle(sate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public RemindSate getState(String position) {
    final String _sql = "SELECT * FROM RemindSate where position=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (position == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, position);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfOperateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "operateTime");
      final int _cursorIndexOfIsEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final RemindSate _result;
      // position is the primary key, so at most one row matches; null when none does.
      if(_cursor.moveToFirst()) {
        _result = new RemindSate();
        final String _tmpPosition;
        _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
        _result.setPosition(_tmpPosition);
        final long _tmpOperateTime;
        _tmpOperateTime = _cursor.getLong(_cursorIndexOfOperateTime);
        _result.setOperateTime(_tmpOperateTime);
        final boolean _tmpIsEnable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnable);
        _tmpIsEnable = _tmp != 0;
        _result.setEnable(_tmpIsEnable);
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
