/*
 * Lazily creates one RxCache, stored as Gson JSON in the app's external cache directory, and hands
 * out cached proxies of provider interfaces through cacheServices.
 */
package com.mivelor.sid.main.news.data;

import com.mivelor.sid.App;

import io.rx_cache2.internal.RxCache;
import io.victoralbertos.jolyglot.GsonSpeaker;

public class CacheProvider {
    private static CacheProvider cacheProvider;

    private RxCache rxCache;

    /**
     * Double-checked locking, so only the first caller builds the instance.
     */
    public static CacheProvider getInstance() {
        if (cacheProvider == null) {
            synchronized (CacheProvider.class) {
                if (cacheProvider == null) {
                    cacheProvider = new CacheProvider();
                }
            }
        }
        return cacheProvider;
    }

    private CacheProvider() {
        // Expired entries are still served when the loader cannot supply fresh data.
        this.rxCache =
                new RxCache.Builder().useExpiredDataIfLoaderNotAvailable(true).persistence(App.getContext().getExternalCacheDir(), new GsonSpeaker());

    }
    public <T> T cacheServices(Class<T> service) {
        checkNotNull(service);
        return checkNotNull(rxCache).using(service);
    }

    private <T> T checkNotNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }
}
