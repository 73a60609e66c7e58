// Stand-in for the push service's client: keeps the receive handler, and open() delivers a tapped notification to it as the service would.
package com.growthpush;

import android.content.Context;
import android.content.Intent;

import com.growthpush.handler.BaseReceiveHandler;

public class GrowthPush {
    private static final GrowthPush instance = new GrowthPush();
    private BaseReceiveHandler handler;

    public static GrowthPush a() {
        return instance;
    }

    public GrowthPush a(BaseReceiveHandler handler) {
        this.handler = handler;
        return this;
    }

    /** A tapped notification: its payload carries a message, and a url where the push has one (empty: none). */
    public static void open(Context context, String message, String url) {
        Intent intent = new Intent().putExtra("message", message);
        if (!url.isEmpty())
            intent.putExtra("url", url);
        instance.handler.callback.onOpen(context, intent);
    }
}
