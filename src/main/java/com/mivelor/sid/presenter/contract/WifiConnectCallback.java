/*
 * Plain listener, not a BaseView, for the start and end of a Wi-Fi connection attempt, plus
 * onAnimBack.
 */
package com.mivelor.sid.presenter.contract;

public interface WifiConnectCallback {
    void onWifiConnectStart(String ssid, String password);

    void onWifiConnectFinish(int result, String desc);

    void onAnimBack();
}
