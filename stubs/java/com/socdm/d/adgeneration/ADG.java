// Stand-in for the Ad Generation SDK's ad view: a solid placeholder with the word AD, whose ad arrives once it is on a window.
package com.socdm.d.adgeneration;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class ADG extends TextView {
    public enum AdFrameSize {
        SP(320, 50), LARGE(320, 100), RECT(300, 250), TABLET(728, 90), FREE(0, 0);

        public int width, height;

        AdFrameSize(int width, int height) {
            setSize(width, height);
        }

        public AdFrameSize setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }
    }

    public ADGConsts.ADGMiddleware middleware;
    public String locationId;
    public AdFrameSize adFrameSize;
    private ADGListener listener;

    public ADG(Context context) {
        super(context);
        setText("AD");
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.rgb(255, 200, 0));
    }

    public void setMiddleware(ADGConsts.ADGMiddleware middleware) {
        this.middleware = middleware;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setAdFrameSize(AdFrameSize adFrameSize) {
        this.adFrameSize = adFrameSize;
    }

    public void setAdListener(ADGListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null)
            listener.onReceiveAd();
    }
}
