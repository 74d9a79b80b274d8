/*
 * Shows a scrolling list of native content items for one channel, fetched page by page through
 * NativeCPUManager. onViewCreated wires the views and creates the manager in initAdListView, then
 * asks for the first page, while pull-to-refresh and load-more each ask for the next page number.
 * Results arrive in the CPUAdListener callbacks: onAdLoaded wraps each item in an AdBean and adds
 * it to adList, which backs the list adapter, and clears the rows first when a refresh is under
 * way. A row click is passed back to that item's own data.
 */
package com.mivelor.sid.main.baidunews;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.core.app.ActivityCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.mivelor.sid.base.BaseFragment2;
import com.mivelor.sid.presenter.contract.BaiDuNewsFragmentInterface;
import com.mivelor.sid.presenter.impl.BaiDuNewsFragmentPresenter;
import com.mivelor.sid.util.SPUtils;
import com.norroro.lock.adapter.AdBean;
import com.norroro.lock.adapter.MyAdapter;
import com.norroro.lock.view.RefreshAndLoadMoreView;
import com.dorrito.lock.R;
import com.dorrito.universalwifi.api.CPUAdRequest;
import com.dorrito.universalwifi.api.IBasicCPUData;
import com.dorrito.universalwifi.api.MobadsPermissionSettings;
import com.dorrito.universalwifi.api.NativeCPUManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BaiDuNewsItemFragment1 extends BaseFragment2<BaiDuNewsFragmentPresenter> implements BaiDuNewsFragmentInterface, NativeCPUManager.CPUAdListener {

    private static final long SWIPE_REFRESH_TIMEOUT = 10000L;
    private View cpuDataContainer;
    private MyAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RefreshAndLoadMoreView mRefreshLoadView;
    private ImageView iv_not_network;
    private ListView listView;
    private NativeCPUManager mCpuManager;
    private final String YOUR_APP_ID = "YOUR_APP_ID";
    /**
     * Channel that loadAd requests; getInstance replaces this default.
     */
    private int mChannelId = 1022;
    /**
     * Page number of the last request; the first load uses 1 and each refresh or load-more raises
     * it before asking, so requests run 1, 2, 3 and never go back.
     */
    private int mPageIndex = 1;


    private String mTitle = "推荐";
    private boolean canGetData = true;
    /**
     * 本地Ad信息 list
     */
    private List<IBasicCPUData> nrAdList = new ArrayList<>();
    /**
     * Rows the list shows, in arrival order; it is handed to MyAdapter, and every change to it is
     * followed by notifyDataSetChanged.
     */
    private List<AdBean> adList = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    // 停止下拉刷新动画
    private final Runnable swipeRefreshCancelRunnable = new Runnable() {
        @Override
        public void run() {
            swipeRefreshLayout.setRefreshing(false);
        }
    };

    /**
     * Sets channel and title directly on the new instance; a fragment built any other way keeps
     * the defaults above.
     */
    public static BaiDuNewsItemFragment1 getInstance(int channelId, String title) {
        BaiDuNewsItemFragment1 baiDuNewsItemFragment1 = new BaiDuNewsItemFragment1();
        baiDuNewsItemFragment1.mChannelId = channelId;
        baiDuNewsItemFragment1.mTitle = title;
        return baiDuNewsItemFragment1;
    }

    @Override
    protected BaiDuNewsFragmentPresenter createPresenter() {
        return new BaiDuNewsFragmentPresenter(this);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onViewCreated(View view) {
        // Must come first, since it creates the adapter used on the next line and the mCpuManager
        // that loadAd needs.
        initAdListView(view);
        listView.setAdapter(adapter);
        // A view made again (the pager drops the views of far pages) shows the rows already
        // loaded; only an empty page asks for its first page.
        if (adList.isEmpty()) {
            loadAd(mPageIndex);
        }
    }

    /**
     * Asks the manager for page pn of mChannelId; the result comes back through onAdLoaded or
     * onAdError.
     */
    public void loadAd(int pn) {
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        builder.setDownloadAppConfirmPolicy(1);
        // The request carries a user ID: the stored login vid when there is one, otherwise a local
        // id kept in a second preference store.
        String vid = SPUtils.getString("login_vid");
        if (TextUtils.isEmpty(vid)) {
            String outerId = com.library.common.cache.SPUtils.getInstance().getString("outerId");
            if (TextUtils.isEmpty(outerId)) {
                // Made once and then saved so later requests reuse it: a random UUID without
                // hyphens has 32 hex characters and the first 16 are kept, e.g.
                // 123e4567-e89b-12d3-... becomes 123e4567e89b12d3.
                outerId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                com.library.common.cache.SPUtils.getInstance().put("outerId", outerId);
            }
            builder.setCustomUserId(outerId);
        } else {
            builder.setCustomUserId(vid);
        }
        mCpuManager.setRequestParameter(builder.build());
        mCpuManager.setRequestTimeoutMillis(10000);
        mCpuManager.loadAd(pn, mChannelId, true);
    }

    private void initAdListView(View view) {
        cpuDataContainer = view.findViewById(R.id.cpuDataContainer);
        mRefreshLoadView = view.findViewById(com.dorrito.sdwifi.R.id.native_list_view);
        iv_not_network = view.findViewById(com.dorrito.sdwifi.R.id.iv_not_network);
        // Refresh and load-more both fetch the following page; onAdLoaded tells them apart by
        // isRefreshing, replacing the rows on refresh and appending on load-more.
        mRefreshLoadView.setLoadAndRefreshListener(new RefreshAndLoadMoreView.LoadAndRefreshListener() {

            @Override
            public void onRefresh() {
                loadAd(++mPageIndex);
            }

            @Override
            public void onLoadMore() {
                loadAd(++mPageIndex);
            }

        });
        // The fragment is registered as listener, so every result of loadAd arrives in the
        // callbacks below.
        mCpuManager = new NativeCPUManager(getContext(), YOUR_APP_ID, this);


        listView = mRefreshLoadView.getListView();
        listView.setCacheColorHint(-1);
        adapter = new MyAdapter(getActivity(), adList);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long uid) {
                // Only rows of type 1, the ones built in onAdLoaded, pass the click and the
                // clicked view to their data's handleClick.
                if (adList.get(i).getType() == 1) {
                    adList.get(i).getBasicCPUData().handleClick(view);
                }
            }
        });
        // 0 is PackageManager.PERMISSION_GRANTED; the two SDK permission flags are switched on
        // only when phone-state permission is already granted and are left untouched otherwise.
        if (ActivityCompat.checkSelfPermission(getContext(), "android.permission.READ_PHONE_STATE") == 0) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }


    }


    @Override
    public void onAdLoaded(List<IBasicCPUData> ads) {
        // A refresh in progress means these items replace the whole list, so old rows are removed
        // before the new ones are added.
        if (mRefreshLoadView.isRefreshing()) {
            nrAdList.clear();
            adList.clear();
            adapter.notifyDataSetChanged();
        }
        // A null or empty result adds nothing and keeps the current rows; otherwise each item
        // becomes an AdBean of type 1, the type the click listener acts on.
        if (ads != null && ads.size() > 0) {
            for (IBasicCPUData ad : ads) {
                AdBean bean = new AdBean();
                bean.setBasicCPUData(ad);
                bean.setType(1);
                adList.add(bean);
            }
            adapter.notifyDataSetChanged();
        }


        // Runs for every result, empty or not, so the refresh or load-more indicator always stops.
        mRefreshLoadView.onLoadFinish();
    }

    @Override
    protected int getLayoutId() {
        return com.dorrito.sdwifi.R.layout.fragment_bai_du_news_item1;
    }


    @Override
    public void onAdError(String s, int i) {
        // Stops the refresh or load-more indicator; the rows shown stay.
        mRefreshLoadView.onLoadFinish();
    }

    @Override
    public void onAdStatusChanged(String s) {

    }

    @Override
    public void onVideoDownloadSuccess() {

    }

    @Override
    public void onVideoDownloadFailed() {

    }

    @Override
    public void onContentClick() {

    }

    @Override
    public void onContentImpression() {

    }

    @Override
    public void onAdClick() {

    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onDisLikeAdClick(int i, String s) {

    }

    private static class ViewHolder extends BaseViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
