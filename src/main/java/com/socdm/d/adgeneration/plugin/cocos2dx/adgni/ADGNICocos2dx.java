/*
 * Shows an Ad Generation banner over an Android activity. The constructor only stores the
 * settings, and show() hands a ShowAd task to the UI thread. That task puts a new ADG view inside
 * a full-screen RelativeLayout added as extra content, taking gravity from the align words, the
 * frame size from the size name, and optional margins. The task stores the container, the ad view
 * and its params in the plugin's fields, which stay null until it has run.
 */
package com.socdm.d.adgeneration.plugin.cocos2dx.adgni;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.socdm.d.adgeneration.ADG;
import com.socdm.d.adgeneration.ADGConsts;
import com.socdm.d.adgeneration.ADGListener;

/**
 * What the game calls to show an Ad Generation banner; ShowAd builds it on the UI thread.
 */
public class ADGNICocos2dx
{
  /**
   * Runs the ShowAd task on its UI thread, serves as the Context for the new views and receives
   * the container as added content.
   */
  Activity activity;
  String locationId;
  /**
   * Matched case-sensitively against SP, LARGE, RECT, TABLET and FREE; ShowAd calls equals on it,
   * so it must not be null.
   */
  String frameSizeName;
  int customWidth;
  int customHeight;
  /**
   * This field and verticalAlign take exactly LEFT, CENTER, RIGHT and TOP, CENTER, BOTTOM; any
   * other value, null included, adds no flag on that axis.
   */
  String horizontalAlign;
  String verticalAlign;
  /**
   * The four margins go to setMargins in pixels, in left, top, right, bottom order; a negative one
   * is applied too when another margin is positive.
   */
  int marginTop;
  int marginLeft;
  int marginRight;
  int marginBottom;
  /**
   * This field, adg and layoutParams are written only by ShowAd.run on the UI thread and are null
   * before it runs.
   */
  RelativeLayout layout;
  ADG adg;
  RelativeLayout.LayoutParams layoutParams;

  public ADGNICocos2dx(Activity activity, String locationId, String frameSizeName, int customWidth, int customHeight, String horizontalAlign, String verticalAlign, int marginTop, int marginLeft, int marginRight, int marginBottom)
  {
    this.activity = activity;
    this.locationId = locationId;
    this.frameSizeName = frameSizeName;
    this.customWidth = customWidth;
    this.customHeight = customHeight;
    this.horizontalAlign = horizontalAlign;
    this.verticalAlign = verticalAlign;
    this.marginTop = marginTop;
    this.marginLeft = marginLeft;
    this.marginRight = marginRight;
    this.marginBottom = marginBottom;
  }

  /**
   * If called on the UI thread, runOnUiThread runs ShowAd at once; from another thread it only
   * queues it, so the view fields are still unset when this returns.
   */
  public void show()
  {
    activity.runOnUiThread(new ShowAd(this));
  }

  int toHorizontalGravity(String align)
  {
    if ("LEFT".equals(align))
      return Gravity.LEFT;
    if ("CENTER".equals(align))
      return Gravity.CENTER_HORIZONTAL;
    if ("RIGHT".equals(align))
      return Gravity.RIGHT;
    return 0;
  }

  int toVerticalGravity(String align)
  {
    if ("TOP".equals(align))
      return Gravity.TOP;
    if ("CENTER".equals(align))
      return Gravity.CENTER_VERTICAL;
    if ("BOTTOM".equals(align))
      return Gravity.BOTTOM;
    return 0;
  }

  /**
   * Builds the ad view inside a full-screen container; every run replaces plugin.layout, plugin.adg
   * and plugin.layoutParams.
   */
  static class ShowAd
    implements Runnable
  {
    final ADGNICocos2dx plugin;

    ShowAd(ADGNICocos2dx plugin)
    {
      this.plugin = plugin;
    }

    public void run()
    {
      plugin.layout = new RelativeLayout(plugin.activity);
      // For CENTER and BOTTOM these give CENTER_HORIZONTAL and BOTTOM, so the ad sits
      // bottom-centred.
      int horizontalGravity = plugin.toHorizontalGravity(plugin.horizontalAlign);
      int verticalGravity = plugin.toVerticalGravity(plugin.verticalAlign);
      // The horizontal and vertical gravity flags are OR'd, so one value places the ad on both axes.
      plugin.layout.setGravity(horizontalGravity | verticalGravity);
      plugin.adg = new ADG(plugin.activity);
      plugin.adg.setMiddleware(ADGConsts.ADGMiddleware.cocos2dx);
      // From API 11 on, the ad view is drawn in a software layer instead of being hardware
      // accelerated.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        plugin.adg.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
      plugin.adg.setLocationId(plugin.locationId);
      // Trace for FREE at 320x0: the zero height fails the positive check, and no name in the
      // chain below matches FREE, so this default SP is set.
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
        // This is set only on the named-size path.
        plugin.adg.setVisibility(View.VISIBLE);
      }
      // The listener only logs; nothing in this class reacts to a received or failed ad.
      plugin.adg.setAdListener(new LogAdListener(plugin));
      // The container fills the screen, while the ad inside wraps its content.
      plugin.activity.addContentView(plugin.layout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
      plugin.layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      // Margins are set only when at least one is positive.
      if ((plugin.marginTop > 0) || (plugin.marginLeft > 0) || (plugin.marginRight > 0) || (plugin.marginBottom > 0))
        plugin.layoutParams.setMargins(plugin.marginLeft, plugin.marginTop, plugin.marginRight, plugin.marginBottom);
      plugin.layout.addView(plugin.adg, plugin.layoutParams);
    }
  }

  /**
   * Listens to the ad that ShowAd builds and logs what it is told.
   */
  static class LogAdListener
    implements ADGListener
  {
    final ADGNICocos2dx plugin;

    LogAdListener(ADGNICocos2dx plugin)
    {
      this.plugin = plugin;
    }

    public void onReceiveAd()
    {
      Log.d("ADGNICocos2dx", "onReceiveAd " + plugin.locationId);
    }

    public void onFailedToReceiveAd()
    {
      Log.d("ADGNICocos2dx", "onFailedToReceiveAd " + plugin.locationId);
    }
  }
}
