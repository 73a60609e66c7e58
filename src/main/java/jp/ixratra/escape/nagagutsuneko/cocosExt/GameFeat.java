/*
 * Logs the call, then opens the GameFeat wall with GameFeatAppController.show, passing the context
 * from EscapeNagagutsuNeko.getContext().
 */
package jp.ixratra.escape.nagagutsuneko.cocosExt;

import android.util.Log;

import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;
import jp.ixratra.escape.nagagutsuneko.EscapeNagagutsuNeko;

public class GameFeat {
    private static final String TAG = "GameFeat";

    public static void showWall() {
        Log.d(TAG, "showWall called");
        GameFeatAppController.show(EscapeNagagutsuNeko.getContext());
    }
}
