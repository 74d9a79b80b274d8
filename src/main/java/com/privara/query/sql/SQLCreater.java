package com.privara.query.sql;

import com.privara.android.KeyWork;
import com.privara.dao.reflex.ReflexEntity;
import com.privara.query.analysis.BaseSqlAnalysis;

/**
 * Builds one select on the entity class t's table; the analysis (getBaseSqlAnalysis) gives its
 * fields, tables and condition, and the condition's values come from getArgs as parameters.
 */
public abstract class SQLCreater<T> {

    protected final ReflexEntity reflexEntity;
    protected final Class<T> t;
    protected BaseSqlAnalysis<T> baseSqlAnalysis;

    public SQLCreater(ReflexEntity reflexEntity, Class<T> t) {
        this.reflexEntity = reflexEntity;
        this.t = t;
    }

    public abstract BaseSqlAnalysis<T> getBaseSqlAnalysis() throws Exception;

    /**
     * "select fields from tables where condition"; the condition is built last, so the analysis
     * kept afterwards holds its values.
     */
    public <N> String toSQL(N n) throws Exception {
        return KeyWork.SELECT + selectQueryField() + KeyWork.FROM + getTables() + KeyWork.WHERE + FieldCondition(n);
    }

    protected <T1> String FieldCondition(T1 t1) throws Exception {
        return getBaseSqlAnalysis().FieldCondition(t1).toSQL();
    }

    protected String selectQueryField() throws Exception {
        return analysis().selectField();
    }

    protected String getTables() throws Exception {
        return analysis().tables();
    }

    /**
     * The values of the parameters of the SQL toSQL gave last.
     */
    public String[] getArgs() {
        return baseSqlAnalysis == null ? new String[0] : baseSqlAnalysis.getArgs();
    }

    private BaseSqlAnalysis<T> analysis() throws Exception {
        return baseSqlAnalysis != null ? baseSqlAnalysis : getBaseSqlAnalysis();
    }
}
