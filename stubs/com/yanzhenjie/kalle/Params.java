package com.yanzhenjie.kalle;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Kalle's Params (com.yanzhenjie:kalle, not served): form parameters, in order.
 */
public final class Params {

    private final List<Map.Entry<String, String>> entries;

    private Params(Builder builder) {
        this.entries = new ArrayList<>(builder.entries);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public List<Map.Entry<String, String>> entries() {
        return new ArrayList<>(entries);
    }

    public static final class Builder {
        private final List<Map.Entry<String, String>> entries = new ArrayList<>();

        private Builder() {
        }

        /** A null value is sent as "". */
        public Builder add(String key, CharSequence value) {
            if (key != null) {
                entries.add(new AbstractMap.SimpleImmutableEntry<>(key, value == null ? "" : value.toString()));
            }
            return this;
        }

        public Builder add(String key, int value) {
            return add(key, String.valueOf(value));
        }

        public Builder add(String key, long value) {
            return add(key, String.valueOf(value));
        }

        public Builder add(String key, boolean value) {
            return add(key, String.valueOf(value));
        }

        public Params build() {
            return new Params(this);
        }
    }
}
