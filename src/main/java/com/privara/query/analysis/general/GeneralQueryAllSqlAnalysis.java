package com.privara.query.analysis.general;

import com.privara.dao.reflex.ReflexEntity;
import com.privara.query.analysis.BaseSqlAnalysis;

/**
 * All rows of a table without foreign keys to join: no condition.
 */
public class GeneralQueryAllSqlAnalysis<T> extends BaseSqlAnalysis<T> {

    public GeneralQueryAllSqlAnalysis(ReflexEntity reflexEntity, Class<T> t) {
        super(reflexEntity, t);
    }

    @Override
    public <T1> BaseSqlAnalysis<T> FieldCondition(T1 t1) throws Exception {
        return this;
    }
}
