// Stand-in for the Metaps reward SDK: rewards wait here, as on its server, until the install report hands them to the receiver.
package net.metaps.sdk;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The receiver is the last one passed in, and rewards wait in a static queue. a() needs that
 * receiver set first and empties the queue.
 */
public class Factory {
    private static final List<Offer> waiting = new ArrayList<>();
    private static Receiver receiver;

    public static void a(Activity activity, Receiver receiver, String applicationId, int mode) {
        Factory.receiver = receiver;
    }

    /** The install report. */
    public static void a() {
        for (Offer offer : waiting) {
            if (offer.h() != 0)
                receiver.finalizeOnError(offer);
            else
                receiver.retrieve(offer.points, offer);
        }
        waiting.clear();
    }

    /** The offer wall. */
    public static void a(Activity activity, String endUserId, String scenario) {
        new AlertDialog.Builder(activity).setTitle("Metaps").setMessage("offer wall").setNegativeButton("close", null).show();
    }

    /** The service's side: a reward that waits for the next install report. */
    public static void reward(int points, String appName, String vendorName, String content, int errorCode, String errorMessage) {
        waiting.add(new Offer(points, appName, vendorName, content, errorCode, errorMessage));
    }
}
