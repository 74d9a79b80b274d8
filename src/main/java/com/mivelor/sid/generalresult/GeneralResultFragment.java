/*
 * Shows a tool's result screen as one RecyclerView. Its first row is a header holding the
 * description text, a membership banner and a short list of other tools read from a local data
 * source. An optional ad view may follow, then a paged content feed. Factory methods put the
 * arguments in a Bundle and record the new instance in a static field, finishing the activity of
 * the previous instance first. onViewCreated builds the adapters and requests the first feed page.
 * onActivityCreated colors the toolbar, loads the tools list off the main thread and requests a
 * single ad for the inner adapter.
 */
package com.mivelor.sid.generalresult;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivelor.sid.App;
import com.mivelor.sid.activity.MemberActivity;
import com.mivelor.sid.activity.MemberActivity2;
import com.mivelor.sid.activity.MemberActivity3;
import com.mivelor.sid.adapter.GeneralResultListAdapter;
import com.mivelor.sid.adapter.NativeCPUAdapter;
import com.mivelor.sid.base.BaseFragment;
import com.mivelor.sid.base.BaseWebViewActivity;
import com.mivelor.sid.battery.BatterySaverActivity;
import com.mivelor.sid.bean.GeneralResultInfo;
import com.mivelor.sid.clean.CleanActivity;
import com.mivelor.sid.cpucooler.CpuCoolerActivity;
import com.mivelor.sid.db.LocalGeneralResultInfoDataSource;
import com.mivelor.sid.main.MainActivity;
import com.mivelor.sid.util.AppConfigUtil;
import com.mivelor.sid.util.DeviceUtils;
import com.mivelor.sid.util.Utils;
import com.library.common.LogUtils;
import com.library.common.app.NetworkUtils;
import com.library.common.cache.SPUtils;
import com.renrimex.mjadsdk.MJAd;
import com.renrimex.mjadsdk.adline.interfaces.MJAdListener;
import com.renrimex.mjadsdk.bean.ErrorModel;
import com.renrimex.mjadsdk.bean.MJAdConfig;
import com.renrimex.mjadsdk.view.MJAdView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.dorrito.analytics.AnalyticsUtils;
import com.dorrito.sdwifi.R;
import com.dorrito.sdwifi.databinding.GeneralResultFragmentBinding;
import com.dorrito.universalwifi.api.CPUAdRequest;
import com.dorrito.universalwifi.api.IBasicCPUData;
import com.dorrito.universalwifi.api.NativeCPUManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Acts as the content manager's listener, so feed pages and errors come back through the onAd*
 * callbacks below.
 */
public class GeneralResultFragment extends BaseFragment implements NativeCPUManager.CPUAdListener {
    public static final String TAG = "GeneralResultFragment";
    public static final String ARGS_FROM = "com_from";
    public static final String REF = "ref";
    private static final String ARGS_TAG = "com.dorrito.wnwifi.args_tag";
    private static final String ARGS_DESCRIPTION = "com.dorrito.wnwifi.args_description";
    private static final String ARGS_DESCRIPTION2 = "com.dorrito.wnwifi.args_description2";
    private static final String ARGS_DESCRIPTION1_SPECIAL = "com.dorrito.wnwifi.args_description1_special";
    /**
     * Holds the instance most recently built by a factory method. closeOtherGeneralResultActivity
     * uses it to find and finish the previous result screen, then clears it.
     */
    public static GeneralResultFragment generalResultFragment;
    /**
     * This fragment only ever sets it to true, in onCreate.
     */
    public static boolean isGeneralResultFragmentEntered = false;
    /**
     * Index in mData that removeAd checks and removes.
     */
    private static final int ADINDEX = 0;
    private String mTag;
    private String mDescription = "";
    private String mDescription2 = "";
    private String mDescription1_special;
    /**
     * A copy of the list delivered by loadData, also handed to mAdapter, so removeAd edits the
     * same list the adapter shows.
     */
    private List<GeneralResultInfo> mData;
    private GeneralResultFragmentBinding mBinding;
    private GeneralResultListAdapter mAdapter;
    private String from;
    private String ref = "";
    private boolean isOverlayPermission;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Shared by reference with nativeCPUAdapter. onAdLoaded appends each page here, so pages
     * accumulate and are never cleared.
     */
    private final List<IBasicCPUData> cpuDataList = new ArrayList();
    private NativeCPUManager mCpuManager;
    private MyAdBdAdapter nativeCPUAdapter;
    private final String YOUR_APP_ID = "YOUR_APP_ID"; /*  请替换成您的网盟媒体ID  */
    /**
     * Channel id passed with every content request in loadAd.
     */
    private int mChannelId = 1022; /*  请替换成您的网盟广告位ID  */
    /**
     * First page requested is 1. Each load-more pre-increments it, so the second request asks for
     * page 2.
     */
    private int mPageIndex = 1;

    /**
     * -1 means no icon was supplied, and the header keeps the layout's own image.
     */
    private int leftIconRes;
    /**
     * -1 means no color was supplied, and the default green toolbar is used.
     */
    private int headColor;

    @Override
    protected String getFragmentName() {
        // Built from the tag argument, e.g. tag "CleanActivity" gives
        // "CleanActivity_ResultFragment". A missing tag gives "null_ResultFragment" through string
        // concatenation.
        return mTag + "_ResultFragment";
    }

    /**
     * Shortest factory. Because onCreate reads every key from the Bundle, from and ref become null
     * here, and leftIconRes and headColor fall back to -1.
     */
    public static GeneralResultFragment newInstance(String tag, String description, String description2) {
        // Runs before the new instance is stored, so it finishes the previous result screen's
        // activity rather than the one about to host this fragment.
        closeOtherGeneralResultActivity();
        Bundle args = new Bundle();
        GeneralResultFragment fragment = new GeneralResultFragment();
        args.putString(ARGS_TAG, tag);
        args.putString(ARGS_DESCRIPTION, description);
        args.putString(ARGS_DESCRIPTION2, description2);
        fragment.setArguments(args);
        generalResultFragment = fragment;
        return fragment;
    }

    /**
     * Same as the three-argument factory, plus from and ref. The ref is sent with the page's
     * analytics event in onActivityCreated.
     */
    public static GeneralResultFragment newInstance(String tag, String description, String description2, String from, String ref) {
        closeOtherGeneralResultActivity();
        Bundle args = new Bundle();
        GeneralResultFragment fragment = new GeneralResultFragment();
        args.putString(ARGS_TAG, tag);
        args.putString(ARGS_DESCRIPTION, description);
        args.putString(ARGS_DESCRIPTION2, description2);
        args.putString(ARGS_FROM, from);
        args.putString(REF, ref);
        fragment.setArguments(args);
        generalResultFragment = fragment;
        return fragment;
    }

    /**
     * @param tag                      标签
     * @param description              描述
     * @param description2             描述2
     * @param description1_special     特殊文字
     * @param from                     来源
     * @param ref                      refcode
     * @param headImageRes             头部图标
     * @param headColor                头部颜色
     */
    public static GeneralResultFragment newInstance(String tag,
                                                    String description,
                                                    String description2,
                                                    String description1_special,
                                                    String from,
                                                    String ref,
                                                    Integer headImageRes,
                                                    @ColorInt Integer headColor) {
        // Finishes any earlier result screen, as the other factories do.
        closeOtherGeneralResultActivity();
        Bundle args = new Bundle();
        GeneralResultFragment fragment = new GeneralResultFragment();
        args.putString(ARGS_TAG, tag);
        args.putString(ARGS_DESCRIPTION, description);
        args.putString(ARGS_DESCRIPTION2, description2);
        args.putString(ARGS_DESCRIPTION1_SPECIAL, description1_special);
        args.putString(ARGS_FROM, from);
        args.putString(REF, ref);
        // Null is stored as the -1 sentinel because a Bundle int cannot hold null.
        args.putInt("leftIconRes", headImageRes != null ? headImageRes : -1);
        // Null becomes the -1 sentinel. Opaque white also has the int value -1 (0xFFFFFFFF), so
        // passing white reads as no color and the default green is used.
        args.putInt("headColor", headColor != null ? headColor : -1);
        fragment.setArguments(args);
        generalResultFragment = fragment;
        return fragment;
    }

    /**
     * Finishes the host activity of the last factory-built instance, then drops the reference. If
     * finish throws, the exception is printed and the field keeps its old value.
     */
    public static void closeOtherGeneralResultActivity() {
        if (generalResultFragment != null) {
            try {
                if (generalResultFragment.getActivity() != null) {
                    generalResultFragment.getActivity().finish();
                }
                generalResultFragment = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isGeneralResultFragmentEntered = true;
        // Without arguments every field keeps its initializer: both descriptions stay "", ref
        // stays "" and the two ints stay 0, not -1.
        if (getArguments() != null) {
            mTag = getArguments().getString(ARGS_TAG);
            mDescription = getArguments().getString(ARGS_DESCRIPTION);
            mDescription2 = getArguments().getString(ARGS_DESCRIPTION2);
            mDescription1_special = getArguments().getString(ARGS_DESCRIPTION1_SPECIAL);
            from = getArguments().getString(ARGS_FROM);
            from = getArguments().getString(ARGS_FROM);
            // Absent keys return null here, overwriting the "" initializer of ref.
            ref = getArguments().getString(REF);

            // The -1 default applies when the fragment came from one of the shorter factories.
            leftIconRes = getArguments().getInt("leftIconRes", -1);
            headColor = getArguments().getInt("headColor", -1);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding is kept because later steps reach refreshLayout, nativeRecyclerView,
        // nsvResult and ivHappy through it.
        mBinding = GeneralResultFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Creates mAdapter before onActivityCreated starts loadData, whose callback calls
        // mAdapter.setData.
        setupAdapter();
    }

    /**
     * When the user is in the ad-free VIP state, clearing the adapter's ad drops the ad row from
     * getItemCount and shifts the feed rows up by one.
     */
    private void refreshAdStatus() {
        if (AppConfigUtil.isInAdVipState() && nativeCPUAdapter != null) {
            nativeCPUAdapter.setAd(null);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Skips all setup when the fragment is not attached, since the steps below need
        // getActivity and resources.
        if (isAdded()) {
            MainActivity.whichResultFragment = 1;

            // -1 is the no-color sentinel set in onCreate.
            if (headColor != -1) {
                setupToolbarAndStatusbarColor2(headColor);
            } else {
                setupToolbarAndStatusbarColor(R.color.common_light_green_color);
            }
            setupHeader();

            // The host activity's canonical class name is the query key, so each tool activity
            // gets its own list of tools.
            loadData(getActivity().getClass().getCanonicalName());

            // loadAD requests the single ad view. It is a different method from loadAd, which
            // requests feed pages.
            loadAD();
            AnalyticsUtils.form2Ref("WiFiKey_tools_result_page", ref);
            // Opens the shared web view activity with type, url and ref extras, then logs the
            // click.
            mBinding.ivHappy.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), BaseWebViewActivity.class);
                intent.putExtra("type", "开心一刻");
                intent.putExtra("url", "https://api.dmpdsp.com/show_h5/kxyk/#/");
                intent.putExtra("ref", "WiFiKey_tools_result_page");
                startActivity(intent);
                AnalyticsUtils.log2("WiFiKey_result_happy_moment");
            });
        }
    }

    public void fullScreenInfoAds(Activity activity, ViewGroup view, String scene) {
        Log.i("Ads", "fromType:" + scene);
        if (!TextUtils.isEmpty(scene)) {
            if (!scene.equals("phone_info_status_memory_boost")
                    && !scene.equals("phone_info_status_junk_files")
                    && !scene.equals("general_result_list_cpu_cooler")
                    && !scene.equals("main_drawer_junk_files")
                    && !scene.equals("main_grid_battery_saver")
                    && !scene.equals("main_grid_memory_boost")
                    && !scene.equals("CLEAR_FLAG")
                    && !scene.equals("boost_cooler_finish_page")
                    && !scene.equals("main_list_similar_photo")
                    && !scene.equals("KillVirusActivity")
                    && !scene.equals("battery_saver_activity")
                    && !scene.equals("boost_finish_page")
                    && !scene.equals("main_list_speed")
                    && !scene.equals("notification_activity")
                    && !scene.equals("ongoing_speed")) {
                scene.equals("wechatclean_activity");
            }
        }
    }


    private void showAds(Activity activity, ViewGroup container, String from) {
        String posId;
        if ("CONTENT".equals(from)) {
            posId = "93089212";
        } else {
            posId = "99540691";
        }

        // Fires the request without keeping any returned view.
        App.showAd(new MJAdConfig.Builder().activity(activity)
                        .posId(posId)
                , new MJAdListener() {
                    @Override
                    public void onAdLoadSuccess(List<MJAdView> adList) {
                        Log.i("Ads", getClass().getSimpleName() + "_onAdLoadSuccess");
                    }

                    @Override
                    public void onAdLoadFail(ErrorModel model) {
                        super.onAdLoadFail(model);
                        System.out.println(model.message + "_" + model.code);
                    }

                    @Override
                    public void onAdDismiss(MJAdView adView) {
                        super.onAdDismiss(adView);
                        Log.i(getClass().getSimpleName(), "onAdDismiss");
                    }
                });


    }

    private void fullScreenAD() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null || getActivity().getIntent() == null) {
                    return;
                }
                Intent intent = getActivity().getIntent();
                String from = "CLEAR_FLAG";
                if (intent != null) {
                    from = intent.getStringExtra("com.dorrito.sdwifi.from");
                }
                if (getActivity() instanceof CpuCoolerActivity) {
                    from = "general_result_list_cpu_cooler";
                } else if (getActivity() instanceof CleanActivity) {
                    from = "main_drawer_junk_files";
                } else if (getActivity() instanceof BatterySaverActivity) {
                    from = "battery_saver_activity";
                }
                fullScreenInfoAds(getActivity(), mBinding.nsvResult, from);
            }
        }, 200);
    }

    private void refreshPermissionArea() {
    }

    /**
     * Requests one ad for a fixed position id. On success only the first returned view is used: it
     * goes to nativeCPUAdapter.setAd and becomes row 1. Failures are only printed, so the list
     * keeps its header-then-feed layout.
     */
    private void loadAD() {
        Log.i("Ads", "" + getResources().getConfiguration().screenWidthDp);

        App.showAd(new MJAdConfig.Builder().activity(getActivity())
                        .posId("34365256")
                , new MJAdListener() {
                    @Override
                    public void onAdLoadSuccess(List<MJAdView> adList) {
                        Log.i("Ads", getClass().getSimpleName() + "_onAdLoadSuccess");
                        // An empty or null list is ignored, so adList.get(0) below is reached only
                        // when an element exists.
                        if (adList != null && adList.size() > 0) {
                            // nativeCPUAdapter is null when setupAdapter returned early without an
                            // activity.
                            if (nativeCPUAdapter != null) {
                                nativeCPUAdapter.setAd(adList.get(0));
                            }
                            Log.d("MJAD_INFO", adList.get(0).getInfo());
                        }
                    }

                    @Override
                    public void onAdLoadFail(ErrorModel model) {
                        super.onAdLoadFail(model);
                        System.out.println(model.message + "_" + model.code);
                    }

                    @Override
                    public void onAdDismiss(MJAdView adView) {
                        super.onAdDismiss(adView);
                        Log.i("Ads_Gr", "onAdDismiss");
                    }

                    @Override
                    public void onAdShow() {
                        super.onAdShow();
                        Log.i("Ads_Gr", "onAdShow");

                    }
                });
    }

    private void setupHeader() {
    }


    @Override
    public void onDestroy() {
        // clear disposes the pending loadData subscription, so its main-thread callback cannot
        // touch mAdapter after the fragment is gone.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        super.onDestroy();
    }

    /**
     * Queries the local data source on an io thread and delivers the result on the main thread.
     * There it replaces mAdapter's data and then may ask once for exemption from battery
     * optimizations.
     */
    public void loadData(String activityClassName) {
        LogUtils.d("loadData, className=" + activityClassName);
        mCompositeDisposable.add(Observable.fromCallable(new Callable<List<GeneralResultInfo>>() {
            @Override
            public List<GeneralResultInfo> call() throws Exception {
                List<GeneralResultInfo> list = LocalGeneralResultInfoDataSource.getInstance(Utils.getApp()).queryList(activityClassName, 0, 2);
                // RxJava 2 does not allow fromCallable to emit null; doing so would signal an
                // error. A missing list therefore becomes an empty one.
                if (list == null) {
                    list = new ArrayList<>();
                }
                return list;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<GeneralResultInfo>>() {
                    @Override
                    public void accept(List<GeneralResultInfo> list) throws Exception {
                        if (list != null) {
                            // Copied into a new ArrayList so removeAd edits this fragment's list
                            // and not the one returned by the data source.
                            mData = new ArrayList<>(list);
                            mAdapter.setData(mData);
                            // The battery request comes only after the tools list has loaded, so a
                            // failed query never triggers it.
                            requireBatteryIgnoreOptions();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only logged, and the tools list inside the header stays
                        // empty.
                        LogUtils.e("loadData: e=" + throwable);
                    }
                }));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isOverlayPermission) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SPUtils.getInstance().put("key_floating_button", true);
                    }
                }, 1000);
            } else {
                SPUtils.getInstance().put("key_floating_button", true);
            }
        }
        // Forwards the resume to the ad SDK with the host activity, then drops the ad row if the
        // user became VIP meanwhile, e.g. after returning from a member page.
        MJAd.onResume(getActivity());
        refreshAdStatus();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments shown and hidden by transactions do not get onResume, so the same VIP check
        // runs when this one becomes visible again.
        if (!isHidden()) {
            refreshAdStatus();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupAdapter() {
        // With no activity, neither the list adapters nor the content manager is created. Later
        // code that touches nativeCPUAdapter checks it for null. Only the content feed needs the
        // network: offline, the header and the other tools still show.
        if (getActivity() == null) {
            return;
        }
        // This adapter fills the tools list nested in the header row, not the outer RecyclerView.
        mAdapter = new GeneralResultListAdapter(getActivity());

        // Creates nativeCPUAdapter and mCpuManager, which loadAd below needs.
        setBaiduNativeNew();

        // Without a connection no page is requested here. A later load-more gesture still calls
        // loadAd with page 2.
        if (NetworkUtils.isConnected()) {
            loadAd(mPageIndex);
        }
    }


    /**
     * Lays out the outer list: position 0 is the header, position 1 is the ad when one is set, and
     * the remaining positions map onto cpuDataList with an offset.
     */
    private class MyAdBdAdapter extends NativeCPUAdapter {

        private MyAdBdAdapter(Activity context, List<IBasicCPUData> list) {
            super(context, list);
        }

        private MJAdView adView;
        private ViewGroup adContainer;

        /**
         * Passing null removes the ad row. notifyDataSetChanged is used because the item count and
         * every feed offset change together.
         */
        void setAd(MJAdView adView) {
            this.adView = adView;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull NativeCPUAdapter.NativeCPUHolder holder, int position) {
            ViewGroup parentView = (ViewGroup) holder.itemView;
            // Rows are built by hand inside a recycled holder, so any views left from the last
            // bind are dropped before new ones are added (a dropped tools list lets go of mAdapter).
            RecyclerView oldList = parentView.findViewById(R.id.general_result_list);
            if (oldList != null) {
                oldList.setAdapter(null);
            }
            parentView.removeAllViews();
            // Builds the header row by hand on each bind, using the fragment's arguments.
            if (holder.getAdapterPosition() == 0) {
                View realBoundView = LayoutInflater.from(mContext).inflate(R.layout.layout_general_result_head, parentView, false);
                // -1 is the no-color sentinel. The icon check below uses the same sentinel.
                if (headColor != -1) {
                    realBoundView.setBackgroundColor(headColor);
                }
                if (leftIconRes != -1) {
                    ImageView headView = realBoundView.findViewById(R.id.general_result_icon);
                    headView.setImageResource(leftIconRes);
                }
                // The common text is drawn in white and the special text in a highlight color. For
                // "Cleaned " plus "120MB", characters 0–8 are white and 8–13 are highlighted. With
                // an empty description the white span has zero length.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                String mDescription = GeneralResultFragment.this.mDescription != null ? GeneralResultFragment.this.mDescription : "";//公共文字
                String mDescription1_special = GeneralResultFragment.this.mDescription1_special != null ? GeneralResultFragment.this.mDescription1_special : "";//特殊文字
                builder.append(mDescription);
                builder.append(mDescription1_special);
                ForegroundColorSpan span1 = new ForegroundColorSpan(Color.WHITE);
                builder.setSpan(span1, 0, mDescription.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                span1 = new ForegroundColorSpan(Color.parseColor("#FFDC60"));
                builder.setSpan(span1, mDescription.length(), builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


                TextView tvDesc = realBoundView.findViewById(R.id.tv_general_result_desc);
                tvDesc.setText(builder);

                TextView tvDesc2 = realBoundView.findViewById(R.id.tv_general_result_desc2);//副标题的文字
                // Only an exact "" hides the subtitle. A null value is not equal, so the view
                // stays visible and setText(null) shows empty text.
                if ("".equals(mDescription2)) {
                    tvDesc2.setVisibility(View.GONE);
                } else {
                    tvDesc2.setText(mDescription2);
                }

                ImageView vipBanner = realBoundView.findViewById(R.id.general_result_vip_banner);
                // Default 1 means the banner switch is on when no value has been stored.
                int vipSwitch = (int) SPUtils.getInstance()
                        .getInt("function_switch_vip", 1);//0关闭，1开启(默认值)

                // On market channels the visibility is touched only when the SDK reports a plan;
                // otherwise the banner keeps the visibility set in its layout.
                if (App.get().isMarketChannel()) {//市场渠道，仅在有广告计划时设置显示状态
                    if (MJAd.isHavePlan()) {
                        if (vipSwitch == 1) {
                            vipBanner.setVisibility(AppConfigUtil.isInAdVipState() ? View.GONE : View.VISIBLE);
                        } else {
                            vipBanner.setVisibility(View.GONE);
                        }
                    }
                } else {//非市场渠道内，如果开启vip，就一直显示，否则就一直不显示
                    if (vipSwitch == 1) {
                        vipBanner.setVisibility(AppConfigUtil.isInAdVipState() ? View.GONE : View.VISIBLE);
                    } else {
                        vipBanner.setVisibility(View.GONE);
                    }
                }

                // Compared ignoring case, the tag picks both the banner image and the analytics
                // value "speedup" or "no_ad".
                final boolean isFromNetAccerate = "NetAccelerationActivity".equalsIgnoreCase(mTag);
                vipBanner.setImageResource(isFromNetAccerate ? R.mipmap.results_page_vip : R.mipmap.results_page_vip_btn);
                vipBanner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Default 1. Value 1 opens MemberActivity, 2 opens MemberActivity2, and
                        // any other value opens MemberActivity3.
                        int vipPageSelect = (int) SPUtils.getInstance().getInt("vip_page_select", 1);
                        Intent intent;
                        if (vipPageSelect == 1) {
                            intent = new Intent(getActivity(), MemberActivity.class);
                        } else if (vipPageSelect == 2) {
                            intent = new Intent(getActivity(), MemberActivity2.class);
                        } else {
                            intent = new Intent(getActivity(), MemberActivity3.class);
                        }
                        AnalyticsUtils.log("WiFiKey_vip_result_entrance", "service", isFromNetAccerate ? "speedup" : "no_ad");
                        startActivity(intent);
                    }
                });
                // The tools list lives inside the header row, so mAdapter is attached again each
                // time row 0 is bound.
                RecyclerView resultList = realBoundView.findViewById(R.id.general_result_list);
                resultList.setLayoutManager(new LinearLayoutManager(mContext));
                resultList.setAdapter(mAdapter);
                parentView.addView(realBoundView);
            } else {
                // Row 1 is the ad when one is set; otherwise it is the first feed item.
                if (holder.getAdapterPosition() == 1) {
                    if (adView == null) {
                        // Without an ad, position 1 maps to feed item 0 (1 - 1).
                        super.onBindViewHolder(holder, Math.max(holder.getAdapterPosition() - 1, 0));
                    } else {
                        // The single ad view moves between holders, so the container it was last
                        // shown in is emptied before it is shown in this one.
                        if (adContainer != null) {
                            adContainer.removeAllViews();
                        }
                        adView.show(getActivity(), parentView);

                        adContainer = parentView;
                    }
                } else {
                    // The feed index is the position minus 2 with an ad or minus 1 without. For
                    // example, position 5 gives item 3 with an ad and item 4 without. Math.max
                    // keeps the index from going negative.
                    super.onBindViewHolder(holder, Math.max(holder.getAdapterPosition() - (adView != null ? 2 : 1), 0));
                }
            }

        }

        @Override
        public int getItemCount() {
            // The header, the ad when there is one, then every feed item; with no content the
            // header still shows.
            return 1 + (adView != null ? 1 : 0) + super.getItemCount();
        }
    }

    /**
     * Wires the outer RecyclerView to the inner adapter over cpuDataList, creates the content
     * manager with this fragment as listener, and sets up pull-to-load-more.
     */
    private void setBaiduNativeNew() {
        ActivityCompat.checkSelfPermission(getContext(), "android.permission.READ_PHONE_STATE");
        mBinding.nativeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        nativeCPUAdapter = new MyAdBdAdapter(getActivity(), cpuDataList);
        mBinding.nativeRecyclerView.setAdapter(nativeCPUAdapter);
        mCpuManager = new NativeCPUManager(getActivity(), YOUR_APP_ID, this);
        mBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The footer is told to finish after 2000 ms whatever happens, so a failed or empty
            // page does not leave it spinning. onAdLoaded finishes it sooner when data arrives.
            refreshLayout.finishLoadMore(2000);
            // Pre-increment: the first gesture asks for page 2, since page 1 was requested in
            // setupAdapter.
            loadAd(++mPageIndex);
        });
        mBinding.refreshLayout.setEnableHeaderTranslationContent(false);
    }

    public void loadAd(int pageIndex) {
        // With online_switch stored as anything other than 1 (default 1), nothing is requested and
        // the feed stays empty.
        if (SPUtils.getInstance().getInt("online_switch", 1) == 1) {
            //在调用loadAd函数加载广告之前，可以设置RequestParameter
            CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
            builder.setDownloadAppConfirmPolicy(1);
            //传入终端user id
            String loginVid = com.mivelor.sid.util.SPUtils.getString("login_vid");
            if (TextUtils.isEmpty(loginVid)) {
                String outerId = SPUtils.getInstance().getString("outerId");
                if (TextUtils.isEmpty(outerId)) {
                    // A random UUID has 32 hex characters once its dashes are removed; the first
                    // 16 are kept and saved, so later requests send the same id.
                    outerId = UUID.randomUUID().toString().replace("-", "").substring(0,
                            16);
                    SPUtils.getInstance().put("outerId", outerId);
                }
                builder.setCustomUserId(outerId);
            } else {
                builder.setCustomUserId(loginVid);
            }
            // Parameters must be set on the manager before loadAd so this request carries them.
            mCpuManager.setRequestParameter(builder.build());
            //开发者可以按照实际情况设置超时参数
            mCpuManager.setRequestTimeoutMillis(10000);
            // Results come back asynchronously through onAdLoaded or onAdError.
            mCpuManager.loadAd(pageIndex, mChannelId, true);
            AnalyticsUtils.log("WiFiKey_information_load", "result", "结果页");
        }
    }

    @Override
    public void onAdLoaded(List<IBasicCPUData> list) {
        // A null or empty page is ignored, and the footer is then finished by the 2000 ms delay
        // set in the load-more listener.
        if (list != null && list.size() > 0) {
            AnalyticsUtils.log("WiFiKey_information_load_success", "result", "结果页");
            // Appended, not replaced, so each page extends the feed below what is already shown.
            cpuDataList.addAll(list);
            // A full refresh, because feed rows sit behind the header and optional ad offsets.
            nativeCPUAdapter.notifyDataSetChanged();
            mBinding.refreshLayout.finishLoadMore();
        }

    }

    @Override
    public void onAdError(String s, int i) {
        // Only logged. mPageIndex has already advanced, so the next load-more asks for the
        // following page.
        Log.e(TAG, "onAdError: e=" + s);
    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onAdClick() {

    }

    @Override
    public void onVideoDownloadSuccess() {

    }

    @Override
    public void onVideoDownloadFailed() {

    }

    @Override
    public void onContentImpression() {

    }

    @Override
    public void onContentClick() {

    }

    @Override
    public void onAdStatusChanged(String s) {

    }

    @Override
    public void onDisLikeAdClick(int i, String s) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Asks for exemption from battery optimizations at most once. It skips when the app is already
     * exempt, when the stored flag says it already asked, or when there is no activity. The flag
     * is stored right after asking, whatever the user answers.
     */
    private void requireBatteryIgnoreOptions() {
        if (DeviceUtils.isIgnoreBatteryOptions(App.getContext())) {
            LogUtils.iTag(TAG, "requireBatteryIgnoreOptions isIgnored");
            return;
        }
        if (SPUtils.getInstance().getBoolean("acquire_battery_ignore", false)) {
            LogUtils.iTag(TAG, "requireBatteryIgnoreOptions isAcquired");
            return;
        }
        if (getActivity() == null) {
            LogUtils.iTag(TAG, "requireBatteryIgnoreOptions activity == null");
            return;
        }
        DeviceUtils.requireBatteryIgnoreOptions(App.getContext());
        SPUtils.getInstance().put("acquire_battery_ignore", true);
    }

    /**
     * Removes the first tools entry only when its type is 2, then tells mAdapter that position 0
     * was removed so the nested list animates the change.
     */
    public void removeAd() {
        if (isAdded()) {
            if (mData.size() > 0 && (mData.get(ADINDEX).getType() == 2)) {
                mData.remove(ADINDEX);
                mAdapter.notifyItemRemoved(ADINDEX);
            }
        }
    }

}
