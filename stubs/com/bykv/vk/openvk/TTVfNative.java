package com.bykv.vk.openvk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the TT (Pangle "Vf") SDK, not served: the loaders. Each load answers later on the
 * main looper through the listener it was given: a code id that starts with "fail" gives
 * onError(20001, "no fill"); any other gives placeholder ads (slot ad count, kept to 1..3).
 * No network.
 */
public class TTVfNative {

    private final Context context;

    TTVfNative(Context context) {
        this.context = context;
    }

    private static int count(VfSlot slot) {
        return Math.max(1, Math.min(3, slot.getAdCount()));
    }

    /** Native (custom-render) ads; native ad type 2 (interstitial) answers onDrawVfLoad, others onNativeVnLoad. */
    public void loadNativeVn(final VfSlot slot, final NtVfListener listener) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.fails(slot.getCodeId())) {
                    listener.onError(StandIn.NO_FILL_CODE, StandIn.NO_FILL_MSG);
                    return;
                }
                List<TTNtObject> list = new ArrayList<>();
                for (int i = 0; i < count(slot); i++) {
                    list.add(new TTNtObject(context, slot));
                }
                if (slot.getNativeAdType() == 2) {
                    listener.onDrawVfLoad(list);
                } else {
                    listener.onNativeVnLoad(list);
                }
            }
        });
    }

    public void loadBnExpressVb(VfSlot slot, NtExpressVfListener listener) {
        loadExpress(slot, listener);
    }

    public void loadExpressDrawVf(VfSlot slot, NtExpressVfListener listener) {
        loadExpress(slot, listener);
    }

    public void loadNtExpressVn(VfSlot slot, NtExpressVfListener listener) {
        loadExpress(slot, listener);
    }

    public void loadItExpressVi(VfSlot slot, NtExpressVfListener listener) {
        loadExpress(slot, listener);
    }

    private void loadExpress(final VfSlot slot, final NtExpressVfListener listener) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.fails(slot.getCodeId())) {
                    listener.onError(StandIn.NO_FILL_CODE, StandIn.NO_FILL_MSG);
                    return;
                }
                List<TTNtExpressObject> list = new ArrayList<>();
                for (int i = 0; i < count(slot); i++) {
                    list.add(new TTNtExpressObject(context, slot));
                }
                listener.onNtExpressVnLoad(list);
            }
        });
    }

    public void loadDrawVfList(final VfSlot slot, final DrawVfListListener listener) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.fails(slot.getCodeId())) {
                    listener.onError(StandIn.NO_FILL_CODE, StandIn.NO_FILL_MSG);
                    return;
                }
                List<TTDrawVfObject> list = new ArrayList<>();
                for (int i = 0; i < count(slot); i++) {
                    list.add(new TTDrawVfObject(context, slot));
                }
                listener.onDrawFeedAdLoad(list);
            }
        });
    }

    public void loadVfList(final VfSlot slot, final VfListListener listener) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.fails(slot.getCodeId())) {
                    listener.onError(StandIn.NO_FILL_CODE, StandIn.NO_FILL_MSG);
                    return;
                }
                List<TTVfObject> list = new ArrayList<>();
                for (int i = 0; i < count(slot); i++) {
                    list.add(new TTVfObject(context, slot));
                }
                listener.onVfListLoad(list);
            }
        });
    }

    /** Splash; the timeout is not used (the stand-in never times out). */
    public void loadSphVs(final VfSlot slot, final SphVfListener listener, int timeoutMillis) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.fails(slot.getCodeId())) {
                    listener.onError(StandIn.NO_FILL_CODE, StandIn.NO_FILL_MSG);
                    return;
                }
                listener.onSphVsLoad(new TTSphObject(context, slot));
            }
        });
    }

    /** Full-screen video: onFullVideoVsLoad, then (next turn) onFullVideoCached. */
    public void loadFullVideoVs(final VfSlot slot, final FullScreenVideoAdListener listener) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.fails(slot.getCodeId())) {
                    listener.onError(StandIn.NO_FILL_CODE, StandIn.NO_FILL_MSG);
                    return;
                }
                listener.onFullVideoVsLoad(new TTFullVideoObject(slot));
                StandIn.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFullVideoCached();
                    }
                });
            }
        });
    }

    /** Reward video: onRdVideoVrLoad, then (next turn) onRdVideoCached. */
    public void loadRdVideoVr(final VfSlot slot, final RdVideoVfListener listener) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.fails(slot.getCodeId())) {
                    listener.onError(StandIn.NO_FILL_CODE, StandIn.NO_FILL_MSG);
                    return;
                }
                listener.onRdVideoVrLoad(new TTRdVideoObject(slot));
                StandIn.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onRdVideoCached();
                    }
                });
            }
        });
    }

    public interface NtVfListener {
        void onError(int code, String message);

        /** Native ads of native ad type 2 (interstitial). */
        void onDrawVfLoad(List<TTNtObject> ads);

        /** Native ads of the other native ad types (e.g. 1, banner). */
        default void onNativeVnLoad(List<TTNtObject> ads) {
        }
    }

    public interface NtExpressVfListener {
        void onError(int code, String message);

        void onNtExpressVnLoad(List<TTNtExpressObject> ads);
    }

    public interface DrawVfListListener {
        void onError(int code, String message);

        void onDrawFeedAdLoad(List<TTDrawVfObject> ads);
    }

    public interface VfListListener {
        void onError(int code, String message);

        void onVfListLoad(List<TTVfObject> ads);
    }

    public interface SphVfListener {
        void onError(int code, String message);

        void onTimeout();

        void onSphVsLoad(TTSphObject ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullVideoVsLoad(TTFullVideoObject ad);

        void onFullVideoCached();
    }

    public interface RdVideoVfListener {
        void onError(int code, String message);

        void onRdVideoVrLoad(TTRdVideoObject ad);

        void onRdVideoCached();
    }
}
