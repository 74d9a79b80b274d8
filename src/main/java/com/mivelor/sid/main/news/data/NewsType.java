/*
 * Source type tags for a NewsSummary; BdNativeFeeds sets NATVIE_SDK for ad items and BD_FEEDS
 * otherwise.
 */
package com.mivelor.sid.main.news.data;

public interface NewsType {
    String NEWS = "news_normal";
    String BD_FEEDS = "news_bd_feeds";
    String NATVIE_SDK = "news_native_sdk";
    String API_TBCLIENT = "api_tbclient";
    String API_JDCLIENT = "api_jdclient";
    String API_PDDCLIENT = "api_pddclient";
}
