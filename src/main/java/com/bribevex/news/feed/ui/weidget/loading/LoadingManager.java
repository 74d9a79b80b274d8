package com.bribevex.news.feed.ui.weidget.loading;

import android.content.Context;
import android.view.View;

/**
 * Holds the process-wide adapter that makes the loading, empty and network-error views
 * (Gloading style); News sets it once.
 */
public class LoadingManager {

    public static final int STATUS_LOADING = 1;
    public static final int STATUS_EMPTY = 2;
    public static final int STATUS_NET_ERROR = 3;

    public interface Adapter {
        View getView(Context context, int status);
    }

    private static Adapter defaultAdapter;

    private LoadingManager() {
    }

    public static void initDefault(Adapter adapter) {
        defaultAdapter = adapter;
    }

    public static Adapter getDefault() {
        return defaultAdapter;
    }
}
