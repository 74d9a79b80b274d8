package com.bykv.vk.openvk;

import android.content.Context;

/**
 * Stand-in for the TT (Pangle "Vf") SDK, not served: hands out loaders bound to a context.
 */
public class TTVfManager {

    TTVfManager() {
    }

    public TTVfNative createVfNative(Context context) {
        return new TTVfNative(context);
    }
}
