package com.ns.yc.ycstatelib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for StateLayoutManager of YCStateLayout (com.github.yangchong211, not served here),
 * with the calls the news feed makes. The root is a FrameLayout holding the content view and,
 * inflated when first shown, the loading, empty and network-error views; a show call makes one of
 * them visible. A tap on the empty view calls the retry listener, one on the network-error view the
 * network listener. The second argument of newBuilder (the app's copy adds it; upstream has none)
 * is taken as whether the content shows from the start.
 */
public class StateLayoutManager {

    public interface OnRetryListener {
        void onRetry();
    }

    public interface OnNetworkListener {
        void onNetwork();
    }

    private final Builder builder;
    private final FrameLayout root;
    private final View content;

    private StateLayoutManager(Builder builder) {
        this.builder = builder;
        root = new FrameLayout(builder.context);
        content = LayoutInflater.from(builder.context).inflate(builder.contentLayout, root, false);
        root.addView(content);
        content.setVisibility(builder.showContent ? View.VISIBLE : View.GONE);
    }

    public static Builder newBuilder(Context context, boolean showContent) {
        return new Builder(context, showContent);
    }

    public View getRootLayout() {
        return root;
    }

    public void showContent() {
        show(content);
    }

    public void showLoading() {
        show(status(builder.loadingLayout, null));
    }

    public void showEmptyData() {
        show(status(builder.emptyLayout, v -> {
            if (builder.retryListener != null) {
                builder.retryListener.onRetry();
            }
        }));
    }

    /** No error view is set by the app: the empty view, with its retry, stands for it. */
    public void showError() {
        showEmptyData();
    }

    public void showNetWorkError() {
        show(status(builder.netErrorLayout, v -> {
            if (builder.networkListener != null) {
                builder.networkListener.onNetwork();
            }
        }));
    }

    private View status(int layout, View.OnClickListener click) {
        View view = root.findViewWithTag(layout);
        if (view == null && layout != 0) {
            view = LayoutInflater.from(builder.context).inflate(layout, root, false);
            view.setTag(layout);
            view.setOnClickListener(click);
            root.addView(view);
        }
        return view;
    }

    private void show(View shown) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            child.setVisibility(child == shown ? View.VISIBLE : View.GONE);
        }
    }

    public static class Builder {
        private final Context context;
        private final boolean showContent;
        private int contentLayout;
        private int emptyLayout;
        private int loadingLayout;
        private int netErrorLayout;
        private OnRetryListener retryListener;
        private OnNetworkListener networkListener;

        Builder(Context context, boolean showContent) {
            this.context = context;
            this.showContent = showContent;
        }

        public Builder contentView(int layout) {
            contentLayout = layout;
            return this;
        }

        public Builder emptyDataView(int layout) {
            emptyLayout = layout;
            return this;
        }

        public Builder loadingView(int layout) {
            loadingLayout = layout;
            return this;
        }

        public Builder netWorkErrorView(int layout) {
            netErrorLayout = layout;
            return this;
        }

        public Builder onRetryListener(OnRetryListener listener) {
            retryListener = listener;
            return this;
        }

        public Builder onNetworkListener(OnNetworkListener listener) {
            networkListener = listener;
            return this;
        }

        public StateLayoutManager build() {
            return new StateLayoutManager(this);
        }
    }
}
