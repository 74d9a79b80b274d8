/*
 * Holds three strings, mohuSerch, searchHotUrl and searchUrl, with plain accessors that return
 * null when a value was never set.
 */
package com.mivelor.sid.bean;

public class SearchBean {

    private String mohuSerch;
    private String searchHotUrl;
    private String searchUrl;

    public String getMohuSerch() {
        return mohuSerch;
    }

    public void setMohuSerch(String mohuSerch) {
        this.mohuSerch = mohuSerch;
    }

    public String getSearchHotUrl() {
        return searchHotUrl;
    }

    public void setSearchHotUrl(String searchHotUrl) {
        this.searchHotUrl = searchHotUrl;
    }


    public void setSearchUrl(String searchUrl) {
        this.searchUrl = searchUrl;
    }

    public String getSearchUrl() {
        return searchUrl;
    }
}
