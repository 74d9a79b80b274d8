/*
 * Drives a junk scan for the scanning screen. scan registers a callback with CleanMaster that
 * fills the shared CleanScanningRepository list, keeps a running total and posts SingleLiveEvents
 * that the UI observes for list refreshes, scan paths, completion, selected size and the clean
 * button. Selection changes from the UI adjust mSelectedSize step by step, and saveSelectedSize
 * and saveRubbishCategoryList hand the result to CleanMaster. The scan listener is registered and
 * unregistered under the same key, TAG plus hashCode, so each instance removes only its own
 * listener.
 */
package com.mivelor.sid.clean.scanning;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.mivelor.sid.util.SingleLiveEvent;
import com.library.common.LogUtils;
import com.sdk.clean.CleanMaster;
import com.sdk.clean.model.RubbishBean;
import com.sdk.clean.model.RubbishCategory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CleanScanningViewModel extends AndroidViewModel {
    static final String TAG = CleanScanningViewModel.class.getSimpleName();
    /**
     * Holds the Rx subscriptions that move scan paths and sizes onto the main thread.
     */
    CompositeDisposable mCompositeDisposable;

    /**
     * 刷新列表事件
     */
    SingleLiveEvent<String> mUpdateAdapterEvent = new SingleLiveEvent<>();

    /**
     * 扫描完成事件
     */
    SingleLiveEvent<List<RubbishCategory>> mScanCompletedEvent = new SingleLiveEvent<>();
    SingleLiveEvent<String> mShowScanPathEvent = new SingleLiveEvent<>();

    /**
     * 更新选中的垃圾大小事件
     */
    private SingleLiveEvent<Long> mUpdateSelectedSizeEvent = new SingleLiveEvent<>();

    /**
     * 显示清理按钮的事件
     */
    private SingleLiveEvent<String> mShowCleanBtnEvent = new SingleLiveEvent<>();

    /**
     * 隐藏清理按钮的事件
     */
    private SingleLiveEvent<String> mHideCleanBtnEvent = new SingleLiveEvent<>();

    /**
     * 选中的垃圾大小
     */
    private long mSelectedSize;

    /**
     * Set true by onComplete even when the delivered list is null or empty.
     */
    private boolean isScanCompleted;

    /**
     * Set once onComplete has summed the final list, so later size reports are not added.
     */
    private boolean mTotalSizeFinal;

    public CleanScanningViewModel(@NonNull Application application) {
        super(application);
        mCompositeDisposable = new CompositeDisposable();
        // A new clean screen starts from an empty list and a zero total, not the last screen's.
        CleanScanningRepository.getInstance().getData().clear();
        CleanScanningRepository.getInstance().mTotalSize = 0;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        LogUtils.iTag(TAG, "onCleared");
        // Uses the same TAG plus hashCode key as scan, so only this instance's listener is
        // removed.
        CleanMaster.getInstance().unregisterListener(TAG + hashCode());
    }

    List<RubbishCategory> initData() {
        List<RubbishCategory> data = CleanScanningRepository.getInstance().getData();
        // Reuses a list already in the repository; only an empty list is filled with the six
        // placeholder categories, which onNext later matches by type name.
        if (data != null && !data.isEmpty()) {
            return data;
        }
        if (data != null) {
            data.add(new RubbishCategory("app_cache"));
            data.add(new RubbishCategory("redisual"));
            data.add(new RubbishCategory("ad"));
            data.add(new RubbishCategory("apk"));
            data.add(new RubbishCategory("big_file"));
            data.add(new RubbishCategory("memory_cache"));
        }
        return data;
    }

    long getSelectedSize() {
        return mSelectedSize;
    }

    List<RubbishCategory> getData() {
        return CleanScanningRepository.getInstance().getData();
    }

    /**
     * Stores the selection in CleanMaster, where CleanProgressFragment reads it to decide whether
     * to clean and how far to count.
     */
    void saveSelectedSize() {
        CleanMaster.getInstance().setSelectedSize(mSelectedSize);
    }

    void saveRubbishCategoryList(List<RubbishCategory> data) {
        CleanMaster.getInstance().setRubbishCategoryList(data);
    }

    long getTotalSize() {
        return CleanScanningRepository.getInstance().mTotalSize;
    }

    void scan() {
        LogUtils.iTag(TAG, "scan hashCode = " + hashCode());
        // Reopens the total to publishSize increments for this new scan.
        mTotalSizeFinal = false;
        mUpdateAdapterEvent.setValue(null);
        CleanMaster.getInstance().scan(TAG + hashCode(), new CleanMaster.ScanCallback() {

            @Override
            public void publishScanPat(String path) {
                // Moves the path onto the main thread before setting the event; errors are
                // dropped.
                mCompositeDisposable.add(Observable.just(path).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> {
                            mShowScanPathEvent.setValue(s);
                        }, e -> {
                        }));
            }

            @Override
            public void onNext(RubbishCategory data) {
                // Locks on the class, so concurrent onNext calls from any instance update the
                // shared list one at a time.
                synchronized (CleanScanningViewModel.class) {
                    LogUtils.dTag(TAG, "onNext: " + (data != null ? data.getTypeName() + ":" + data.getCacheSize() : "data = null!"));
                    // Iterates over a shallow copy so that removing from the live list does not
                    // break the loop; indexes come from the copy and are applied to the live list.
                    ArrayList<RubbishCategory> rubbishCategories = (ArrayList<RubbishCategory>) ((ArrayList<RubbishCategory>) CleanScanningRepository.getInstance().getData()).clone();
                    for (int i = 0; i < rubbishCategories.size(); i++) {
                        RubbishCategory category = rubbishCategories.get(i);
                        if (null != data && TextUtils.equals(category.getTypeName(), data.getTypeName())) {
                            // A category that scanned to zero bytes is dropped; otherwise the
                            // placeholder takes the scan's flag, size, check state and bean list.
                            if (data.getCacheSize() == 0) {
                                CleanScanningRepository.getInstance().getData().remove(i);
                            } else {
                                RubbishCategory rubbishCategory = CleanScanningRepository.getInstance().getData().get(i);
                                rubbishCategory.setScanned(true);
                                rubbishCategory.setCacheSize(data.getCacheSize());

                                rubbishCategory.setCheckState(data.getCheckState());

                                rubbishCategory.setRubbishBeanList(data.getRubbishBeanList());
                            }
                            mUpdateAdapterEvent.setValue(null);
                        }
                    }
                }
            }

            @Override
            public void onComplete(List<RubbishCategory> data) {
                LogUtils.dTag(TAG, "onComplete: list=" + (data != null ? data.size() : 0));
                if (data != null && !data.isEmpty()) {
                    for (RubbishCategory type : data) {
                        // Only the first zero-size memory_cache entry is removed, and the break
                        // leaves the for-each right after the removal, before the loop steps on
                        // through the changed list.
                        if ("memory_cache".equals(type.getTypeName()) && type.getCacheSize() == 0) {
                            data.remove(type);
                            break;
                        }
                    }
                    // setData copies into the repository's list, so the sum over data below
                    // matches what the repository holds.
                    CleanScanningRepository.getInstance().setData(data);
                    computeSelectedSize(CleanScanningRepository.getInstance().getData());
                    // The flag is set before the total is rebuilt, so publishSize results reaching
                    // the main thread afterwards are ignored. Example: sizes 100 and 50 plus a
                    // zero memory_cache entry give a total of 150.
                    mTotalSizeFinal = true;
                    CleanScanningRepository.getInstance().mTotalSize = 0;
                    for (RubbishCategory datum : data) {
                        CleanScanningRepository.getInstance().mTotalSize += datum.getCacheSize();
                    }
                }
                // Fires even when data is null or empty, so the UI also learns of the scan's end
                // in that case.
                mScanCompletedEvent.setValue(data);
                setScanCompleted(true);
            }

            @Override
            public void publishSize(long size) {
                LogUtils.dTag(TAG, "publishSize: size=" + size);
                // Adds each reported size to the running total on the main thread while the total
                // is still open.
                mCompositeDisposable.add(Observable.just(size).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long size) throws Exception {
                                        if (!mTotalSizeFinal) {
                                            CleanScanningRepository.getInstance().mTotalSize += size;
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                    }
                                })
                );
            }
        });
    }

    /**
     * Handles a whole-group toggle and must run before updateChildCheckState, because it reads
     * each bean's current checked state. Unchecking subtracts the beans still checked; checking
     * adds those not yet checked. Example: beans of 10 checked and 20 unchecked add 20 with
     * checkState 1 and subtract 10 with checkState 0.
     */
    void updateSelectedSize(List<RubbishBean> rubbishBeans, int checkState) {
        if (rubbishBeans == null) {
            return;
        }
        if (checkState == 0) {
            for (RubbishBean rubbishBean : rubbishBeans) {
                if (rubbishBean.isChecked()) {
                    mSelectedSize -= rubbishBean.getCacheSize();
                }
            }
        } else {
            for (RubbishBean rubbishBean : rubbishBeans) {
                if (!rubbishBean.isChecked()) {
                    mSelectedSize += rubbishBean.getCacheSize();
                }
            }
        }
        mUpdateSelectedSizeEvent.setValue(mSelectedSize);
        // A zero selection hides the clean button; any other value shows it.
        if (mSelectedSize == 0) {
            mHideCleanBtnEvent.setValue(null);
        } else {
            mShowCleanBtnEvent.setValue(null);
        }
    }

    /**
     * Expects the bean's checked flag to be changed already: a now-checked bean adds its size and
     * a now-unchecked one subtracts it.
     */
    void updateSelectedSize(RubbishBean rubbishBean) {
        if (rubbishBean.isChecked()) {
            mSelectedSize += rubbishBean.getCacheSize();
        } else {
            mSelectedSize -= rubbishBean.getCacheSize();
        }
        mUpdateSelectedSizeEvent.setValue(mSelectedSize);
        mUpdateAdapterEvent.setValue(null);
        if (mSelectedSize == 0) {
            mHideCleanBtnEvent.setValue(null);
        } else {
            mShowCleanBtnEvent.setValue(null);
        }
    }

    /**
     * Sets every child to the group state, then refreshes the list; updateSelectedSize for the
     * group must be called first.
     */
    void updateChildCheckState(List<RubbishBean> rubbishBeans, int checkState) {
        if (rubbishBeans == null) {
            return;
        }
        if(checkState == 0) {
            for (RubbishBean rubbishBean : rubbishBeans) {
                rubbishBean.setChecked(false);
            }
        } else {
            for (RubbishBean rubbishBean : rubbishBeans) {
                if(!rubbishBean.isChecked()) {
                    rubbishBean.setChecked(true);
                }
            }
        }
        mUpdateAdapterEvent.setValue(null);
    }

    boolean isScanCompleted() {
        return isScanCompleted;
    }

    final void setScanCompleted(boolean scanCompleted) {
        isScanCompleted = scanCompleted;
    }

    /**
     * Adds the sizes of checked beans across all categories to mSelectedSize rather than replacing
     * it; each category's bean list must be non-null.
     */
    final void computeSelectedSize(@NonNull List<RubbishCategory> data) {
        for (RubbishCategory category : data) {
            List<RubbishBean> rubbishBeanList = category.getRubbishBeanList();
            for (RubbishBean rubbishBean : rubbishBeanList) {
                if (rubbishBean.isChecked()) {
                    mSelectedSize += rubbishBean.getCacheSize();
                }
            }
        }
    }

    SingleLiveEvent<String> getUpdateAdapterEvent() {
        return mUpdateAdapterEvent;
    }

    SingleLiveEvent<List<RubbishCategory>> getScanCompletedEvent() {
        return mScanCompletedEvent;
    }

    SingleLiveEvent<String> getShowScanPathEvent() {
        return mShowScanPathEvent;
    }

    SingleLiveEvent<Long> getUpdateSelectedSizeEvent() {
        return mUpdateSelectedSizeEvent;
    }

    SingleLiveEvent<String> getShowCleanBtnEvent() {
        return mShowCleanBtnEvent;
    }

    SingleLiveEvent<String> getHideCleanBtnEvent() {
        return mHideCleanBtnEvent;
    }
}
