package com.qq.e.ads.rewardvideo2;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.StandIn;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import stubs.AdPlaceholder;
import stubs.StandIns;

/**
 * Stand-in for the GDT SDK (com.qq.e, not served): reward video. {@link #loadAD()} calls, later
 * on the main looper, onAdLoaded then onVideoCached, or onError for a "fail…" slot id.
 * {@link #showAD(Activity)} (once, after loading) puts a placeholder page over the activity's
 * content, then onShow and onExpose; a tap calls onClick; its "Close" button removes the page and
 * calls onVideoComplete, onReward({"transId": …}) and onClose.
 */
public class ExpressRewardVideoAD {
    private final String posId;
    private final ExpressRewardVideoAdListener listener;
    private boolean loaded;
    private boolean shown;

    public ExpressRewardVideoAD(Context context, String posId, ExpressRewardVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        StandIns.answer(posId, () -> listener.onError(StandIn.noFill()), () -> {
            loaded = true;
            listener.onAdLoaded();
            listener.onVideoCached();
        });
    }

    public void showAD(Activity activity) {
        if (!loaded || shown || activity == null) {
            return;
        }
        shown = true;
        StandIns.showPage(activity, AdPlaceholder.GDT, () -> listener.onClick(), this::close);
        StandIns.post(() -> {
            listener.onShow();
            listener.onExpose();
        });
    }

    private void close() {
        listener.onVideoComplete();
        Map<String, Object> extra = new HashMap<>();
        extra.put("transId", UUID.randomUUID().toString());
        listener.onReward(extra);
        listener.onClose();
    }
}
