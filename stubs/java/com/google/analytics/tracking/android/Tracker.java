// Stand-in for the analytics tracker: send() writes the hit, with the fields set on the tracker, to the log as the analytics server's record.
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class Tracker {
    private final Map<String, String> fields = new TreeMap<>();

    public void set(String key, String value) {
        fields.put(key, value);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> record = new TreeMap<>(fields);
        record.putAll(hit);
        Log.i("Analytics", "hit " + record);
    }
}
