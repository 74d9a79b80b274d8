package com.bribevex.news.feed.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bribevex.news.feed.common.LoadState;
import com.bribevex.news.feed.config.ViewConfig;
import com.bribevex.news.feed.config.ViewHolder;
import com.bribevex.news.feed.config.ViewHolderCreator;
import com.bribevex.news.feed.data.local.NewsSummaryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The news rows, each laid out and bound by the ViewHolder its style maps to, and after them the
 * load-more footer. When the footer comes into view after a successful load, the next page is
 * asked for once per last news id (onRetryLoadMore with that id); a failed load waits for a tap on
 * the footer (DefaultLoadMoreViewHolder retries on 402, 401 means no more data).
 */
public class NewsListAdapter extends ListAdapter<NewsSummaryEntity, NewsListAdapter.ItemHolder> {

    public interface NewsListAdapterListener {

        void onItemClick(NewsSummaryEntity entity, int position);

        void onMenuClick(View view, NewsSummaryEntity entity, int position);

        void onGridImageClick(NewsSummaryEntity entity, int position, int imageIndex);

        /** Load the page after the entry with this news id. */
        void onRetryLoadMore(String lastNewsId);
    }

    private static final DiffUtil.ItemCallback<NewsSummaryEntity> DIFF = new DiffUtil.ItemCallback<NewsSummaryEntity>() {
        @Override
        public boolean areItemsTheSame(@NonNull NewsSummaryEntity a, @NonNull NewsSummaryEntity b) {
            // ad rows have no news id: only the same object is the same row
            return a == b || a.getNewsId() != null && a.getNewsId().equals(b.getNewsId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull NewsSummaryEntity a, @NonNull NewsSummaryEntity b) {
            return TextUtils.equals(a.getTitle(), b.getTitle()) && TextUtils.equals(a.getStyle(), b.getStyle())
                    && TextUtils.equals(a.getTime(), b.getTime()) && a.getAdNativeView() == b.getAdNativeView();
        }
    };

    private final ViewHolderCreator creator;
    private final ViewConfig viewConfig;
    private final Clicks clicks = new Clicks();
    private NewsListAdapterListener listener;
    private LoadState loadState;
    /** The news id the last load-more was asked after. */
    private String requestedAfter;
    private RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            // also called after a layout that changed the rows shown; the load is posted because
            // its state change rebinds the footer, which RecyclerView refuses during a layout
            RecyclerView.LayoutManager lm = rv.getLayoutManager();
            if (lm instanceof LinearLayoutManager
                    && ((LinearLayoutManager) lm).findLastVisibleItemPosition() == getItemCount() - 1) {
                rv.post(NewsListAdapter.this::loadMoreAtEnd);
            }
        }
    };

    public NewsListAdapter(ViewHolderCreator creator, ViewConfig viewConfig) {
        super(DIFF);
        this.creator = creator;
        this.viewConfig = viewConfig;
    }

    public void setNewsListAdapterListener(NewsListAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Shows a copy: the view model publishes the same list object again after each change, which
     * the differ would take for no change.
     */
    @Override
    public void submitList(@Nullable List<NewsSummaryEntity> list, @Nullable Runnable commitCallback) {
        super.submitList(list == null ? null : new ArrayList<>(list), commitCallback);
    }

    /** The state of the load-more, shown by the footer. */
    public void updateLoadState(LoadState loadState) {
        this.loadState = loadState;
        notifyItemChanged(getItemCount() - 1);
    }

    public void release() {
        listener = null;
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
    }

    private void loadMoreAtEnd() {
        String last = lastNewsId();
        if (listener == null || last == null || last.equals(requestedAfter)
                || loadState != null && loadState.status != LoadState.SUCCESS) {
            return;
        }
        requestedAfter = last;
        listener.onRetryLoadMore(last);
    }

    @Nullable
    private String lastNewsId() {
        List<NewsSummaryEntity> items = getCurrentList();
        for (int i = items.size() - 1; i >= 0; i--) {
            if (!TextUtils.isEmpty(items.get(i).getNewsId())) {
                return items.get(i).getNewsId();
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == super.getItemCount()) {
            return ViewHolder.TYPE_LOAD_MORE;
        }
        String style = getItem(position).getStyle();
        if (style == null) {
            return ViewHolder.TYPE_TEXT;
        }
        switch (style) {
            case "ttext_bimg":
                return ViewHolder.TYPE_TOP_TEXT_BOTTOM_IMG;
            case "ltext_rimg":
                return ViewHolder.TYPE_LEFT_TEXT_RIGHT_IMG;
            case "ttext_b3imgs":
                return ViewHolder.TYPE_TOP_TEXT_BOTTOM_THREE_IMG;
            case "grid":
                return ViewHolder.TYPE_GRID;
            case "ad_native":
                return ViewHolder.TYPE_AD_NATIVE;
            case "video":
                return ViewHolder.TYPE_VIDEO;
            default:
                return ViewHolder.TYPE_TEXT;
        }
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder binder = creator.getViewHolder(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(binder.getLayoutId(), parent, false);
        return new ItemHolder(view, binder);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        if (position == super.getItemCount()) {
            if (holder.binder instanceof ViewHolder.LoadMoreViewHolder) {
                ((ViewHolder.LoadMoreViewHolder) holder.binder).onBindItem(holder.itemView, lastNewsId(), loadState, id -> {
                    if (listener != null && id != null) {
                        requestedAfter = id;
                        listener.onRetryLoadMore(id);
                    }
                });
            }
            return;
        }
        holder.binder.onBindItem(holder.itemView, getItem(position), position, clicks);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(scrollListener);
        this.recyclerView = null;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final ViewHolder binder;

        ItemHolder(View itemView, ViewHolder binder) {
            super(itemView);
            this.binder = binder;
        }
    }

    /** Row clicks, first offered to the ViewConfig's ItemClickEventInterceptor if it is one. */
    private final class Clicks implements ViewHolder.OnClickListener, ViewHolder.OnClickListener.OnGridImageListener {

        @Nullable
        private ViewConfig.ItemClickEventInterceptor interceptor() {
            return viewConfig instanceof ViewConfig.ItemClickEventInterceptor ? (ViewConfig.ItemClickEventInterceptor) viewConfig : null;
        }

        @Override
        public void onItemClick(View view, NewsSummaryEntity entity, int position) {
            ViewConfig.ItemClickEventInterceptor interceptor = interceptor();
            if (interceptor != null && interceptor.onItemClick(view, entity, position)) {
                return;
            }
            if (listener != null) {
                listener.onItemClick(entity, position);
            }
        }

        @Override
        public void onMenuClick(View view, NewsSummaryEntity entity, int position) {
            if (listener != null) {
                listener.onMenuClick(view, entity, position);
            }
        }

        /** DefaultGridViewHolder passes the row's position, then the tapped image's index. */
        @Override
        public void onItemClick(View itemView, NewsSummaryEntity entity, int position, int imageIndex) {
            ViewConfig.ItemClickEventInterceptor interceptor = interceptor();
            if (interceptor != null && interceptor.onGridItemClick(itemView, entity, ViewHolder.TYPE_GRID, position)) {
                return;
            }
            if (listener != null) {
                listener.onGridImageClick(entity, position, imageIndex);
            }
        }
    }
}
