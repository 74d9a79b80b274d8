package com.bribevex.news.feed.bean;

/**
 * One article as the news server's detail.php gives it; content is HTML.
 */
public class NewsDetail {

    private String newsId;
    private String title;
    private String source;
    private String time;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
