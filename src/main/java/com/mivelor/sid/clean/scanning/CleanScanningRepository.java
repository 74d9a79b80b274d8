/*
 * Holds the scanned junk category list and the running total size for the whole process, shared by
 * the scanning view model through a lazily created singleton. getData hands out the live list,
 * which callers change in place.
 */
package com.mivelor.sid.clean.scanning;

import com.sdk.clean.model.RubbishCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据存储层
 */
public class CleanScanningRepository {
    private static CleanScanningRepository sInstance;
    private List<RubbishCategory> mData;
    public long mTotalSize;

    private CleanScanningRepository() {
        mData = new ArrayList<>(5);
    }

    public static CleanScanningRepository getInstance() {
        // Double-checked creation: the outer test skips the lock once the instance exists.
        if (null == sInstance) {
            synchronized (CleanScanningRepository.class) {
                if (null == sInstance) {
                    sInstance = new CleanScanningRepository();
                }
            }
        }
        return sInstance;
    }

    public List<RubbishCategory> getData() {
        if (mData == null) {
            return new ArrayList<>();
        }
        return mData;
    }

    public void setData(List<RubbishCategory> list) {
        // A null list is ignored; otherwise its elements are copied into the held list, so
        // existing references to that list stay current.
        if (list != null) {
            mData.clear();
            mData.addAll(list);
        }
    }
}
