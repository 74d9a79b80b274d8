package com.privara.entity;

/**
 * The table of an entity class: named after the class (SortBean → table SortBean).
 */
public class TableEntity {

    private final String tableName;

    public TableEntity(String tableName) {
        this.tableName = tableName;
    }

    public String getTableName() {
        return tableName;
    }
}
