package com.yanzhenjie.kalle.simple;

import com.yanzhenjie.kalle.Headers;

/**
 * Stand-in for Kalle's SimpleResponse (com.yanzhenjie:kalle, not served): an HTTP answer. A 2xx
 * answer carries its body as succeed(), any other as failed().
 */
public final class SimpleResponse<S, F> {

    private final int code;
    private final Headers headers;
    private final S succeed;
    private final F failed;

    SimpleResponse(int code, Headers headers, S succeed, F failed) {
        this.code = code;
        this.headers = headers;
        this.succeed = succeed;
        this.failed = failed;
    }

    public int code() {
        return code;
    }

    public Headers headers() {
        return headers;
    }

    /** Always false: the stand-in has no cache. */
    public boolean fromCache() {
        return false;
    }

    public boolean isSucceed() {
        return code >= 200 && code < 300;
    }

    public S succeed() {
        return succeed;
    }

    public F failed() {
        return failed;
    }
}
