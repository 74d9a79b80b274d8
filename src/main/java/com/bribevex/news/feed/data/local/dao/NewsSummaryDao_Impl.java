/*
 * Stores and reads news summary rows in the news_summary table through Room. Two insertion
 * adapters bind every entity field to a 14-column insert: one replaces a conflicting row and one
 * ignores it. Two shared delete statements clear either the whole table or the rows for one
 * news_id. Each write runs in its own transaction on the shared RoomDatabase and commits only if
 * the statement finishes without throwing. Reads build a query per call, map cursor columns onto
 * fresh NewsSummaryEntity objects, and release the cursor and query in finally blocks;
 * summaryImages is the one field that passes through the ListCovertType converter in both
 * directions.
 */
package com.bribevex.news.feed.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bribevex.news.feed.data.local.ListCovertType;
import com.bribevex.news.feed.data.local.NewsSummaryEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class NewsSummaryDao_Impl implements NewsSummaryDao {
  /**
   * Database that every statement, query and transaction here runs against; the adapters and
   * shared statements are bound to it in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Used by insertNewsList; its SQL replaces an existing row when the new one conflicts with it.
   */
  private final EntityInsertionAdapter<NewsSummaryEntity> __insertionAdapterOfNewsSummaryEntity;

  /**
   * Used by insertNews; it has the same columns and binding as the replacing adapter, but its SQL
   * keeps the existing row on a conflict.
   */
  private final EntityInsertionAdapter<NewsSummaryEntity> __insertionAdapterOfNewsSummaryEntity_1;

  /**
   * Compiled once and reused across calls through acquire and release, rather than rebuilt each
   * time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteNewsList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNews;

  /**
   * Converts summaryImages with listToString when binding and stringToList when reading; one
   * instance serves both adapters and the query.
   */
  private final ListCovertType __listCovertType = new ListCovertType();

  public NewsSummaryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewsSummaryEntity = new EntityInsertionAdapter<NewsSummaryEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders follow the column list, so bind must fill indices 1 to 14 in the same
        // order. nullif(?, 0) stores NULL instead of 0 for _id, so an entity whose uid is still 0
        // is not written with an _id of 0.
        return "INSERT OR REPLACE INTO `news_summary` (`_id`,`news_id`,`channel_id`,`_title`,`_summary`,`_author`,`_style`,`_tag`,`_source`,`summary_images`,`_time`,`click_action`,`_content`,`_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsSummaryEntity value) {
        // Uid and channelId are primitives and are bound directly. Every other field may be null
        // and is then bound as SQL NULL rather than passed to bindString.
        stmt.bindLong(1, value.getUid());
        if (value.getNewsId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNewsId());
        }
        stmt.bindLong(3, value.getChannelId());
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSummary());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAuthor());
        }
        if (value.getStyle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStyle());
        }
        if (value.getTag() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTag());
        }
        if (value.getSource() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSource());
        }
        // The image list goes into one text column; if the converter returns null, the column is
        // stored as NULL.
        final String _tmp = __listCovertType.listToString(value.getSummaryImages());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        if (value.getTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTime());
        }
        if (value.getClickAction() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getClickAction());
        }
        if (value.getContent() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getContent());
        }
        if (value.getType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getType());
        }
      }
    };
    this.__insertionAdapterOfNewsSummaryEntity_1 = new EntityInsertionAdapter<NewsSummaryEntity>(__db) {
      @Override
      public String createQuery() {
        // Differs from the replacing query only in OR IGNORE: on a constraint conflict the stored
        // row stays as it was and nothing is written.
        return "INSERT OR IGNORE INTO `news_summary` (`_id`,`news_id`,`channel_id`,`_title`,`_summary`,`_author`,`_style`,`_tag`,`_source`,`summary_images`,`_time`,`click_action`,`_content`,`_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsSummaryEntity value) {
        // The binding is identical to the replacing adapter, so any column change must be made in
        // both adapters and in both query strings.
        stmt.bindLong(1, value.getUid());
        if (value.getNewsId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNewsId());
        }
        stmt.bindLong(3, value.getChannelId());
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSummary());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAuthor());
        }
        if (value.getStyle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStyle());
        }
        if (value.getTag() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTag());
        }
        if (value.getSource() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSource());
        }
        final String _tmp = __listCovertType.listToString(value.getSummaryImages());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        if (value.getTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTime());
        }
        if (value.getClickAction() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getClickAction());
        }
        if (value.getContent() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getContent());
        }
        if (value.getType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getType());
        }
      }
    };
    this.__preparedStmtOfDeleteNewsList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row in every channel.
        final String _query = "DELETE FROM news_summary";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNews = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM news_summary WHERE news_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertNewsList(List<NewsSummaryEntity> entities) {
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction. If any insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back the rows already written in this batch, so a failed
    // batch leaves the table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNewsSummaryEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertNews(NewsSummaryEntity entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflicting entity leaves the stored row unchanged and raises no error.
      __insertionAdapterOfNewsSummaryEntity_1.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNewsList() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // the next call can reuse it even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNewsList.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNewsList.release(_stmt);
    }
  }

  @Override
  public int deleteNews(String newsId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNews.acquire();
    int _argIndex = 1;
    // A null newsId binds NULL. Because news_id = NULL is never true in SQL, nothing is deleted
    // and 0 is returned.
    if (newsId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newsId);
    }
    __db.beginTransaction();
    try {
      // Number of rows removed; this is more than one if several rows share the news_id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNews.release(_stmt);
    }
  }

  @Override
  public List<NewsSummaryEntity> getNewsSummary(int channelId, int newsId, int limit) {
    // Pages forward through one channel by key, comparing newsId with _id, not news_id. For
    // example, channelId 3, newsId 40 and limit 10 return at most 10 rows of channel 3 with _id 41
    // or above, lowest first. Passing the last returned _id as newsId gives the next page.
    final String _sql = "SELECT * FROM news_summary WHERE channel_id = ? AND _id > ? ORDER BY _id ASC LIMIT ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, channelId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, newsId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong data.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "news_id");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "_title");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "_summary");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "_author");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "_style");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "_tag");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "_source");
      final int _cursorIndexOfSummaryImages = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_images");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_time");
      // Despite the variable names, the click_action column is read into setClickAction and the
      // _content column into setContent.
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "click_action");
      final int _cursorIndexOfClickAction = CursorUtil.getColumnIndexOrThrow(_cursor, "_content");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "_type");
      // Sized from the row count; an empty page gives an empty list, never null.
      final List<NewsSummaryEntity> _result = new ArrayList<NewsSummaryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NewsSummaryEntity _item;
        _item = new NewsSummaryEntity();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpNewsId;
        _tmpNewsId = _cursor.getString(_cursorIndexOfNewsId);
        _item.setNewsId(_tmpNewsId);
        final int _tmpChannelId;
        _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
        _item.setChannelId(_tmpChannelId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpSummary;
        _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        _item.setSummary(_tmpSummary);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        _item.setAuthor(_tmpAuthor);
        final String _tmpStyle;
        _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
        _item.setStyle(_tmpStyle);
        final String _tmpTag;
        _tmpTag = _cursor.getString(_cursorIndexOfTag);
        _item.setTag(_tmpTag);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        final String _tmp;
        // The stored text is rebuilt into the image list by the same converter used when binding.
        _tmp = _cursor.getString(_cursorIndexOfSummaryImages);
        final List<String> _tmpSummaryImages;
        _tmpSummaryImages = __listCovertType.stringToList(_tmp);
        _item.setSummaryImages(_tmpSummaryImages);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setClickAction(_tmpContent);
        final String _tmpClickAction;
        _tmpClickAction = _cursor.getString(_cursorIndexOfClickAction);
        _item.setContent(_tmpClickAction);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getId(String newsId) {
    // Maps a news_id to the _id of its row.
    final String _sql = "SELECT _id FROM news_summary WHERE news_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (newsId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, newsId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Only the first matching row is read. If several rows share the news_id, which one comes
      // first is not fixed, because the query has no ORDER BY. With no match, including any call
      // with a null newsId, the result is 0.
      if (_cursor.moveToFirst()) {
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
}
