/*
 * Implements AdDatabase for Room. It builds the open helper that creates, validates and drops the
 * DisplayRecord and RemindSate tables, registers both tables with the invalidation tracker, and
 * hands out one lazily created DAO of each kind. On open, Room checks the stored identity hash and
 * then runs onValidateSchema, so the CREATE statements, the expected TableInfo columns and the
 * entity classes must all describe the same shape.
 */
package com.library.common.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AdDatabase_Impl extends AdDatabase {
  private volatile DisplayRecordDao _displayRecordDao;

  private volatile RemindStateDao _remindStateDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(2) carries the schema version that RoomOpenHelper checks against the file, so it
    // must stay equal to the @Database version.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only when the file has no tables yet. The column types and NOT NULL flags here must
        // match the TableInfo entries in onValidateSchema, or validation fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DisplayRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `position` TEXT, `category` TEXT, `showTime` INTEGER NOT NULL)");
        // position is the primary key, so each position has at most one state row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RemindSate` (`position` TEXT NOT NULL, `operateTime` INTEGER NOT NULL, `enable` INTEGER NOT NULL, PRIMARY KEY(`position`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash that Room reads back on later opens to confirm that the file
        // matches this schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2fd7826d3619dc5f8a47cd70647889b6')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for destructive migration: both tables are dropped and the registered callbacks are
        // told, and Room then recreates the tables through createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `DisplayRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `RemindSate`");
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
        // Keeps the opened connection for RoomDatabase and sets up the tracker on it before any
        // user callback sees the database.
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
        // The third Column argument marks NOT NULL and the fourth gives the primary-key position
        // (1 for id, 0 otherwise). TableInfo.read takes the real shape from the open file.
        final HashMap<String, TableInfo.Column> _columnsDisplayRecord = new HashMap<String, TableInfo.Column>(4);
        _columnsDisplayRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplayRecord.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplayRecord.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplayRecord.put("showTime", new TableInfo.Column("showTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDisplayRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDisplayRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDisplayRecord = new TableInfo("DisplayRecord", _columnsDisplayRecord, _foreignKeysDisplayRecord, _indicesDisplayRecord);
        final TableInfo _existingDisplayRecord = TableInfo.read(_db, "DisplayRecord");
        // Any difference, such as a missing column or a changed type, returns an invalid result
        // whose message lists both shapes, and Room then refuses to open the database.
        if (!_infoDisplayRecord.equals(_existingDisplayRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "DisplayRecord(com.library.common.basead.bean.DisplayRecord).\n"
                  + " Expected:\n" + _infoDisplayRecord + "\n"
                  + " Found:\n" + _existingDisplayRecord);
        }
        // The same check for RemindSate, reached only if DisplayRecord matched.
        final HashMap<String, TableInfo.Column> _columnsRemindSate = new HashMap<String, TableInfo.Column>(3);
        _columnsRemindSate.put("position", new TableInfo.Column("position", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindSate.put("operateTime", new TableInfo.Column("operateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindSate.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemindSate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemindSate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemindSate = new TableInfo("RemindSate", _columnsRemindSate, _foreignKeysRemindSate, _indicesRemindSate);
        final TableInfo _existingRemindSate = TableInfo.read(_db, "RemindSate");
        if (!_infoRemindSate.equals(_existingRemindSate)) {
          return new RoomOpenHelper.ValidationResult(false, "RemindSate(com.library.common.basead.bean.RemindSate).\n"
                  + " Expected:\n" + _infoRemindSate + "\n"
                  + " Found:\n" + _existingRemindSate);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2fd7826d3619dc5f8a47cd70647889b6", "cefaad2a5a49eafcc2c72f844c6ce854");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory creates the real helper, so the SQLite implementation chosen on the
    // builder is the one used.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no shadow tables and no views, so observers are told
    // about changes to the two named tables only.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DisplayRecord","RemindSate");
  }

  @Override
  public void clearAllTables() {
    // Room refuses this on the main thread because it deletes and vacuums synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, on failure,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DisplayRecord`");
      _db.execSQL("DELETE FROM `RemindSate`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint writes the write-ahead log back into the main file before VACUUM. The
      // cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite does not allow VACUUM inside a transaction, so the step is skipped when this call
      // sits inside an outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DisplayRecordDao getDisplayDao() {
    // Double-checked locking on a volatile field. The unlocked read serves the usual case, and the
    // second null check under the lock stops two threads from creating separate DAOs.
    if (_displayRecordDao != null) {
      return _displayRecordDao;
    } else {
      synchronized(this) {
        if(_displayRecordDao == null) {
          _displayRecordDao = new DisplayRecordDao_Impl(this);
        }
        return _displayRecordDao;
      }
    }
  }

  @Override
  public RemindStateDao getStateDao() {
    if (_remindStateDao != null) {
      return _remindStateDao;
    } else {
      synchronized(this) {
        if(_remindStateDao == null) {
          _remindStateDao = new RemindStateDao_Impl(this);
        }
        return _remindStateDao;
      }
    }
  }
}
