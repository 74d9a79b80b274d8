package com.bribevex.news.feed.bean;

/**
 * Envelope of every news server reply: {"status":200,"data":...}; 200 is success.
 */
public class BaseResponse<T> {

    private int status;
    private T data;

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}
