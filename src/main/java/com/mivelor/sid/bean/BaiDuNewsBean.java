package com.mivelor.sid.bean;

/**
 * A news channel tab: the content channel id and its title.
 */
public class BaiDuNewsBean {
    private int newsId;
    private String title;

    public BaiDuNewsBean(int newsId, String title) {
        this.newsId = newsId;
        this.title = title;
    }

    public int getNewsId() {
        return newsId;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "BaiDuNewsBean{" +
                "newsId=" + newsId +
                ", title='" + title + '\'' +
                '}';
    }
}
