// Stand-in for the analytics SDK's hit builder: the hit's fields under their protocol keys, null values left out.
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {
    private final Map<String, String> hit = new HashMap<>();

    private MapBuilder put(String key, Object value) {
        if (value != null)
            hit.put(key, value.toString());
        return this;
    }

    public static MapBuilder createAppView() {
        return new MapBuilder().put("&t", "appview");
    }

    public static MapBuilder createEvent(String category, String action, String label, Long value) {
        return new MapBuilder().put("&t", "event").put("&ec", category).put("&ea", action).put("&el", label).put("&ev", value);
    }

    public Map<String, String> build() {
        return new HashMap<>(hit);
    }
}
