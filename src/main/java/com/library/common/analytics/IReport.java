package com.library.common.analytics;

import java.util.Map;

/**
 * A destination for analytics events and errors, found by name through AnalyticsServices.
 * Implementations need a public constructor without arguments.
 */
public interface IReport {

    void log(String eventName);

    void log(String eventName, Map<String, String> values);

    void error(Throwable throwable);
}
