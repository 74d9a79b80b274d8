package com.privara.android;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * 数据库上下文类，作用就是创建数据库存放的路径
 */

public class DatabaseContext extends ContextWrapper {

    private String path;

    /**
     * Leaves path null, so getDatabasePath places databases directly in the storage directory.
     */
    public DatabaseContext(Context base) {
        super(base);
    }

    public DatabaseContext(Context base, String path) {
        super(base);
        this.path = path;
        // A path without a leading slash is prefixed with "/", so "db" becomes "/db". A null path
        // throws here.
        if (!this.path.startsWith("/")) this.path = "/" + this.path;
    }

    @Override
    public File getDatabasePath(String name) {
        String state = Environment.getExternalStorageState();
        // Returning null makes openOrCreateDatabase fall back to the base context's own database
        // path.
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            Log.e("SD卡管理：", "SD卡不存在，请加载SD卡");
            return null;
        }
        String dbDir = Environment.getExternalStorageDirectory().toString();//获取SD卡的目录

        if (this.path != null) dbDir += this.path; //数据库所在目录

        // Example: root /storage/emulated/0, path "/app", name "a.db" give
        // /storage/emulated/0/app/a.db.
        String dbPath = dbDir + "/" + name;//数据库路径

        // 判断目录是否存在
        File dirFile = new File(dbDir);
        // The mkdirs result is ignored; a failure shows up as createNewFile failing and null being
        // returned.
        if (!dirFile.exists()) dirFile.mkdirs();
        // 数据库文件是否创建成功
        boolean isFileCreateSuccess = false;
        // 判断文件是否存在，不存在则创建该文件
        File dbFile = new File(dbPath);
        if (!dbFile.exists()) {
            try {
                isFileCreateSuccess = dbFile.createNewFile();//创建文件
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else isFileCreateSuccess = true;
        // 返回数据库文件对象
        if (isFileCreateSuccess) return dbFile;
        else return null;
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        // mode and factory are not used; the database always opens with a null factory.
        File dbp = getDatabasePath(name);
        if (dbp == null) {
            dbp = getBaseContext().getDatabasePath(name);
            if (!dbp.exists()) {
                try {
                    dbp.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return SQLiteDatabase.openOrCreateDatabase(dbp, null);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        // errorHandler, mode and factory are all unused here.
        File dbp = getDatabasePath(name);
        if (dbp == null) {
            dbp = getBaseContext().getDatabasePath(name);
            if (!dbp.exists()) {
                try {
                    dbp.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return SQLiteDatabase.openOrCreateDatabase(dbp, null);
    }
}
