// Stand-in for the AID ad SDK's controller: a plain dialog of its creative style stands for its ad.
package jp.live_aid.aid;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import java.util.EnumMap;
import java.util.Map;

public class AdController {
    public enum CreativeStyle { POPUP_IMAGE, PLAIN_TEXT }

    public enum DialogType { ON_DEMAND, ON_EXIT }

    public interface DialogBlocker {
        boolean shouldBlock(AdController source, DialogType type);
    }

    private final Activity activity;
    private final Map<DialogType, Integer> attempts = new EnumMap<>(DialogType.class);
    private CreativeStyle creativeStyle = CreativeStyle.POPUP_IMAGE;
    private DialogBlocker dialogBlocker;

    /**
     * The application id is ignored in this stub; the real AID controller uses it to identify the
     * app whose ads it requests.
     */
    public AdController(String applicationId, Activity activity) {
        this.activity = activity;
    }

    public CreativeStyle getCreativeStyle() {
        return creativeStyle;
    }

    public void setCreativeStyle(CreativeStyle creativeStyle) {
        this.creativeStyle = creativeStyle;
    }

    public void setDialogBlocker(DialogBlocker dialogBlocker) {
        this.dialogBlocker = dialogBlocker;
    }

    public int countAttemptsToShowDialogOfType(DialogType type) {
        return attempts.getOrDefault(type, 0);
    }

    public void showDialog(DialogType type) {
        attempts.merge(type, 1, Integer::sum);
        if (dialogBlocker != null && dialogBlocker.shouldBlock(this, type))
            return;
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("AID " + type).setMessage(creativeStyle.toString()).create();
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "close", (d, which) -> dialogCloseButtonWasClicked(dialog, dialog.getButton(which)));
        if (type == DialogType.ON_EXIT)
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "quit", (d, which) -> dialogQuitButtonWasClicked(dialog, dialog.getButton(which)));
        dialogDidCreated(dialog);
        dialog.show();
        dialogDidShow(dialog);
    }

    protected void dialogDidCreated(Dialog dialog) {
    }

    protected void dialogDidShow(Dialog dialog) {
    }

    protected void dialogCloseButtonWasClicked(Dialog dialog, View button) {
        dialog.dismiss();
    }

    protected void dialogQuitButtonWasClicked(Dialog dialog, View button) {
        dialog.dismiss();
        activity.finish();
    }
}
