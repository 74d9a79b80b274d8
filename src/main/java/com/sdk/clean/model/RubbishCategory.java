/*
 * Groups junk items under one category name with a total size, a priority, a three-level check
 * state and a scanned flag. Identity rests on the name alone: equals and hashCode look only at
 * mTypeName, so two categories with the same name count as one in sets, maps and list lookups,
 * whatever their items or sizes.
 */
package com.sdk.clean.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class RubbishCategory {
    private String mTypeName; //集合大类名
    /**
     * Set by callers; changing the item list does not recompute this total.
     */
    private long mCacheSize; //大类名缓存总和 垃圾文件大小
    private int mPriority;
    private int mCheckState;
    private List<RubbishBean> mRubbishBeanList = new ArrayList<>(); //集合子项
    private boolean mIsScanned;

    public RubbishCategory() {}

    public RubbishCategory(String name) {
        mTypeName = name;
    }

    public String getTypeName() {
        return mTypeName;
    }

    public void setTypeName(String mTypeName) {
        this.mTypeName = mTypeName;
    }

    public long getCacheSize() {
        return mCacheSize;
    }

    public void setCacheSize(long mCacheSize) {
        this.mCacheSize = mCacheSize;
    }

    public int getCheckState() {
        return mCheckState;
    }

    public void setCheckState(int mCheckState) {
        this.mCheckState = mCheckState;
    }

    public List<RubbishBean> getRubbishBeanList() {
        return mRubbishBeanList == null ? new ArrayList<>() : mRubbishBeanList;
    }

    /**
     * Null is ignored; otherwise the items are copied into the existing list, so the caller's list
     * stays separate from this one.
     */
    public void setRubbishBeanList(List<RubbishBean> mRubbishBeanList) {
        if (mRubbishBeanList != null) {
            this.mRubbishBeanList.clear();
            this.mRubbishBeanList.addAll(mRubbishBeanList);
        }
    }

    public boolean isScanned() {
        return mIsScanned;
    }

    public void setScanned(boolean mIsScanned) {
        this.mIsScanned = mIsScanned;
    }

    public int getPriority() {
        return mPriority;
    }

    public void setPriority(int priority) {
        this.mPriority = priority;
    }

    @Override
    public int hashCode() {
        int result = 17; // 任意选择一个非零的质数
        // For a name with hash h the result is 31 * 17 + h, that is 527 + h, matching equals,
        // which also compares only the name.
        result = 31 * result + (getTypeName().hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final RubbishCategory other = (RubbishCategory) obj;
        // TextUtils.equals treats two null names as equal.
        if (TextUtils.equals(getTypeName(), other.getTypeName())) {
            return true;
        }
        return false;
    }

    /**
     * Three check levels: none, part and all checked.
     */
    public interface State {
        int noChecked = 0;
        int PartChecked = 1;
        int AllChecked = 2;
    }

    @Override
    public String toString() {
        return "RubbishCategory{" +
                "mTypeName='" + mTypeName + '\'' +
                ", mCacheSize=" + mCacheSize +
                ", mCheckState=" + mCheckState +
                ", mRubbishBeanList=" + mRubbishBeanList +
                '}';
    }
}
