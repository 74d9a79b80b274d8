package com.yanzhenjie.kalle;

import com.yanzhenjie.kalle.connect.Interceptor;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Stand-in for the Kalle HTTP client (com.yanzhenjie:kalle), which is not served here. It keeps
 * only what the ad SDK uses (setConfig, post(url).setHeaders().params().perform()) and hands the
 * requests on to OkHttp 3. As in Kalle, callbacks arrive on the main thread.
 */
public final class Kalle {

    private static KalleConfig config;
    private static OkHttpClient client;

    private Kalle() {
    }

    /** Replaces the configuration; requests made afterwards use it. */
    public static synchronized void setConfig(KalleConfig kalleConfig) {
        config = kalleConfig;
        client = null;
    }

    /** The configuration set last, or a default one. */
    public static synchronized KalleConfig getConfig() {
        if (config == null) {
            config = KalleConfig.newBuilder().build();
        }
        return config;
    }

    /** The OkHttp client built from the current configuration (its interceptors). */
    public static synchronized OkHttpClient client() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS);
            for (Interceptor interceptor : getConfig().getInterceptors()) {
                builder.addInterceptor(interceptor);
            }
            client = builder.build();
        }
        return client;
    }

    /** A POST to url with a form body. */
    public static SimpleBodyRequest.Api post(String url) {
        return new SimpleBodyRequest.Api(url, "POST");
    }
}
