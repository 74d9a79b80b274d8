package com.mivelor.sid.base.mvp;

import android.util.Log;

import com.google.gson.JsonParseException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import io.reactivex.observers.DisposableObserver;
import retrofit2.HttpException;

/**
 * Unwraps a BaseModel response: a success code goes to onSuccess, anything else (a failure code,
 * an HTTP or network error, an unreadable body) to onError with a message fit to show.
 */
public abstract class BaseObserver<T> extends DisposableObserver<BaseModel<T>> {

    private static final String TAG = "BaseObserver";

    /**
     * The view the request was made for.
     */
    protected BaseView view;

    public BaseObserver(BaseView view) {
        this.view = view;
    }

    @Override
    public void onNext(BaseModel<T> model) {
        if (model == null) {
            onError("数据解析错误");
            return;
        }
        if (!model.isSuccess()) {
            onError(model.getMsg() == null ? "请求失败(" + model.getCode() + ")" : model.getMsg());
            return;
        }
        try {
            onSuccess(model);
        } catch (ClassCastException e) {
            // The data does not have the type the caller expects.
            Log.e(TAG, "onSuccess", e);
            onError("数据解析错误");
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "request failed", e);
        String msg;
        if (e instanceof HttpException) {
            msg = "网络错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            msg = "网络连接失败，请检查网络";
        } else if (e instanceof InterruptedIOException) {
            msg = "网络连接超时";
        } else if (e instanceof JsonParseException) {
            msg = "数据解析错误";
        } else {
            msg = "网络错误";
        }
        onError(msg);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(BaseModel<T> model);

    public abstract void onError(String msg);
}
