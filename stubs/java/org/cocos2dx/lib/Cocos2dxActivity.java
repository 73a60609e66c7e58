// Stand-in for the cocos2d-x engine's activity: loads the game's native library and shows a plain black view for the game's GL view.
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

/**
 * A black View is shown and nothing is drawn on it, unlike cocos2d-x, whose GL surface view
 * renders the game.
 */
public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.loadLibrary("cocos2dcpp");
        View glView = new View(this);
        glView.setBackgroundColor(Color.BLACK);
        setContentView(glView);
    }
}
