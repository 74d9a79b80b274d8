package com.sdk.clean.picture;

/**
 * One picture of the similar-picture scan: its file, size, time (ms), the 64-value pHash of it
 * and its sharpness. Kept by identity (the scan uses the same instance as a map key).
 */
public class ImageFile {

    private String filePath;
    private long size;
    private long time;
    private double definition;
    private int orientation;
    private boolean checked = true;
    private boolean isBestPicture;
    private int[] grayArry;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public double getDefinition() {
        return definition;
    }

    public void setDefinition(double definition) {
        this.definition = definition;
    }

    /**
     * The EXIF orientation (6, 3 or 8) when the picture is stored rotated.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Chosen for deletion; every picture of a group is, except its sharpest.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isBestPicture() {
        return isBestPicture;
    }

    public void setIsBestPicture(boolean isBestPicture) {
        this.isBestPicture = isBestPicture;
    }

    public int[] getGrayArry() {
        return grayArry;
    }

    public void setGrayArry(int[] grayArry) {
        this.grayArry = grayArry;
    }
}
