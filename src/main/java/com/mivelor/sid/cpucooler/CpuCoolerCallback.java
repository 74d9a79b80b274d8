package com.mivelor.sid.cpucooler;

/**
 * Implemented by CpuCoolerActivity, which moves the CPU cooler from one step to the next.
 */
public interface CpuCoolerCallback {
    /**
     * @param temp the CPU temperature read by the scan, in °C
     */
    void onCpuCoolerScanningFinished(double temp);

    /**
     * @param coolDown how many °C the cool-down took off
     * @param ref      the page the transition reports as its referrer
     */
    void onCpuCoolerCoolDownFinished(float coolDown, String ref);
}
