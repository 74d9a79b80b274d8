package com.yanzhenjie.kalle.simple;

/**
 * Stand-in for Kalle's SimpleCallback (com.yanzhenjie:kalle, not served). Called on the main
 * thread: onResponse for every HTTP answer, whatever its code (check
 * {@link SimpleResponse#isSucceed()}); onException when no answer came (no network, connection or
 * read failure). The stand-in delivers the body as a String, so S must be String.
 */
public abstract class SimpleCallback<S> {

    public abstract void onResponse(SimpleResponse<S, String> response);

    public void onException(Exception e) {
    }
}
