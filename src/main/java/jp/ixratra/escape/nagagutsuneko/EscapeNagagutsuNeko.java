/*
 * Runs the game inside an activity and connects its native code to Android services: analytics
 * hits, opening URLs, a review dialog, a banner ad and an interstitial ad. Most of the static
 * entry points reach the running instance through the static field me, which onCreate sets, so
 * they can be used only after creation. onCreate lays a banner over the content and then hides it.
 * Later calls show or hide the banner by switching between two shared layout-parameter objects,
 * with the switch posted to the main thread. The lifecycle callbacks forward pause, resume and
 * destroy to the banner, start and stop analytics, and on resume tell native code to post a
 * purchase-points notification.
 */
package jp.ixratra.escape.nagagutsuneko;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.growthpush.GrowthPush;
import com.growthpush.handler.BaseReceiveHandler;
import com.growthpush.handler.DefaultReceiveHandler;
import com.kskkbys.rate.RateThisApp;

import java.util.Map;

import jp.ixratra.escape.nagagutsuneko.cocosExt.AidPlugin;
import jp.ixratra.escape.nagagutsuneko.cocosExt.Metaps;
import jp.live_aid.aid.AdController;
import jp.tjkapp.adfurikunsdk.AdfurikunIntersAd;
import jp.tjkapp.adfurikunsdk.AdfurikunLayout;
import jp.tjkapp.adfurikunsdk.OnAdfurikunIntersAdFinishListener;

import net.app_c.cloud.plugin.c2dx.AppCCloudActivity;
import net.app_c.cloud.sdk.AppCCloud;

public class EscapeNagagutsuNeko extends AppCCloudActivity
  implements OnAdfurikunIntersAdFinishListener
{
  public static final String ADFURIKUN_APPID = "YOUR_ADFURIKUN_APP_ID";
  public static final String ADFURIKUN_BANNER_APPID = "YOUR_ADFURIKUN_BANNER_APP_ID";
  public static final String AID_APPID = "YOUR_AID_APP_ID";
  public static final String INTERSAD_BUTTON_NAME = "チェックする";
  public static final int INTERSAD_CUSTOM = 1;
  public static final String INTERSAD_CUSTOM_BUTTON_NAME = "終了";
  public static final int INTERSAD_CUSTOM_FREQUENCY = 1;
  public static final int INTERSAD_CUSTOM_MAX = 0;
  public static final int INTERSAD_DEFAULT = 0;
  public static final int INTERSAD_DEFAULT_FREQUENCY = 1;
  public static final int INTERSAD_DEFAULT_MAX = 0;
  public static final String INTERSAD_TITLEBAR_TEXT = "ジルからのおススメ";
  public static final boolean IS_IN_APP_PURCHASE = true;
  private static final String TAG = "EscapeNagagutsuNeko";
  /**
   * Set by showAdfurikun and used by the banner Runnables and the lifecycle methods, so
   * showAdfurikun must run before any of them.
   */
  public static AdfurikunLayout adfurikunView;
  public static RelativeLayout.LayoutParams adfurikunBannerLayoutParamsBottom;
  public static RelativeLayout.LayoutParams adfurikunBannerLayoutParamsOut;
  protected static AppCCloud appCCloud;
  /**
   * Stays null until onCreate assigns it, so getContext returns null before that.
   */
  private static Context sContext = null;
  static Activity me = null;

  /**
   * Called from onAppCCloudStarted so that native code learns whether AppC initialisation
   * succeeded.
   */
  private static native void setAppCInitialized(boolean initialized);

  public static Context getContext()
  {
    return sContext;
  }

  public static void trackView(String viewName)
  {
    Log.d("EscapeNagagutsuNeko", "trackView called view[" + viewName + "]");
    Tracker tracker = EasyTracker.getInstance(me);
    // Setting the screen-name parameter on the tracker means it also applies to hits this tracker
    // sends later, not only to the app-view hit built below.
    tracker.set("&cd", viewName);
    Map<String, String> hit = MapBuilder.createAppView().build();
    tracker.send(hit);
  }

  public static void trackEvent(String category, String action, String label)
  {
    Log.d("EscapeNagagutsuNeko", "trackEvent called category[" + category + "] action[" + action + "] label[" + label + "]");
    Tracker tracker = EasyTracker.getInstance(me);
    // The event value is null, so the hit carries a category, action and label but no numeric
    // value.
    Map<String, String> hit = MapBuilder.createEvent(category, action, label, null).build();
    tracker.send(hit);
  }

  public static void showTweetDialog(String message)
  {
    Log.d("EscapeNagagutsuNeko", "showTweetDialog called");
    // The message is percent-encoded, so that '#', '&', '%', '+', spaces and newlines stay part of the status.
    String url = String.format("http://twitter.com/home?status=%s", Uri.encode(message));
    showOpenUrl(url);
  }

  public static void showOpenUrl(String url)
  {
    Log.d("EscapeNagagutsuNeko", "showOpenUrl called");
    Uri uri = Uri.parse(url);
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    // No activity is checked or caught here, so if no app can show the URI, startActivity throws
    // ActivityNotFoundException to the caller.
    me.startActivity(intent);
  }

  protected static native void postPurchasePointNotification();

  public void onAppCCloudStarted(boolean succeeded)
  {
    if (succeeded)
      Log.d("onAppCCloudStarted", "AppCの初期化成功");
    else
      Log.d("onAppCCloudStarted", "AppCの初期化失敗です・・");
    // The flag is passed to native code in both cases, so native code is told about failure as
    // well as success.
    setAppCInitialized(succeeded);
  }

  public static void ReviewGoogleReview()
  {
    Log.d("EscapeNagagutsuNeko", "ReviewGoogleReview called");
    // The dialog is built on the UI thread, so native code can ask for it from any thread.
    me.runOnUiThread(new ShowReviewDialog());
  }

  private void initImobileAd()
  {
  }

  public void showAdfurikun()
  {
    Log.v("adfurikun", "showAdfurikun");
    // Registers the only interstitial setting this class adds, which ShowIntersAd later shows
    // through index INTERSAD_DEFAULT.
    AdfurikunIntersAd.addIntersAdSetting(this, ADFURIKUN_APPID, INTERSAD_TITLEBAR_TEXT, INTERSAD_DEFAULT_FREQUENCY, INTERSAD_DEFAULT_MAX, INTERSAD_BUTTON_NAME, "");
    RelativeLayout layout = new RelativeLayout(this);
    LinearLayout.LayoutParams fullScreenParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    // addContentView places the full-screen RelativeLayout over the existing game view, so the
    // banner is drawn on top of the game.
    addContentView(layout, fullScreenParams);
    adfurikunView = new AdfurikunLayout(this);
    DisplayMetrics metrics = new DisplayMetrics();
    ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
    // 55dp converted to pixels
    int bannerHeight = (int)(0.5F + 55.0F * metrics.density);
    // For example, at density 2.0 bannerHeight is (int)(0.5 + 110) = 110, so the banner is 100
    // pixels tall and sits centred at the bottom of the screen.
    adfurikunBannerLayoutParamsBottom = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, bannerHeight - 10);
    adfurikunBannerLayoutParamsBottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
    adfurikunBannerLayoutParamsBottom.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
    layout.addView(adfurikunView, adfurikunBannerLayoutParamsBottom);
    // Layout that moves the banner off screen to hide it
    adfurikunBannerLayoutParamsOut = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, bannerHeight - 9999);
    // A left margin of 9999 pixels pushes the view past the right edge of the screen.
    adfurikunBannerLayoutParamsOut.leftMargin = 9999;
    adfurikunView.setAdfurikunAppKey(ADFURIKUN_BANNER_APPID);
    adfurikunView.startRotateAd();
  }

  public static void AppSeriesShow(String url)
  {
    Log.d("EscapeNagagutsuNeko", "AppSeriesShow called");
    Uri uri = Uri.parse(url);
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    me.startActivity(intent);
  }

  public static void AdfurikunStartBanner()
  {
    Log.d("EscapeNagagutsuNeko", "AdfurikunStartBanner called");
    // The layout change is posted to the main thread's queue, so the caller returns before the
    // banner actually moves.
    Handler handler = new Handler(Looper.getMainLooper());
    handler.post(new ShowBanner());
  }

  public static void AdfurikunStopBanner()
  {
    Log.d("EscapeNagagutsuNeko", "AdfurikunStopBanner called");
    Handler handler = new Handler(Looper.getMainLooper());
    handler.post(new HideBanner());
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    Log.d("EscapeNagagutsuNeko", "onCreate");
    super.onCreate(savedInstanceState);
    // Registers PushOpenCallback to handle pushes that the user opens.
    GrowthPush.a().a(new DefaultReceiveHandler(new PushOpenCallback()));
    // Both statics are set before the ad setup below, because the Runnables and the static methods
    // read me.
    sContext = this;
    me = this;
    showAdfurikun();
    // Hides the banner right after creation. HideBanner runs later on the main thread and uses the
    // adfurikunView that showAdfurikun just created.
    AdfurikunStopBanner();
    // Two AidPlugin objects are built, one for each creative style; neither is kept in a field
    // here.
    new AidPlugin(AID_APPID, this, AdController.CreativeStyle.POPUP_IMAGE);
    new AidPlugin(AID_APPID, this, AdController.CreativeStyle.PLAIN_TEXT);
  }

  public void finish()
  {
    super.finish();
  }

  protected void onDestroy()
  {
    // The banner and every interstitial are released before super.onDestroy.
    adfurikunView.destroy();
    AdfurikunIntersAd.adfurikunIntersAdFinalizeAll();
    super.onDestroy();
    Log.d("EscapeNagagutsuNeko", "onDestroy");
  }

  protected void onPause()
  {
    adfurikunView.onPause();
    super.onPause();
    Log.d("EscapeNagagutsuNeko", "onPause");
  }

  protected void onResume()
  {
    super.onResume();
    Log.d("EscapeNagagutsuNeko", "onResume");
    adfurikunView.onResume();
    Metaps.initMetaps();
    // Runs on every resume, so native code is told about purchase points each time the activity
    // comes back to the front.
    postPurchasePointNotification();
  }

  public void onStart()
  {
    super.onStart();
    Log.d("EscapeNagagutsuNeko", "onStart");
    // Paired with activityStop in onStop, so analytics sees when the activity is visible.
    EasyTracker.getInstance(this).activityStart(this);
  }

  public void onStop()
  {
    super.onStop();
    Log.d("EscapeNagagutsuNeko", "onStop");
    EasyTracker.getInstance(this).activityStop(this);
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Returning from the purchase screen
    if (requestCode == 33581)
    {
      Log.d("onActivityResult", "課金ビルダーからの戻り");
      // Only this request code is handled; every other result is ignored.
      postPurchasePointNotification();
    }
  }

  public void onAdfurikunIntersAdClose(int index)
  {
  }

  public void onAdfurikunIntersAdCustomClose(int index)
  {
    // Closing the custom interstitial ends the activity.
    if (index == INTERSAD_CUSTOM)
    {
      finish();
    }
  }

  public void onAdfurikunIntersAdError(int index, int errorCode)
  {
    // Each interstitial error is shown as a toast with its error code.
    Toast.makeText(getApplicationContext(), "IntersAdError:" + errorCode, Toast.LENGTH_SHORT).show();
    switch (errorCode)
    {
    default:
      return;
    }
  }

  public void onAdfurikunIntersAdMaxEnd(int index)
  {
    Toast.makeText(getApplicationContext(), "onAdfurikunIntersAdMaxEnd", Toast.LENGTH_SHORT).show();
  }

  public void onAdfurikunIntersAdSkip(int index)
  {
    Toast.makeText(getApplicationContext(), "onAdfurikunIntersAdSkip", Toast.LENGTH_SHORT).show();
  }

  public static void eventStartAdfurikun()
  {
    Log.v("adfurikun", "eventStartAdfurikun");
    // The interstitial is shown from the UI thread, so native code can trigger it from any thread.
    me.runOnUiThread(new ShowIntersAd());
  }

  static class PushOpenCallback extends BaseReceiveHandler.Callback
  {
    public void onOpen(Context context, Intent intent)
    {
      Log.d("EscapeNagagutsuNeko", "onCreate GrowthPush");
      // Reads the url extra from the push. Without one, the base callback's default handling runs;
      // with one, the URL is opened in a viewer.
      String url = intent.getExtras().getString("url");
      if (url == null)
      {
        super.onOpen(context, intent);
        return;
      }
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
  }

  static class ShowReviewDialog implements Runnable
  {
    public void run()
    {
      // All four text fields are assigned before RateThisApp.a(me) runs, so the dialog shows these
      // strings.
      RateThisApp.a = "ありがとうございます";
      RateThisApp.b = "謎解き脱出ゲーム 長靴をはいたネコをプレイして頂きありがとうございます。\nもしよろしければ、レビューをして頂けると幸いです！";
      RateThisApp.d = "投稿しない";
      RateThisApp.c = "投稿する";
      RateThisApp.a(me);
    }
  }

  static class ShowIntersAd implements Runnable
  {
    /**
     * The activity receives the close, skip and error callbacks.
     */
    public void run()
    {
      // The cast needs me to be this activity, which onCreate makes sure of.
      AdfurikunIntersAd.showIntersAd(me, INTERSAD_DEFAULT, (OnAdfurikunIntersAdFinishListener)me);
    }
  }

  static class ShowBanner implements Runnable
  {
    public void run()
    {
      // Both Runnables work on the same view and the same two parameter objects, so the last one
      // posted decides whether the banner is shown.
      adfurikunView.setLayoutParams(adfurikunBannerLayoutParamsBottom);
    }
  }

  static class HideBanner implements Runnable
  {
    public void run()
    {
      adfurikunView.setLayoutParams(adfurikunBannerLayoutParamsOut);
    }
  }
}
