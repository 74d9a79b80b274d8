package com.privara.dao.reflex;

import com.privara.entity.TableColumnEntity;
import com.privara.entity.TableEntity;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The table an entity class maps to, read from its fields: table named as the class, one column
 * per instance field (static and transient ones left out), the field "id" as the integer primary
 * key.
 */
public class ReflexEntity {

    private static final Map<Class<?>, ReflexEntity> CACHE = new HashMap<>();

    private final TableEntity tableEntity;
    private final Map<String, TableColumnEntity> columnMap = new LinkedHashMap<>();
    private final HashMap<String, TableColumnEntity> foreignkeyColumnMap = new HashMap<>();
    private TableColumnEntity tableIdEntity;

    public static synchronized ReflexEntity of(Class<?> clazz) {
        ReflexEntity entity = CACHE.get(clazz);
        if (entity == null) {
            entity = new ReflexEntity(clazz);
            CACHE.put(clazz, entity);
        }
        return entity;
    }

    private ReflexEntity(Class<?> clazz) {
        tableEntity = new TableEntity(clazz.getSimpleName());
        for (Field field : clazz.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                continue;
            }
            TableColumnEntity column = new TableColumnEntity(field);
            columnMap.put(column.getColumnName(), column);
            if (column.isForeignKey()) {
                foreignkeyColumnMap.put(column.getColumnName(), column);
            }
            if ("id".equals(column.getColumnName())) {
                tableIdEntity = column;
            }
        }
        if (tableIdEntity == null) {
            throw new IllegalArgumentException(clazz + " has no id field");
        }
    }

    public TableEntity getTableEntity() {
        return tableEntity;
    }

    public String getTableName() {
        return tableEntity.getTableName();
    }

    public TableColumnEntity getTableIdEntity() {
        return tableIdEntity;
    }

    /**
     * All columns, the id among them, in field order.
     */
    public Collection<TableColumnEntity> getColumns() {
        return columnMap.values();
    }

    public HashMap<String, TableColumnEntity> getForeignkeyColumnMap() {
        return foreignkeyColumnMap;
    }
}
