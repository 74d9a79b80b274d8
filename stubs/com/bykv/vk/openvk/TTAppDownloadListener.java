package com.bykv.vk.openvk;

/**
 * Stand-in for the TT (Pangle "Vf") SDK, not served: app-download progress of a download ad.
 * The stand-in ads are landing-page ads (interaction type 3), so nothing calls it.
 */
public interface TTAppDownloadListener {

    void onIdle();

    void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFinished(long totalBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
