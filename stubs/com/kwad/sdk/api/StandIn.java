package com.kwad.sdk.api;

import java.util.List;
import java.util.function.Supplier;

import stubs.StandIns;

/**
 * Stand-in for the Kuaishou SDK (com.kwad.sdk.api, not served): what the stand-in classes of this
 * package share beyond stubs.StandIns. Not part of the Kuaishou API.
 * <p>
 * Kuaishou slot ids are numbers (KsScene takes a long), so the "fail" rule reads: a scene whose
 * posId is negative gets no ad, and the load ends in the listener's onError({@link #NO_FILL},
 * "no fill").
 */
final class StandIn {

    /** Kuaishou's "no ad" error code. */
    static final int NO_FILL = 40003;

    private StandIn() {
    }

    private static boolean fails(KsScene scene) {
        return scene == null || scene.getPosId() < 0;
    }

    /** A load's answer, later on the main looper: onError(40003, "no fill") if the scene fails. */
    static void answer(KsScene scene, ErrorListener listener, Runnable fill) {
        StandIns.answer(fails(scene), () -> listener.onError(NO_FILL, StandIns.NO_FILL_MSG), fill);
    }

    /** The error callback every load listener has. */
    interface ErrorListener {
        void onError(int code, String msg);
    }

    /** The ads of a list load: as many as the scene's adNum, 1 to 5. */
    static <T> List<T> ads(KsScene scene, Supplier<? extends T> make) {
        return StandIns.list(Math.max(1, Math.min(scene.getAdNum(), 5)), i -> make.get());
    }
}
