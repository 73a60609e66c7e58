// Stand-in for the AppC Cloud SDK's cocos2d-x activity: its start cannot fail here, so it reports true.
package net.app_c.cloud.plugin.c2dx;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Subclasses override the callback, which runs after the parent's onCreate.
 */
public class AppCCloudActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onAppCCloudStarted(true);
    }

    public void onAppCCloudStarted(boolean succeeded) {
    }
}
