package com.bykv.vk.openvk;

/**
 * Stand-in for the TT (Pangle "Vf") SDK, not served: what every stand-in TT ad has. They are all
 * landing-page ads (interaction type 3; 4 would be an app download), so the download listener is
 * kept but never called. Not part of the TT API.
 */
abstract class StandInAd {

    private TTAppDownloadListener downloadListener;

    public int getInteractionType() {
        return 3;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }
}
