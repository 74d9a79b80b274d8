/*
 * Event carrying one refresh: the per-app traffic list plus total upload and download bytes. The
 * fragment subscribes to it on the main thread, and a flag marks the first event.
 */
package com.mivelor.sid.networkmonitor.loading;

import com.mivelor.sid.bean.NetworkAppBean;

import java.util.ArrayList;
import java.util.List;

public class NetworkRefreshEvent {

    /**
     * Fixed at construction; there is no setter.
     */
    private boolean first;

    private List<NetworkAppBean> mNetworkAppBeanList;

    private long mTotalUp;
    private long mTotalDown;

    public NetworkRefreshEvent(boolean first) {
        this.first = first;
    }

    public boolean isFirst() {
        return first;
    }

    public List<NetworkAppBean> getNetworkAppBeanList() {
        // Never returns null. When no list has been set, a new empty list is returned on each
        // call, so adding to it changes nothing stored.
        return null == mNetworkAppBeanList ? new ArrayList<>() : mNetworkAppBeanList;
    }

    public void setNetworkAppBeanList(List<NetworkAppBean> networkAppBeanList) {
        this.mNetworkAppBeanList = networkAppBeanList;
    }

    public long getTotalUp() {
        return mTotalUp;
    }

    public void setTotalUp(long totalUp) {
        this.mTotalUp = totalUp;
    }

    public long getTotalDown() {
        return mTotalDown;
    }

    public void setTotalDown(long totalDown) {
        this.mTotalDown = totalDown;
    }

    @Override
    public String toString() {
        return "NetworkRefreshEvent{" +
                "first=" + first +
                ", mNetworkAppBeanList=" + mNetworkAppBeanList +
                ", mTotalUp=" + mTotalUp +
                ", mTotalDown=" + mTotalDown +
                '}';
    }
}
