package com.privara;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.privara.android.ContextUtils;
import com.privara.android.KeyWork;
import com.privara.android.androidBaseDao;
import com.privara.dao.reflex.ReflexEntity;
import com.privara.entity.TableColumnEntity;

import java.util.HashSet;
import java.util.Set;

/**
 * The entry: one database (privara.db among the app's databases) and a dao per entity class.
 */
public class PrivaRaUtils {

    private static final String DATABASE_NAME = "privara.db";
    private static PrivaRaUtils instance;

    private final SQLiteDatabase database;
    private final Set<String> tables = new HashSet<>();

    public static synchronized PrivaRaUtils getInstance() {
        if (instance == null) {
            instance = new PrivaRaUtils(ContextUtils.getAppication());
        }
        return instance;
    }

    private PrivaRaUtils(Context context) {
        database = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
    }

    public <T> androidBaseDao<T> getDao(Class<T> clazz) {
        return new androidBaseDao<>(clazz);
    }

    /**
     * The database, with the entity's table (and the tables its foreign keys name) created if
     * missing.
     */
    public synchronized SQLiteDatabase getDatabase(ReflexEntity entity) {
        if (tables.add(entity.getTableName())) {
            StringBuilder sql = new StringBuilder();
            for (TableColumnEntity column : entity.getColumns()) {
                if (column.isForeignKey()) {
                    getDatabase(ReflexEntity.of(column.getType()));
                }
                sql.append(sql.length() == 0 ? "create table if not exists " + KeyWork.quote(entity.getTableName()) + " (" : ", ")
                        .append(KeyWork.quote(column.getColumnName())).append(' ').append(column.getSqlType())
                        .append(column == entity.getTableIdEntity() ? " primary key autoincrement" : "");
            }
            database.execSQL(sql.append(')').toString());
        }
        return database;
    }
}
