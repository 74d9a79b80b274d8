/*
 * RxCache provider: getGoodsList wraps a source Observable of NewsSummary lists and caches its
 * result under key cps_ad_api, serving the cached list for 12 hours before fetching again.
 */
package com.mivelor.sid.main.api;

import com.bribevex.news.feed.bean.NewsSummary;

import io.reactivex.Observable;
import io.rx_cache2.LifeCache;
import io.rx_cache2.ProviderKey;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 *<pre>
 *     desc   : 接口缓存管理器
 * </pre>
 */
public interface CacheService {
    @LifeCache (duration = 12, timeUnit = TimeUnit.HOURS)
    @ProviderKey("cps_ad_api")
    Observable<List<NewsSummary>> getGoodsList(Observable<List<NewsSummary>> data);
}
