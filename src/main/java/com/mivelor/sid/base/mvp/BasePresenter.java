package com.mivelor.sid.base.mvp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the view and the API, and keeps every running request so detachView can cancel them.
 */
public class BasePresenter<V extends BaseView> {

    protected V baseView;
    protected ApiServer apiServer = ApiRetrofit.getInstance().getApiServer();

    private CompositeDisposable compositeDisposable;

    public BasePresenter(V baseView) {
        this.baseView = baseView;
    }

    /**
     * Called when the view goes away: drops it and cancels the requests still running, so no
     * callback reaches a destroyed screen.
     */
    public void detachView() {
        baseView = null;
        removeDisposable();
    }

    /**
     * Runs the request on the io scheduler and delivers the result on the main thread.
     */
    protected <T> void addDisposable(Observable<BaseModel<T>> observable, BaseObserver<T> observer) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    public void removeDisposable() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
    }
}
