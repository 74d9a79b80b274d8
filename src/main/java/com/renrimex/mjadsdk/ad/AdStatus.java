/*
 * Mutable holder for a numeric status code and a message; setFlag stores nothing.
 */
package com.renrimex.mjadsdk.ad;

public class AdStatus {
    public void setFlag(boolean b) {

    }
    int code;
    String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
