package com.privara.query.analysis.general;

import com.privara.dao.reflex.ReflexEntity;
import com.privara.query.analysis.BaseSqlAnalysis;

/**
 * The row with the id of the entity t1, in a table without foreign keys to join.
 */
public class GeneralQueryByIdSqlAnalysis<T> extends GeneralQueryAllSqlAnalysis<T> {

    public GeneralQueryByIdSqlAnalysis(ReflexEntity reflexEntity, Class<T> t) {
        super(reflexEntity, t);
    }

    @Override
    public <T1> BaseSqlAnalysis<T> FieldCondition(T1 t1) throws Exception {
        return bind(reflexEntity.getTableIdEntity().getValue(t1));
    }
}
