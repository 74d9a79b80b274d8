package com.yanzhenjie.kalle.connect.http;

import android.util.Log;

import com.yanzhenjie.kalle.connect.Interceptor;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for Kalle's LoggerInterceptor (com.yanzhenjie:kalle, not served): when enabled, logs
 * each request's method, URL and answer code under the tag.
 */
public class LoggerInterceptor implements Interceptor {

    private final String tag;
    private final boolean enable;

    public LoggerInterceptor(String tag, boolean enable) {
        this.tag = tag;
        this.enable = enable;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!enable) {
            return chain.proceed(request);
        }
        Log.i(tag, request.method() + " " + request.url());
        try {
            Response response = chain.proceed(request);
            Log.i(tag, response.code() + " " + request.url());
            return response;
        } catch (IOException e) {
            Log.i(tag, "failed " + request.url() + ": " + e.getMessage());
            throw e;
        }
    }
}
