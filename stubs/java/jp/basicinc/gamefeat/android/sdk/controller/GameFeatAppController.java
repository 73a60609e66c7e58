// Stand-in for the GameFeat ad SDK: a plain dialog stands for its offer wall.
package jp.basicinc.gamefeat.android.sdk.controller;

import android.app.AlertDialog;
import android.content.Context;

public class GameFeatAppController {
    public static void show(Context context) {
        new AlertDialog.Builder(context).setTitle("GameFeat").setMessage("offer wall").setNegativeButton("close", null).show();
    }
}
