/*
 * String constants naming ad lifecycle actions, from request through fill, show, click, reward,
 * skip and caching.
 */
package com.library.common.basead.constrant;

public interface AdReport {
    interface ACTION {
        String REQUEST = "request";
        String FILLED = "filled";
        String CLICK = "click";
        String REWARD = "reward";
        String SHOW = "show";
        String FILL_FAILED = "fill_failed";
        String SKIP = "skip";
        String CACHED = "cached";
    }
}
