package com.bykv.vk.openvk;

import android.content.Context;

import java.util.List;
import java.util.function.BiFunction;

import stubs.StandIns;

/**
 * Stand-in for the TT (Pangle "Vf") SDK, not served: the loaders. Each load answers later on the
 * main looper through the listener it was given: a code id that starts with "fail" gives
 * onError(20001, "no fill"); any other gives placeholder ads (slot ad count, kept to 1..3).
 * No network.
 */
public class TTVfNative {

    /** Pangle's "no ad" code. */
    private static final int NO_FILL_CODE = 20001;

    private final Context context;

    TTVfNative(Context context) {
        this.context = context;
    }

    /** A load's answer, later on the main looper: onError(20001, "no fill") for a "fail…" code id. */
    private static void answer(VfSlot slot, ErrorListener listener, Runnable fill) {
        StandIns.answer(slot.getCodeId(), () -> listener.onError(NO_FILL_CODE, StandIns.NO_FILL_MSG), fill);
    }

    /** The ads of a list load: as many as the slot's ad count, 1 to 3. */
    private <T> List<T> ads(VfSlot slot, BiFunction<Context, VfSlot, ? extends T> make) {
        return StandIns.list(Math.max(1, Math.min(3, slot.getAdCount())), i -> make.apply(context, slot));
    }

    /** Native (custom-render) ads; native ad type 2 (interstitial) answers onDrawVfLoad, others onNativeVnLoad. */
    public void loadNativeVn(VfSlot slot, NtVfListener listener) {
        answer(slot, listener::onError, () -> {
            List<TTNtObject> list = ads(slot, TTNtObject::new);
            if (slot.getNativeAdType() == 2) {
                listener.onDrawVfLoad(list);
            } else {
                listener.onNativeVnLoad(list);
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

    private void loadExpress(VfSlot slot, NtExpressVfListener listener) {
        answer(slot, listener::onError, () -> listener.onNtExpressVnLoad(ads(slot, TTNtExpressObject::new)));
    }

    public void loadDrawVfList(VfSlot slot, DrawVfListListener listener) {
        answer(slot, listener::onError, () -> listener.onDrawFeedAdLoad(ads(slot, TTDrawVfObject::new)));
    }

    public void loadVfList(VfSlot slot, VfListListener listener) {
        answer(slot, listener::onError, () -> listener.onVfListLoad(ads(slot, TTVfObject::new)));
    }

    /** Splash; the timeout is not used (the stand-in never times out). */
    public void loadSphVs(VfSlot slot, SphVfListener listener, int timeoutMillis) {
        answer(slot, listener::onError, () -> listener.onSphVsLoad(new TTSphObject(context, slot)));
    }

    /** Full-screen video: onFullVideoVsLoad, then (next turn) onFullVideoCached. */
    public void loadFullVideoVs(VfSlot slot, FullScreenVideoAdListener listener) {
        answer(slot, listener::onError, () -> {
            listener.onFullVideoVsLoad(new TTFullVideoObject(slot));
            StandIns.post(listener::onFullVideoCached);
        });
    }

    /** Reward video: onRdVideoVrLoad, then (next turn) onRdVideoCached. */
    public void loadRdVideoVr(VfSlot slot, RdVideoVfListener listener) {
        answer(slot, listener::onError, () -> {
            listener.onRdVideoVrLoad(new TTRdVideoObject(slot));
            StandIns.post(listener::onRdVideoCached);
        });
    }

    /** The error callback every load listener has. */
    private interface ErrorListener {
        void onError(int code, String message);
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
