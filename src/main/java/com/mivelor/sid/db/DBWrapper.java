package com.mivelor.sid.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * One table of a SQLiteOpenHelper's database: queries and writes on that table, and the
 * database's transactions.
 */
public class DBWrapper {

    private final SQLiteOpenHelper mHelper;
    private final String mTable;

    public DBWrapper(Context context, SQLiteOpenHelper helper, String table) {
        mHelper = helper;
        mTable = table;
    }

    private SQLiteDatabase db() {
        return mHelper.getWritableDatabase();
    }

    public void close() {
        mHelper.close();
    }

    public void beginTransaction() {
        db().beginTransaction();
    }

    public void setTransactionSuccessful() {
        db().setTransactionSuccessful();
    }

    public void endTransaction() {
        db().endTransaction();
    }

    public Cursor query(String[] columns, String selection, String[] selectionArgs, String groupBy,
                        String having, String orderBy, String limit) {
        return db().query(mTable, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    public long insert(String nullColumnHack, ContentValues values) {
        return db().insert(mTable, nullColumnHack, values);
    }

    public int update(ContentValues values, String whereClause, String[] whereArgs) {
        return db().update(mTable, values, whereClause, whereArgs);
    }

    public int delete(String whereClause, String[] whereArgs) {
        return db().delete(mTable, whereClause, whereArgs);
    }
}
