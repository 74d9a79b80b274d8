/*
 * Mutable record for one junk item: package and file name, size, selection flag, the files it
 * covers, an extension, icon, id, version data and an integer type. The bean owns its file list
 * and never replaces it; the setter copies into it, and the getter returns that same live list.
 */
package com.sdk.clean.model;

import android.graphics.drawable.Drawable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RubbishBean {
    private String mPackageName;
    private String mFileName;
    private long mCacheSize;
    private boolean mIsChecked;
    /**
     * Created once and kept, so references taken from getFileList stay valid and see later refills
     * by setFileList.
     */
    private List<File> mFileList = new ArrayList<>();
    private String mExt;
    private Drawable mIcon;
    private int mId;
    private String mVersion;
    private int mVersionCode;
    private int mType;

    public String getVersion() {
        // A null version reads back as an empty string, so callers can concatenate or compare it
        // without a null check.
        return mVersion == null ? "" : mVersion;
    }

    public void setVersion(String mVersion) {
        this.mVersion = mVersion;
    }

    public int getVersionCode() {
        return mVersionCode;
    }

    public void setVersionCode(int mVersionCode) {
        this.mVersionCode = mVersionCode;
    }

    public int getType() {
        return mType;
    }

    public void setType(int mType) {
        this.mType = mType;
    }

    public int getId() {
        return mId;
    }

    public void setId(int mId) {
        this.mId = mId;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public void setPackageName(String mPackageName) {
        this.mPackageName = mPackageName;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String mFileName) {
        this.mFileName = mFileName;
    }

    public long getCacheSize() {
        return mCacheSize;
    }

    public void setCacheSize(long mCacheSize) {
        this.mCacheSize = mCacheSize;
    }

    public boolean isChecked() {
        return mIsChecked;
    }

    public void setChecked(boolean mIsChecked) {
        this.mIsChecked = mIsChecked;
    }

    public Drawable getIcon() {
        return mIcon;
    }

    public void setIcon(Drawable mIcon) {
        this.mIcon = mIcon;
    }

    public List<File> getFileList() {
        return mFileList == null ? new ArrayList<>() : mFileList;
    }

    public void setFileList(List<File> mFileList) {
        // A null argument is ignored and leaves the current files; a non-null one replaces the
        // contents by copying, so later changes to the caller's list don't reach this bean.
        if (mFileList != null) {
            this.mFileList.clear();
            this.mFileList.addAll(mFileList);
        }
    }


    public String getExt() {
        return mExt;
    }

    public void setExt(String mExt) {
        this.mExt = mExt;
    }


    /**
     * Integer codes for an app that is installed, not installed, or uninstalled with leftovers
     * remaining.
     */
    public interface InstalledState {
        /**
         * 已安装
         */
        int INSTALLED = 0;
        /**
         * 未安装
         */
        int UNINSTALLED = 1;
        /**
         * 残留，已卸载
         */
        int DAMAGED = 2;
    }

    @Override
    public String toString() {
        // Prints every field, including the whole file list and the icon's own toString.
        return "RubbishBean{" +
                "mPackageName='" + mPackageName + '\'' +
                ", mFileName='" + mFileName + '\'' +
                ", mCacheSize=" + mCacheSize +
                ", mIsChecked=" + mIsChecked +
                ", mIcon=" + mIcon +
                ", mId=" + mId +
                ", mFileList=" + mFileList +
                ", mExt='" + mExt + '\'' +
                ", mVersion='" + mVersion + '\'' +
                ", mVersionCode=" + mVersionCode +
                ", mType=" + mType +
                '}';
    }
}
