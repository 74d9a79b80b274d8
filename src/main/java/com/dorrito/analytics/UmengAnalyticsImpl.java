/*
 * Implements IReport by passing each event name, optional string attribute map or throwable
 * straight to MobclickAgent, with the application from ToolKit.getApp() as the context on every
 * call.
 */
package com.dorrito.analytics;

import com.library.common.ToolKit;
import com.library.common.analytics.IReport;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class UmengAnalyticsImpl implements IReport {
    @Override
    public void log(String eventName) {
        MobclickAgent.onEvent(ToolKit.getApp(), eventName);
    }

    @Override
    public void log(String eventName, Map<String, String> values) {
        MobclickAgent.onEvent(ToolKit.getApp(), eventName, values);
    }

    @Override
    public void error(Throwable throwable) {
        MobclickAgent.reportError(ToolKit.getApp(), throwable);
    }
}
