package com.norroro.lock.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrito.lock.R;

/**
 * A ListView with pull-to-refresh and load-more. Pulling down calls onRefresh; showing the last
 * row calls onLoadMore once, with a "loading" footer, until onLoadFinish. A load that adds no rows
 * is not asked for again at the same row count (the feed has ended) until a refresh.
 */
public class RefreshAndLoadMoreView extends SwipeRefreshLayout {

    private final ListView listView;
    private final TextView loadingText;
    private LoadAndRefreshListener listener;
    private boolean loadingMore;
    /** The row count at which load-more was last asked for, -1 after a refresh. */
    private int loadMoreAt = -1;

    public RefreshAndLoadMoreView(Context context) {
        this(context, null);
    }

    public RefreshAndLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The footer stays in the list; its text shows only while loading, so it takes no height
        // otherwise.
        FrameLayout footer = new FrameLayout(context);
        loadingText = new TextView(context);
        loadingText.setText(R.string.refresh_and_load_more_loading);
        loadingText.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        loadingText.setPadding(padding, padding, padding, padding);
        loadingText.setVisibility(View.GONE);
        footer.addView(loadingText, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        listView.addFooterView(footer, null, false);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
                int rows = totalCount - listView.getFooterViewsCount();
                if (rows > 0 && firstVisible + visibleCount >= rows) {
                    loadMore(rows);
                }
            }
        });
    }

    public void setLoadAndRefreshListener(LoadAndRefreshListener listener) {
        this.listener = listener;
        setOnRefreshListener(() -> {
            loadMoreAt = -1;
            listener.onRefresh();
        });
    }

    public ListView getListView() {
        return listView;
    }

    /** Ends a refresh or a load-more, whether or not it brought rows. */
    public void onLoadFinish() {
        setRefreshing(false);
        loadingMore = false;
        loadingText.setVisibility(View.GONE);
    }

    private void loadMore(int rows) {
        if (listener == null || loadingMore || isRefreshing() || rows == loadMoreAt) {
            return;
        }
        loadingMore = true;
        loadMoreAt = rows;
        // onScroll also runs inside the list's layout: the footer and the request come after it.
        post(() -> {
            loadingText.setVisibility(View.VISIBLE);
            listener.onLoadMore();
        });
    }

    public interface LoadAndRefreshListener {
        void onRefresh();

        void onLoadMore();
    }
}
