package com.qq.e.ads.nativ;

/**
 * Stand-in for the GDT SDK (com.qq.e, not served): one self-render ad's data.
 */
public interface NativeUnifiedADData {
    void destroy();
}
