package com.sdk.clean.picture;

import java.util.List;

/**
 * A group of similar pictures shot in one burst, named after the time of its first picture.
 */
public class SimilarPics {

    private List<ImageFile> samePics;
    private String timeName;
    private long size;

    public List<ImageFile> getSamePics() {
        return samePics;
    }

    public void setSamePics(List<ImageFile> samePics) {
        this.samePics = samePics;
    }

    public String getTimeName() {
        return timeName;
    }

    public void setTimeName(String timeName) {
        this.timeName = timeName;
    }

    /**
     * Adds up the file sizes of the pictures (see getSize).
     */
    public void calculateSize() {
        long total = 0;
        for (ImageFile imageFile : samePics) {
            total += imageFile.getSize();
        }
        size = total;
    }

    /**
     * Bytes of the group, as of the last calculateSize.
     */
    public long getSize() {
        return size;
    }
}
