package com.privara.android;

import android.database.Cursor;

import com.privara.dao.reflex.ReflexEntity;
import com.privara.entity.TableColumnEntity;
import com.privara.query.parse.BaseResultParse;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the rows of a select into entities. With Alias (the default) a column comes as
 * table_column, and a foreign key's joined row as foreignkey_column (see the analyses); without it
 * as the plain column name, and foreign keys stay null. The cursor is left open.
 */
public class CursorResultParse extends BaseResultParse<Cursor> {

    @Override
    public <T> T parse(Cursor cursor, Class<T> clazz, ReflexEntity reflexEntity) throws Exception {
        return cursor.moveToFirst() ? read(cursor, clazz, reflexEntity, reflexEntity.getTableName(), true) : null;
    }

    @Override
    public <T> List<T> parseList(Cursor cursor, Class<T> clazz, ReflexEntity reflexEntity) throws Exception {
        List<T> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            list.add(read(cursor, clazz, reflexEntity, reflexEntity.getTableName(), true));
        }
        return list;
    }

    /**
     * The first column of the first row; 0 for none or NULL (an empty table).
     */
    @Override
    public <T> int ParseLastInsertRowId(Cursor cursor, Class<T> clazz, ReflexEntity reflexEntity) {
        return cursor.moveToFirst() ? cursor.getInt(0) : 0;
    }

    private <T> T read(Cursor cursor, Class<T> clazz, ReflexEntity reflexEntity, String alias,
                       boolean joins) throws Exception {
        Constructor<T> constructor = clazz.getDeclaredConstructor();
        constructor.setAccessible(true);
        T entity = constructor.newInstance();
        String prefix = Alias ? alias + "_" : "";
        for (TableColumnEntity column : reflexEntity.getColumns()) {
            if (!column.isForeignKey()) {
                int index = cursor.getColumnIndex(prefix + column.getColumnName());
                if (index >= 0) {
                    column.read(cursor, index, entity);
                }
            } else if (joins && Alias && column.isHierarchicalQueries()) {
                ReflexEntity joined = ReflexEntity.of(column.getType());
                int index = cursor.getColumnIndex(column.getColumnName() + "_" + joined.getTableIdEntity().getColumnName());
                if (index >= 0 && !cursor.isNull(index)) {
                    column.setValue(entity, read(cursor, column.getType(), joined, column.getColumnName(), false));
                }
            }
        }
        return entity;
    }
}
