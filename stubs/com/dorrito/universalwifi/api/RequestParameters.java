package com.dorrito.universalwifi.api;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the BD (Baidu Mobads, repackaged) SDK, not served: extras and size of an ad request.
 */
public class RequestParameters {

    private final Map<String, String> extras;
    private final int width;
    private final int height;

    RequestParameters(Builder b) {
        extras = Collections.unmodifiableMap(new HashMap<>(b.extras));
        width = b.width;
        height = b.height;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static class Builder {
        private final Map<String, String> extras = new HashMap<>();
        private int width;
        private int height;

        public Builder addExtra(String key, String value) {
            extras.put(key, value);
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(this);
        }
    }
}
