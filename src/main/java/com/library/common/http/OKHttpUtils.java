package com.library.common.http;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Plain HTTP requests over one shared OkHttpClient.
 */
public final class OKHttpUtils {

    private static volatile OKHttpUtils sInstance;

    private final OkHttpClient client;

    /**
     * Result of a request. It is called on an OkHttp worker thread, not the main thread, except
     * for an address that cannot be parsed, which is reported at once on the calling thread.
     */
    public interface ISyncCallBack {
        /**
         * The request failed: no response, an HTTP status outside 200-299, or a body that could
         * not be read.
         */
        void onFailed(Exception e);

        /**
         * The body of a successful response as text.
         */
        void onSuccess(String body);
    }

    private OKHttpUtils() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    public static OKHttpUtils instance() {
        if (sInstance == null) {
            synchronized (OKHttpUtils.class) {
                if (sInstance == null) {
                    sInstance = new OKHttpUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * Send a GET request in the background; the call returns at once.
     *
     * @param url      the address (http or https)
     * @param callBack receives the result
     */
    public void get(String url, final ISyncCallBack callBack) {
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            callBack.onFailed(e);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try (ResponseBody responseBody = response.body()) {
                    if (!response.isSuccessful()) {
                        callBack.onFailed(new IOException(
                                "HTTP " + response.code() + " for " + call.request().url()));
                        return;
                    }
                    body = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    callBack.onFailed(e);
                    return;
                }
                callBack.onSuccess(body);
            }
        });
    }
}
