/*
 * Supplies the concrete database: an open helper that creates, validates and drops the two tables,
 * an invalidation tracker that watches both tables, and one lazily built DAO of each kind. When a
 * connection opens, createAllTables runs for a fresh file, and onValidateSchema then compares the
 * tables on disk with the expected columns and indices. onOpen stores the connection and starts
 * invalidation tracking before any registered callbacks run. clearAllTables empties both tables
 * together in one transaction.
 */
package com.bribevex.news.feed.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bribevex.news.feed.data.local.dao.NewsChannelDao;
import com.bribevex.news.feed.data.local.dao.NewsChannelDao_Impl;
import com.bribevex.news.feed.data.local.dao.NewsSummaryDao;
import com.bribevex.news.feed.data.local.dao.NewsSummaryDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NewsDatabase_Impl extends NewsDatabase {
  // The field is volatile so that the unlocked null check in newsChannelDao sees an instance
  // another thread has fully published.
  private volatile NewsChannelDao _newsChannelDao;

  private volatile NewsSummaryDao _newsSummaryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 matches VERSION_INIT. The two hash strings passed after the delegate are
    // checked against the value stored in room_master_table to detect a schema that no longer
    // matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // channel_id gets a unique index on the next line. Inserting a second row with the same
        // channel_id therefore conflicts, and the channel DAO's INSERT OR REPLACE resolves it by
        // deleting the old row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `news_channel` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` INTEGER NOT NULL, `channel_name` TEXT, `_order` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_news_channel_channel_id` ON `news_channel` (`channel_id`)");
        // news_id is nullable TEXT with a unique index. SQLite's unique indexes allow many NULLs,
        // so only non-null news_id values must be distinct.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `news_summary` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `news_id` TEXT, `channel_id` INTEGER NOT NULL, `_title` TEXT, `_summary` TEXT, `_author` TEXT, `_style` TEXT, `_tag` TEXT, `_source` TEXT, `summary_images` TEXT, `_time` TEXT, `click_action` TEXT, `_content` TEXT, `_type` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_news_summary_news_id` ON `news_summary` (`news_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash goes in the fixed row id 42. INSERT OR REPLACE keeps that one row no
        // matter how often this runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2fadd26c23102f5339d12cffbe764a7a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // This runs on destructive migration. Registered callbacks are told only after both tables
        // are gone.
        _db.execSQL("DROP TABLE IF EXISTS `news_channel`");
        _db.execSQL("DROP TABLE IF EXISTS `news_summary`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the tracker is initialised, so the tracker and later
        // queries use this connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column records its name, type affinity, NOT NULL flag and primary-key position: 1
        // for _id and 0 for every other column. Any difference from the live table fails
        // validation.
        final HashMap<String, TableInfo.Column> _columnsNewsChannel = new HashMap<String, TableInfo.Column>(4);
        _columnsNewsChannel.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsChannel.put("channel_id", new TableInfo.Column("channel_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsChannel.put("channel_name", new TableInfo.Column("channel_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsChannel.put("_order", new TableInfo.Column("_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsChannel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewsChannel = new HashSet<TableInfo.Index>(1);
        _indicesNewsChannel.add(new TableInfo.Index("index_news_channel_channel_id", true, Arrays.asList("channel_id")));
        final TableInfo _infoNewsChannel = new TableInfo("news_channel", _columnsNewsChannel, _foreignKeysNewsChannel, _indicesNewsChannel);
        // TableInfo.read inspects the table on disk. If channel_name were declared NOT NULL there,
        // for example, equals would fail and the message would name the entity and print the
        // expected and found schemas.
        final TableInfo _existingNewsChannel = TableInfo.read(_db, "news_channel");
        if (! _infoNewsChannel.equals(_existingNewsChannel)) {
          return new RoomOpenHelper.ValidationResult(false, "news_channel(com.bribevex.news.feed.data.local.NewsChannelEntity).\n"
                  + " Expected:\n" + _infoNewsChannel + "\n"
                  + " Found:\n" + _existingNewsChannel);
        }
        // The summary table gets the same check over 14 columns, of which only _id and channel_id
        // are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsNewsSummary = new HashMap<String, TableInfo.Column>(14);
        _columnsNewsSummary.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsSummary.put("news_id", new TableInfo.Column("news_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsSummary.put("channel_id", new TableInfo.Column("channel_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsSummary.put("_title", new TableInfo.Column("_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsSummary.put("_summary", new TableInfo.Column("_summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsSummary.put("_author", new TableInfo.Column("_author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsSummary.put("_style", new TableInfo.Column("_style", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsSummary.put("_tag", new TableInfo.Column("_tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsSummary.put("_source", new TableInfo.Column("_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsSummary.put("summary_images", new TableInfo.Column("summary_images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsSummary.put("_time", new TableInfo.Column("_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsSummary.put("click_action", new TableInfo.Column("click_action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsSummary.put("_content", new TableInfo.Column("_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsSummary.put("_type", new TableInfo.Column("_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsSummary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewsSummary = new HashSet<TableInfo.Index>(1);
        _indicesNewsSummary.add(new TableInfo.Index("index_news_summary_news_id", true, Arrays.asList("news_id")));
        final TableInfo _infoNewsSummary = new TableInfo("news_summary", _columnsNewsSummary, _foreignKeysNewsSummary, _indicesNewsSummary);
        final TableInfo _existingNewsSummary = TableInfo.read(_db, "news_summary");
        if (! _infoNewsSummary.equals(_existingNewsSummary)) {
          return new RoomOpenHelper.ValidationResult(false, "news_summary(com.bribevex.news.feed.data.local.NewsSummaryEntity).\n"
                  + " Expected:\n" + _infoNewsSummary + "\n"
                  + " Found:\n" + _existingNewsSummary);
        }
        // Validation succeeds only after both tables have matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2fadd26c23102f5339d12cffbe764a7a", "d006e49a9c28159d9472ed97eb0d9d4e");
    // The helper is configured with the database name and this callback. The factory carried in
    // Room's configuration then creates the helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps stay empty. The tracker watches exactly
    // the two tables, which lets LiveData queries rerun after writes to them.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "news_channel","news_summary");
  }

  @Override
  public void clearAllTables() {
    // This throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes commit together, or neither does.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `news_channel`");
      _db.execSQL("DELETE FROM `news_summary`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletions into the main file.
      // VACUUM, which SQLite refuses inside a transaction, runs only when no outer transaction is
      // still open on this connection.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NewsSummaryDao newsSummaryDao() {
    // This is double-checked lazy creation. Once the field is set, calls return without locking;
    // under the lock the null check is repeated, so two racing threads still share one DAO.
    if (_newsSummaryDao != null) {
      return _newsSummaryDao;
    } else {
      synchronized(this) {
        if(_newsSummaryDao == null) {
          _newsSummaryDao = new NewsSummaryDao_Impl(this);
        }
        return _newsSummaryDao;
      }
    }
  }

  @Override
  public NewsChannelDao newsChannelDao() {
    // This uses the same double-checked creation as newsSummaryDao, guarded by the same lock.
    if (_newsChannelDao != null) {
      return _newsChannelDao;
    } else {
      synchronized(this) {
        if(_newsChannelDao == null) {
          _newsChannelDao = new NewsChannelDao_Impl(this);
        }
        return _newsChannelDao;
      }
    }
  }
}
