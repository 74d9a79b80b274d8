package com.dorrito.universalwifi.api;

import android.view.View;

import java.util.List;

/**
 * Stand-in for the BD (Baidu Mobads, repackaged) SDK, not served: one item of the content feed
 * (news, image, video or ad). The stand-in feed hands out "news" items only (see NativeCPUManager).
 */
public interface IBasicCPUData {

    /** "news", "image", "video" or "ad". */
    String getType();

    String getTitle();

    String getDesc();

    String getAuthor();

    /** Brand of an ad item. */
    String getBrandName();

    /** "yyyy-MM-dd HH:mm". */
    String getUpdateTime();

    int getPlayCounts();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    String getThumbUrl();

    String getVUrl();

    boolean isNeedDownloadApp();

    /** 0..100 download progress, 101..104 fixed states, else not downloading. */
    int getDownloadStatus();

    /** Reports that the item is on screen (once per item). */
    void onImpression(View view);

    /** Reports a click on the item. */
    void handleClick(View view);
}
