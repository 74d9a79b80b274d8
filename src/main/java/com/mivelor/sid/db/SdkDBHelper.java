/*
 * Creates and upgrades a SQLite database that holds one table, file_table, whose columns are
 * assembled from the string constants below. onCreate runs the create statement. When the version
 * rises, onUpgrade drops the table and recreates it, so stored rows are discarded rather than
 * migrated.
 */
package com.mivelor.sid.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SdkDBHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "my.db";
    /**
     * Raising this number triggers onUpgrade on existing databases, and that drops file_table.
     */
    private static final int DATABASE_VERSION = 1;

    public final static String COMMA = ",";
    public final static String SEMICOLON = ";";
    /**
     * These fragments carry their own padding spaces, so they can be joined directly with table
     * and column names.
     */
    public final static String dropTable = "drop table if exists ";
    public static final String createTable = "create table if not exists ";
    public final static String leftK = "(";
    public final static String rightK = ");";
    public final static String primaryKey = " integer primary key ";
    public final static String primaryKeyAuto = " integer primary key autoincrement ";
    public final static String integer = " integer ";
    public final static String Long = " long ";
    public final static String text = " text ";


    // 表名
    public static final String FILE_TABLE_NAME = "file_table";

    public static final String FILE_TYPE = "file_type";
    // 表里的属性信息
    public static final String ID = "_id"; // int类型
    public static final String NAME = "name"; // String类型
    public static final String PATH = "path"; // String类型
    public static final String CREATE_TIME = "createTime"; // String类型
    public static final String LENGTH = "length"; // String类型
    public static final String FILE_SIZE = "fileSize"; // String类型


    // 创建表的sql语句
    private static final String SQL_CREATE_FILE_TABLE = new StringBuffer(createTable)
            .append(FILE_TABLE_NAME).append(leftK)
            .append(ID).append(primaryKeyAuto).append(COMMA)
            .append(NAME).append(text).append(COMMA)
            .append(PATH).append(text).append(COMMA)
            .append(CREATE_TIME).append(text).append(COMMA)
            .append(LENGTH).append(text).append(COMMA)
            .append(FILE_SIZE).append(text).append(COMMA)
            .append(FILE_TYPE).append(text).append(rightK)
            .toString();

    /**
     * Resolves to "drop table if exists file_table;", so the drop does not fail when the table is
     * absent.
     */
    private static final String DELETE_FILE_TABLE = new StringBuffer(dropTable).append(FILE_TABLE_NAME).append(SEMICOLON).toString();

    public SdkDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (db == null) return;

        // Runs "create table if not exists file_table(_id integer primary key autoincrement ,name
        // text ,path text ,createTime text ,length text ,fileSize text ,file_type text );", where
        // every column except _id is text.
        db.execSQL(SQL_CREATE_FILE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (db == null) return;

        if (newVersion <= oldVersion) {// 新版本不高于旧版本时什么也不做
            return;
        } else {// 在版本更新时要做的操作
            // The drop must come first: the create statement uses "if not exists", so on its own
            // it would keep the old table and its schema.
            db.execSQL(DELETE_FILE_TABLE);

            onCreate(db);
        }
    }
}
