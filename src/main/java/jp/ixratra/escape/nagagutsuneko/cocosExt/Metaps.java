/*
 * Holds static Metaps SDK state shared by its methods. initMetaps stores the app context as
 * activity and passes it to Factory.a with a new MetapsReceiver, APPLICATION_ID and SDK_MODE, then
 * calls runInstallReport. Every Factory call is wrapped so that an exception is logged and shown
 * as a long Toast instead of being propagated. The Toasts and goMetapsOfferWall use activity, so
 * initMetaps has to run first.
 */
package jp.ixratra.escape.nagagutsuneko.cocosExt;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import jp.ixratra.escape.nagagutsuneko.EscapeNagagutsuNeko;

import net.metaps.sdk.Factory;

public class Metaps {
    private static final String TAG = "Metaps";

    public static final String PREFS_NAME = "EscapeNagagutsuNekoAppPref";
    public static final String POINTS_PARAM = "metapsPoints";

    private static final String APPLICATION_ID = "YOUR_METAPS_APPLICATION_ID";
    private static final int SDK_MODE = 0;
    private static Activity activity = null;
    private static String endUserId = null;
    private static String scenario = null;

    public static void initMetaps() {

        Log.d(TAG, "initMetaps");
        // The cast throws ClassCastException if the context is not an Activity.
        activity = (Activity) EscapeNagagutsuNeko.getContext();
        // SDKの初期化
        try {
            Factory.a(activity, new MetapsReceiver(), APPLICATION_ID, SDK_MODE);
            Log.d(TAG, "initialize");
        } catch (Exception e) {
            Log.d(TAG, "initialize Exception");
            e.printStackTrace();
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        // Runs even when the call above threw, because the exception is caught.
        runInstallReport();
    }

    public static void runInstallReport() {
        Log.d(TAG, "runInstallReport");
        try {
            Factory.a();
            Log.d(TAG, "Factory.runINstallReport");
        } catch (Exception e) {
            Log.d(TAG, "Factory.runINstallReport Exception");
            e.printStackTrace();
            // Shows the Toast on the activity stored by initMetaps.
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG)
                    .show();
        }


    }


    public void goMetapsOfferWall(){

        Log.d(TAG, "goMetapsOfferWall");
        // Calls runInstallReport again before the offer wall call on every visit.
        runInstallReport();
        // オファーウォールの起動
        try {
            // Passes the static endUserId and scenario fields together with activity.
            Factory.a(activity, endUserId, scenario);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG)
                    .show();
        }
    }

}
