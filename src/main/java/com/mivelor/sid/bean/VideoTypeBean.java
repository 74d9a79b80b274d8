package com.mivelor.sid.bean;

/**
 * A video category; its name is the tab title.
 */
public class VideoTypeBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "VideoTypeBean{" +
                "name='" + name + '\'' +
                '}';
    }
}
