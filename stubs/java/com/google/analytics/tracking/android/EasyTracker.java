// Stand-in for the analytics SDK's activity tracker: one per app, logging the session's start and stop.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EasyTracker extends Tracker {
    private static EasyTracker instance;

    /**
     * This stub ignores the context; the real EasyTracker reads the app's analytics settings from
     * its resources through it.
     */
    public static EasyTracker getInstance(Context context) {
        if (instance == null)
            instance = new EasyTracker();
        return instance;
    }

    public void activityStart(Activity activity) {
        Log.i("Analytics", "session start " + activity.getLocalClassName());
    }

    public void activityStop(Activity activity) {
        Log.i("Analytics", "session stop " + activity.getLocalClassName());
    }
}
