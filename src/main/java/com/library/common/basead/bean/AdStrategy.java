/*
 * Serializable record of one ad source choice: a partner name, a placement id, an integer sort
 * value and a free-form extra string, with getters and setters.
 */
package com.library.common.basead.bean;

import java.io.Serializable;

public class AdStrategy implements Serializable {
    private String partener;
    private String placement;
    private int sort;
    private String ext;

    public String getPartener() {
        return partener;
    }

    public void setPartener(String partener) {
        this.partener = partener;
    }

    public String getPlacement() {
        return placement;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    /**
     * Quotes the three strings but prints sort bare; null fields appear as the text null inside
     * the quotes, e.g. partener='null'.
     */
    @Override
    public String toString() {
        return "AdStrategy{" +
                "partener='" + partener + '\'' +
                ", placement='" + placement + '\'' +
                ", sort=" + sort +
                ", ext='" + ext + '\'' +
                '}';
    }
}
