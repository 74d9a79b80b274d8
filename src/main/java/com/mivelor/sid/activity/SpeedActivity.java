package com.mivelor.sid.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dorrito.analytics.AnalyticsUtils;
import com.dorrito.analytics.UmengClickPointConstants3;
import com.dorrito.sdwifi.R;
import com.mivelor.sid.base.BaseActivity;
import com.sdk.clean.utils.ConvertUtils;
import com.tools.speedlib.listener.DelayListener;
import com.tools.speedlib.views.DiskView;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The speed test against the app's backend (api_base_url, endpoint speed/download?bytes=N, which
 * answers N bytes): first the delay, the average time of DELAY_ROUNDS empty requests, then the
 * download speed of DOWNLOAD_BYTES. Both are shown on the dial (DiskView: the value as its text,
 * the speed as the pointer) and as text below it, then the result line; a failed request ends the
 * test with a message.
 * <p>
 * Extra "ref": the page it was opened from (missing when the tools tab opens it).
 */
public class SpeedActivity extends BaseActivity {

    public static final String TAG = "SpeedActivity";

    private static final int DELAY_ROUNDS = 3;
    private static final long DOWNLOAD_BYTES = 8_000_000;
    /** On a slow network the download stops after this time, with what it got so far. */
    private static final long MAX_DOWNLOAD_NS = TimeUnit.SECONDS.toNanos(8);
    /** How often the dial's text follows the download. */
    private static final long PROGRESS_NS = TimeUnit.MILLISECONDS.toNanos(300);
    /** The speed at the pointer's full turn: 100 Mbit/s. */
    private static final double FULL_SCALE_BYTES_PER_S = 12_500_000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OkHttpClient mClient;
    private DiskView mDisk;
    private TextView mTvDelay;
    private TextView mTvDownload;
    private TextView mTvResult;
    /** Set when the screen goes: the worker stops and posts nothing more. */
    private volatile boolean mStopped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.speed_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.speed_title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        mDisk = findViewById(R.id.speed_disk);
        mTvDelay = findViewById(R.id.tv_speed_delay);
        mTvDownload = findViewById(R.id.tv_speed_download);
        mTvResult = findViewById(R.id.tv_speed_result);

        mDisk.setTv_title(getString(R.string.speed_delay_label));
        mTvDelay.setText(getString(R.string.speed_delay, getString(R.string.speed_none)));
        mTvDownload.setText(getString(R.string.speed_download, getString(R.string.speed_none)));
        mTvResult.setText(R.string.speed_delay_testing);
        AnalyticsUtils.form2Ref(UmengClickPointConstants3.WIFIKEY_WIFI_MEASURE_SPEED_ING_PAGE,
                getIntent().getStringExtra("ref"));
        AnalyticsUtils.log3(UmengClickPointConstants3.WIFIKEY_TOOLS_WIFI_MEASURE_SPEED_ING);

        mClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .build();
        String url = getString(R.string.api_base_url) + "speed/download?bytes=";
        new Thread(() -> measure(url), TAG).start();
    }

    @Override
    protected void onDestroy() {
        mStopped = true;
        mClient.dispatcher().cancelAll();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** On the worker thread: the delay, then the download. */
    private void measure(String url) {
        try {
            measureDelay(url + 0, (text, isFinish) -> post(() -> showDelay(text, isFinish)));
            post(() -> {
                mDisk.setTv_title(getString(R.string.speed_download_label));
                mDisk.setTv_desc(getString(R.string.speed_none));
                mTvResult.setText(R.string.speed_download_testing);
            });
            long bytesPerS = measureDownload(url + DOWNLOAD_BYTES);
            post(() -> showResult(bytesPerS));
        } catch (IOException e) {
            Log.w(TAG, "speed test failed", e);
            post(this::showFailure);
        }
    }

    /** Times DELAY_ROUNDS requests of url; the listener gets each time, then their average (isFinish). */
    private void measureDelay(String url, DelayListener listener) throws IOException {
        long totalNs = 0;
        for (int i = 0; i < DELAY_ROUNDS && !mStopped; i++) {
            long start = System.nanoTime();
            try (Response response = get(url)) {
                response.body().bytes();
            }
            long ns = System.nanoTime() - start;
            totalNs += ns;
            listener.succ(getString(R.string.speed_delay_ms, TimeUnit.NANOSECONDS.toMillis(ns)), false);
        }
        listener.succ(getString(R.string.speed_delay_ms,
                Math.round(totalNs / (DELAY_ROUNDS * 1_000_000.0))), true);
    }

    /** Reads url to its end (or for MAX_DOWNLOAD_NS); the bytes per second, timed from the answer's start. */
    private long measureDownload(String url) throws IOException {
        try (Response response = get(url)) {
            InputStream in = response.body().byteStream();
            byte[] buffer = new byte[64 * 1024];
            long start = System.nanoTime();
            long shown = start;
            long read = 0;
            int n;
            while (!mStopped && (n = in.read(buffer)) != -1) {
                read += n;
                long now = System.nanoTime();
                if (now - start >= MAX_DOWNLOAD_NS) {
                    break;
                }
                if (now - shown >= PROGRESS_NS) {
                    shown = now;
                    String speed = speedText(perSecond(read, now - start));
                    post(() -> mDisk.setTv_desc(speed));
                }
            }
            return perSecond(read, System.nanoTime() - start);
        }
    }

    private Response get(String url) throws IOException {
        Response response = mClient.newCall(new Request.Builder().url(url).build()).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code());
        }
        return response;
    }

    private static long perSecond(long bytes, long ns) {
        return Math.round(bytes * 1e9 / Math.max(ns, 1));
    }

    private static String speedText(long bytesPerS) {
        return ConvertUtils.byte2MemorySizeWithUnit(bytesPerS) + "/s";
    }

    private void post(Runnable step) {
        mHandler.post(() -> {
            if (!mStopped) {
                step.run();
            }
        });
    }

    private void showDelay(String delay, boolean isFinish) {
        mDisk.setTv_desc(delay);
        if (isFinish) {
            mTvDelay.setText(getString(R.string.speed_delay, delay));
        }
    }

    private void showResult(long bytesPerS) {
        String speed = speedText(bytesPerS);
        mDisk.setTv_desc(speed);
        // The pointer turns about a point of its own size: the answer can come before the dial's
        // first layout, so it turns once the dial is on screen.
        mDisk.post(() -> mDisk.ivRotate(bytesPerS * 100 / FULL_SCALE_BYTES_PER_S));
        mTvDownload.setText(getString(R.string.speed_download, speed));
        mTvResult.setText(R.string.speed_done);
        AnalyticsUtils.log3(UmengClickPointConstants3.WIFIKEY_TOOLS_WIFI_MEASURE_SPEED_COMPLETE);
    }

    private void showFailure() {
        mDisk.setTv_title(getString(R.string.speed_failed));
        mDisk.setTv_desc(getString(R.string.speed_none));
        mTvResult.setText(R.string.speed_failed_desc);
    }
}
