/*
 * Mutable holder for one ad item: an int type plus optional payloads of the imported SDK types
 * IBasicCPUData, XAdNativeResponse and MJAdView, each with a plain getter and setter.
 */
package com.mivelor.sid.bean;

import com.renrimex.mjadsdk.view.MJAdView;
import com.dorrito.universalwifi.api.IBasicCPUData;
import com.dorrito.universalwifi.api.XAdNativeResponse;

public class AdBean {
    private int type;
    private IBasicCPUData basicCPUData;
    private XAdNativeResponse nativeResponse;
    /**
     * Starts at -1 rather than 0, so -1 means setBaiDuType was never called.
     */
    private int baiDuType = -1;

    public int getBaiDuType() {
        return baiDuType;
    }

    public void setBaiDuType(int baiDuType) {
        this.baiDuType = baiDuType;
    }

    private MJAdView mjAdView;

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
        return "AdBean{" +
                "type=" + type +
                ", basicCPUData=" + basicCPUData +
                ", nativeResponse=" + nativeResponse +
                ", baiDuType=" + baiDuType +
                '}';
    }
}
