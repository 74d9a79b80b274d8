/*
 * Describes the state of a news load: a status code, an error code that is -1 unless one is given,
 * and whether the load is initial, a refresh or a next page. LOADED and LOADING are shared
 * ready-made instances, and error(code) builds a FAILED state. init, refresh and more set the load
 * type on the same object and return it for chaining.
 */
package com.bribevex.news.feed.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoadState {

    public static final int RUNNING = 101;
    public static final int SUCCESS = 102;
    public static final int FAILED = 103;

    /**
     * Error codes that error(code) pairs with FAILED.
     */
    public static final int ERROR_DATA_EXHAUST = 401;
    public static final int ERROR_UNKNOWN = 402;

    /**
     * Source retention, so this serves only compile-time checks on getLoadType's int and is absent
     * at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoadType {
        int LOAD_TYPE_INIT = 1011;
        int LOAD_TYPE_REFRESH = 1012;
        int LOAD_TYPE_MORE = 1013;
    }


    public static final LoadState LOADED = new LoadState(SUCCESS);
    public static final LoadState LOADING = new LoadState(RUNNING);

    public final int status;
    public final int errorCode;
    /**
     * Stays 0 until init(), refresh() or more() is called, and 0 matches none of the LoadType
     * values.
     */
    private int loadType;

    public LoadState(int status) {
        this.status = status;
        this.errorCode = -1;
    }

    public LoadState(int status, int errorCode) {
        this.status = status;
        this.errorCode = errorCode;
    }

    public LoadState refresh() {
        this.loadType = LoadType.LOAD_TYPE_REFRESH;
        return this;
    }

    public LoadState init() {
        this.loadType = LoadType.LOAD_TYPE_INIT;
        return this;
    }

    public LoadState more() {
        this.loadType = LoadType.LOAD_TYPE_MORE;
        return this;
    }

    public @LoadType
    int getLoadType() {
        return loadType;
    }

    public static LoadState error(int code) {
        return new LoadState(LoadState.FAILED, code);
    }

    @Override
    public String toString() {
        return "LoadState{" +
                "status=" + status +
                ", errorCode=" + errorCode +
                ", loadType=" + loadType +
                '}';
    }
}
