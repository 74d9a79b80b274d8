/*
 * Mutable holder pairing a gallery name with its list of pictures; setPicList stores the given
 * list reference itself, so later changes to that list show through getPicList.
 */
package com.sdk.clean.model;

import java.util.List;

public class GalleryInfo {

    /**图库名称*/
    private String galleryName;
    /**图片列表*/
    private List<PictureInfo> picList;

    public String getGalleryName() {
        return galleryName;
    }

    public void setGalleryName(String galleryName) {
        this.galleryName = galleryName;
    }

    public List<PictureInfo> getPicList() {
        return picList;
    }

    public void setPicList(List<PictureInfo> picList) {
        this.picList = picList;
    }
}
