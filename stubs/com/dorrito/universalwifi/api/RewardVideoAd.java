package com.dorrito.universalwifi.api;

import android.app.Activity;
import android.content.Context;

import stubs.AdPlaceholder;
import stubs.StandIns;

/**
 * Stand-in for the BD (Baidu Mobads, repackaged) SDK, not served: a reward video ad. load()
 * answers on the main looper: onAdFailed("no fill") for an ad place id that starts with "fail",
 * else onAdLoaded and then (next turn) onVideoDownloadSuccess. show() (after the load, with an
 * Activity context) puts a placeholder with a "×" over the activity's content: onAdShow when it is
 * on screen, onAdClick on a click on it, and "×" gives playCompletion (the reward) then
 * onAdClose(1f). Shows once.
 */
public class RewardVideoAd {

    private final Context context;
    private final String adPlaceId;
    private final RewardVideoAdListener listener;
    private boolean loaded;
    private boolean used;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        StandIns.answer(adPlaceId, () -> listener.onAdFailed(StandIns.NO_FILL_MSG), () -> {
            loaded = true;
            listener.onAdLoaded();
            StandIns.post(listener::onVideoDownloadSuccess);
        });
    }

    public boolean isReady() {
        return loaded && !used;
    }

    public void show() {
        if (!isReady() || !(context instanceof Activity)) {
            return;
        }
        used = StandIns.showVideo((Activity) context, AdPlaceholder.BD, () -> listener.onAdClick(), () -> {
            listener.playCompletion();
            listener.onAdClose(1f);
        }, () -> listener.onAdShow());
    }

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdSkip(float playScale);

        void onAdLoaded();
    }
}
