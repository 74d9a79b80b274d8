package com.library.common.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * The reporters of the app, registered by name (e.g. "umeng") when the app starts.
 */
public final class AnalyticsServices {

    private static final Map<String, IReport> REPORTERS = new HashMap<>();

    private AnalyticsServices() {
    }

    public static synchronized void register(String name, IReport reporter) {
        REPORTERS.put(name, reporter);
    }

    /**
     * @return the reporter registered under the name, or null
     */
    public static synchronized IReport getReporter(String name) {
        return REPORTERS.get(name);
    }
}
