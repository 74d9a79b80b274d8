package com.bribevex.news.feed.net;

import com.bribevex.news.feed.bean.BaseResponse;
import com.bribevex.news.feed.bean.Category;
import com.bribevex.news.feed.bean.NewsDetail;
import com.bribevex.news.feed.bean.NewsSummary;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Describe:新闻接口
 */
public interface INewsApi {

    /**
     *  获取新闻频道列表
     */
    @POST("prevention/category.php")
    Observable<BaseResponse<List<Category>>> getNewsChannel();

    /**
     *  获取新闻列表
     * @param category  频道ID
     * @param lastid 当前分页的根据lastId(游标)来分页  为空 表示拉取的是第一页  否则拉取lastId之前的pageSize条
     * @param pageSize  展示新闻的条数
     */
    @POST("prevention/list.php")
    @FormUrlEncoded
    Observable<BaseResponse<List<NewsSummary>>> getNewsList(@Field("category") int category,
                                                            @Field("lastid") String lastid,
                                                            @Field("pageSize") int pageSize);

    /**
     * 获取新闻详情
     * @param newsId 新闻ID
     */
    @POST("prevention/detail.php")
    @FormUrlEncoded
    Observable<BaseResponse<NewsDetail>> getNewsDetail(@Field("id")String newsId);
}
