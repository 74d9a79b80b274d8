package com.renrimex.mjadsdk.network;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.LogUtils;
import com.renrimex.mjadsdk.util.SharedPrefs;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The SDK's HTTP client for the config and activation requests, over OkHttp. Requests run on
 * OkHttp's threads; the HttpCallback is always called on the main thread.
 * <p>
 * The params entry {@value #KEY_HEADERS} ("k,v;k,v") is not sent as a parameter: each pair
 * becomes an HTTP header. The Date header of every answer is used to keep
 * "key_server_time_diff" (local clock minus server clock, in ms) up to date for ReportManager.
 */
public final class RequestPool {

    /** Sends the params as a query string (GET). */
    public static final int METHOD_GET = 0;
    /** Sends the params as an x-www-form-urlencoded body (POST). */
    public static final int METHOD_POST = 1;

    public static final String KEY_HEADERS = "key_request_headers";
    static final String KEY_TIME_DIFF = "key_server_time_diff";

    /**
     * The Date header has whole seconds and the answer takes a while to arrive, so differences
     * below this are treated as clocks in step (a stored 0 leaves report times unchanged).
     */
    private static final long TIME_DIFF_TOLERANCE_MS = 2000L;

    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private RequestPool() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    private static class Holder {
        static final RequestPool INSTANCE = new RequestPool();
    }

    public static RequestPool getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * @param url      the full URL; it may already carry a query
     * @param method   {@link #METHOD_POST} (1) for a form POST, anything else for a GET
     * @param params   values are sent with String.valueOf; null values are left out
     * @param callback may be null
     */
    public void request(String url, int method, HashMap<String, Object> params, final HttpCallback callback) {
        final Request request;
        try {
            request = buildRequest(url, method, params);
        } catch (RuntimeException e) {
            deliverFail(callback, "bad request: " + e.getMessage());
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.w("request fail " + request.url() + " " + e.getMessage());
                deliverFail(callback, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                int code = response.code();
                Date serverDate = response.headers().getDate("Date");
                try {
                    ResponseBody responseBody = response.body();
                    body = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    deliverFail(callback, String.valueOf(e.getMessage()));
                    return;
                } finally {
                    response.close();
                }
                final long receivedAt = System.currentTimeMillis();
                final String result = body;
                final boolean ok = code >= 200 && code < 300;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (serverDate != null) {
                            updateServerTimeDiff(receivedAt, serverDate.getTime());
                        }
                        if (callback == null) {
                            return;
                        }
                        if (ok) {
                            callback.onLoad(result);
                        } else {
                            callback.onFail("http " + code);
                        }
                    }
                });
            }
        });
    }

    static Request buildRequest(String url, int method, HashMap<String, Object> params) {
        Request.Builder builder = new Request.Builder();
        HttpUrl httpUrl = HttpUrl.get(url);
        FormBody.Builder form = new FormBody.Builder();
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (key == null || value == null) {
                    continue;
                }
                if (KEY_HEADERS.equals(key)) {
                    addHeaders(builder, String.valueOf(value));
                } else if (method == METHOD_POST) {
                    form.add(key, String.valueOf(value));
                } else {
                    urlBuilder.addQueryParameter(key, String.valueOf(value));
                }
            }
        }
        if (method == METHOD_POST) {
            builder.url(httpUrl).post(form.build());
        } else {
            builder.url(urlBuilder.build()).get();
        }
        return builder.build();
    }

    /** "k,v;k2,v2" → headers k: v and k2: v2. Pairs without a name are skipped. */
    static void addHeaders(Request.Builder builder, String spec) {
        for (String pair : spec.split(";")) {
            int comma = pair.indexOf(',');
            String name = (comma < 0 ? pair : pair.substring(0, comma)).trim();
            String value = comma < 0 ? "" : pair.substring(comma + 1).trim();
            if (!name.isEmpty()) {
                builder.addHeader(name, value);
            }
        }
    }

    /**
     * Stores local minus server time. The server stamped the answer somewhere within the second
     * given in its Date header, so the middle of that second is used.
     */
    private void updateServerTimeDiff(long localTime, long serverSecond) {
        long diff = localTime - (serverSecond + 500L);
        if (Math.abs(diff) < TIME_DIFF_TOLERANCE_MS) {
            diff = 0L;
        }
        SharedPrefs prefs = SharedPrefs.getInstance();
        if (prefs.getLong(KEY_TIME_DIFF, 0L) != diff) {
            prefs.putLong(KEY_TIME_DIFF, diff);
            // ReportManager keeps the value in memory; this makes it read the new one. Called on
            // the main thread, so ReportManager's Handler gets the main looper if it is created here.
            ReportManager.getInstance().resetServerTimeDiff();
        }
    }

    private void deliverFail(final HttpCallback callback, final String message) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFail(message);
            }
        });
    }
}
