/*
 * Holds the home screen's clean-card state and its feature grid data. obsCleanStateView starts a
 * cache scan in HomeRepository and maps each finished total to one of the STATE_ constants in
 * obsCleanViewState. A CleanAppCacheEvent from RxBus, subscribed from construction until
 * onCleared, sets that state to STATE_CLEAN_FINISH, and the next scan result after that resets it
 * to idle instead of showing the clean view.
 */
package com.mivelor.sid.main.home;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.mivelor.sid.App;
import com.mivelor.sid.battery.BatterySaverActivity;
import com.mivelor.sid.bean.MainContentGridBean;
import com.mivelor.sid.boost.BoostActivity;
import com.mivelor.sid.cpucooler.CpuCoolerActivity;
import com.mivelor.sid.util.RxBus;
import com.library.common.LogUtils;
import com.norroro.lock.utils.AdsSpUtil;
import com.dorrito.sdwifi.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import permissions.dispatcher.PermissionUtils;

public class HomeViewModel extends AndroidViewModel {
    private HomeRepository homeRepository;

    /**
     * 扫描的内存总量结果
     */
    private MutableLiveData<Long> obsScanAppCacheFinish = new MutableLiveData<>();

    /**
     * 清理view状态更新
     */
    private MutableLiveData<Integer> obsCleanViewState = new MutableLiveData<>();

    /**
     * RxBus subscription made in the constructor and disposed in onCleared.
     */
    private Disposable disposable;

    /**
     * 初始状态
     */
    public static final int STATE_IDLE = 100;
    /**
     * 显示清理view
     */
    public static final int STATE_SHOW_CLEAN_VIEW = 101;
    /**
     * 清理完毕
     */
    public static final int STATE_CLEAN_FINISH = 102;

    /**
     * 扫描的最小缓存，大于该值则显示清理view
     */
    public static final int MIN_APP_CACHE_SIZE = 1 * 1024;

    public HomeViewModel(@NonNull Application application) {
        super(application);
        homeRepository = new HomeRepository();
        obsCleanEvent();
    }


    public LiveData<Integer> obsCleanStateView(HomeListener listener) {
        // Without storage permission no scan starts, and the plain state LiveData is returned,
        // holding whatever the RxBus subscription last set, possibly nothing.
        boolean storagePermission = PermissionUtils.hasSelfPermissions(App.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
        if (!storagePermission) {
            LogUtils.i("obsCleanStateView not storage permission");
            return obsCleanViewState;
        }
        //记录扫描应用缓存的开始时间
        AdsSpUtil.getInstance(getApplication()).setLong("scan_start_time", System.currentTimeMillis());
        //开始扫描
        homeRepository.scanAppCache(obsScanAppCacheFinish,listener);


        // Each call starts its own scan and returns a new switchMap, whose mapping runs whenever
        // obsScanAppCacheFinish changes while observed. Example: a total of 5000 gives
        // STATE_SHOW_CLEAN_VIEW, 500 gives STATE_IDLE, and any total right after
        // STATE_CLEAN_FINISH gives STATE_IDLE.
        return Transformations.switchMap(obsScanAppCacheFinish, it -> {
            // The null check covers the first result, before any state is set; comparing a null
            // Integer with an int would throw on unboxing.
            if (obsCleanViewState.getValue()!=null&&obsCleanViewState.getValue() == STATE_CLEAN_FINISH) {
                obsCleanViewState.setValue(STATE_IDLE);
            } else {
                obsCleanViewState.setValue(it>MIN_APP_CACHE_SIZE?STATE_SHOW_CLEAN_VIEW:STATE_IDLE);
            }

            return obsCleanViewState;
        });
    }

    /**
     * RxBus清理结果
     */
    private void obsCleanEvent() {
        // Subscribing and delivery both happen on the main thread, which setValue requires; an
        // error is printed and ends the subscription.
        disposable = RxBus.getInstance().toObservable()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    if (it instanceof RxBus.CleanAppCacheEvent) {
                        obsCleanViewState.setValue((STATE_CLEAN_FINISH));
                    }

                }, Throwable::printStackTrace);
    }

    public long getAppCacheSize() {
        return homeRepository.getAppCacheSize();
    }


    /**
     * Builds a new list of three entries in fixed order, memory boost, CPU cooler and battery
     * saver, each with its target activity, icon, title, two identifying strings and a subtitle.
     */
    public List<MainContentGridBean> getMainItemData() {
        List<MainContentGridBean> gridItem = new ArrayList<>();
        Random random = new Random();
        int nextInt = random.nextInt(21);
        gridItem.add(new MainContentGridBean(BoostActivity.class, R.drawable.ic_home_clock, R.string.memory_boost_title,"main_grid_memory_boost", "10", "让手机快如一道闪电"));
        gridItem.add(new MainContentGridBean(CpuCoolerActivity.class, R.drawable.ic_home_cpu, R.string.cpu_cooler_title,"main_grid_cpu_cooler", "11", "手机温度30℃"));
        gridItem.add(new MainContentGridBean(BatterySaverActivity.class, R.drawable.ic_home_power_saving, R.string.battery_saver_title,"main_grid_battery_saver", "12", "提升待机时长"));
        return gridItem;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing stops RxBus events from reaching obsCleanViewState once the ViewModel is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
