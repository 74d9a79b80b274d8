/*
 * Implements AppDatabase on Room. createOpenHelper wires a RoomOpenHelper delegate that creates
 * three tables at schema version 4, drops them on destructive migration, and checks the on-disk
 * columns against the expected definitions when RoomOpenHelper asks it to.
 * createInvalidationTracker registers the same three tables so Room can tell observers about
 * writes to them. clearAllTables empties every table in one transaction and then compacts the
 * file. The DAO getters build each DAO once, on first request, and hand that same instance to
 * every later caller.
 */
package com.mivelor.sid.db;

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

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that a thread reading it outside the lock in getGeneralResultInfoDao sees either
   * null or a fully built DAO; the same holds for _notificationItemDao.
   */
  private volatile GeneralResultInfoDao _generalResultInfoDao;

  private volatile NotificationItemDao _notificationItemDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 4 is the schema version. The first string passed after the delegate must equal the hash that
    // createAllTables writes into room_master_table, or opening an existing database fails
    // RoomOpenHelper's identity check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is a plain INTEGER primary key without AUTOINCREMENT, so rows carry the ids callers
        // give them, and an insert with an existing id conflicts; the REPLACE insert in
        // GeneralResultInfoDao resolves that by overwriting the row. class_name and source are the
        // only nullable columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `general_result_infos` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `class_name` TEXT, `title_res` INTEGER NOT NULL, `description_res` INTEGER NOT NULL, `icon_res` INTEGER NOT NULL, `clicked_timestamp` INTEGER NOT NULL, `source` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification_items` (`id` INTEGER NOT NULL, `package_name` TEXT, `title` TEXT, `content` TEXT, `post_time` INTEGER NOT NULL, `checked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Only goods_info uses AUTOINCREMENT, so SQLite assigns its ids and never reuses the id of
        // a deleted row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `goods_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `news_id` TEXT, `impress_count` INTEGER NOT NULL, `click_count` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 holds the schema identity hash; INSERT OR REPLACE keeps it a single
        // row, which RoomOpenHelper reads back on later opens to compare.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0b576bd1986f29e9b81c3c806996ad56')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Called by Room for destructive migration: all three tables are dropped, registered
        // callbacks are told, and Room then rebuilds the tables through createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `general_result_infos`");
        _db.execSQL("DROP TABLE IF EXISTS `notification_items`");
        _db.execSQL("DROP TABLE IF EXISTS `goods_info`");
        // mCallbacks may be null, so each loop over it is guarded.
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
        // mDatabase is set before internalInitInvalidationTracker sets up change tracking on this
        // connection, and both happen before the onOpen callbacks run, so those callbacks see a
        // ready database.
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
        // Each Column gives the name, declared type, whether it is NOT NULL, its position in the
        // primary key (1 for id, 0 for columns outside the key) and no default; these must mirror
        // the CREATE TABLE statement exactly.
        final HashMap<String, TableInfo.Column> _columnsGeneralResultInfos = new HashMap<String, TableInfo.Column>(8);
        _columnsGeneralResultInfos.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralResultInfos.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralResultInfos.put("class_name", new TableInfo.Column("class_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralResultInfos.put("title_res", new TableInfo.Column("title_res", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralResultInfos.put("description_res", new TableInfo.Column("description_res", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralResultInfos.put("icon_res", new TableInfo.Column("icon_res", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralResultInfos.put("clicked_timestamp", new TableInfo.Column("clicked_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralResultInfos.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeneralResultInfos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeneralResultInfos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeneralResultInfos = new TableInfo("general_result_infos", _columnsGeneralResultInfos, _foreignKeysGeneralResultInfos, _indicesGeneralResultInfos);
        // TableInfo.read reads the live table's columns, foreign keys and indices, and equals
        // compares them with the expected set, so any drift, such as a lost NOT NULL, fails
        // validation.
        final TableInfo _existingGeneralResultInfos = TableInfo.read(_db, "general_result_infos");
        if (!_infoGeneralResultInfos.equals(_existingGeneralResultInfos)) {
          // An invalid result makes RoomOpenHelper abort with this message, which prints the
          // expected and found schemas side by side.
          return new RoomOpenHelper.ValidationResult(false, "general_result_infos(com.mivelor.sid.bean.GeneralResultInfo).\n"
                  + " Expected:\n" + _infoGeneralResultInfos + "\n"
                  + " Found:\n" + _existingGeneralResultInfos);
        }
        final HashMap<String, TableInfo.Column> _columnsNotificationItems = new HashMap<String, TableInfo.Column>(6);
        _columnsNotificationItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItems.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItems.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItems.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItems.put("post_time", new TableInfo.Column("post_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItems.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationItems = new TableInfo("notification_items", _columnsNotificationItems, _foreignKeysNotificationItems, _indicesNotificationItems);
        final TableInfo _existingNotificationItems = TableInfo.read(_db, "notification_items");
        if (!_infoNotificationItems.equals(_existingNotificationItems)) {
          return new RoomOpenHelper.ValidationResult(false, "notification_items(com.mivelor.sid.bean.NotificationItem).\n"
                  + " Expected:\n" + _infoNotificationItems + "\n"
                  + " Found:\n" + _existingNotificationItems);
        }
        final HashMap<String, TableInfo.Column> _columnsGoodsInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsGoodsInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoodsInfo.put("news_id", new TableInfo.Column("news_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoodsInfo.put("impress_count", new TableInfo.Column("impress_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoodsInfo.put("click_count", new TableInfo.Column("click_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoodsInfo.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGoodsInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGoodsInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGoodsInfo = new TableInfo("goods_info", _columnsGoodsInfo, _foreignKeysGoodsInfo, _indicesGoodsInfo);
        final TableInfo _existingGoodsInfo = TableInfo.read(_db, "goods_info");
        if (!_infoGoodsInfo.equals(_existingGoodsInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "goods_info(com.mivelor.sid.bean.GoodsInfo).\n"
                  + " Expected:\n" + _infoGoodsInfo + "\n"
                  + " Found:\n" + _existingGoodsInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0b576bd1986f29e9b81c3c806996ad56", "d47f6c8916e03fc1b8e1d01c04494a88");
    // The file name comes from the Room configuration; with a null name SupportSQLiteOpenHelper
    // opens an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are tracked for these three table names only; the empty maps mean there are no FTS
    // shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "general_result_infos","notification_items","goods_info");
  }

  @Override
  public void clearAllTables() {
    // Clearing on the main thread throws unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through this database's own methods rather than _db, so the
      // invalidation tracker records the deletes and notifies observers when it ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `general_result_infos`");
      _db.execSQL("DELETE FROM `notification_items`");
      _db.execSQL("DELETE FROM `goods_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call is nested in an
      // outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public GeneralResultInfoDao getGeneralResultInfoDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second check
    // inside the lock stops two threads from each building a DAO.
    if (_generalResultInfoDao != null) {
      return _generalResultInfoDao;
    } else {
      synchronized(this) {
        if(_generalResultInfoDao == null) {
          _generalResultInfoDao = new GeneralResultInfoDao_Impl(this);
        }
        return _generalResultInfoDao;
      }
    }
  }

  @Override
  public NotificationItemDao getNotificationItemDao() {
    // Same once-only creation as getGeneralResultInfoDao, locking on this database instance.
    if (_notificationItemDao != null) {
      return _notificationItemDao;
    } else {
      synchronized(this) {
        if(_notificationItemDao == null) {
          _notificationItemDao = new NotificationItemDao_Impl(this);
        }
        return _notificationItemDao;
      }
    }
  }
}
