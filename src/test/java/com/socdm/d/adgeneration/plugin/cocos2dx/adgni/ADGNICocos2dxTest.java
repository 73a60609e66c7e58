/*
 * Robolectric checks of the views ADGNICocos2dx builds, hosted by the game's own activity: where
 * the container sits, which gravity the align words give, which frame size each name picks, and
 * that margins apply. The helper show() idles the main looper so the ShowAd task has run before
 * any field is read.
 */
package com.socdm.d.adgeneration.plugin.cocos2dx.adgni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;

import com.socdm.d.adgeneration.ADG.AdFrameSize;
import com.socdm.d.adgeneration.ADGConsts;

import jp.ixratra.escape.nagagutsuneko.EscapeNagagutsuNeko;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ADGNICocos2dxTest
{
  /**
   * setup() takes the activity through create, start, resume and visible; JUnit makes a new test
   * instance, and so a new activity, for every test.
   */
  private final Activity activity = Robolectric.buildActivity(EscapeNagagutsuNeko.class).setup().get();

  /**
   * Only marginBottom varies; the location is always loc1 and the other margins are 0.
   */
  private ADGNICocos2dx show(String frameSizeName, int width, int height, String horizontalAlign, String verticalAlign, int marginBottom)
  {
    ADGNICocos2dx plugin = new ADGNICocos2dx(activity, "loc1", frameSizeName, width, height, horizontalAlign, verticalAlign, 0, 0, 0, marginBottom);
    plugin.show();
    shadowOf(Looper.getMainLooper()).idle();
    return plugin;
  }

  @Test
  public void bannerShowsInFullScreenContainer()
  {
    ADGNICocos2dx plugin = show("FREE", 320, 60, "CENTER", "BOTTOM", 10);
    ViewGroup content = activity.findViewById(android.R.id.content);
    // addContentView appends, so the plugin's container is the content frame's last child.
    assertSame(plugin.layout, content.getChildAt(content.getChildCount() - 1));
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, plugin.layout.getLayoutParams().height);
    assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, plugin.layout.getGravity());
    assertSame(plugin.adg, plugin.layout.getChildAt(0));
    assertEquals("loc1", plugin.adg.locationId);
    assertSame(ADGConsts.ADGMiddleware.cocos2dx, plugin.adg.middleware);
    // Both custom dimensions are positive, so FREE keeps 320x60.
    assertEquals("FREE 320x60", plugin.adg.adFrameSize + " " + plugin.adg.adFrameSize.width + "x" + plugin.adg.adFrameSize.height);
    assertEquals(10, plugin.layoutParams.bottomMargin);
  }

  @Test
  public void frameSizeFallsBackToSp()
  {
    assertSame(AdFrameSize.RECT, show("RECT", 0, 0, "", "", 0).adg.adFrameSize);
    assertSame(AdFrameSize.TABLET, show("TABLET", 0, 0, "", "", 0).adg.adFrameSize);
    assertSame(AdFrameSize.LARGE, show("LARGE", 0, 0, "", "", 0).adg.adFrameSize);
    // 320x0 fails the size check, so FREE falls back to SP.
    assertSame(AdFrameSize.SP, show("FREE", 320, 0, "", "", 0).adg.adFrameSize);
    assertSame(AdFrameSize.SP, show("HUGE", 0, 0, "", "", 0).adg.adFrameSize);
  }

  @Test
  public void alignmentsMapToGravity()
  {
    assertEquals(Gravity.LEFT | Gravity.TOP, show("SP", 0, 0, "LEFT", "TOP", 0).layout.getGravity());
    assertEquals(Gravity.RIGHT | Gravity.CENTER_VERTICAL, show("SP", 0, 0, "RIGHT", "CENTER", 0).layout.getGravity());
  }
}
