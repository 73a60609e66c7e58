package com.socdm.d.adgeneration.plugin.cocos2dx.adgni;

import android.os.Build;
import android.widget.RelativeLayout;

import com.socdm.d.adgeneration.ADG;
import com.socdm.d.adgeneration.ADGConsts;

/**
 * Builds the ad view inside a full-screen container; every run replaces plugin.layout, plugin.adg
 * and plugin.layoutParams.
 */
class ADGNICocos2dx$1
  implements Runnable
{
  final ADGNICocos2dx plugin;

  ADGNICocos2dx$1(ADGNICocos2dx plugin)
  {
    this.plugin = plugin;
  }

  public void run()
  {
    plugin.layout = new RelativeLayout(plugin.activity);
    int horizontalGravity = plugin.toHorizontalGravity(plugin.horizontalAlign);
    int verticalGravity = plugin.toVerticalGravity(plugin.verticalAlign);
    // The horizontal and vertical gravity flags are OR'd, so one value places the ad on both axes.
    plugin.layout.setGravity(horizontalGravity | verticalGravity);
    plugin.adg = new ADG(plugin.activity);
    plugin.adg.setMiddleware(ADGConsts.ADGMiddleware.cocos2dx);
    // Software layer (LAYER_TYPE_SOFTWARE) on API 11 and above
    if (Build.VERSION.SDK_INT >= 11)
      plugin.adg.setLayerType(1, null);
    plugin.adg.setLocationId(plugin.locationId);
    ADG.AdFrameSize frameSize = ADG.AdFrameSize.SP;
    // The custom size is used only when both dimensions are positive. Otherwise an unknown name,
    // or FREE with a zero size, stays SP.
    if ((plugin.frameSizeName.equals("FREE")) && (plugin.customWidth > 0) && (plugin.customHeight > 0))
    {
      plugin.adg.setAdFrameSize(ADG.AdFrameSize.FREE.setSize(plugin.customWidth, plugin.customHeight));
    }
    else
    {
      if (plugin.frameSizeName.equals("SP"))
        frameSize = ADG.AdFrameSize.SP;
      else if (plugin.frameSizeName.equals("LARGE"))
        frameSize = ADG.AdFrameSize.LARGE;
      else if (plugin.frameSizeName.equals("RECT"))
        frameSize = ADG.AdFrameSize.RECT;
      else if (plugin.frameSizeName.equals("TABLET"))
        frameSize = ADG.AdFrameSize.TABLET;
      plugin.adg.setAdFrameSize(frameSize);
      // 0 is View.VISIBLE; this is set only on the named-size path.
      plugin.adg.setVisibility(0);
    }
    plugin.adg.setAdListener(new ADGNICocos2dx$1$1(this));
    // The container fills the screen (-1 is MATCH_PARENT), while the ad inside wraps its content
    // (-2).
    plugin.activity.addContentView(plugin.layout, new RelativeLayout.LayoutParams(-1, -1));
    plugin.layoutParams = new RelativeLayout.LayoutParams(-2, -2);
    // Margins are set only when at least one is positive.
    if ((plugin.marginTop > 0) || (plugin.marginLeft > 0) || (plugin.marginRight > 0) || (plugin.marginBottom > 0))
      plugin.layoutParams.setMargins(plugin.marginLeft, plugin.marginTop, plugin.marginRight, plugin.marginBottom);
    plugin.layout.addView(plugin.adg, plugin.layoutParams);
  }
}
