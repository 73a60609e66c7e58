// Stand-in for the Ad Generation SDK's listener.
package com.socdm.d.adgeneration;

public interface ADGListener {
    void onReceiveAd();

    void onFailedToReceiveAd();
}
