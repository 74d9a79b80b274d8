package com.library.common.app;

import com.library.common.ToolKit;
import com.dorrito.sdwifi.R;

/**
 * Settings of this install that are given to outside pages.
 */
public final class DeviceProperties {

    private static final DeviceProperties INSTANCE = new DeviceProperties();

    private DeviceProperties() {
    }

    public static DeviceProperties get() {
        return INSTANCE;
    }

    /**
     * Return the tail that is appended as-is to the Baidu home page address, separator included
     * (for example "/?from=..."). It is the string resource common_bd_url_params, empty by
     * default, which leaves the bare address.
     *
     * @return the tail, "" when none is configured
     */
    public String getBdUrlParams() {
        return ToolKit.getApp().getString(R.string.common_bd_url_params);
    }
}
