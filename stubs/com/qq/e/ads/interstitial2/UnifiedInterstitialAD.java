package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.StandIn;

import stubs.AdPlaceholder;
import stubs.StandIns;

/**
 * Stand-in for the GDT SDK (com.qq.e, not served): interstitial and full-screen video ads.
 * <ul>
 * <li>{@link #loadAD()}: later on the main looper onADReceive (an image ad, pattern type 1), or
 * onNoAD for a "fail…" slot id. {@link #loadFullScreenAD()}: onADReceive then onVideoCached (a
 * video ad, pattern type 2).</li>
 * <li>{@link #show()} / {@link #showFullScreenAD(Activity)} (once, after a receive): a placeholder
 * page over the activity's content, then onADOpened, onADExposure and, for the video, the media
 * listener's onVideoInit, onVideoReady(15000), onVideoStart. A tap calls onADClicked; its "Close"
 * button removes the page and calls (video: onVideoComplete, then) onADClosed.</li>
 * </ul>
 * The video settings are kept and not used.
 */
public class UnifiedInterstitialAD {
    /** GDT's pattern types: 1 image with text, 2 video. */
    private static final int PATTERN_IMAGE = 1;
    private static final int PATTERN_VIDEO = 2;

    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private VideoOption videoOption;
    private int minVideoDuration;
    private int maxVideoDuration;
    private int videoPlayPolicy;
    private boolean video;
    private boolean loaded;
    private boolean shown;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
        videoOption = option;
    }

    public void setMinVideoDuration(int seconds) {
        minVideoDuration = seconds;
    }

    public void setMaxVideoDuration(int seconds) {
        maxVideoDuration = seconds;
    }

    public void setVideoPlayPolicy(int policy) {
        videoPlayPolicy = policy;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
        mediaListener = listener;
    }

    public void loadAD() {
        load(false);
    }

    public void loadFullScreenAD() {
        load(true);
    }

    public int getAdPatternType() {
        return video ? PATTERN_VIDEO : PATTERN_IMAGE;
    }

    public void show() {
        showIn(activity);
    }

    public void showFullScreenAD(Activity activity) {
        showIn(activity);
    }

    private void load(boolean asVideo) {
        video = asVideo;
        StandIns.answer(posId, () -> listener.onNoAD(StandIn.noFill()), () -> {
            loaded = true;
            listener.onADReceive();
            if (video) {
                listener.onVideoCached();
            }
        });
    }

    private void showIn(Activity target) {
        if (!loaded || shown || target == null) {
            return;
        }
        shown = true;
        StandIns.showPage(target, AdPlaceholder.GDT, () -> listener.onADClicked(), this::close);
        StandIns.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            if (video && mediaListener != null) {
                mediaListener.onVideoInit();
                mediaListener.onVideoReady(15000);
                mediaListener.onVideoStart();
            }
        });
    }

    private void close() {
        if (video && mediaListener != null) {
            mediaListener.onVideoComplete();
        }
        listener.onADClosed();
    }
}
