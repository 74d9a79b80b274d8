package com.yanzhenjie.kalle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.AbstractMap;

/**
 * Stand-in for Kalle's Headers (com.yanzhenjie:kalle, not served): request or response headers,
 * in order, a name may repeat.
 */
public class Headers {

    private final List<Map.Entry<String, String>> entries = new ArrayList<>();

    public Headers() {
    }

    public Headers add(String name, String value) {
        if (name != null) {
            entries.add(new AbstractMap.SimpleImmutableEntry<>(name, value == null ? "" : value));
        }
        return this;
    }

    /** The first value of the name (case-insensitive), or null. */
    public String getFirst(String name) {
        for (Map.Entry<String, String> entry : entries) {
            if (entry.getKey().equalsIgnoreCase(name)) {
                return entry.getValue();
            }
        }
        return null;
    }

    public List<Map.Entry<String, String>> entries() {
        return new ArrayList<>(entries);
    }
}
