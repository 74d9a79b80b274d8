/*
 * Mutable holder of the four configuration parts, filled by the constructor and replaceable
 * through setters. Any part may be null. News keeps this same object and reads its parts on each
 * lookup, so a setter call after init changes what later News calls return.
 */
package com.bribevex.news.feed.config;

public class NewsConfig {

    private ApiConfig apiConfig;
    private RemoteDataSource remoteDataSource;
    private ViewConfig viewConfig;
    private OtherConfig otherConfig;

    public NewsConfig(ApiConfig apiConfig, RemoteDataSource remoteDataSource, ViewConfig viewConfig, OtherConfig otherConfig) {
        this.apiConfig = apiConfig;
        this.remoteDataSource = remoteDataSource;
        this.viewConfig = viewConfig;
        this.otherConfig = otherConfig;
    }

    public ApiConfig getApiConfig() {
        return apiConfig;
    }

    public void setApiConfig(ApiConfig apiConfig) {
        this.apiConfig = apiConfig;
    }

    public RemoteDataSource getRemoteDataSource() {
        return remoteDataSource;
    }

    public void setRemoteDataSource(RemoteDataSource remoteDataSource) {
        this.remoteDataSource = remoteDataSource;
    }

    public ViewConfig getViewConfig() {
        return viewConfig;
    }

    public void setViewConfig(ViewConfig viewConfig) {
        this.viewConfig = viewConfig;
    }

    public OtherConfig getOtherConfig() {
        return otherConfig;
    }

    public void setOtherConfig(OtherConfig configRelation) {
        this.otherConfig = configRelation;
    }
}
