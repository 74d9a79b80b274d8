/*
 * Loads per-app battery consumption entries on a background thread, then lets the UI tick entries
 * while keeping three signals in step: a three-state "check all" value, show/hide events for the
 * action button, and an adapter refresh event. loadBatteryStatus picks a start time from stored
 * charging timestamps and queries consumption since then. It posts the list to
 * mBatteryStatusLoadedEvent on the main thread. That LiveData's value is the one shared list that
 * itemCheckChanged, clickCheckAll and saveList read and change in place. saveList hands the ticked
 * entries to BatterySaverRepository, and onCleared disposes the pending load.
 */
package com.mivelor.sid.battery.scanning;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.mivelor.sid.battery.BatterySaverRepository;
import com.mivelor.sid.util.SingleLiveEvent;
import com.library.common.LogUtils;
import com.library.common.cache.SPUtils;
import com.sdk.clean.battery.BatteryInfo;
import com.sdk.clean.battery.BatteryUtils;
import com.sdk.clean.model.BatteryUsage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc  : 省电大师--扫描界面的ViewModel
 * </pre>
 */
public class BatterySaverScanningViewModel extends AndroidViewModel {

    private static final String TAG = "BatterySaverScanningViewModel";
    /**
     * Holds the load subscription so onCleared can dispose it; without it the callbacks could set
     * LiveData values after the ViewModel is gone.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private SingleLiveEvent<Integer> mShowFreezeBtnEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<String> mHideFreezeBtnEvent = new SingleLiveEvent<>();
    /**
     * Its value is the list every selection method works on. Entries are flagged in place and no
     * new list is posted, which is why clickCheckAll fires mUpdateAdapterEvent afterwards.
     */
    private MutableLiveData<List<BatteryUsage>> mBatteryStatusLoadedEvent = new MutableLiveData<>();
    private SingleLiveEvent<String> mUpdateAdapterEvent = new SingleLiveEvent<>();
    // 0: 全不选, 1: 部分选中, 2: 全选
    private SingleLiveEvent<Integer> mUpdateCheckAllEvent = new SingleLiveEvent<>();

    public BatterySaverScanningViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<BatteryUsage>> getBatteryStatusLoadedEvent() {
        return mBatteryStatusLoadedEvent;
    }

    public SingleLiveEvent<Integer> getShowFreezeBtnEvent() {
        return mShowFreezeBtnEvent;
    }

    public SingleLiveEvent<String> getHideFreezeBtnEvent() {
        return mHideFreezeBtnEvent;
    }

    SingleLiveEvent<String> getUpdateAdapterEvent() {
        return mUpdateAdapterEvent;
    }

    SingleLiveEvent<Integer> getUpdateCheckAllEvent() {
        return mUpdateCheckAllEvent;
    }

    void loadBatteryStatus() {
        mCompositeDisposable.add(Observable.fromCallable(() -> {
                    // On the charger now (sticky battery intent): the last charge is now, and it
                    // ends no earlier than now, so both keys take the current time.
                    Intent battery = BatteryUtils.getBatteryStatusIntent();
                    // -1 is the fallback when the intent carries no status, and it matches neither
                    // charging state.
                    int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                    if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) {
                        long now = System.currentTimeMillis();
                        SPUtils.getInstance().put("last_charging_on_time", now);
                        SPUtils.getInstance().put("last_charging_off_time", now);
                    }
                    // The start time is the last charge-off time, else the last charge-on time,
                    // else six hours ago. 21600000 ms = 6 × 60 × 60 × 1000. With neither key above
                    // zero and now at T, the query covers T − 21600000 onwards.
                    long time = SPUtils.getInstance().getLong("last_charging_off_time");
                    if (time <= 0) {
                        time = SPUtils.getInstance().getLong("last_charging_on_time");
                    }
                    if (time <= 0) {
                        // 默认取最近 6 小时
                        time = System.currentTimeMillis() - 21600000L;
                    }
                    List<BatteryUsage> list = BatteryInfo.getConsumptionList(time);
                    // Holds the io thread so the result arrives at least 2.5 s after the query
                    // starts, even when the query returns at once.
                    SystemClock.sleep(2500);
                    // A null result becomes an empty list, so observers and the selection methods
                    // always get a non-null value.
                    return list == null ? new ArrayList<BatteryUsage>() : list;

                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(batteryStatusList -> {
                    // Set before the list is posted, so observers get the all-selected state (2)
                    // before the new list.
                    mUpdateCheckAllEvent.setValue(2);
                    mBatteryStatusLoadedEvent.setValue(batteryStatusList);
                }, throwable -> LogUtils.eTag(TAG, "loadBatteryStatus fail: throwable=" + throwable
                        .toString())));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear() disposes the load if it is still running, so neither subscribe callback runs
        // after this point.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * The list must already be loaded and position must be in range, since neither is checked.
     * Example with 3 entries: 2 ticked gives a show event with 2 and check-all 1; 0 ticked gives a
     * hide event and 0; 3 ticked gives a show event with 3 and 2.
     */
    void itemCheckChanged(int position, boolean isChecked) {
        List<BatteryUsage> list = mBatteryStatusLoadedEvent.getValue();
        list.get(position).setChecked(isChecked);
        int size = 0;
        for (BatteryUsage mBatteryStatus : list) {
            if (mBatteryStatus.isChecked()) {
                size++;
            }
        }
        if (size > 0) {
            mShowFreezeBtnEvent.setValue(size);
        } else {
            mHideFreezeBtnEvent.setValue(null);
        }
        if (size == 0) {
            mUpdateCheckAllEvent.setValue(0);
        } else if (size < list.size()) {
            mUpdateCheckAllEvent.setValue(1);
        } else if (size == list.size()) {
            mUpdateCheckAllEvent.setValue(2);
        }
    }

    /**
     * Acts as a toggle. If no entry is ticked it ticks all; if any are ticked, even just 1 of 3,
     * it unticks all. A null or empty list returns before any event fires.
     */
    public void clickCheckAll() {
        List<BatteryUsage> list = mBatteryStatusLoadedEvent.getValue();
        if (list == null || list.isEmpty()) {
            return;
        }
        int size = 0;
        for (BatteryUsage mBatteryStatus : list) {
            if (mBatteryStatus.isChecked()) {
                size++;
            }
        }
        if (size == 0) {
            checkAll();
        } else {
            uncheckAll();
        }
        // Entries were changed in place, so the adapter is told to redraw them.
        mUpdateAdapterEvent.setValue(null);
    }

    private void uncheckAll() {
        List<BatteryUsage> list = mBatteryStatusLoadedEvent.getValue();
        for (BatteryUsage mBatteryStatus : list) {
            mBatteryStatus.setChecked(false);
        }
        mUpdateCheckAllEvent.setValue(0);
        mHideFreezeBtnEvent.setValue(null);
    }

    private void checkAll() {
        List<BatteryUsage> list = mBatteryStatusLoadedEvent.getValue();
        for (BatteryUsage mBatteryStatus : list) {
            mBatteryStatus.setChecked(true);
        }
        mUpdateCheckAllEvent.setValue(2);
        mShowFreezeBtnEvent.setValue(list.size());
    }

    /**
     * Copies only the ticked entries into a new list for the repository. When nothing has loaded
     * yet, the repository gets an empty list.
     */
    public void saveList() {
        List<BatteryUsage> list = mBatteryStatusLoadedEvent.getValue();
        List<BatteryUsage> selectedAppList = new ArrayList<>();
        if (list != null) {
            for (BatteryUsage batteryStatus : list) {
                if (batteryStatus.isChecked()) {
                    selectedAppList.add(batteryStatus);
                }
            }
        }
        BatterySaverRepository.getInstance().setData(selectedAppList);
    }
}
