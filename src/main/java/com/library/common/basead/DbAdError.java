package com.library.common.basead;

/**
 * Error handed to the basead listeners (onError / onLoadFailed / onRenderFaile) when an ad cannot
 * be loaded or shown.
 */
public class DbAdError {

    private final String message;

    public DbAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DbAdError{" + message + "}";
    }
}
