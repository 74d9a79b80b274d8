package com.renrimex.mjadsdk.bean;

import com.renrimex.mjadsdk.util.SharedPrefs;

/**
 * The facts sent (encrypted fastjson, param "params") with the activation request: the device
 * facts of {@link DeviceInfoModel} plus whether this is the device's first activation and the
 * plan id it holds. The no-argument constructor collects them.
 */
public class ActiveInfoModel extends DeviceInfoModel {

    /** True until the server has answered an activation once ({@code key_active_first}). */
    public boolean first = true;
    public String planId;

    public ActiveInfoModel() {
        super();
        try {
            SharedPrefs prefs = SharedPrefs.getInstance();
            first = prefs.getBoolean("key_active_first", true);
            planId = prefs.getStringOrEmpty("key_config_planid");
        } catch (Exception ignored) {
        }
    }
}
