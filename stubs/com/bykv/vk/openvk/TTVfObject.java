package com.bykv.vk.openvk;

import android.content.Context;

/**
 * Stand-in for the TT (Pangle "Vf") SDK, not served: a feed ad; a native ad (TTNtObject) as well.
 */
public class TTVfObject extends TTNtObject {

    TTVfObject(Context context, VfSlot slot) {
        super(context, slot);
    }
}
