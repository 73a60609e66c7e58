// Stand-in for the banner SDK's rotating banner: a solid placeholder with the word AD that logs what it is told.
package jp.tjkapp.adfurikunsdk;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Every SDK call only writes a debug log line; no ad is loaded or rotated.
 */
public class AdfurikunLayout extends TextView {
    public AdfurikunLayout(Context context) {
        super(context);
        setText("AD");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0, 90, 160));
    }

    public void setAdfurikunAppKey(String appKey) {
        Log.d("AdfurikunLayout", "appKey " + appKey);
    }

    public void startRotateAd() {
        Log.d("AdfurikunLayout", "startRotateAd");
    }

    public void onPause() {
        Log.d("AdfurikunLayout", "onPause");
    }

    public void onResume() {
        Log.d("AdfurikunLayout", "onResume");
    }

    public void destroy() {
        Log.d("AdfurikunLayout", "destroy");
    }
}
