/*
 * Lets game code on the cocos thread open ad dialogs through static show methods that post the
 * actual showDialog call to the Android main looper. The constructor stores each new controller in
 * one of two static slots chosen by creative style: a POPUP_IMAGE controller goes into _instance
 * and gets a dialog blocker, and any other style goes into _instance2. The posted Runnables read
 * these slots only when they run, so the matching controller must be constructed before that.
 * Dialogs are made non-cancelable as soon as they are created.
 */
package jp.ixratra.escape.nagagutsuneko.cocosExt;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import jp.live_aid.aid.AdController;
import jp.live_aid.aid.AdController.DialogType;

/**
 * cocos側のスレッドから呼ばれるpublic関数はshow*のみとし、
 * 表示はメインスレッドキューにpostする
 */
public class AidPlugin extends AdController {

    //POPUP_IMAGEの場合のインスタンス
    static AidPlugin _instance = null;

    //POPUP_IMAGE以外の場合のインスタンス
    static AidPlugin _instance2 = null;


    private static class AidPluginDialogBlocker implements AdController.DialogBlocker {
        //剰余1のため回数による判定は常にブロックしない
        @Override
        public boolean shouldBlock(AdController source, AdController.DialogType type) {
            // Blocks only when all three tests pass, so ON_EXIT dialogs and PLAIN_TEXT creatives
            // always get false before the attempt count is checked.
            return type != AdController.DialogType.ON_EXIT && source.getCreativeStyle() != AdController.CreativeStyle.PLAIN_TEXT && source.countAttemptsToShowDialogOfType(type) % 1 != 0;
        }
    }

    public static void showDialogOnDemand() {
        // The Handler is bound to the main looper, so showDialog runs later on the UI thread and
        // not on the calling cocos thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                _instance.showDialog(DialogType.ON_DEMAND);
            }
        });
    }


    public static void showDialogOnDemandText() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Uses the non-POPUP_IMAGE controller, which has no dialog blocker set here.
                _instance2.showDialog(DialogType.ON_DEMAND);
            }
        });
    }

    public static void showDialogOnExit() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The exit dialog goes through the POPUP_IMAGE controller, whose blocker never
                // blocks ON_EXIT.
                _instance.showDialog(DialogType.ON_EXIT);
            }
        });
    }

    public AidPlugin(String applicationId, Activity activity, AdController.CreativeStyle style) {
        super(applicationId, activity);

        // Constructing a second controller with the same kind of style replaces the earlier one in
        // its slot.
        if (AdController.CreativeStyle.POPUP_IMAGE == style) {

            _instance = this;
            _instance.setCreativeStyle(style);
            setDialogBlocker(new AidPluginDialogBlocker());
        } else {
            _instance2 = this;
            _instance2.setCreativeStyle(style);
        }
    }

    @Override
    protected void dialogCloseButtonWasClicked(Dialog d, View v) {
        super.dialogCloseButtonWasClicked(d, v);
    }

    @Override
    protected void dialogDidCreated(Dialog d) {
        super.dialogDidCreated(d);
        // With cancelable set to false, the back key cannot dismiss the dialog, so it closes only
        // through its own buttons.
        d.setCancelable(false);
    }

    @Override
    protected void dialogDidShow(Dialog d) {
        super.dialogDidShow(d);
    }

    @Override
    protected void dialogQuitButtonWasClicked(Dialog d, View v) {
        super.dialogQuitButtonWasClicked(d, v);
    }

}
