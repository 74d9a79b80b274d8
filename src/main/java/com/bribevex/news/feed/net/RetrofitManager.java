/*
 * Builds one Retrofit instance from the app's ApiConfig and creates API service proxies from it.
 * The private constructor reads ApiConfig from News, builds an OkHttp client (30-second timeouts,
 * logging, plus the interceptors and certificate pinner an ApiConfig.Extension supplies), then
 * builds Retrofit with Gson conversion and RxJava2 call adapters. The holder class builds the
 * instance on the first getInstance() call, so News must already hold its config by then.
 */
package com.bribevex.news.feed.net;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.bribevex.news.feed.News;
import com.bribevex.news.feed.config.ApiConfig;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Describe: Retrofit管理类
 */
public class RetrofitManager {
    private ApiConfig apiConfig;
    private Retrofit retrofit;

    private OkHttpClient createOkHttpClient(){
        // The logging interceptor logs full bodies only when the HttpLoggingInterceptor tag is
        // loggable at DEBUG; otherwise its level is NONE.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30,TimeUnit.SECONDS)
                .readTimeout(30,TimeUnit.SECONDS)
                .addNetworkInterceptor(new HttpLoggingInterceptor(message -> {
                    Log.i("HttpLoggingInterceptor",message);
                }).setLevel(Log.isLoggable("HttpLoggingInterceptor", Log.DEBUG)
                        ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE));
        if (apiConfig instanceof ApiConfig.Extension){
            List<Interceptor> interceptors = ((ApiConfig.Extension)apiConfig).getInterceptors();
            if (interceptors != null && !interceptors.isEmpty()){
                for (Interceptor interceptor : interceptors) {
                    // Extension interceptors are added in list order as application interceptors,
                    // so they run before the logging network interceptor; a null or empty list
                    // adds none.
                    builder.addInterceptor(interceptor);
                }
            }
        }
        if (apiConfig instanceof ApiConfig.Extension){
            CertificatePinner certificatePinner = ((ApiConfig.Extension)apiConfig).getCertificatePinner();
            if (certificatePinner != null){
                builder.certificatePinner(certificatePinner);
            }
        }
        return builder.build();
    }

    private Retrofit createRetrofit(OkHttpClient okHttpClient){
        // This runs inside the holder's static initializer, so the exception surfaces as
        // ExceptionInInitializerError on the first getInstance() and NoClassDefFoundError on every
        // later call.
        if (TextUtils.isEmpty(apiConfig.getBaseUrl())){
            throw new IllegalArgumentException("baseUrl can not empty");
        }
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(apiConfig.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private RetrofitManager() {
        apiConfig = News.getInstance().getNewsConfig().getApiConfig();
        retrofit = createRetrofit(createOkHttpClient());
    }

    public <T> T getApiService(final Class<T> clazz) {
        // Returns a new dynamic proxy on each call; the data source calls this once per request.
        return retrofit.create(clazz);
    }

    public static RetrofitManager getInstance() {
        return InnerHolder.INSTANCE;
    }

    static class InnerHolder {
        static RetrofitManager INSTANCE = new RetrofitManager();
    }
}
