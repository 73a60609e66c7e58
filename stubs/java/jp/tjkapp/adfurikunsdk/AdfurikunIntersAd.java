// Stand-in for the interstitial SDK: settings by index, each shown as a plain dialog within its frequency and maximum.
package jp.tjkapp.adfurikunsdk;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings live in one static list, indexed in the order they were added, until finalize clears
 * it. Each show checks max, then frequency, and only then counts the show and opens a dialog whose
 * buttons call the listener.
 */
public class AdfurikunIntersAd {
    /** The code that onAdfurikunIntersAdError receives for an index with no setting. */
    public static final int ERROR_NO_SETTING = 1;
    private static final List<Setting> settings = new ArrayList<>();

    private static class Setting {
        String titleText, buttonName, customButtonName;
        int frequency, max, calls, shown;
    }

    public static void addIntersAdSetting(Activity activity, String appId, String titleText, int frequency, int max, String buttonName, String customButtonName) {
        Setting setting = new Setting();
        setting.titleText = titleText;
        setting.frequency = frequency;
        setting.max = max;
        setting.buttonName = buttonName;
        setting.customButtonName = customButtonName;
        settings.add(setting);
    }

    /** A frequency of n shows the first of every n calls; a max above 0 ends showing after that many. */
    public static void showIntersAd(Activity activity, int index, OnAdfurikunIntersAdFinishListener listener) {
        if (index < 0 || index >= settings.size()) {
            listener.onAdfurikunIntersAdError(index, ERROR_NO_SETTING);
            return;
        }
        Setting setting = settings.get(index);
        if (setting.max > 0 && setting.shown >= setting.max) {
            listener.onAdfurikunIntersAdMaxEnd(index);
        } else if (setting.frequency > 1 && setting.calls++ % setting.frequency != 0) {
            listener.onAdfurikunIntersAdSkip(index);
        } else {
            setting.shown++;
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity).setTitle(setting.titleText).setCancelable(false)
                    .setPositiveButton(setting.buttonName, (d, which) -> listener.onAdfurikunIntersAdClose(index));
            if (setting.customButtonName != null && !setting.customButtonName.isEmpty())
                dialog.setNegativeButton(setting.customButtonName, (d, which) -> listener.onAdfurikunIntersAdCustomClose(index));
            dialog.show();
        }
    }

    public static void adfurikunIntersAdFinalizeAll() {
        settings.clear();
    }
}
