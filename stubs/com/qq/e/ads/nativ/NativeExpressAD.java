package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.StandIn;
import com.qq.e.comm.util.AdError;

import java.util.List;

import stubs.StandIns;

/**
 * Stand-in for the GDT SDK (com.qq.e, not served): template feed ads. {@link #loadAD(int)}
 * calls onADLoaded with that many views (1 to 10), or onNoAD for a "fail…" slot id, later on the
 * main looper. See {@link NativeExpressADView} for the rest.
 */
public class NativeExpressAD {
    private final Context context;
    private final String posId;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD(int count) {
        int n = Math.max(1, Math.min(count, 10));
        StandIns.answer(posId, () -> listener.onNoAD(StandIn.noFill()), () -> listener.onADLoaded(
                StandIns.list(n, i -> new NativeExpressADView(context, listener, "GDT ad " + (i + 1)))));
    }

    public interface NativeExpressADListener {
        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> views);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onADOpenOverlay(NativeExpressADView view);

        void onADCloseOverlay(NativeExpressADView view);
    }
}
