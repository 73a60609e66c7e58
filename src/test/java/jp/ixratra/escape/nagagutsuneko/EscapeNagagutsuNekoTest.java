/*
 * Robolectric tests of the game's activity EscapeNagagutsuNeko and its cocosExt bridges, driven
 * the way the native game and the ad, analytics, push and rating libraries would call them. Each
 * test checks only effects: messages logged under the tags Analytics, AdfurikunLayout, Metaps and
 * cocos2d-x, the next started activity's intent, the latest dialog's visible texts, the latest
 * toast and whether the activity is finishing. Log lists grow across calls within a test, so
 * several checks name list positions, and those positions count the messages the launch itself
 * produced.
 */
package jp.ixratra.escape.nagagutsuneko;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.growthpush.GrowthPush;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.ixratra.escape.nagagutsuneko.cocosExt.AidPlugin;
import jp.ixratra.escape.nagagutsuneko.cocosExt.GameFeat;
import jp.ixratra.escape.nagagutsuneko.cocosExt.Metaps;
import jp.tjkapp.adfurikunsdk.AdfurikunIntersAd;
import net.metaps.sdk.Factory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EscapeNagagutsuNekoTest
{
  /** Records the interstitial closes that the activity's own callback leaves unseen. */
  public static class Spy extends EscapeNagagutsuNeko
  {
    List<Integer> closed = new ArrayList<>();

    /**
     * Replaces the activity's handler without calling super, so a Spy only records the index.
     */
    public void onAdfurikunIntersAdClose(int index)
    {
      closed.add(index);
    }
  }

  /**
   * setup() runs create, start, resume and visible, so launch-time log entries are already present
   * before a test acts.
   */
  static <T extends EscapeNagagutsuNeko> T launch(Class<T> type)
  {
    return Robolectric.buildActivity(type).setup().get();
  }

  /**
   * Runs every task queued on the main looper, such as work posted with runOnUiThread.
   */
  static void idle()
  {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The messages logged under a tag, in order. */
  static List<String> logs(String tag)
  {
    List<String> messages = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
      messages.add(item.msg);
    return messages;
  }

  /**
   * Idles first so that a dialog shown by posted work is the latest one; the cast expects that
   * dialog to be an AlertDialog.
   */
  static AlertDialog dialog()
  {
    idle();
    return (AlertDialog)ShadowDialog.getLatestDialog();
  }

  /**
   * Gives the visible, non-empty TextViews of the whole dialog window in view order, each as
   * [text], titles and buttons included.
   */
  static String texts(AlertDialog dialog)
  {
    return GameHost.texts(dialog.getWindow().getDecorView());
  }

  static void click(AlertDialog dialog, int button)
  {
    dialog.getButton(button).performClick();
    idle();
  }

  /** The action and data of the next started activity. */
  static String started()
  {
    // getNextStartedActivity removes what it returns, so successive calls read successive intents;
    // when none is left this throws on null.
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    return intent.getAction() + " " + intent.getData();
  }

  @Test
  public void lifecycleStartsAndEndsBannerAnalyticsAndNativeSide()
  {
    // create() alone lets the test check the state after onCreate, before start and resume.
    ActivityController<EscapeNagagutsuNeko> controller = Robolectric.buildActivity(EscapeNagagutsuNeko.class).create();
    idle();
    assertNotNull(EscapeNagagutsuNeko.adfurikunView.getParent());
    assertSame(EscapeNagagutsuNeko.adfurikunBannerLayoutParamsOut, EscapeNagagutsuNeko.adfurikunView.getLayoutParams());
    assertEquals(Arrays.asList("setAppCInitialized true"), logs("cocos2d-x"));
    controller.start().resume();
    assertEquals(Arrays.asList("setAppCInitialized true", "postPurchasePointNotification"), logs("cocos2d-x"));
    controller.pause().stop().destroy();
    assertEquals(Arrays.asList("session start EscapeNagagutsuNeko", "session stop EscapeNagagutsuNeko"), logs("Analytics"));
    // The expected order for the banner layout is its app key and rotation at creation, then
    // resume, pause and destroy.
    assertEquals(Arrays.asList("appKey YOUR_ADFURIKUN_BANNER_APP_ID", "startRotateAd", "onResume", "onPause", "destroy"), logs("AdfurikunLayout"));
  }

  @Test
  public void appCStartResultReachesNative()
  {
    // Launch already logged success and two cocos2d-x messages. So the failure is the second
    // onAppCCloudStarted entry, and setAppCInitialized false is the third cocos2d-x message, at
    // index 2.
    launch(EscapeNagagutsuNeko.class).onAppCCloudStarted(false);
    assertEquals(Arrays.asList("AppCの初期化成功", "AppCの初期化失敗です・・"), logs("onAppCCloudStarted"));
    assertEquals("setAppCInitialized false", logs("cocos2d-x").get(2));
  }

  @Test
  public void analyticsHitsCarryViewAndEvent()
  {
    launch(EscapeNagagutsuNeko.class);
    EscapeNagagutsuNeko.trackView("Title");
    EscapeNagagutsuNeko.trackEvent("stage", "clear", "room1");
    // Index 0 is the session start. trackView leaves &cd=Title set on the tracker, so the later
    // event hit carries it too, and Tracker's TreeMap prints the keys sorted.
    assertEquals("hit {&cd=Title, &t=appview}", logs("Analytics").get(1));
    assertEquals("hit {&cd=Title, &ea=clear, &ec=stage, &el=room1, &t=event}", logs("Analytics").get(2));
  }

  @Test
  public void tweetEncodesTheWholeMessage()
  {
    launch(EscapeNagagutsuNeko.class);
    EscapeNagagutsuNeko.showTweetDialog("#nazo #neko & 100% +1\n");
    // Every special character is percent-encoded: # to %23, space to %20 rather than +, & to %26,
    // % to %25, + to %2B and the newline to %0A.
    assertEquals("android.intent.action.VIEW http://twitter.com/home?status=%23nazo%20%23neko%20%26%20100%25%20%2B1%0A", started());
  }

  @Test
  public void urlsOpenInViewer()
  {
    launch(EscapeNagagutsuNeko.class);
    EscapeNagagutsuNeko.showOpenUrl("http://example.com/a");
    assertEquals("android.intent.action.VIEW http://example.com/a", started());
    EscapeNagagutsuNeko.AppSeriesShow("http://example.com/series");
    assertEquals("android.intent.action.VIEW http://example.com/series", started());
  }

  @Test
  public void reviewDialogRatesOrCloses()
  {
    launch(EscapeNagagutsuNeko.class);
    EscapeNagagutsuNeko.ReviewGoogleReview();
    AlertDialog dialog = dialog();
    // (?s) lets .* run across the line breaks of the message between the title and the buttons.
    assertTrue(texts(dialog).matches("(?s)\\[ありがとうございます\\]\\[謎解き脱出ゲーム .*\\]\\[投稿する\\]\\[投稿しない\\]"));
    click(dialog, AlertDialog.BUTTON_POSITIVE);
    assertEquals("android.intent.action.VIEW market://details?id=jp.ixratra.escape.nagagutsuneko", started());
    EscapeNagagutsuNeko.ReviewGoogleReview();
    dialog = dialog();
    click(dialog, AlertDialog.BUTTON_NEGATIVE);
    assertFalse(dialog.isShowing());
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
  }

  @Test
  public void bannerSwapsFollowCallOrder()
  {
    launch(EscapeNagagutsuNeko.class);
    EscapeNagagutsuNeko.AdfurikunStartBanner();
    idle();
    assertSame(EscapeNagagutsuNeko.adfurikunBannerLayoutParamsBottom, EscapeNagagutsuNeko.adfurikunView.getLayoutParams());
    EscapeNagagutsuNeko.AdfurikunStopBanner();
    // Stop and start are queued back to back without idling, and the test expects the start,
    // called last, to decide the params, so the posted tasks must run in call order.
    EscapeNagagutsuNeko.AdfurikunStartBanner();
    idle();
    assertSame(EscapeNagagutsuNeko.adfurikunBannerLayoutParamsBottom, EscapeNagagutsuNeko.adfurikunView.getLayoutParams());
    EscapeNagagutsuNeko.AdfurikunStopBanner();
    idle();
    assertSame(EscapeNagagutsuNeko.adfurikunBannerLayoutParamsOut, EscapeNagagutsuNeko.adfurikunView.getLayoutParams());
  }

  @Test
  public void interstitialClosesThroughActivity()
  {
    Spy activity = launch(Spy.class);
    EscapeNagagutsuNeko.eventStartAdfurikun();
    AlertDialog dialog = dialog();
    assertEquals("[ジルからのおススメ][チェックする]", texts(dialog));
    // Confirming the dialog closes interstitial 0, which reaches the Spy's handler.
    click(dialog, AlertDialog.BUTTON_POSITIVE);
    assertEquals(Arrays.asList(0), activity.closed);
    AdfurikunIntersAd.adfurikunIntersAdFinalizeAll();
    // After adfurikunIntersAdFinalizeAll, the next request is expected to end in a toast carrying
    // ERROR_NO_SETTING.
    EscapeNagagutsuNeko.eventStartAdfurikun();
    idle();
    assertEquals("IntersAdError:" + AdfurikunIntersAd.ERROR_NO_SETTING, ShadowToast.getTextOfLatestToast());
    activity.onAdfurikunIntersAdSkip(0);
    assertEquals("onAdfurikunIntersAdSkip", ShadowToast.getTextOfLatestToast());
    activity.onAdfurikunIntersAdMaxEnd(0);
    assertEquals("onAdfurikunIntersAdMaxEnd", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void onlyCustomCloseOfIndexOneFinishes()
  {
    EscapeNagagutsuNeko activity = launch(EscapeNagagutsuNeko.class);
    activity.onAdfurikunIntersAdCustomClose(0);
    assertFalse(activity.isFinishing());
    activity.onAdfurikunIntersAdCustomClose(1);
    assertTrue(activity.isFinishing());
  }

  @Test
  public void tappedPushOpensUrlOrApp()
  {
    EscapeNagagutsuNeko activity = launch(EscapeNagagutsuNeko.class);
    GrowthPush.open(activity, "news", "http://example.com/news");
    assertEquals("android.intent.action.VIEW http://example.com/news", started());
    // An empty url leaves the url extra out, and the app's launch activity is expected instead of
    // a viewer.
    GrowthPush.open(activity, "news", "");
    Intent launch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(EscapeNagagutsuNeko.class.getName(), launch.getComponent().getClassName());
  }

  @Test
  public void onlyPurchaseScreenResultNotifiesNative()
  {
    EscapeNagagutsuNeko activity = launch(EscapeNagagutsuNeko.class);
    activity.onActivityResult(1, 0, null);
    // Request code 1 is ignored, so the only postPurchasePointNotification stays the one from
    // resume at index 1; code 33581 adds another at index 2.
    assertEquals(1, logs("cocos2d-x").lastIndexOf("postPurchasePointNotification"));
    activity.onActivityResult(33581, 0, null);
    assertEquals(2, logs("cocos2d-x").lastIndexOf("postPurchasePointNotification"));
  }

  @Test
  public void aidDialogsShowUncancellableAndClose()
  {
    EscapeNagagutsuNeko activity = launch(EscapeNagagutsuNeko.class);
    AidPlugin.showDialogOnDemandText();
    AlertDialog dialog = dialog();
    assertEquals("[AID ON_DEMAND][PLAIN_TEXT][close]", texts(dialog));
    // Back does not dismiss, so the dialog is not cancelable; only close dismisses it.
    dialog.onBackPressed();
    assertTrue(dialog.isShowing());
    click(dialog, AlertDialog.BUTTON_NEGATIVE);
    assertFalse(dialog.isShowing());
    AidPlugin.showDialogOnExit();
    dialog = dialog();
    assertEquals("[AID ON_EXIT][POPUP_IMAGE][quit][close]", texts(dialog));
    click(dialog, AlertDialog.BUTTON_POSITIVE);
    assertTrue(activity.isFinishing());
  }

  @Test
  public void aidBlockerNeverBlocks()
  {
    launch(EscapeNagagutsuNeko.class);
    for (int shown = 1; shown <= 3; shown++)
    {
      AidPlugin.showDialogOnDemand();
      idle();
      // Shown dialogs count 1, 2, 3 over the three calls, so none is blocked in three tries.
      assertEquals(shown, ShadowDialog.getShownDialogs().size());
      assertEquals("[AID ON_DEMAND][POPUP_IMAGE][close]", texts(dialog()));
    }
  }

  @Test
  public void gameFeatWallOpens()
  {
    launch(EscapeNagagutsuNeko.class);
    GameFeat.showWall();
    assertEquals("[GameFeat][offer wall][close]", texts(dialog()));
  }

  @Test
  public void metapsRewardReachesNativeAndWallOpens()
  {
    launch(EscapeNagagutsuNeko.class);
    Factory.reward(120, "App", "Vendor", "content", 0, null);
    new Metaps().goMetapsOfferWall();
    // The two launch messages come first, so the reward's GetRewardPoint 120 is at index 2.
    assertEquals("GetRewardPoint 120", logs("cocos2d-x").get(2));
    assertEquals("[Metaps][offer wall][close]", texts(dialog()));
  }

  @Test
  public void failedOfferLogsNullFieldsAsEmpty()
  {
    launch(EscapeNagagutsuNeko.class);
    Factory.reward(0, null, " Vendor ", null, 5, null);
    Metaps.runInstallReport();
    // The second-to-last Metaps entry joins the offer's fields with newlines: null fields print as
    // empty lines and the vendor is trimmed.
    assertEquals(Arrays.asList("\nVendor\n\n5\n"), logs("Metaps").subList(logs("Metaps").size() - 2, logs("Metaps").size() - 1));
    // Still only the two launch messages, so this offer sends nothing to native.
    assertEquals(2, logs("cocos2d-x").size());
  }
}
