package com.bribevex.news.feed.ui.weidget.loading;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bribevex.news.feed.R;

/**
 * The module's own status views for LoadingManager: news_status_loading / _data_empty / _net_error.
 */
public class GlobalAdapter implements LoadingManager.Adapter {

    @Override
    public View getView(Context context, int status) {
        int layout = status == LoadingManager.STATUS_LOADING ? R.layout.news_status_loading
                : status == LoadingManager.STATUS_NET_ERROR ? R.layout.news_status_net_error
                : R.layout.news_status_data_empty;
        return LayoutInflater.from(context).inflate(layout, null);
    }
}
