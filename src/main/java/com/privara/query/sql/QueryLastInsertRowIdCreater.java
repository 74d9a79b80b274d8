/*
 * Builds a statement that reads the largest value in the entity's id column, and uses no analysis
 * object.
 */
package com.privara.query.sql;

import com.privara.dao.reflex.ReflexEntity;
import com.privara.query.analysis.BaseSqlAnalysis;

public class QueryLastInsertRowIdCreater<T> extends SQLCreater<T>{

    public QueryLastInsertRowIdCreater(ReflexEntity reflexEntity, Class<T> tClass){
        super(reflexEntity, tClass);
    }

    @Override
    public <T> String toSQL(T t){
        String tableName=reflexEntity.getTableEntity().getTableName();
        String columnName=reflexEntity.getTableIdEntity().getColumnName();

        // The argument is ignored: for table user with id column id this gives select max(id) from
        // user; including the trailing semicolon.
        return " select    max("+reflexEntity.getTableIdEntity().getColumnName()+")    from  "+tableName+";";
    }

    @Override
    public BaseSqlAnalysis<T> getBaseSqlAnalysis() throws Exception {
        return null;
    }

}
