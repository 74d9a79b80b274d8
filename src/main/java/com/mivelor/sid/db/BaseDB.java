/*
 * Base for tables reached through a DBWrapper: each method forwards to mDbWrapper and does nothing
 * while it is null, so a subclass must assign it, as FileDB's constructor does.
 */
package com.mivelor.sid.db;

public class BaseDB {
    protected DBWrapper mDbWrapper;

    public void closeDB() {
        if (mDbWrapper != null) {
            mDbWrapper.close();
        }
    }

    public void beginTransaction() {
        if (mDbWrapper != null) {
            mDbWrapper.beginTransaction();
        }
    }

    public void setTransactionSuccessful() {
        if (mDbWrapper != null) {
            mDbWrapper.setTransactionSuccessful();
        }
    }

    public void endTransaction() {
        if (mDbWrapper != null) {
            mDbWrapper.endTransaction();
        }
    }
}
