// Stand-in for the push SDK's default receive handler.
package com.growthpush.handler;

public class DefaultReceiveHandler extends BaseReceiveHandler {
    public DefaultReceiveHandler(Callback callback) {
        super(callback);
    }
}
