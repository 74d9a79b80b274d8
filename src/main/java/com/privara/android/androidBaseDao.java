package com.privara.android;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.privara.PrivaRaUtils;
import com.privara.dao.reflex.ReflexEntity;
import com.privara.entity.TableColumnEntity;
import com.privara.query.parse.BaseResultParse;
import com.privara.query.sql.QueryAllCreater;
import com.privara.query.sql.QueryByIdCreater;
import com.privara.query.sql.QueryLastInsertRowIdCreater;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the entities of class T in their table (see ReflexEntity); every value goes
 * into the SQL as a parameter.
 */
public class androidBaseDao<T> {

    private final Class<T> clazz;
    private final ReflexEntity reflexEntity;
    private final BaseResultParse<Cursor> resultParse = new CursorResultParse();

    /**
     * For a dao class of an entity (SortBeanDao extends androidBaseDao&lt;SortBean&gt;).
     */
    @SuppressWarnings("unchecked")
    protected androidBaseDao() {
        clazz = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        reflexEntity = ReflexEntity.of(clazz);
    }

    public androidBaseDao(Class<T> clazz) {
        this.clazz = clazz;
        this.reflexEntity = ReflexEntity.of(clazz);
    }

    public List<T> queryAll() throws Exception {
        QueryAllCreater<T> creater = new QueryAllCreater<>(reflexEntity, clazz);
        String sql = creater.toSQL(null);
        try (Cursor cursor = database().rawQuery(sql, creater.getArgs())) {
            return resultParse.parseList(cursor, clazz, reflexEntity);
        }
    }

    /**
     * Updates the row with t's id if there is one, else inserts t; an id of 0 (or null) is a new
     * one, which the table gives and which is then set on t.
     */
    public void saveOrUpdate(T t) {
        try {
            SQLiteDatabase database = database();
            TableColumnEntity idColumn = reflexEntity.getTableIdEntity();
            Object id = idColumn.getValue(t);
            boolean newId = id == null || id instanceof Number && ((Number) id).longValue() == 0;
            List<Object> args = new ArrayList<>();
            StringBuilder sql = new StringBuilder();
            if (!newId && exists(database, t)) {
                for (TableColumnEntity column : reflexEntity.getColumns()) {
                    if (column != idColumn) {
                        sql.append(sql.length() == 0 ? "update " + KeyWork.quote(reflexEntity.getTableName()) + " set " : ", ")
                                .append(KeyWork.quote(column.getColumnName())).append(" = ?");
                        args.add(column.getValue(t));
                    }
                }
                sql.append(KeyWork.WHERE).append(KeyWork.quote(idColumn.getColumnName())).append(" = ?");
                args.add(id);
            } else {
                StringBuilder values = new StringBuilder();
                for (TableColumnEntity column : reflexEntity.getColumns()) {
                    if (column != idColumn || !newId) {
                        sql.append(sql.length() == 0 ? "insert into " + KeyWork.quote(reflexEntity.getTableName()) + " (" : ", ")
                                .append(KeyWork.quote(column.getColumnName()));
                        values.append(values.length() == 0 ? "?" : ", ?");
                        args.add(column.getValue(t));
                    }
                }
                sql.append(") values (").append(values).append(')');
            }
            database.execSQL(sql.toString(), args.toArray());
            if (newId) {
                QueryLastInsertRowIdCreater<T> creater = new QueryLastInsertRowIdCreater<>(reflexEntity, clazz);
                try (Cursor cursor = database.rawQuery(creater.toSQL(t), creater.getArgs())) {
                    idColumn.setValue(t, resultParse.ParseLastInsertRowId(cursor, clazz, reflexEntity));
                }
            }
        } catch (Exception e) {
            throw new SQLException("saveOrUpdate " + t, e);
        }
    }

    private boolean exists(SQLiteDatabase database, T t) throws Exception {
        QueryByIdCreater<T> creater = new QueryByIdCreater<>(reflexEntity, clazz);
        String sql = creater.toSQL(t);
        try (Cursor cursor = database.rawQuery(sql, creater.getArgs())) {
            return resultParse.parse(cursor, clazz, reflexEntity) != null;
        }
    }

    private SQLiteDatabase database() {
        return PrivaRaUtils.getInstance().getDatabase(reflexEntity);
    }
}
