package com.renrimex.mjadsdk.network;

/**
 * Result of a RequestPool request, delivered on the main thread: exactly one of the two methods
 * is called per request.
 */
public interface HttpCallback {

    /** The request failed: no answer, or an HTTP status outside 200..299. */
    void onFail(String errorInfo);

    /** The body of a 2xx answer (possibly ""). */
    void onLoad(String result);
}
