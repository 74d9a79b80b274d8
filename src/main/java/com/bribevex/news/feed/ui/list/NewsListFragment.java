/*
 * Displays one category's news as a scrolling list that supports swipe-to-refresh, load-more and
 * per-item actions. The fragment owns a NewsListViewModel and observes two of its streams: the
 * item list, which goes to the adapter, and the load state, which drives the loading, empty, error
 * and content views of the status layout. An initial load starts on the first onResume after each
 * view is created. Item taps open a native, gallery or web detail screen chosen by the item's
 * click action. A popup menu offers delete, which goes back through the view model.
 */
package com.bribevex.news.feed.ui.list;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ns.yc.ycstatelib.StateLayoutManager;
import com.bribevex.news.feed.News;
import com.bribevex.news.feed.R;
import com.bribevex.news.feed.common.BaseStatusFragment;
import com.bribevex.news.feed.common.LoadState;
import com.bribevex.news.feed.data.local.NewsSummaryEntity;
import com.bribevex.news.feed.ui.adapter.NewsListAdapter;
import com.bribevex.news.feed.ui.detail.DetailNativeDefaultActivity;
import com.bribevex.news.feed.ui.detail.DetailPictureDefaultActivity;
import com.bribevex.news.feed.ui.detail.DetailWebViewDefaultActivity;
import com.bribevex.news.feed.ui.weidget.CustomDivider;
import com.bribevex.news.feed.utils.NetWorkUtils;
import com.bribevex.news.feed.utils.Utils;
import com.bribevex.news.feed.utils.ViewUtils;
import com.dorrito.sdwifi.toastlib.ToastLib;

import java.util.ArrayList;

public class NewsListFragment extends BaseStatusFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = "NewsListFragment";
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerNews;
    private NewsListViewModel viewModel;
    private static final String ARGUMENT_CATEGORY_ID = "category_id";
    private int categoryId;
    private NewsListAdapter adapter;
    /**
     * Guards the initial load so it runs once per created view; onDestroyView clears it.
     */
    private boolean isInitLoad;

    public NewsListFragment() {
    }


    /**
     * The only path that sets the category argument, which onCreate reads without a null check, so
     * the fragment must be created here.
     */
    public static NewsListFragment newInstance(int categoryId) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARGUMENT_CATEGORY_ID, categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: ");
        // create() builds a fresh instance with its no-argument constructor rather than fetching
        // one kept for this fragment, so each onCreate gets its own view model and repository.
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(Utils.getApp()).create(NewsListViewModel.class);
        categoryId = getArguments().getInt(ARGUMENT_CATEGORY_ID);
    }

    @Override
    protected void initStatusLayout() {
        statusLayoutManager = StateLayoutManager.newBuilder(activity, true)
                .contentView(R.layout.news_fragment_news_list)
                .emptyDataView(R.layout.news_status_data_empty)
                .loadingView(R.layout.news_status_loading)
                .netWorkErrorView(R.layout.news_status_net_error)
                .onNetworkListener(() -> {
                    // The network-error view's action checks connectivity first and only shows a
                    // toast while offline. The plain retry action reloads without that check.
                    if (!NetWorkUtils.isConnected(Utils.getApp())) {
                        ToastLib.showShortBottomToast(Utils.getApp(), R.string.news_net_error);
                        return;
                    }

                    viewModel.loadInitData(categoryId);
                })
                .onRetryListener(() -> viewModel.loadInitData(categoryId))
                .build();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView: ");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i(TAG, "onViewCreated: ");
        initView(view);
        // After each list is applied, the commit callback scrolls to the first fully visible row,
        // so the view stays on the same index after the update. It returns quietly if no layout
        // manager is set yet.
        viewModel.obsNewsList(categoryId).observe(getViewLifecycleOwner(), summaryEntities -> adapter.submitList(summaryEntities, () -> {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerNews.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            int position = layoutManager.findFirstCompletelyVisibleItemPosition();
            if (position != RecyclerView.NO_POSITION) {
                recyclerNews.scrollToPosition(position);
            }
        }));
        viewModel.obsLoadState().observe(getViewLifecycleOwner(), this::handleLoadState);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
        if (!isInitLoad) {
            // Setting the flag after the call means later resumes, such as returning from a detail
            // screen, do not reload the list.
            viewModel.loadInitData(categoryId);
            isInitLoad = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops any running spinner and drops the listener before letting go of the view, so no
        // refresh callback reaches a destroyed view.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setOnRefreshListener(null);
            refreshLayout = null;
        }

        // The adapter is released with the view. isInitLoad is reset so a recreated view triggers
        // a fresh initial load in onResume.
        if (recyclerNews != null && recyclerNews.getAdapter() instanceof NewsListAdapter) {
            ((NewsListAdapter) recyclerNews.getAdapter()).release();
        }

        isInitLoad = false;
        Log.i(TAG, "onDestroyView ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy: ");
    }

    private void initView(View view) {
        refreshLayout = view.findViewById(R.id.swipeRefresh);
        refreshLayout.setOnRefreshListener(this);
        // The adapter takes its view-holder creator and view config from the News singleton.
        adapter = new NewsListAdapter(
                News.getInstance().getViewHolderCreator(),
                News.getInstance().getViewConfig());
        recyclerNews = view.findViewById(R.id.recyclerNews);
        CustomDivider divider = new CustomDivider(activity, LinearLayoutManager.VERTICAL);
        // 15dp margins are passed in both arguments, one for each side of the divider.
        divider.setLeftMargin(ViewUtils.dp2px(activity, 15.0F), ViewUtils.dp2px(activity, 15.0F));
        Drawable dividerDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.divider, null);
        if (dividerDrawable != null) {
            divider.setDrawable(dividerDrawable);
        }
        recyclerNews.addItemDecoration(divider);
        recyclerNews.setAdapter(adapter);
        // The list stays hidden until handleInitState sees a status that is neither FAILED nor
        // RUNNING.
        recyclerNews.setVisibility(View.GONE);
        adapter.setNewsListAdapterListener(new NewsListAdapter.NewsListAdapterListener() {
            @Override
            public void onItemClick(NewsSummaryEntity entity, int position) {
                Log.i(TAG, "onItemClick: " + entity.getNewsId());
                handleItemClick(entity);
            }

            @Override
            public void onMenuClick(View view, NewsSummaryEntity entity, int position) {
                Log.i(TAG, "onMenuClick: " + entity.getNewsId());
                handleMenuEvent(view, entity, position);
            }

            @Override
            public void onGridImageClick(NewsSummaryEntity entity, int position, int imageIndex) {
                // A grid image in a gallery item opens the picture viewer at the tapped image. For
                // an h5 item it opens the web page, using the content field as the URL. Other
                // actions do nothing.
                if (TextUtils.equals(entity.getClickAction(), "gallery")) {
                    // The cast requires getSummaryImages to return an ArrayList; any other List
                    // type throws ClassCastException.
                    DetailPictureDefaultActivity.start(activity,
                            (ArrayList<String>) entity.getSummaryImages(), imageIndex);
                } else if (TextUtils.equals(entity.getClickAction(), "h5")) {
                    DetailWebViewDefaultActivity.launch(activity, entity.getTitle(), entity.getContent());
                }

            }

            @Override
            public void onRetryLoadMore(String timeStamp) {
                Log.i(TAG, "onRetryLoadMore: " + timeStamp);
                // The timestamp from the adapter is the load-more cursor; the result comes back
                // through the load-state observer as a LOAD_TYPE_MORE state.
                viewModel.loadMore(categoryId, timeStamp);
            }
        });
    }


    private void handleItemClick(NewsSummaryEntity entity) {
        // Null items and items without a click action are ignored.
        if (entity == null || TextUtils.isEmpty(entity.getClickAction())) {
            return;
        }
        switch (entity.getClickAction()) {
            case "native":
                DetailNativeDefaultActivity.start(activity, entity.getTitle(), entity.getNewsId());
                break;
            case "gallery":
                // Unlike a grid image tap, a whole-item gallery tap always opens the viewer at the
                // first image.
                DetailPictureDefaultActivity.start(activity, (ArrayList<String>) entity.getSummaryImages(), 0);
                break;
            case "h5":
                DetailWebViewDefaultActivity.launch(activity, entity.getTitle(), entity.getContent());
                break;
            // video has no action of its own and falls into the empty default.
            case "video":

            default:
                break;
        }
    }

    private void handleMenuEvent(View clickView, NewsSummaryEntity entity, int position) {
        PopupMenu popupMenu = new PopupMenu(activity, clickView);
        popupMenu.inflate(R.menu.menu_news_list);
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menuDelete) {
                    // The position is the adapter index at click time, and the view model removes
                    // that same index from its list.
                    viewModel.deleteNews(entity.getNewsId(), position);
                }
                // Returning true marks every item as handled, including items other than delete.
                return true;
            }
        });
    }

    private void handleLoadState(LoadState loadState) {
        if (loadState == null) {
            return;
        }
        Log.i(TAG, "handleLoadState loadState: " + loadState.toString());
        // load types: 1011 initial load, 1012 refresh, 1013 load more
        if (loadState.getLoadType() == LoadState.LoadType.LOAD_TYPE_REFRESH) {
            handleRefreshState(loadState.status);
        } else if (loadState.getLoadType() == LoadState.LoadType.LOAD_TYPE_MORE) {
            // Load-more status goes to the adapter, which shows it in the list itself, not in the
            // status layout.
            adapter.updateLoadState(loadState);
        } else if (loadState.getLoadType() == LoadState.LoadType.LOAD_TYPE_INIT) {
            handleInitState(loadState.status);
        }
    }

    private void handleInitState(int loadState) {
        // status: 101 started, 103 failed
        if (loadState == LoadState.FAILED) {
            // A failed initial load shows the network-error view when offline. When online, the
            // same failure shows the empty-data view.
            if (!NetWorkUtils.isConnected(Utils.getApp())) {
                showNetWorkError();
            } else {
                showEmptyData();
            }
        } else if (loadState == LoadState.RUNNING) {
            recyclerNews.setVisibility(View.GONE);
            showLoading();
        } else {
            recyclerNews.setVisibility(View.VISIBLE);
            showContent();
        }
    }

    private void handleRefreshState(int loadState) {
        switch (loadState) {
            case LoadState.FAILED:
                ToastLib.showShortBottomToast(activity, "refresh fail");
                // falls through to stop the refresh indicator
            case LoadState.SUCCESS:
                refreshLayout.setRefreshing(false);
                break;
            // Any other status, such as RUNNING, leaves the spinner turning.
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The swipe gesture starts the spinner. It stops when handleRefreshState receives SUCCESS
        // or FAILED.
        viewModel.refresh(categoryId);
    }


}
