/*
 * Mutable holder for one app in a memory boost list: its label, icon, thumbnail, package name,
 * memory size and process count, plus a selection flag. All fields are read and written through
 * plain getters and setters, with no checks.
 */
package com.sdk.clean.model;

import android.graphics.drawable.Drawable;

public class BoostAppBean {
    private String mAppLabel;
    private Drawable mAppIcon;
    private Drawable mAppThumbnail;
    private String mPkgName;
    private long mMemorySize;
    /**
     * Starts at 1, so an entry counts as one process until a caller sets another count.
     */
    private int mProcessCount = 1;
    /**
     * New entries start selected, and callers clear the flag to leave an app out.
     */
    private boolean mIsCheck = true;

    public String getAppLabel() {
        return mAppLabel;
    }

    public void setAppLabel(String mAppLabel) {
        this.mAppLabel = mAppLabel;
    }

    public Drawable getAppIcon() {
        return mAppIcon;
    }

    public void setAppIcon(Drawable mAppIcon) {
        this.mAppIcon = mAppIcon;
    }

    public Drawable getAppThumbnail() {
        return mAppThumbnail;
    }

    public void setAppThumbnail(Drawable mAppThumbnail) {
        this.mAppThumbnail = mAppThumbnail;
    }

    public String getPkgName() {
        return mPkgName;
    }

    public void setPkgName(String mPkgName) {
        this.mPkgName = mPkgName;
    }

    public long getMemorySize() {
        return mMemorySize;
    }

    public void setMemorySize(long mMemorySize) {
        this.mMemorySize = mMemorySize;
    }

    public int getProcessCount() {
        return mProcessCount;
    }

    public void setProcessCount(int mProcessCount) {
        this.mProcessCount = mProcessCount;
    }

    public boolean isCheck() {
        return mIsCheck;
    }

    public void setCheck(boolean mIsCheck) {
        this.mIsCheck = mIsCheck;
    }
}
