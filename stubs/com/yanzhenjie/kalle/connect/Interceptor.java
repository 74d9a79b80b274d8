package com.yanzhenjie.kalle.connect;

/**
 * Stand-in for Kalle's Interceptor (com.yanzhenjie:kalle, not served). The stand-in runs on OkHttp,
 * so a Kalle interceptor is an OkHttp application interceptor.
 */
public interface Interceptor extends okhttp3.Interceptor {
}
