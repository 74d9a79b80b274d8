/*
 * Implements the channel DAO. insertChannels binds every entity into one prepared INSERT OR
 * REPLACE inside a transaction. obsChannels wraps its query in tracker-backed LiveData that reruns
 * the query whenever news_channel is invalidated.
 */
package com.bribevex.news.feed.data.local.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bribevex.news.feed.data.local.NewsChannelEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NewsChannelDao_Impl implements NewsChannelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NewsChannelEntity> __insertionAdapterOfNewsChannelEntity;

  public NewsChannelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewsChannelEntity = new EntityInsertionAdapter<NewsChannelEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL, so SQLite assigns a fresh AUTOINCREMENT id. A
        // nonzero uid such as 5 replaces row 5 instead.
        return "INSERT OR REPLACE INTO `news_channel` (`_id`,`channel_id`,`channel_name`,`_order`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsChannelEntity value) {
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getChannelId());
        // A null channel name is bound as SQL NULL, which the nullable channel_name column
        // accepts.
        if (value.getChannelName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChannelName());
        }
        stmt.bindLong(4, value.getOrder());
      }
    };
  }

  @Override
  public void insertChannels(List<NewsChannelEntity> channels) {
    // The batch runs in its own transaction, so either every channel in the list is written or
    // none is.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNewsChannelEntity.insert(channels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<NewsChannelEntity>> obsChannels() {
    final String _sql = "SELECT * FROM news_channel ORDER BY _order ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means the query does not run inside a transaction. The callable reruns
    // each time the tracker reports a change to news_channel.
    return __db.getInvalidationTracker().createLiveData(new String[]{"news_channel"}, false, new Callable<List<NewsChannelEntity>>() {
      @Override
      public List<NewsChannelEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once per run. A missing column throws instead of
          // reading the wrong one.
          final int _cursorindexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorindexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorindexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
          final int _cursorindexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "_order");
          final List<NewsChannelEntity> _result = new ArrayList<NewsChannelEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NewsChannelEntity _item;
            _item = new NewsChannelEntity();
            _item.setUid(_cursor.getInt(_cursorindexOfUid));
            _item.setChannelId(_cursor.getInt(_cursorindexOfChannelId));
            _item.setChannelName(_cursor.getString(_cursorindexOfChannelName));
            _item.setOrder(_cursor.getInt(_cursorindexOfOrder));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is shared by every rerun of the callable, so it is released only when
      // the callable itself is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
