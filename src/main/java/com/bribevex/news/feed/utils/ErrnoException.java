/*
 * Checked exception that carries a numeric error code and a message. getLocalizedMessage joins the
 * two, so code 401 with message x becomes " error code = 401 , message = x".
 */
package com.bribevex.news.feed.utils;

import androidx.annotation.Nullable;

public class ErrnoException extends Exception{

    public static final int ERROR_DATA_EMPTY = 401;

    public static final int ERROR_UNKNOWN = 402;

    public final int code;

    public final String message;

    public ErrnoException(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Nullable
    @Override
    public String getLocalizedMessage() {
        return " error code = " + code + " , " + "message = " + message;
    }
}
