package com.privara.query.analysis.hierarchical;

import com.privara.android.KeyWork;
import com.privara.dao.reflex.ReflexEntity;
import com.privara.entity.TableColumnEntity;
import com.privara.query.analysis.general.GeneralQueryAllSqlAnalysis;

/**
 * All rows, each with the rows its foreign keys name: every foreign key column joins its table
 * under the column's name (left join, so a row without a reference stays), whose fields come as
 * column_field. One level deep.
 */
public class HierarchicalQueryAllAnalysis<T> extends GeneralQueryAllSqlAnalysis<T> {

    public HierarchicalQueryAllAnalysis(ReflexEntity reflexEntity, Class<T> t) {
        super(reflexEntity, t);
    }

    @Override
    public String selectField() {
        StringBuilder fields = new StringBuilder(fields(reflexEntity, reflexEntity.getTableName()));
        for (TableColumnEntity column : reflexEntity.getForeignkeyColumnMap().values()) {
            if (column.isHierarchicalQueries()) {
                fields.append(", ").append(fields(ReflexEntity.of(column.getType()), column.getColumnName()));
            }
        }
        return fields.toString();
    }

    @Override
    public String tables() {
        StringBuilder tables = new StringBuilder(KeyWork.quote(reflexEntity.getTableName()));
        for (TableColumnEntity column : reflexEntity.getForeignkeyColumnMap().values()) {
            if (column.isHierarchicalQueries()) {
                ReflexEntity joined = ReflexEntity.of(column.getType());
                String alias = KeyWork.quote(column.getColumnName());
                tables.append(" left join ").append(KeyWork.quote(joined.getTableName())).append(" as ").append(alias)
                        .append(KeyWork.ON).append(KeyWork.quote(reflexEntity.getTableName())).append('.').append(alias)
                        .append(KeyWork.Eq).append(alias).append('.')
                        .append(KeyWork.quote(joined.getTableIdEntity().getColumnName()));
            }
        }
        return tables.toString();
    }
}
