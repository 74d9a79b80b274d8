/*
 * Kills each package in the repository's list on an IO thread, spacing the steps so the whole run
 * takes about five seconds. It reports back through two single-fire events. The progress event
 * carries a pair of count text and app name, and the completion event carries the list size.
 * Results are switched to the main thread, so the events can be set with setValue.
 */
package com.mivelor.sid.battery.progress;

import android.app.Application;
import android.os.SystemClock;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.mivelor.sid.battery.BatterySaverRepository;
import com.mivelor.sid.util.SingleLiveEvent;
import com.sdk.clean.model.BatteryUsage;
import com.sdk.clean.utils.PackageUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BatterySaverProgressViewModel extends AndroidViewModel {

    /**
     * first is the count text "n / total", second is the app name.
     */
    private SingleLiveEvent<Pair<String, String>> mUpdateProgressEvent = new SingleLiveEvent<>();

    /**
     * Carries the number of apps processed, which equals the list size.
     */
    private SingleLiveEvent<Integer> mUpdateCompletedEvent = new SingleLiveEvent<>();

    public BatterySaverProgressViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * 进度更新事件
     */
    SingleLiveEvent<Pair<String, String>> getUpdateProgressEvent() {
        return mUpdateProgressEvent;
    }

    /**
     * 进度更新完成事件
     */
    SingleLiveEvent<Integer> getUpdateCompletedEvent() {
        return mUpdateCompletedEvent;
    }


    void saveAppsPower() {
        final List<BatteryUsage> data = BatterySaverRepository.getInstance().getData2();

        // Spreads about five seconds over the list: 4 apps give 1250 ms each, and 3 apps give 1666
        // ms through integer division. With an empty list the loop never runs, and completion
        // fires at once.
        long sleep = 1000;
        if (data.size() > 0) {
            sleep = 5000L / data.size();
        }
        final long finalSleep = sleep;
        // Only the index is emitted; the app lookup and text building happen in onNext on the main
        // thread.
        Observable.create((ObservableEmitter<Integer> emitter) -> {
            for (int i = 0; i < data.size(); i++) {
                killProgress(data.get(i).getPkgName());
                // 仅做一个进度展示
                emitter.onNext(i);
                // The pause runs on the IO thread after each kill, so every step stays visible for
                // a moment.
                SystemClock.sleep(finalSleep);
            }
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Integer>() {
                    // Kept so the subscription can be disposed when it completes or fails.
                    private Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Integer index) {
                        BatteryUsage usage = data.get(index);
                        // The index becomes a 1-based count, so index 0 of 3 reads "1 / 3".
                        int progress = index + 1;
                        String progressHint = (progress) + " / " + data.size();
                        mUpdateProgressEvent.setValue(new Pair<>(progressHint, usage.getAppNmae()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the run without setting the completion event.
                        mDisposable.dispose();
                    }

                    @Override
                    public void onComplete() {
                        mUpdateCompletedEvent.setValue(data.size());
                        mDisposable.dispose();
                    }
                });
    }

    private void killProgress(String pkgName) {
        PackageUtil.killPackage(pkgName);
    }

}
