/*
 * Collects running apps from BoostMaster one at a time into a list that a LiveData exposes to the
 * UI, and keeps a running memory total and a selection size and count. loadData fills the list
 * and, on completion, treats every loaded app as selected. Later, computeSelectedSize and
 * totalCheckBoxClicked keep the selection figures in step with the beans' check flags. Every
 * change is reported through single-shot events or observable fields. removeItems drops items from
 * the head on a timer, and saveBoostAppList hands the current list and selected size to
 * BoostMaster.
 */
package com.mivelor.sid.boost.loading;

import android.app.Application;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mivelor.sid.util.SingleLiveEvent;
import com.library.common.LogUtils;
import com.sdk.clean.BoostMaster;
import com.sdk.clean.model.BoostAppBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BoostLoadingViewModel extends AndroidViewModel {

    private static final String TAG = "BoostLoadingViewModel";
    /**
     * mObservableBoostAppBeans holds this same instance, so its observers see in-place adds and
     * removes without a new setValue. Reassigning the field would detach it from the LiveData.
     */
    private List<BoostAppBean> mBoostAppBeans = new ArrayList<>();
    //Saves the current boost size
    public final ObservableLong mTotalBoostSize = new ObservableLong(0L);

    private final SingleLiveEvent<Integer> mItemInsertedEvent = new SingleLiveEvent<>();
    //Saves the current boost apps number
    public final ObservableInt mAppNums = new ObservableInt(0);
    private final SingleLiveEvent<Pair<Integer, Integer>> mUpdateItemEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> mUpdatePackageNameEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Long> mLoadAppsCompletedEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Long> mUpdateSelectedSizeEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> mItemRemovedEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> mItemsAllRemovedEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> mTotalCheckBoxUncheckedEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> mTotalCheckBoxCheckedEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> mTotalCheckBoxPartialCheckedEvent
            = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> mShowBoostBtnEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> mHideBoostBtnEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> mUpdateAdapterEvent = new SingleLiveEvent<>();

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Sum of memory sizes of checked beans, kept in step with the check flags by
     * computeSelectedSize, checkAllItems and uncheckAllItems.
     */
    private long mSelectedSize;
    /**
     * Number of checked beans. Compared against the list size to choose the unchecked, partial or
     * checked state of the total checkbox.
     */
    private int mSelectedCount;
    public boolean mIsLoadAppsCompleted;
    /**
     * Set on the first real start of removeItems and never cleared, so at most one removal timer
     * runs for this view model.
     */
    boolean isRemoveItemsStarted = false;
    private final MutableLiveData<List<BoostAppBean>> mObservableBoostAppBeans;

    public BoostLoadingViewModel(@NonNull Application application) {
        super(application);
        mObservableBoostAppBeans = new MutableLiveData<>();
        mObservableBoostAppBeans.setValue(mBoostAppBeans);
        BoostMaster.getInstance().addBoostList(mBoostAppBeans);
        // mSelectedSize is still 0 here, so BoostMaster starts with a zero selected size until
        // saveBoostAppList runs.
        BoostMaster.getInstance().setSelectedSize(mSelectedSize);

    }

    void loadData() {
        BoostMaster.getInstance().queryAllRunningAppInfo(new BoostMaster.QueryCallback() {
            @Override
            public void onNext(BoostAppBean boostAppBean) {
                // Null results from the query are ignored.
                if (boostAppBean == null) return;
                // A package already in the list is not added again. Its process count goes up, the
                // UI gets its index and new count, and its memory is not added to the total a
                // second time.
                for (int i = 0; i < mBoostAppBeans.size(); i++) {
                    BoostAppBean bean = mBoostAppBeans.get(i);
                    if (TextUtils.equals(bean.getPkgName(), boostAppBean.getPkgName())) {
                        bean.setProcessCount(bean.getProcessCount() + 1);
                        mUpdateItemEvent.setValue(new Pair<>(i, bean.getProcessCount()));
                        return;
                    }
                }

                mTotalBoostSize.set(mTotalBoostSize.get() + boostAppBean.getMemorySize());
                // The first three apps go to the head; later ones go to index 1, so the item at
                // index 0 stays put. Example: A, B, C arrive as [C, B, A]; D then gives [C, D, B,
                // A].
                if (mBoostAppBeans.size() < 3) {
                    mBoostAppBeans.add(0, boostAppBean);
                    mItemInsertedEvent.setValue(0);
                } else {
                    mBoostAppBeans.add(1, boostAppBean);
                    mItemInsertedEvent.setValue(1);
                }
                mAppNums.set(mBoostAppBeans.size());
                mUpdatePackageNameEvent.setValue(boostAppBean.getPkgName());
            }

            @Override
            public void onComplete(List<BoostAppBean> boostAppBeans) {
                // On completion every loaded app counts as selected: selected size equals the
                // total and the count equals the list size, matching the later checks in
                // computeSelectedSize.
                mIsLoadAppsCompleted = true;
                mSelectedSize = mTotalBoostSize.get();
                mSelectedCount = mBoostAppBeans.size();
                mUpdateSelectedSizeEvent.setValue(mSelectedSize);
                mLoadAppsCompletedEvent.setValue(mTotalBoostSize.get());
            }
        });
    }

    LiveData<List<BoostAppBean>> getBoostAppBeans() {
        return mObservableBoostAppBeans;
    }

    SingleLiveEvent<Integer> getItemInsertedEvent() {
        return mItemInsertedEvent;
    }

    ObservableLong getTotalBoostSize() {
        return mTotalBoostSize;
    }

    SingleLiveEvent<Pair<Integer, Integer>> getUpdateItemEvent() {
        return mUpdateItemEvent;
    }

    SingleLiveEvent<String> getUpdatePackageNameEvent() {
        return mUpdatePackageNameEvent;
    }

    SingleLiveEvent<Long> getLoadAppsCompletedEvent() {
        return mLoadAppsCompletedEvent;
    }

    SingleLiveEvent<Long> getUpdateSelectedSizeEvent() {
        return mUpdateSelectedSizeEvent;
    }

    SingleLiveEvent<String> getItemRemovedEvent() {
        return mItemRemovedEvent;
    }

    SingleLiveEvent<String> getItemsAllRemovedEvent() {
        return mItemsAllRemovedEvent;
    }

    SingleLiveEvent<String> getTotalCheckBoxUncheckedEvent() {
        return mTotalCheckBoxUncheckedEvent;
    }

    SingleLiveEvent<String> getTotalCheckBoxCheckedEvent() {
        return mTotalCheckBoxCheckedEvent;
    }

    SingleLiveEvent<String> getTotalCheckBoxPartialCheckedEvent() {
        return mTotalCheckBoxPartialCheckedEvent;
    }

    SingleLiveEvent<String> getShowBoostBtnEvent() {
        return mShowBoostBtnEvent;
    }

    SingleLiveEvent<String> getHideBoostBtnEvent() {
        return mHideBoostBtnEvent;
    }

    SingleLiveEvent<String> getUpdateAdapterEvent() {
        return mUpdateAdapterEvent;
    }

    /**
     * periodically remove the top item from mBoostAppBeans.
     *
     * @param delay delayed time(milliseconds)
     */
    void removeItems(long delay) {
        // Does nothing when the list is empty or a removal run has already begun.
        if (mBoostAppBeans.isEmpty()) return;
        if (isRemoveItemsStarted) return;
        isRemoveItemsStarted = true;
        // The size is captured once, so the timer fires exactly that many times. The first tick
        // comes after delay milliseconds, and each later tick follows delay milliseconds after the
        // one before.
        final int count = mBoostAppBeans.size();
        mCompositeDisposable.add(Observable.interval(delay, TimeUnit.MILLISECONDS)
                .take(count)
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doOnComplete runs upstream of observeOn, on the timer's thread. Hopping
                        // to the main thread first is what lets setValue be called legally.
                        mCompositeDisposable.add(Observable.just("")
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<String>() {
                                    @Override
                                    public void accept(String s) throws Exception {
                                        LogUtils.dTag(TAG, "all items removed. " +
                                                "currThread=" + Thread.currentThread().getName());
                                        mItemsAllRemovedEvent.setValue(null);
                                    }
                                }));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Checked again on each tick because the list could have been emptied
                        // between ticks.
                        if (!mBoostAppBeans.isEmpty()) {
                            mBoostAppBeans.remove(0);
                            mItemRemovedEvent.setValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.eTag(TAG, throwable);
                    }
                }));
    }

    /**
     * Expects the bean's check flag to be already set to its new state. A checked bean adds its
     * memory and one to the count; an unchecked bean subtracts them.
     */
    void computeSelectedSize(BoostAppBean boostAppBean) {
        if (boostAppBean.isCheck()) {
            mSelectedSize += boostAppBean.getMemorySize();
            ++mSelectedCount;
        } else {
            mSelectedSize -= boostAppBean.getMemorySize();
            --mSelectedCount;
        }

        mUpdateSelectedSizeEvent.setValue(mSelectedSize);
        // Example: 4 apps, 3 selected totalling 300; unchecking a 100 bean gives 200 and a count
        // of 2. Since 2 is less than 4, the boost button shows and the total checkbox goes
        // partial.
        if (mSelectedCount == 0) {
            mHideBoostBtnEvent.setValue(null);
            mTotalCheckBoxUncheckedEvent.setValue(null);
        } else if (mSelectedCount < mBoostAppBeans.size()) {
            mShowBoostBtnEvent.setValue(null);
            mTotalCheckBoxPartialCheckedEvent.setValue(null);
        } else if (mSelectedCount == mBoostAppBeans.size()) {
            mShowBoostBtnEvent.setValue(null);
            mTotalCheckBoxCheckedEvent.setValue(null);
        }
    }

    void totalCheckBoxClicked() {
        // Any selection at all, partial or full, clears everything. Only a count of zero selects
        // all.
        if (mSelectedCount == 0) {
            checkAllItems();
        } else {
            uncheckAllItems();
        }
    }

    private void uncheckAllItems() {
        // An empty list leaves the counters and events untouched.
        if (mBoostAppBeans.isEmpty()) return;
        for (BoostAppBean boostAppBean : mBoostAppBeans) {
            boostAppBean.setCheck(false);
        }
        // Counters reset directly, since every bean is now unchecked.
        mSelectedSize = 0;
        mUpdateSelectedSizeEvent.setValue(mSelectedSize);
        mSelectedCount = 0;
        mUpdateAdapterEvent.setValue(null);
        mTotalCheckBoxUncheckedEvent.setValue(null);
        mHideBoostBtnEvent.setValue(null);
    }

    private void checkAllItems() {
        if (mBoostAppBeans.isEmpty()) return;
        // Rebuilt from scratch over all beans rather than adjusted, so earlier drift in the
        // running sum is discarded.
        mSelectedSize = 0;
        for (BoostAppBean boostAppBean : mBoostAppBeans) {
            boostAppBean.setCheck(true);
            mSelectedSize += boostAppBean.getMemorySize();
        }
        mUpdateSelectedSizeEvent.setValue(mSelectedSize);
        // Count matches the list size, so a later computeSelectedSize sees the fully checked
        // state.
        mSelectedCount = mBoostAppBeans.size();
        mTotalCheckBoxCheckedEvent.setValue(null);
        mUpdateAdapterEvent.setValue(null);
        mTotalCheckBoxCheckedEvent.setValue(null);
        mUpdateAdapterEvent.setValue(null);
        mShowBoostBtnEvent.setValue(null);
    }

    void saveBoostAppList() {
        // Pushes the latest list and selected size to BoostMaster. Changes made after this call
        // reach BoostMaster only if it is called again.
        BoostMaster.getInstance().addBoostList(mBoostAppBeans);
        BoostMaster.getInstance().setSelectedSize(mSelectedSize);
    }
}
