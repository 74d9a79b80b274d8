/*
 * Holds one hot-search entry as a keyword and a URL with plain setters and getters. Neither getter
 * replaces null.
 */
package com.mivelor.sid.bean;

public class HotSearchBean {
    private String kwd;
    private String url;

    public void setKwd(String Kwd) {
        this.kwd = Kwd;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getKwd() {
        return kwd;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "HotSearchBean{" +
                "kwd='" + kwd + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
