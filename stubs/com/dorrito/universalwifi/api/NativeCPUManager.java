package com.dorrito.universalwifi.api;

import android.content.Context;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubs.StandIns;

/**
 * Stand-in for the BD (Baidu Mobads, repackaged) SDK, not served: the content feed. loadAd(page,
 * channelId, showAd) answers on the main looper through the CPUAdListener: for an app id that
 * starts with "fail", onAdError("no fill", 5004); otherwise onAdLoaded with one page of
 * page-size (default 10) "news" items made from the request — title "Channel <id> · item <n> of
 * page <p>", author "Channel <id>", no images (empty lists, empty URLs), no network fetch.
 * onImpression on an item calls onContentImpression (once per item); handleClick calls
 * onContentClick and opens nothing.
 */
public class NativeCPUManager {

    public static final int DEFAULT_PAGE_SIZE = 10;
    /** The error code for an app id that starts with "fail". */
    private static final int NO_FILL_CODE = 5004;

    private final String appsid;
    private final CPUAdListener listener;
    private CPUAdRequest request;
    private int pageSize = DEFAULT_PAGE_SIZE;
    private int timeoutMillis;

    public NativeCPUManager(Context context, String appsid, CPUAdListener listener) {
        this.appsid = appsid;
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    public void setRequestTimeoutMillis(int millis) {
        timeoutMillis = millis;
    }

    /** Items per page, kept to 1..20. */
    public void setPageSize(int size) {
        pageSize = Math.max(1, Math.min(20, size));
    }

    /** @param showAd whether ads may be mixed in; the stand-in mixes in none */
    public void loadAd(final int page, final int channelId, boolean showAd) {
        final int size = pageSize;
        final String userId = request != null ? request.getCustomUserId() : null;
        final long now = System.currentTimeMillis();
        StandIns.answer(appsid, () -> listener.onAdError(StandIns.NO_FILL_MSG, NO_FILL_CODE), () -> {
            List<IBasicCPUData> items = StandIns.list(size,
                    i -> new Item(listener, channelId, page, i + 1, userId, now - (i + 1) * 60_000L));
            listener.onAdLoaded(items);
        });
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String message, int code);

        void onAdImpression();

        void onAdClick();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onContentImpression();

        void onContentClick();

        void onAdStatusChanged(String status);

        void onDisLikeAdClick(int position, String reason);
    }

    /** One stand-in "news" item. */
    private static final class Item implements IBasicCPUData {
        private final CPUAdListener listener;
        private final int channelId;
        private final int page;
        private final int n;
        private final String userId;
        private final long time;
        private boolean impressed;

        Item(CPUAdListener listener, int channelId, int page, int n, String userId, long time) {
            this.listener = listener;
            this.channelId = channelId;
            this.page = page;
            this.n = n;
            this.userId = userId;
            this.time = time;
        }

        @Override
        public String getType() {
            return "news";
        }

        @Override
        public String getTitle() {
            return "Channel " + channelId + " · item " + n + " of page " + page;
        }

        @Override
        public String getDesc() {
            return "Stand-in news item " + n + " of page " + page + " for channel " + channelId
                    + (userId != null ? ", user " + userId : "");
        }

        @Override
        public String getAuthor() {
            return "Channel " + channelId;
        }

        @Override
        public String getBrandName() {
            return "";
        }

        @Override
        public String getUpdateTime() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(time));
        }

        @Override
        public int getPlayCounts() {
            return 0;
        }

        @Override
        public List<String> getImageUrls() {
            return Collections.emptyList();
        }

        @Override
        public List<String> getSmallImageUrls() {
            return Collections.emptyList();
        }

        @Override
        public String getThumbUrl() {
            return "";
        }

        @Override
        public String getVUrl() {
            return "";
        }

        @Override
        public boolean isNeedDownloadApp() {
            return false;
        }

        @Override
        public int getDownloadStatus() {
            return -1;
        }

        @Override
        public void onImpression(View view) {
            if (!impressed) {
                impressed = true;
                listener.onContentImpression();
            }
        }

        @Override
        public void handleClick(View view) {
            listener.onContentClick();
        }

        @Override
        public String toString() {
            return getTitle();
        }
    }
}
