/*
 * Declares the Room database that holds display records and per-position reminder states, and
 * exposes it as one lazily built instance for the whole process. Callers get it through
 * getInstance and reach the tables only through the two DAO getters, which AdDatabase_Impl
 * implements.
 */
package com.library.common.db;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.library.common.ToolKit;
import com.library.common.basead.bean.DisplayRecord;
import com.library.common.basead.bean.RemindSate;

/**
 * Room compares this version with the one stored in the file when it opens the database, and the
 * entity list sets which tables the schema check covers.
 */
@Database(entities = {DisplayRecord.class,RemindSate.class},version = 2,exportSchema = false)
public abstract class AdDatabase extends RoomDatabase {
    private static volatile AdDatabase instance;


    private static final String DB_NAME="bat.db";


    public abstract DisplayRecordDao getDisplayDao();
    public abstract RemindStateDao getStateDao();


    // Synchronized so that two first callers at the same moment cannot build two instances; every
    // later call returns the cached object.
    public static synchronized AdDatabase getInstance(){
        if(instance==null){
            instance=create();
        }
        return instance;
    }


    private static AdDatabase create(){
        // build() does not open the file; the database is created or opened on first DAO access,
        // under DB_NAME.
        return Room.databaseBuilder(ToolKit.getApp(),AdDatabase.class,DB_NAME).build();
    }


    static final Migration MIGRATION_1_2=new Migration(1,2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE ReminRecord (id INTEGER PRIMARY KEY AUTOINCREMENT, `position` TEXT, `action` TEXT,`showTime` BIGINT)");
        }
    };


    static final Migration MIGRATION_2_3=new Migration(2,3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS function (title INTEGER PRIMARY KEY, descRes INTEGER, bgRes INTEGER, iconRes INTEGER, actionRes INTEGER, `action` INTEGER,checkTime BIGINT)");
        }
    };
}
