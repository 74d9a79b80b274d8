/*
 * Builds an unfiltered select over the entity's tables and picks an analysis object according to
 * whether any foreign-key column is hierarchical.
 */
package com.privara.query.sql;

import com.privara.dao.reflex.ReflexEntity;
import com.privara.entity.TableColumnEntity;
import com.privara.query.analysis.BaseSqlAnalysis;
import com.privara.query.analysis.general.GeneralQueryAllSqlAnalysis;
import com.privara.query.analysis.hierarchical.HierarchicalQueryAllAnalysis;

public class QueryAllCreater<T> extends SQLCreater<T> {

    public QueryAllCreater(ReflexEntity reflexEntity, Class<T> tClass){
        super(reflexEntity, tClass);
    }

    @Override
    public <N> String toSQL(N nFillter) throws Exception {

        // The filter argument is not used, so the statement is only the selected fields plus the
        // table list, with no where clause.
        return "select "+  selectQueryField()+
                "   from   " + getTables();
    }

    @Override
    public BaseSqlAnalysis<T> getBaseSqlAnalysis() {

        // Counts the foreign-key columns flagged for hierarchical queries, though only zero versus
        // nonzero matters: two flagged columns still select the hierarchical analysis.
        int mode=0;
        for (TableColumnEntity temp : reflexEntity.getForeignkeyColumnMap().values()) {
            if(temp.isHierarchicalQueries()){
                mode++;
            }
        }

        if(mode==0){
            // Each call builds a fresh analysis and also stores it in baseSqlAnalysis.
            return baseSqlAnalysis=new GeneralQueryAllSqlAnalysis<>(reflexEntity, t);
        }else{
            return baseSqlAnalysis=new HierarchicalQueryAllAnalysis<>(reflexEntity, t);
        }
    }
}
