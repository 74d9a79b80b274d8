package com.yanzhenjie.kalle.simple;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.kalle.Headers;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.Params;
import com.yanzhenjie.kalle.connect.Network;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for Kalle's SimpleBodyRequest (com.yanzhenjie:kalle, not served): a request with a
 * form body, sent through OkHttp.
 */
public final class SimpleBodyRequest {

    private SimpleBodyRequest() {
    }

    public static final class Api {
        private static final Handler MAIN = new Handler(Looper.getMainLooper());

        private final String url;
        private final String method;
        private Headers headers = new Headers();
        private Params params = Params.newBuilder().build();

        public Api(String url, String method) {
            this.url = url;
            this.method = method;
        }

        public Api setHeaders(Headers headers) {
            this.headers = headers == null ? new Headers() : headers;
            return this;
        }

        public Api params(Params params) {
            this.params = params == null ? Params.newBuilder().build() : params;
            return this;
        }

        /** Sends the request asynchronously; the callback is called on the main thread. */
        @SuppressWarnings("unchecked")
        public <S> void perform(final SimpleCallback<S> callback) {
            Network network = Kalle.getConfig().getNetwork();
            if (network != null && !network.isAvailable()) {
                fail(callback, new IOException("network is not available"));
                return;
            }
            final Request request;
            try {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> entry : params.entries()) {
                    form.add(entry.getKey(), entry.getValue());
                }
                Request.Builder builder = new Request.Builder().url(url).method(method, form.build());
                for (Map.Entry<String, String> entry : headers.entries()) {
                    builder.addHeader(entry.getKey(), entry.getValue());
                }
                request = builder.build();
            } catch (RuntimeException e) {
                fail(callback, e);
                return;
            }
            Kalle.client().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    fail(callback, e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    final int code = response.code();
                    final Headers responseHeaders = new Headers();
                    for (String name : response.headers().names()) {
                        for (String value : response.headers(name)) {
                            responseHeaders.add(name, value);
                        }
                    }
                    String body;
                    try {
                        ResponseBody responseBody = response.body();
                        body = responseBody == null ? "" : responseBody.string();
                    } catch (IOException e) {
                        fail(callback, e);
                        return;
                    } finally {
                        response.close();
                    }
                    final boolean ok = code >= 200 && code < 300;
                    final SimpleResponse<S, String> simpleResponse = new SimpleResponse<>(code, responseHeaders,
                            ok ? (S) body : null, ok ? null : body);
                    if (callback == null) {
                        return;
                    }
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(simpleResponse);
                        }
                    });
                }
            });
        }

        private static void fail(final SimpleCallback<?> callback, final Exception e) {
            if (callback == null) {
                return;
            }
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callback.onException(e);
                }
            });
        }
    }
}
