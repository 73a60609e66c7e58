package com.socdm.d.adgeneration.plugin.cocos2dx.adgni;

import android.util.Log;

import com.socdm.d.adgeneration.ADGListener;

/**
 * Listens to the ad that ADGNICocos2dx$1 builds and logs what it is told.
 */
class ADGNICocos2dx$1$1
  implements ADGListener
{
  final ADGNICocos2dx$1 builder;

  ADGNICocos2dx$1$1(ADGNICocos2dx$1 builder)
  {
    this.builder = builder;
  }

  public void onReceiveAd()
  {
    Log.d("ADGNICocos2dx", "onReceiveAd " + builder.plugin.locationId);
  }

  public void onFailedToReceiveAd()
  {
    Log.d("ADGNICocos2dx", "onFailedToReceiveAd " + builder.plugin.locationId);
  }
}
