package com.bribevex.news.feed.config;

/**
 * Reached through News.getOtherConfig(), which is null until init() runs.
 */
public interface OtherConfig {

    /**
     * Allow the list page to automatically cache the automatically refreshed part into the database and
     * automatically read the cached data at startup. It is a database storage scheme for saving traffic
     */
    boolean needDatabaseCache();
}
