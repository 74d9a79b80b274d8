package com.sdk.clean.db;

import android.database.sqlite.SQLiteDatabase;

import com.hzy.lib7z.IExtractCallback;
import com.hzy.lib7z.Z7Extractor;
import com.library.common.LogUtils;
import com.sdk.clean.CleanSdk;

import java.io.File;

public class DBHelper {
    private static final String TAG = "DBHelper";
    /**
     * 数据库文件路径, read from the context CleanSdk.init gave last
     */
    private static File getJunkDbFile() {
        return CleanSdk.mContext.getDatabasePath(DBConst.DB_NAME);
    }

    /**
     * Unpacks the database from assets when the file is absent, then opens it read-only. If
     * unpacking fails, opening throws SQLiteException (no empty database is left in its place).
     */
    public static synchronized SQLiteDatabase getJunkDb() {
        File junkDb = getJunkDbFile();
        if (!isDbFileExit(junkDb)) {
            copyRawDBToApkDb();
        }
        return SQLiteDatabase.openDatabase(junkDb.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    private static boolean isDbFileExit(File file) {
        return file.exists();
    }


    /**
     * Extracts batcleaner.7z from assets into the database directory, but only when the database
     * file is missing. Failures are only logged, never thrown. Synchronized, so the unpacking at
     * init and a scan asking for the database don't write the file at the same time.
     */
    public static synchronized void copyRawDBToApkDb() {
        final File junkDb = getJunkDbFile();
        boolean dbExist = isDbFileExit(junkDb);
        try {
            File file = new File(junkDb.getParent());
            // The database directory may not exist yet, and extraction into it needs it to.
            if (!file.exists()) {
                file.mkdirs();
            }
            if (!dbExist) {
                String parentPath = junkDb.getParent();
                Z7Extractor.extractAsset(CleanSdk.mContext.getAssets(), "batcleaner.7z", parentPath,
                        new IExtractCallback() {
                            long start;

                            @Override
                            public void onStart() {
                                LogUtils.dTag(TAG, "onStart");
                                start = System.currentTimeMillis();
                            }

                            @Override
                            public void onGetFileNum(int fileNum) {
                                LogUtils.dTag(TAG, "onGetFileNum: fileNum=" + fileNum);
                            }

                            @Override
                            public void onProgress(String name, long size) {
                                LogUtils.dTag(TAG, "onProgress: name=" + name + ", size=" + size);
                            }

                            @Override
                            public void onError(int errorCode, String message) {
                                LogUtils.eTag(TAG, "onError: errorCode=" + errorCode + ", message=" + message);
                                junkDb.delete();
                            }

                            @Override
                            public void onSucceed() {
                                LogUtils.dTag(TAG, "onSucceed");
                            }
                        });
            }
        } catch (Exception e) {
            LogUtils.eTag(TAG, "copyRawDBToApkDb: e=" + e.toString());
            if (!dbExist) {
                junkDb.delete();
            }
        }
    }

}
