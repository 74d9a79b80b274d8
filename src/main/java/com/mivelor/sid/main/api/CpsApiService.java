/*
 * Retrofit interface with one GET to inter/a.php, whose body is parsed into a NewsSummary list and
 * emitted by an RxJava Observable.
 */
package com.mivelor.sid.main.api;

import com.bribevex.news.feed.bean.NewsSummary;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;

/**
 *<pre>
 *     desc   : cps 接口调用
 * </pre>
 */
public interface CpsApiService {
    @GET("inter/a.php")
    Observable<List<NewsSummary>> getGoodsList();
}
