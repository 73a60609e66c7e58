// Stand-in for the Metaps reward SDK's offer: an app's reward, or its error where the code is not 0.
package net.metaps.sdk;

/**
 * Immutable. Factory reads points directly, and the other fields are read through the one-letter
 * getters.
 */
public class Offer {
    final int points;
    private final String appName, vendorName, content, errorMessage;
    private final int errorCode;

    public Offer(int points, String appName, String vendorName, String content, int errorCode, String errorMessage) {
        this.points = points;
        this.appName = appName;
        this.vendorName = vendorName;
        this.content = content;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String b() {
        return appName;
    }

    public String c() {
        return vendorName;
    }

    public String d() {
        return content;
    }

    public int h() {
        return errorCode;
    }

    public String i() {
        return errorMessage;
    }
}
