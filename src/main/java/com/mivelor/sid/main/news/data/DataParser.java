/*
 * Contract for turning one JSON item and its detail URL into a NewsSummary, or null.
 */
package com.mivelor.sid.main.news.data;

import androidx.annotation.Nullable;

import com.bribevex.news.feed.bean.NewsSummary;

import org.json.JSONObject;

public interface DataParser {

    /**
     * @param data :json数据
     * @param forwardUrl：详情url
     */
    @Nullable
    NewsSummary parseData(JSONObject data, String forwardUrl, int no, int categoryId) throws Exception;




}
