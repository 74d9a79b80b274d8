package com.privara.query.analysis;

import com.privara.android.KeyWork;
import com.privara.dao.reflex.ReflexEntity;
import com.privara.entity.TableColumnEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The parts of a select on one entity's table: the fields (each aliased table_column, which the
 * result parse reads), the tables, and the condition with its values, which are bound as
 * parameters ("?") and never written into the SQL.
 */
public abstract class BaseSqlAnalysis<T> {

    protected final ReflexEntity reflexEntity;
    protected final Class<T> t;
    private final StringBuilder condition = new StringBuilder();
    private final List<String> args = new ArrayList<>();

    public BaseSqlAnalysis(ReflexEntity reflexEntity, Class<T> t) {
        this.reflexEntity = reflexEntity;
        this.t = t;
    }

    /**
     * Adds the condition for t1 to this analysis and returns it.
     */
    public abstract <T1> BaseSqlAnalysis<T> FieldCondition(T1 t1) throws Exception;

    /**
     * The condition added so far.
     */
    public String toSQL() {
        return condition.toString();
    }

    /**
     * The values for the condition's parameters, in order.
     */
    public String[] getArgs() {
        return args.toArray(new String[0]);
    }

    public String selectField() {
        return fields(reflexEntity, reflexEntity.getTableName());
    }

    public String tables() {
        return KeyWork.quote(reflexEntity.getTableName());
    }

    /**
     * Adds " ?" to the condition with value as its parameter.
     */
    protected BaseSqlAnalysis<T> bind(Object value) {
        condition.append(" ?");
        args.add(String.valueOf(value));
        return this;
    }

    /**
     * The columns of entity's table under the name alias, as alias_column.
     */
    protected static String fields(ReflexEntity entity, String alias) {
        StringBuilder fields = new StringBuilder();
        for (TableColumnEntity column : entity.getColumns()) {
            if (fields.length() > 0) {
                fields.append(", ");
            }
            fields.append(KeyWork.quote(alias)).append('.').append(KeyWork.quote(column.getColumnName()))
                    .append(" as ").append(KeyWork.quote(alias + "_" + column.getColumnName()));
        }
        return fields.toString();
    }
}
