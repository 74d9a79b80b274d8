package com.sdk.clean.model;

/**
 * A picture of a gallery with its signature (SingatureGenerator.getSingature of its file), which
 * ImageUtils.filterSimilarPicture compares.
 */
public class PictureInfo {

    private String singature;

    public String getSingature() {
        return singature;
    }

    public void setSingature(String singature) {
        this.singature = singature;
    }
}
