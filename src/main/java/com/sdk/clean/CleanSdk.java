/*
 * Holds the application context the cleaner reads, and on init queues the copy of the bundled
 * database onto the database thread pool without waiting for it.
 */
package com.sdk.clean;

import android.content.Context;

import com.library.common.threadhelper.ThreadManager;
import com.sdk.clean.db.DBHelper;

public class CleanSdk {

    public static Context mContext;

    public static void  init(Context context) {
        mContext = context;

        initCleanerDB();
    }

    public static void initCleanerDB() {
        // 复制一份到数据库
        ThreadManager.getDataBaseThreadPool().add(new Runnable() {
            @Override
            public void run() {
                DBHelper.copyRawDBToApkDb();
            }
        });
    }
}
