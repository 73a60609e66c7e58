// Stand-in for the push SDK's receive handler: holds the callback that a tapped notification reaches.
package com.growthpush.handler;

import android.content.Context;
import android.content.Intent;

public class BaseReceiveHandler {
    public final Callback callback;

    public BaseReceiveHandler(Callback callback) {
        this.callback = callback;
    }

    public static class Callback {
        /** By default a tapped notification opens the app. */
        public void onOpen(Context context, Intent intent) {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
