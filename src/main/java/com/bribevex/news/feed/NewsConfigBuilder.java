/*
 * Collects the four optional configuration parts through chained setters, and build() turns them
 * into a NewsConfig.
 */
package com.bribevex.news.feed;

import com.bribevex.news.feed.config.ApiConfig;
import com.bribevex.news.feed.config.NewsConfig;
import com.bribevex.news.feed.config.OtherConfig;
import com.bribevex.news.feed.config.RemoteDataSource;
import com.bribevex.news.feed.config.ViewConfig;

public final class NewsConfigBuilder {

    private ApiConfig apiConfig;
    private RemoteDataSource remoteDataSource;
    private ViewConfig viewConfig;
    private OtherConfig otherConfig;

    public NewsConfigBuilder() {
    }

    public NewsConfigBuilder setApiConfig(ApiConfig apiConfig) {
        this.apiConfig = apiConfig;
        return this;
    }

    public NewsConfigBuilder setRemoteDataSource(RemoteDataSource remoteDataSource) {
        this.remoteDataSource = remoteDataSource;
        return this;
    }

    public NewsConfigBuilder setViewConfig(ViewConfig viewConfig) {
        this.viewConfig = viewConfig;
        return this;
    }

    public NewsConfigBuilder setOtherConfig(OtherConfig otherConfig) {
        this.otherConfig = otherConfig;
        return this;
    }

    /**
     * Any part that was never set stays null in the result. Each call makes a new NewsConfig from
     * the current values, and later setter calls do not change one that was already built.
     */
    public NewsConfig build() {
        return new NewsConfig(apiConfig, remoteDataSource, viewConfig, otherConfig);
    }
}
