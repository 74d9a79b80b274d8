/*
 * Base for turning a raw result of type N into an entity, a list of entities or a last-inserted
 * id, guided by the entity's reflected mapping.
 */
package com.privara.query.parse;

import com.privara.dao.reflex.ReflexEntity;

import java.util.List;

public abstract class BaseResultParse<N> {

    protected boolean Alias=true;

    /**
     * Sets the protected Alias flag that subclasses read, which defaults to true, and returns this
     * so calls can be chained.
     */
    public BaseResultParse<N> useAlias(boolean alias){
        this.Alias=alias;
        return this;
    }

    /**
     * 解析结果数据
     */
    public abstract <T> T parse(N nResult, Class<T> clazz, ReflexEntity reflexEntity) throws Exception;


    /**
     *  解析结果的列表
     */
    public abstract <T> List<T> parseList(N nResult, Class<T> clazz, ReflexEntity reflexEntity) throws Exception;

    /**
     *  解析（最后)插入自增id
     */
    public abstract <T> int ParseLastInsertRowId(N nResult, Class<T> clazz, ReflexEntity reflexEntity);

}
