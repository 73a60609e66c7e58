package com.socdm.d.adgeneration.plugin.cocos2dx.adgni;

import android.app.Activity;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.socdm.d.adgeneration.ADG;

/**
 * What the game calls to show an Ad Generation banner; ADGNICocos2dx$1 builds it on the UI thread.
 */
public class ADGNICocos2dx
{
  Activity activity;
  String locationId;
  String frameSizeName;
  int customWidth;
  int customHeight;
  String horizontalAlign;
  String verticalAlign;
  int marginTop;
  int marginLeft;
  int marginRight;
  int marginBottom;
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

  public void show()
  {
    activity.runOnUiThread(new ADGNICocos2dx$1(this));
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
}
