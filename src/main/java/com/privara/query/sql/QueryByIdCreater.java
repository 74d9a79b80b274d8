/*
 * Builds the primary-key condition of a query, and chooses a general or hierarchical analysis
 * object depending on whether any foreign-key column is flagged for hierarchical queries.
 */
package com.privara.query.sql;

import com.privara.dao.reflex.ReflexEntity;
import com.privara.entity.TableColumnEntity;
import com.privara.query.analysis.BaseSqlAnalysis;
import com.privara.query.analysis.general.GeneralQueryByIdSqlAnalysis;
import com.privara.query.analysis.hierarchical.HierarchicalQueryByIdSqlAnalysis;

/**
 *    根据(主键) + filter 查询
 */
public class QueryByIdCreater<T> extends SQLCreater<T> {

    public QueryByIdCreater(ReflexEntity reflexEntity, Class<T> tClass){
        super(reflexEntity, tClass);
    }

    @Override
    protected <T1> String FieldCondition(T1 t1) throws Exception {

        TableColumnEntity idColumnEntity = reflexEntity.getTableIdEntity();
        String columnName=idColumnEntity.getColumnName();

        // Yields tableName.idColumn = followed by the text the analysis renders for t1, for
        // example user.id = plus that rendering. Because getBaseSqlAnalysis is called here, every
        // condition builds a new analysis and replaces the stored one.
        return  reflexEntity.getTableName()+"."+columnName+" ="+getBaseSqlAnalysis().FieldCondition(t1).toSQL();
    }

    @Override
    public BaseSqlAnalysis<T> getBaseSqlAnalysis() {

        // Only a zero count picks the general analysis, and one or more flagged columns pick the
        // hierarchical one.
        int mode=0;
        for (TableColumnEntity temp : reflexEntity.getForeignkeyColumnMap().values()) {
            if(temp.isHierarchicalQueries()){
                mode++;
            }
        }

        if(mode==0){
            return baseSqlAnalysis=new GeneralQueryByIdSqlAnalysis<>(reflexEntity, t);
        }else{
            return baseSqlAnalysis=new HierarchicalQueryByIdSqlAnalysis<>(reflexEntity, t);
        }
    }
}
