package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.StandIn;

import stubs.StandIns;

/**
 * Stand-in for the GDT SDK (com.qq.e, not served): self-render ads. {@link #loadData(int)} calls
 * onADLoaded with that many ads (1 to 10), or onNoAD for a "fail…" slot id, later on the main
 * looper. The video settings are kept and not used.
 */
public class NativeUnifiedAD {
    private final String posId;
    private final NativeADUnifiedListener listener;
    private int videoPlayPolicy;
    private int minVideoDuration;
    private int maxVideoDuration;
    private int videoADContainerRender;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoPlayPolicy(int policy) {
        videoPlayPolicy = policy;
    }

    public void setMinVideoDuration(int seconds) {
        minVideoDuration = seconds;
    }

    public void setMaxVideoDuration(int seconds) {
        maxVideoDuration = seconds;
    }

    public void setVideoADContainerRender(int render) {
        videoADContainerRender = render;
    }

    public void loadData(int count) {
        StandIns.answer(posId, () -> listener.onNoAD(StandIn.noFill()),
                () -> listener.onADLoaded(StandIns.list(Math.max(1, Math.min(count, 10)), i -> new Data())));
    }

    private static final class Data implements NativeUnifiedADData {
        @Override
        public void destroy() {
        }
    }
}
