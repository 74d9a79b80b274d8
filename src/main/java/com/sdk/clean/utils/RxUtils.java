/*
 * Runs one background job or one timed countdown at a time and delivers its values on the Android
 * main thread through an IRxAction callback. A lazily created singleton holds one
 * CompositeDisposable that each execute or interval call replaces after cancel clears the previous
 * subscriptions, so starting a new task stops the old one.
 */
package com.sdk.clean.utils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RxUtils {
    private CompositeDisposable mCompositeDisposable;
    private static RxUtils instance;

    public static RxUtils getInstance() {
        if (instance == null) {
            synchronized (RxUtils.class) {
                if (instance == null) {
                    instance = new RxUtils();
                }
            }
        }
        return instance;
    }

    private RxUtils() {
    }


    public <T> void execute(final IRxAction<T> action, ObservableOnSubscribe<T> source){
        if(action == null || source == null){
            return;
        }
        // Clears the running task before the container is replaced, so only the newest task
        // delivers values.
        cancel();

        mCompositeDisposable = new CompositeDisposable();

        Observable<T> observable = Observable.create(source);

        Observer<T> observer = new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(T value) {
                if (mCompositeDisposable.isDisposed()) {
                    return;
                }
                action.doNext(value);
            }

            @Override
            public void onError(Throwable e) {
                // Errors only cancel; the action is not told, so neither doNext nor onComplete
                // follows.
                cancel();
            }

            @Override
            public void onComplete() {
                if (mCompositeDisposable.isDisposed()) {
                    return;
                }
                action.onComplete();
            }
        };

        // The source runs on a fresh thread and its values are observed on the main thread;
        // onTerminateDetach drops the references between stages once the stream ends or is
        // disposed.
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onTerminateDetach()
                .subscribe(observer);
    }

    public void interval(long time, long cycle, long count, final RxUtils.IRxAction<Long> action){
        cancel();

        mCompositeDisposable = new CompositeDisposable();

        // The first tick comes after time ms, then one every cycle ms, and take stops after count
        // values: interval(0, 1000, 3, a) calls doNext with 0, 1 and 2 about a second apart, then
        // onComplete.
        Observable.interval(time, cycle, TimeUnit.MILLISECONDS)
                .take(count)
                .observeOn(AndroidSchedulers.mainThread())
                .onTerminateDetach()
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Long value) {

                        action.doNext(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike execute, an error still reaches the action as onComplete. Cancelled
                        // first, so a task that the action starts is kept.
                        e.printStackTrace();
                        cancel();
                        action.onComplete();
                    }

                    @Override
                    public void onComplete() {

                        cancel();
                        action.onComplete();
                    }
                });
    }

    /**
     * clear disposes the held subscriptions but keeps the container usable; nothing happens before
     * the first task or when nothing is held.
     */
    public void cancel(){
        if(mCompositeDisposable != null && mCompositeDisposable.size() > 0 && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
    }

    public interface IRxAction<T>{
        void doNext(T t);
        void onComplete();
    }

}
