/*
 * Supplies news channels and paged feed items through RemoteDataSource callbacks. Channels come
 * from a bundled JSON asset, parsed off the main thread. Feed items come from one NativeCPUManager
 * per channel, created on first use and kept with its listener in cpuManagerSparseArray.
 * getNewsList writes the channel's page into currentPageNo, which every listener shares, rebinds
 * the listener's callback and then starts the load. The listener builds NewsSummary ids that carry
 * the page number, which getPageNo reads back for the next request, and release cancels the Rx
 * subscriptions and retry timers held in disposables.
 */
package com.mivelor.sid.main.news.data;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import com.mivelor.sid.App;
import com.library.common.io.AssetsUtils;
import com.bribevex.news.feed.bean.Category;
import com.bribevex.news.feed.bean.NewsSummary;
import com.bribevex.news.feed.config.RemoteDataSource;
import com.bribevex.news.feed.utils.ErrnoException;
import com.dorrito.universalwifi.api.IBasicCPUData;
import com.dorrito.universalwifi.api.NativeCPUManager;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class BdNativeFeeds implements RemoteDataSource {
    public static final String TAG = "BdNativeFeeds";
    /**
     * Separator in generated news ids such as "1f2e3d4c###3": getNewsId writes it and getPageNo
     * splits on it.
     */
    private static final String NEWS_ID_PAGE_SPLIT_SYMBOL = "###";
    private static final String CONTENT_TYPE_NEWS = "news";
    private static final String CONTENT_TYPE_IMAGE = "image";
    private static final String CONTENT_TYPE_VIDEO = "video";
    private static final String CONTENT_TYPE_AD = "ad";
    private static final String BAIDU_APP_ID = "xxxxx";
    private static final int SDK_AD_POSITION = 2;
    /**
     * Guards the lookup-then-create in getCpuBean so two callers for the same channel cannot each
     * build a manager.
     */
    private final Object sLock = new Object();
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Manager and listener pair per channel id; entries are never removed, so a channel keeps its
     * first manager.
     */
    private SparseArray<CpuBean> cpuManagerSparseArray = new SparseArray<>();
    /**
     * Last requested page per channel id; the same instance is handed to every listener, which
     * reads it when building news ids.
     */
    private SparseIntArray currentPageNo = new SparseIntArray();

    @Override
    public void getNewsChannels(final Callback<List<Category>> callback) {
        // Parsing runs on the io scheduler and results arrive on the main thread; malformed JSON
        // or an entry lacking "name" or "id" ends in onError.
        Single.<List<Category>>create(emitter -> {
            String content = AssetsUtils.getContext("channels1.json");
            JSONArray jsonArray = new JSONArray(content);
            List<Category> categories = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Category category = new Category();
                category.setName(jsonObject.getString("name"));
                category.setId(jsonObject.getInt("id"));
                categories.add(category);
            }
            emitter.onSuccess(categories);

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<Category>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so that release can dispose this subscription before the
                        // callback fires.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(List<Category> config) {
                        callback.onSuccess(config);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The cause is only printed; callers always receive ERROR_UNKNOWN with a
                        // fixed message.
                        callback.onError(new ErrnoException(ErrnoException.ERROR_UNKNOWN, "get channel config error"));
                    }
                });
    }


    @Override
    public void getNewsList(int channelId, String lastNewsId, int pageSize, final Callback<List<NewsSummary>> callback) {
        int pageNo = getPageNo(lastNewsId);
        // Must come before loadAd, because getNewsId reads this entry and throws if it is still 0.
        currentPageNo.put(channelId, pageNo);
        // pageSize takes effect only when the channel's manager is first built; later calls with a
        // different size keep the original.
        CpuBean cpuBean = getCpuBean(channelId, pageSize, currentPageNo);
        // One listener serves each channel, so results arriving after this point go to the newest
        // caller's callback.
        cpuBean.nativeContentListener.updateCallback(callback);
        Log.i(TAG, "load data " + " channel id " + " :" + channelId + " , " + "lastNewsId: "
                + lastNewsId + ", " + "pageNo" + ": " + pageNo + " , " + "pageSize: " + pageSize);
        //记录加载时间，并设置出错后延迟1秒重新请求的任务
        cpuBean.nativeContentListener.updateLoadTime(System.currentTimeMillis(),
                () -> setTimer(1000, () -> cpuBean.manager.loadAd(pageNo, channelId, false)));
        // The timestamp set just above lets onAdError tell a failure within 10 ms from a later
        // one. The retry it schedules runs 1000 ms later and leaves the timestamp unchanged, so a
        // load is retried at most once.
        cpuBean.manager.loadAd(pageNo, channelId, false);

    }

    @Override
    public void release() {
        // Cancels pending channel parsing and retry timers; cached managers and listeners stay in
        // cpuManagerSparseArray.
        disposables.clear();
    }


    private CpuBean getCpuBean(int channelId, int pageSize, SparseIntArray currentPageNo) {
        synchronized (sLock) {
            CpuBean bean = cpuManagerSparseArray.get(channelId);
            if (bean == null) {
                NativeContentListenerImpl cpuListener = new NativeContentListenerImpl(channelId, currentPageNo);
                NativeCPUManager manager =
                        new NativeCPUManager(App.getContext(), BAIDU_APP_ID, cpuListener);
                manager.setPageSize(pageSize);
                bean = new CpuBean(manager, cpuListener);
                cpuManagerSparseArray.put(channelId, bean);
            }

            return bean;
        }
    }


    /**
     * Reverses getNewsId: "1f2e3d4c###3" splits into ["1f2e3d4c", "3"] and gives 4. An id without
     * the separator, or with nothing after it, restarts at page 1. A non-numeric page part makes
     * parseInt throw NumberFormatException out of getNewsList.
     */
    private int getPageNo(String lastNewsId) {
        //newsId 为空或为"0"时返回第1页
        if (!TextUtils.isEmpty(lastNewsId) && !"0".equals(lastNewsId)) {
            if (!lastNewsId.contains(NEWS_ID_PAGE_SPLIT_SYMBOL)) {
                return 1;
            }
            String[] strings = lastNewsId.split(NEWS_ID_PAGE_SPLIT_SYMBOL);
            if (strings.length < 2) {
                return 1;
            }
            //需要传入的参数应该是上次分页的页号+1;
            return Integer.parseInt(strings[1]) + 1;

        }
        return 1;

    }


    static class CpuBean {
        public final NativeCPUManager manager;
        final NativeContentListenerImpl nativeContentListener;

        CpuBean(NativeCPUManager manager, NativeContentListenerImpl nativeContentListener) {
            this.manager = manager;
            this.nativeContentListener = nativeContentListener;
        }

    }

    /**
     * Receives one channel's results and forwards them to the callback set last. Only load and
     * error events are acted on; the other events do nothing.
     */
    static class NativeContentListenerImpl implements NativeCPUManager.CPUAdListener {

        private int channelId;
        private Callback<List<NewsSummary>> callback;
        private SparseIntArray currentPageNoArray;
        private long lastLoadTime;
        private Runnable shakeTask;


        NativeContentListenerImpl(int channelId, SparseIntArray currentPageNoArray) {
            this.channelId = channelId;
            this.currentPageNoArray = currentPageNoArray;
        }

        void updateCallback(Callback<List<NewsSummary>> callback) {
            this.callback = callback;
        }

        void updateLoadTime(long lastLoadTime, Runnable shakeTask) {
            this.lastLoadTime = lastLoadTime;
            this.shakeTask = shakeTask;
        }


        @Override
        public void onAdLoaded(List<IBasicCPUData> ads) {
            Log.i(TAG, "onAdLoaded: " + Thread.currentThread().getName());

            // An empty result is reported as ERROR_DATA_EMPTY rather than as an empty success
            // list.
            if (ads.isEmpty()) {
                callback.onError(new ErrnoException(ErrnoException.ERROR_DATA_EMPTY, "data empty"));
                return;
            }
            List<NewsSummary> newsSummaries = new ArrayList<>();
            for (IBasicCPUData ad : ads) {
                NewsSummary newsSummary = new NewsSummary();
                newsSummary.setTime(ad.getUpdateTime());
                newsSummary.setTitle(ad.getTitle());
                String type = ad.getType();
                List<String> images = getImages(type, ad);
                newsSummary.setSummaryImages(images);
                newsSummary.setAuthor(ad.getAuthor());
                newsSummary.setSummary(ad.getDesc());

                newsSummary.setNewsId(getNewsId());
                newsSummary.setCategoryId(channelId);
                newsSummary.setClickAction(getClickAction());

                newsSummary.setStyle(getStyle(type, images));
                // The raw item is kept as extra data, and the type separates ad items (NATVIE_SDK)
                // from content items (BD_FEEDS).
                newsSummary.setExtraData(ad);
                newsSummary.setType(TextUtils.equals(CONTENT_TYPE_AD, type) ? NewsType.NATVIE_SDK :
                        NewsType.BD_FEEDS);
                Log.i(TAG, "onAdLoaded newsId: " + newsSummary.getNewsId() + " extra : " +
                        ad.getVUrl());
                String tag = TextUtils.equals(CONTENT_TYPE_AD, type) ? "广告" : "";
                newsSummary.setTags(tag);
                newsSummaries.add(newsSummary);
            }

            callback.onSuccess(newsSummaries);
        }


        private String getClickAction() {
            String clickAction = "h5";
            return clickAction;
        }

        /**
         * Video and image items use their single thumbnail; ads use the full image list, and other
         * types use the small-image list, which may be null or empty.
         */
        private List<String> getImages(String type, IBasicCPUData ad) {
            List<String> images;

            if (TextUtils.equals(CONTENT_TYPE_VIDEO, type) || TextUtils.equals(CONTENT_TYPE_IMAGE,
                    type)) {
                images = Collections.singletonList(ad.getThumbUrl());
            } else if (TextUtils.equals(CONTENT_TYPE_AD, type)) {
                images = ad.getImageUrls();
            } else {
                images = ad.getSmallImageUrls();
            }
            return images;
        }


        /**
         * Video and image types map directly. Other types are chosen by image count, e.g. an ad
         * with 4 URLs gives "ttext_b3imgs", 5 or more give "grid", 1 or 2 give "ltext_rimg" and
         * none gives "text".
         */
        private String getStyle(String type, List<String> images) {
            String style;
            if (TextUtils.equals(type, CONTENT_TYPE_VIDEO)) {
                style = "video";
            } else if (TextUtils.equals(type, CONTENT_TYPE_IMAGE)) {
                style = "ttext_bimg";
            } else if (images == null || images.isEmpty()) {
                style = "text";
            } else {
                if (images.size() < 3) {
                    style = "ltext_rimg";
                } else if (images.size() < 5) {
                    style = "ttext_b3imgs";
                } else {
                    style = "grid";
                }
            }

            return style;
        }


        /**
         * Builds the first 8 UUID characters plus "###" plus the page. SparseIntArray returns 0
         * for a channel with no recorded page, which makes this throw IllegalArgumentException.
         */
        private String getNewsId() {
            int currentPageNo = currentPageNoArray.get(channelId);
            if (currentPageNo == 0) {
                throw new IllegalArgumentException("currentPageNo == 0");
            }
            String suffix = UUID.randomUUID().toString();
            return suffix.substring(0, 8) + NEWS_ID_PAGE_SPLIT_SYMBOL + currentPageNo;
        }

        @Override
        public void onAdError(String message, int code) {
            Log.i(TAG, "onAdError s: " + message + " , code : " + code);
            //加载后 10ms 内报错时重新请求
            if (System.currentTimeMillis() - lastLoadTime < 10) {
                Log.i(TAG, "onAdError: error time  < 10ms and retry");
                shakeTask.run();
                return;
            }
            callback.onError(new ErrnoException(ErrnoException.ERROR_UNKNOWN,message));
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
        public void onAdStatusChanged(String s) {

        }

        @Override
        public void onDisLikeAdClick(int i, String s) {

        }

        @Override
        public void onVideoDownloadFailed() {

        }

        @Override
        public void onVideoDownloadSuccess() {

        }
    }


    /**
     * Runs task on the main thread after millis; the timer's disposable joins disposables, so
     * release cancels a pending retry.
     */
    private void setTimer(int millis, @NonNull Runnable task) {

        Completable.timer(millis, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override public void onComplete() {
                        task.run();
                    }

                    @Override public void onError(Throwable e) {

                    }
                });
    }


}
