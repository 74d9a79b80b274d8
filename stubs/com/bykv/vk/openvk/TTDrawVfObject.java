package com.bykv.vk.openvk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Stand-in for the TT (Pangle "Vf") SDK, not served: a draw (full-height video feed) ad.
 * getAdView gives the placeholder; a click on it calls DrawVideoListener.onClick.
 */
public class TTDrawVfObject extends TTVfObject {

    private DrawVideoListener drawVideoListener;

    TTDrawVfObject(Context context, VfSlot slot) {
        super(context, slot);
    }

    public void setActivityForDownloadApp(Activity activity) {
    }

    public void setDrawVideoListener(DrawVideoListener listener) {
        drawVideoListener = listener;
    }

    public void setCanInterruptVideoPlay(boolean can) {
    }

    @Override
    void clicked(View v) {
        super.clicked(v);
        if (drawVideoListener != null) {
            drawVideoListener.onClick();
        }
    }

    public interface DrawVideoListener {
        void onClickRetry();

        void onClick();
    }
}
