/*
 * Holds one video entry: id, title, thumb, num, source_name, url_img, share_num and is_hot. All
 * fields are public and are also reachable through getters and setters.
 */
package com.mivelor.sid.bean;

public class VideoPlayBean {


    /**
     * The only constructor takes all eight values in field order. Declaring it removes Java's
     * default constructor, so every instance is built with a full set of values.
     */
    public VideoPlayBean(int id, String title, String thumb, String num, String source_name, String url_img, String share_num, int is_hot) {
        this.id = id;
        this.title = title;
        this.thumb = thumb;
        this.num = num;
        this.source_name = source_name;
        this.url_img = url_img;
        this.share_num = share_num;
        this.is_hot = is_hot;
    }

    /**
     * Fields are public, so code can skip the setters; the accessors add no checks or null
     * handling.
     */
    public int id;
    public String title;
    public String thumb;
    /**
     * num and share_num are kept as strings, not numbers, so they are stored and printed exactly
     * as given.
     */
    public String num;
    public String source_name;
    public String url_img;
    public String share_num;
    /**
     * Held as an int rather than a boolean, so any integer value is kept unchanged.
     */
    public int is_hot;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSource_name() {
        return source_name;
    }

    public void setSource_name(String source_name) {
        this.source_name = source_name;
    }

    public String getUrl_img() {
        return url_img;
    }

    public void setUrl_img(String url_img) {
        this.url_img = url_img;
    }

    public String getShare_num() {
        return share_num;
    }

    public void setShare_num(String share_num) {
        this.share_num = share_num;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    @Override
    public String toString() {
        return "VideoPlayBean{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", thumb='" + thumb + '\'' +
                ", num='" + num + '\'' +
                ", source_name='" + source_name + '\'' +
                ", url_img='" + url_img + '\'' +
                ", share_num='" + share_num + '\'' +
                ", is_hot=" + is_hot +
                '}';
    }
}
