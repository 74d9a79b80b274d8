package com.privara.query.analysis.hierarchical;

import com.privara.dao.reflex.ReflexEntity;
import com.privara.query.analysis.BaseSqlAnalysis;

/**
 * The row with the id of the entity t1, with the rows its foreign keys name (see
 * HierarchicalQueryAllAnalysis).
 */
public class HierarchicalQueryByIdSqlAnalysis<T> extends HierarchicalQueryAllAnalysis<T> {

    public HierarchicalQueryByIdSqlAnalysis(ReflexEntity reflexEntity, Class<T> t) {
        super(reflexEntity, t);
    }

    @Override
    public <T1> BaseSqlAnalysis<T> FieldCondition(T1 t1) throws Exception {
        return bind(reflexEntity.getTableIdEntity().getValue(t1));
    }
}
