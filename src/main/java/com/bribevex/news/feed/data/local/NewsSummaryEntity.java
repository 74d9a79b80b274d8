package com.bribevex.news.feed.data.local;

import android.view.View;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of news_summary (schema in NewsDatabase_Impl), the cached list entry; content holds the
 * URL or data the click action opens. extraData and adNativeView live only in memory.
 */
@Entity(tableName = "news_summary", indices = {@Index(value = "news_id", unique = true)})
@TypeConverters(ListCovertType.class)
public class NewsSummaryEntity {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private int uid;
    @ColumnInfo(name = "news_id")
    private String newsId;
    @ColumnInfo(name = "channel_id")
    private int channelId;
    @ColumnInfo(name = "_title")
    private String title;
    @ColumnInfo(name = "_summary")
    private String summary;
    @ColumnInfo(name = "_author")
    private String author;
    @ColumnInfo(name = "_style")
    private String style;
    @ColumnInfo(name = "_tag")
    private String tag;
    @ColumnInfo(name = "_source")
    private String source;
    @ColumnInfo(name = "summary_images")
    private ArrayList<String> summaryImages;
    @ColumnInfo(name = "_time")
    private String time;
    @ColumnInfo(name = "click_action")
    private String clickAction;
    @ColumnInfo(name = "_content")
    private String content;
    @ColumnInfo(name = "_type")
    private String type;
    @Ignore
    private Object extraData;
    @Ignore
    private View adNativeView;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /** An ArrayList, as the gallery page takes it. */
    public List<String> getSummaryImages() {
        return summaryImages;
    }

    /** Kept as a copy in an ArrayList, whatever list the source gave (Collections.singletonList). */
    public void setSummaryImages(List<String> summaryImages) {
        this.summaryImages = summaryImages == null ? null : new ArrayList<>(summaryImages);
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getClickAction() {
        return clickAction;
    }

    public void setClickAction(String clickAction) {
        this.clickAction = clickAction;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getExtraData() {
        return extraData;
    }

    public void setExtraData(Object extraData) {
        this.extraData = extraData;
    }

    public View getAdNativeView() {
        return adNativeView;
    }

    public void setAdNativeView(View adNativeView) {
        this.adNativeView = adNativeView;
    }
}
