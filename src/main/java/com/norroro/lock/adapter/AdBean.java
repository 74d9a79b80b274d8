/*
 * Holds one list entry for the ad adapters, where the int type decides which of the stored
 * payloads is meaningful, so the matching setter must be called before an adapter reads the entry.
 * MyAdapter treats type 1 as a content item read through getBasicCPUData and every other type as
 * an MJAdView read through getMjAdView.
 */
package com.norroro.lock.adapter;

import com.renrimex.mjadsdk.view.MJAdView;
import com.dorrito.universalwifi.api.IBasicCPUData;
import com.dorrito.universalwifi.api.XAdNativeResponse;

public class AdBean {
    private int type;
    private IBasicCPUData basicCPUData;
    private XAdNativeResponse nativeResponse;
    private MJAdView mjAdView;
    /**
     * Starts at -1 rather than 0, so an entry whose setter was never called can be told apart;
     * toString prints it next to type.
     */
    private int baiDuType = -1;

    public int getBaiDuType() {
        return baiDuType;
    }

    public void setBaiDuType(int baiDuType) {
        this.baiDuType = baiDuType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public XAdNativeResponse getNativeResponse() {
        return nativeResponse;
    }

    public void setNativeResponse(XAdNativeResponse nativeResponse) {
        this.nativeResponse = nativeResponse;
    }

    public void setMjAdView(MJAdView mjAdView) {
        this.mjAdView = mjAdView;
    }

    public MJAdView getMjAdView() {
        return mjAdView;
    }

    public IBasicCPUData getBasicCPUData() {
        return basicCPUData;
    }

    public void setBasicCPUData(IBasicCPUData basicCPUData) {
        this.basicCPUData = basicCPUData;
    }

    @Override
    public String toString() {
        // mjAdView is left out of this text, so two entries differing only in their view print the
        // same.
        return "AdBean{" +
                "type=" + type +
                ", basicCPUData=" + basicCPUData +
                ", nativeResponse=" + nativeResponse +
                ", baiDuType=" + baiDuType +
                '}';
    }
}
