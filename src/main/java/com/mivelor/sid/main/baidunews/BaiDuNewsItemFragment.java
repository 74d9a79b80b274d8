/*
 * One news channel page: a RecyclerView whose rows come from pages of content that
 * NativeCPUManager loads for mChannelId. loadAd asks for page mPageIndex, and onAdLoaded appends
 * each non-empty page both to cpuDataList and to the adapter; load-more and pull-to-refresh both
 * advance mPageIndex before asking again. MyAdapter2.convert builds each row as a NativeCPUView
 * from cpuDataList by position, and on some positions it shows an ad taken from
 * BaiDuNewsFragment's shared queue instead. The refresh spinner is turned off by either listener
 * callback or, failing those, by a runnable posted ten seconds later.
 */
package com.mivelor.sid.main.baidunews;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidquery.AQuery;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivelor.sid.App;
import com.mivelor.sid.base.BaseFragment2;
import com.mivelor.sid.bean.AdBean;
import com.mivelor.sid.presenter.contract.BaiDuNewsFragmentInterface;
import com.mivelor.sid.presenter.impl.BaiDuNewsFragmentPresenter;
import com.mivelor.sid.view.NativeCPUView;
import com.library.common.app.NetworkUtils;
import com.renrimex.mjadsdk.adline.interfaces.MJAdListener;
import com.renrimex.mjadsdk.bean.ErrorModel;
import com.renrimex.mjadsdk.bean.MJAdConfig;
import com.renrimex.mjadsdk.view.MJAdView;
import com.dorrito.analytics.AnalyticsUtils;
import com.dorrito.sdwifi.R;
import com.dorrito.universalwifi.api.CPUAdRequest;
import com.dorrito.universalwifi.api.IBasicCPUData;
import com.dorrito.universalwifi.api.NativeCPUManager;

import java.util.ArrayList;
import java.util.List;

public class BaiDuNewsItemFragment extends BaseFragment2<BaiDuNewsFragmentPresenter> implements BaiDuNewsFragmentInterface, NativeCPUManager.CPUAdListener {


    private final String YOUR_APP_ID = "YOUR_APP_ID";
    /**
     * Defaults used when the fragment is built without getInstance; getInstance overwrites the
     * channel and the title.
     */
    private int mChannelId = 1022;
    private ImageView iv_not_network;
    private MyAdapter2 myAdapter2;
    private NativeCPUManager mCpuManager;
    /**
     * Holds the loaded content in adapter order; convert and the click handler index it by adapter
     * position.
     */
    private final List<IBasicCPUData> cpuDataList = new ArrayList<>();

    /**
     * Pages start at 1: the first load asks for page 1, and each load-more or online refresh moves
     * to the next page.
     */
    private int mPageIndex = 1;
    private  List<AdBean> allList = new ArrayList<>();
    private String mTitle = "推荐";
    private View cpuDataContainer;

    public static BaiDuNewsItemFragment getInstance(int sidNum, String title) {
        BaiDuNewsItemFragment sf = new BaiDuNewsItemFragment();
        sf.mChannelId = sidNum;
        sf.mTitle = title;
        return sf;
    }

    @Override
    protected BaiDuNewsFragmentPresenter createPresenter() {
        return new BaiDuNewsFragmentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bai_du_news_item;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onViewCreated(View view) {
        allList.clear();
        initView(view);
    }

    private void initView(View view) {
        initAdListView(view);
        loadAd(mPageIndex);
        swipeRefreshLayout = view.findViewById(R.id.native_swipe);
        // 设置一个通用的刷新控件图标颜色
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(com.dorrito.keep.R.color.colorAccent));
        // The spinner also shows during the first load; the delayed runnable turns it off after 10
        // s if no callback has done so.
        swipeRefreshLayout.setRefreshing(true);
        handler.postDelayed(swipeRefreshCancelRunnable, SWIPE_REFRESH_TIMEOUT);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Each pull schedules another cancel; earlier ones stay queued and only set refreshing
            // to false again.
            handler.postDelayed(swipeRefreshCancelRunnable, SWIPE_REFRESH_TIMEOUT);
            if(NetworkUtils.isConnected()){
                if(cpuDataContainer!=null && iv_not_network!=null){
                    cpuDataContainer.setVisibility(View.VISIBLE);
                    iv_not_network.setVisibility(View.GONE);
                }
                // A refresh requests the next page, not page 1. Both lists and the adapter are
                // emptied first so that positions in cpuDataList match the adapter again.
                mPageIndex++;
                allList.clear();
                cpuDataList.clear();
                myAdapter2.replaceData(new ArrayList<>());
                loadAd(mPageIndex);
            }else{
                // Offline, no request is made, so the spinner is stopped here at once.
                swipeRefreshLayout.setRefreshing(false);
                if(cpuDataContainer!=null && iv_not_network!=null){
                    cpuDataContainer.setVisibility(View.GONE);
                    iv_not_network.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private boolean canGetData = true;
    private void getGdtTtAd(){
        // canGetData goes false for the request and becomes true again only when allList holds at
        // least one ad after a successful load; a failed load leaves it false.
        canGetData = false;
        App.showAd(new MJAdConfig.Builder().activity(activity).posId("38479562").adCount(3),new MJAdListener() {
            @Override
            public void onAdLoadSuccess(List<MJAdView> list) {
                if (list != null && list.size() > 0) {
                    // Each returned ad view is wrapped as an AdBean of type 3 and appended to this
                    // page's allList.
                    for (MJAdView mjAdView : list) {
                        AdBean adBean = new AdBean();
                        adBean.setType(3);
                        adBean.setMjAdView(mjAdView);
                        allList.add(adBean);
                    }
                }
                if(allList.size()>0){
                    canGetData = true;
                }
            }

            @Override
            public void onAdLoadFail(ErrorModel errorModel) {
                super.onAdLoadFail(errorModel);
            }
        });
    }

    /**
     * 10 * 1000 ms is 10 s, the same span as the request timeout set in loadAd.
     */
    private static final long SWIPE_REFRESH_TIMEOUT = 10 * 1000;


    /**
     * Bound to the main looper, so the cancel runnable changes the spinner on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private void initAdListView(View view) {

        ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE);

        cpuDataContainer = view.findViewById(com.dorrito.lock.R.id.cpuDataContainer);
        RecyclerView mRecyclerView = view.findViewById(R.id.native_recycler_view);
        iv_not_network = view.findViewById(R.id.iv_not_network);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no rows; its constructor also registers it as the load-more
        // listener.
        myAdapter2 = new MyAdapter2(mRecyclerView, null);
        mRecyclerView.setAdapter(myAdapter2);
        // This fragment is passed as the CPUAdListener, so the manager's results arrive in
        // onAdLoaded and onAdError below.
        mCpuManager = new NativeCPUManager(getActivity(), YOUR_APP_ID, BaiDuNewsItemFragment.this);
    }
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * A fresh request is built and set on each call, with a 10000 ms timeout; the attempt is
     * logged every time, while success is logged only in onAdLoaded.
     */
    public void loadAd(int pageIndex) {
        // 构造请求参数对象
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        builder.setDownloadAppConfirmPolicy(1);
        mCpuManager.setRequestParameter(builder.build());
        mCpuManager.setRequestTimeoutMillis(10000);
        mCpuManager.loadAd(pageIndex, mChannelId, true);

        AnalyticsUtils.log("WiFiKey_information_load", "tab", "资讯");
    }
    @Override
    public void onAdLoaded(List<IBasicCPUData> list) {
        // A non-empty page is appended to cpuDataList and to the adapter in the same order. A
        // null or empty page ends load-more.
        if (list != null && list.size() > 0) {
            AnalyticsUtils.log("WiFiKey_information_load_success", "tab", "资讯");
            cpuDataList.addAll(list);
            if (myAdapter2 != null) {
                myAdapter2.addData(list);
                myAdapter2.loadMoreComplete();
            }
        } else {
            if (myAdapter2 != null) {
                myAdapter2.loadMoreEnd();
            }
        }
        // Both branches end the spinner, whether the page came from a refresh, a load-more or the
        // first load.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onAdError(String s, int i) {
        // On error only the spinner is stopped; rows already shown stay.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onAdClick() {

    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onContentClick() {

    }

    @Override
    public void onContentImpression() {

    }

    @Override
    public void onDisLikeAdClick(int i, String s) {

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


    /**
     * Rows are rebuilt from cpuDataList by position, and this adapter also triggers paging
     * through load-more.
     */
    private class MyAdapter2 extends BaseQuickAdapter<IBasicCPUData, ViewHolder> implements BaseQuickAdapter.RequestLoadMoreListener {

        AQuery aq;
        public MyAdapter2(RecyclerView recyclerView,@Nullable  List<IBasicCPUData> data) {
            super(R.layout.feed_native_listview_item, data);
            // One AQuery, built on the host activity, is shared by every row through setItemData.
            aq = new AQuery(getActivity());
            //启动加载更多
            this.setOnLoadMoreListener(this, recyclerView);
        }

        @Override
        protected void convert(@NonNull ViewHolder holder, IBasicCPUData iBasicCPUData) {
            AdBean adBean = new AdBean();
            // Skips positions with no entry in cpuDataList, for example just after a refresh has
            // cleared it.
            if (holder.getAdapterPosition() >= cpuDataList.size()) return;
            // The row is taken from cpuDataList by adapter position rather than from the item
            // argument; both lists receive each page in the same order, so they agree.
            IBasicCPUData adItem = cpuDataList.get(holder.getAdapterPosition());
            NativeCPUView nativeCPUView=new NativeCPUView(getActivity());
            if(nativeCPUView.getParent()!=null){
                ((ViewGroup)nativeCPUView.getParent()).removeView(nativeCPUView);
            }
            // Positions 1, 6, 11 and so on take the head of BaiDuNewsFragment's ad queue when it
            // is non-empty; for example, position 6 qualifies because 6 % 5 == 1. Every other row,
            // and those positions when the queue is empty, shows the content item as type 1.
            if(holder.getAdapterPosition()%5 == 1 && BaiDuNewsFragment.getAllList().size()>0){
                adBean = BaiDuNewsFragment.getAllList().get(0);
                BaiDuNewsFragment.delete();
            }else{
                if (BaiDuNewsFragment.getAllList().size()<1){
                    BaiDuNewsFragment.getGdtTtAd(getActivity());
                    adBean.setType(1);
                    adBean.setBasicCPUData(adItem);
                }else{
                    adBean.setType(1);
                    adBean.setBasicCPUData(adItem);
                }

            }
            nativeCPUView.setItemData(adBean, aq, getActivity(), holder.getAdapterPosition());
            if(allList.size()>0){
                allList.remove(0);
            }
            ((ViewGroup) holder.itemView).removeAllViews();
            ((ViewGroup) holder.itemView).addView(nativeCPUView);
            // The impression is reported for the content item at this position even when the row
            // shows an ad.
            adItem.onImpression(holder.itemView);
            // The item is looked up when clicked, using the holder's position at that moment.
            holder.itemView.setOnClickListener(v -> cpuDataList.get(holder.getAdapterPosition()).handleClick(v));

        }

        @Override
        public void onLoadMoreRequested() {
            // Pre-increment: after page 1, the first load-more requests page 2.
            loadAd(++mPageIndex);
        }
    }

    private static class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    private final Runnable swipeRefreshCancelRunnable = new Runnable() {
        @Override
        public void run() {
            swipeRefreshLayout.setRefreshing(false);
        }
    };

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if(NetworkUtils.isConnected()){
                if(cpuDataContainer!=null && iv_not_network!=null){
                    cpuDataContainer.setVisibility(View.VISIBLE);
                    iv_not_network.setVisibility(View.GONE);
                    // When the page is shown again while online, the current page is reloaded only
                    // if no content rows are held yet.
                    if (cpuDataList.size()<1){
                        loadAd(mPageIndex);
                    }
                }
            }else{
                if(cpuDataContainer!=null && iv_not_network!=null){
                    cpuDataContainer.setVisibility(View.GONE);
                    iv_not_network.setVisibility(View.VISIBLE);
                }
            }
            // An empty allList lets canGetData be true again.
            if(allList.size()<1){
                canGetData = true;
            }

        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        allList.clear();
    }

}
