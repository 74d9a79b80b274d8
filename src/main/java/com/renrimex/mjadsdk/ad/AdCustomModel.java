/*
 * Plain data holder for an ad's title, description, icon, image, image size, display mode and
 * image list. Its toString prints every field for logging, and the list is printed through its own
 * toString.
 */
package com.renrimex.mjadsdk.ad;

import java.util.List;

public class AdCustomModel {
    public String title;
    public String desc;
    public String icon;
    public String image;
    public int imgWidth;
    public int imgHeight;
    public int imageMode;
    public List<String> imgList;

    @Override
    public String toString() {
        return "AdCustomModel{" +
                "title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", icon='" + icon + '\'' +
                ", image='" + image + '\'' +
                ", imgWidth=" + imgWidth +
                ", imgHeight=" + imgHeight +
                ", imageMode=" + imageMode +
                ", imgList=" + imgList +
                '}';
    }
}
