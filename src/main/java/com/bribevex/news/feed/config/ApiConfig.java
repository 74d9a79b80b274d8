/*
 * Supplies the base URL for requests; Extension adds optional OkHttp certificate pinning and
 * interceptors.
 */
package com.bribevex.news.feed.config;

import java.util.List;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;

public interface ApiConfig {

    public interface Extension {
        CertificatePinner getCertificatePinner();
        List<Interceptor> getInterceptors();
    }

    String getBaseUrl();

}
