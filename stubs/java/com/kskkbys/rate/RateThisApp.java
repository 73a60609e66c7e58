// Stand-in for the rating library: a dialog of its title, message and buttons; rating opens the app's store page.
package com.kskkbys.rate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

public class RateThisApp {
    /** Title, message, rate button, decline button. */
    public static String a, b, c, d;

    public static void a(Activity activity) {
        Uri page = Uri.parse("market://details?id=" + activity.getPackageName());
        new AlertDialog.Builder(activity).setTitle(a).setMessage(b)
                .setPositiveButton(c, (dialog, which) -> activity.startActivity(new Intent(Intent.ACTION_VIEW, page)))
                .setNegativeButton(d, null).show();
    }
}
