/*
 * Runs a cache scan through CleanMaster and reports it in two ways: running totals to a
 * HomeListener as categories arrive, and the final total to a MutableLiveData when the scan
 * completes. The scan is registered under a tag built from TAG and this object's hash code, and
 * the same tag unregisters it after completion. The final total is also kept in appCacheSize and
 * in the static garbageLength.
 */
package com.mivelor.sid.main.home;

import androidx.lifecycle.MutableLiveData;

import com.sdk.clean.CleanMaster;
import com.sdk.clean.model.RubbishCategory;

import java.util.List;

public class HomeRepository {
    /**
     * Total from the last completed scan; 0 until the first onComplete with a non-empty list.
     */
    private long appCacheSize ;
    private long scanCacheSize = 0;
    public static final String TAG = "HomeRepository";
    public static long garbageLength = 0;


    void scanAppCache(MutableLiveData<Long> obsScanAppCacheFinish,HomeListener homeListener) {
        CleanMaster.getInstance().scan(TAG+hashCode(), new CleanMaster.ScanCallback() {
            @Override
            public void publishScanPat(String path) {
            }

            @Override
            public void publishSize(long size) {

            }

            @Override
            public void onNext(RubbishCategory rubbishCategory) {
                // Running total across the categories seen so far in this scan; e.g. category
                // sizes 200, 0, 300 report (0, 200) and then (200, 500), and the zero-size
                // category reports nothing.
                scanCacheSize = scanCacheSize + rubbishCategory.getCacheSize();
                if (rubbishCategory.getCacheSize()>0){
                    if (rubbishCategory.getCacheSize()==scanCacheSize){
                        homeListener.getAppCacheSize(0,scanCacheSize);
                    }else {
                        homeListener.getAppCacheSize(scanCacheSize-rubbishCategory.getCacheSize(),scanCacheSize);
                    }

                }
            }

            @Override
            public void onComplete(List<RubbishCategory> rubbishCategoryList) {
                // A null or empty result returns early, leaving the LiveData and both totals
                // untouched.
                if (rubbishCategoryList == null || rubbishCategoryList.isEmpty())
                    return;
                // The final total is summed again from the complete list, and the running total is
                // reset for the next scan.
                appCacheSize = 0;
                scanCacheSize = 0;
                for (int i = 0; i < rubbishCategoryList.size(); i++) {
                    appCacheSize += rubbishCategoryList.get(i).getCacheSize();
                    // Fires once, on the last category after its size is added, and before the
                    // total is published below.
                    if (i ==rubbishCategoryList.size()-1){
                        homeListener.scaleFinish();
                    }

                }
                garbageLength = appCacheSize;
                obsScanAppCacheFinish.setValue(appCacheSize);
                // Qualified because a bare hashCode() here would be the callback's own; it has to
                // match the tag used when the scan started.
                CleanMaster.getInstance().unregisterListener(TAG+HomeRepository.this.hashCode());
            }
        });

    }



    public long getAppCacheSize() {
        return appCacheSize;
    }
}
