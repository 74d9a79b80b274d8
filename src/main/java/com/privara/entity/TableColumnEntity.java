package com.privara.entity;

import android.database.Cursor;

import com.privara.dao.reflex.ReflexEntity;

import java.lang.reflect.Field;

/**
 * One column: a field of the entity, named as the field. int, long, boolean (0/1), float, double
 * and String fields (or their boxed types) hold their value; a field of another entity class is a
 * foreign key holding that entity's id, and queries join its row to fill the field (hierarchical
 * query).
 */
public class TableColumnEntity {

    private final Field field;
    private final String sqlType;
    private final boolean foreignKey;

    public TableColumnEntity(Field field) {
        this.field = field;
        field.setAccessible(true);
        Class<?> type = field.getType();
        boolean reference = false;
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            sqlType = "integer";
        } else if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            sqlType = "real";
        } else if (type == String.class) {
            sqlType = "text";
        } else {
            try {
                type.getDeclaredField("id");
            } catch (NoSuchFieldException e) {
                throw new IllegalArgumentException("column " + field + ": no id in " + type, e);
            }
            sqlType = "integer";
            reference = true;
        }
        foreignKey = reference;
    }

    public String getColumnName() {
        return field.getName();
    }

    public String getSqlType() {
        return sqlType;
    }

    public Class<?> getType() {
        return field.getType();
    }

    public boolean isForeignKey() {
        return foreignKey;
    }

    /**
     * Whether queries load the referenced row with a join; every foreign key does.
     */
    public boolean isHierarchicalQueries() {
        return foreignKey;
    }

    /**
     * The value to store: the field's value, or for a foreign key the referenced entity's id.
     */
    public Object getValue(Object entity) throws IllegalAccessException {
        Object value = field.get(entity);
        if (foreignKey && value != null) {
            return ReflexEntity.of(getType()).getTableIdEntity().getValue(value);
        }
        return value;
    }

    public void setValue(Object entity, Object value) throws IllegalAccessException {
        field.set(entity, value);
    }

    /**
     * Reads this (non foreign key) column's value from the cursor's column index; SQL NULL leaves
     * a primitive field unset.
     */
    public void read(Cursor cursor, int index, Object entity) throws IllegalAccessException {
        Class<?> type = getType();
        if (cursor.isNull(index)) {
            if (!type.isPrimitive()) {
                field.set(entity, null);
            }
        } else if (type == int.class || type == Integer.class) {
            field.set(entity, cursor.getInt(index));
        } else if (type == long.class || type == Long.class) {
            field.set(entity, cursor.getLong(index));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(entity, cursor.getInt(index) != 0);
        } else if (type == float.class || type == Float.class) {
            field.set(entity, cursor.getFloat(index));
        } else if (type == double.class || type == Double.class) {
            field.set(entity, cursor.getDouble(index));
        } else {
            field.set(entity, cursor.getString(index));
        }
    }
}
