package jp.ixratra.escape.nagagutsuneko;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EscapeNagagutsuNekoTest
{
  /** The messages logged under a tag, in order. */
  static List<String> logs(String tag)
  {
    List<String> messages = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
      messages.add(item.msg);
    return messages;
  }

  @Test
  public void lifecycleStartsAndEndsBannerAnalyticsAndNativeSide()
  {
    ActivityController<EscapeNagagutsuNeko> controller = Robolectric.buildActivity(EscapeNagagutsuNeko.class).create();
    shadowOf(Looper.getMainLooper()).idle();
    assertNotNull(EscapeNagagutsuNeko.adfurikunView.getParent());
    assertSame(EscapeNagagutsuNeko.adfurikunBannerLayoutParamsOut, EscapeNagagutsuNeko.adfurikunView.getLayoutParams());
    assertEquals(Arrays.asList("setAppCInitialized true"), logs("cocos2d-x"));
    controller.start().resume();
    assertEquals(Arrays.asList("setAppCInitialized true", "postPurchasePointNotification"), logs("cocos2d-x"));
    controller.pause().stop().destroy();
    assertEquals(Arrays.asList("session start EscapeNagagutsuNeko", "session stop EscapeNagagutsuNeko"), logs("Analytics"));
    assertEquals(Arrays.asList("appKey YOUR_ADFURIKUN_BANNER_APP_ID", "startRotateAd", "onResume", "onPause", "destroy"), logs("AdfurikunLayout"));
  }
}
