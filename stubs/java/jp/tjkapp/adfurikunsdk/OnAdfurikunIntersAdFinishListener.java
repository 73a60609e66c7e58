// Stand-in for the interstitial SDK's listener: how a shown interstitial, or one that could not be shown, ends.
package jp.tjkapp.adfurikunsdk;

/**
 * Each callback receives the index that was passed to showIntersAd.
 */
public interface OnAdfurikunIntersAdFinishListener {
    void onAdfurikunIntersAdClose(int index);

    void onAdfurikunIntersAdCustomClose(int index);

    void onAdfurikunIntersAdError(int index, int errorCode);

    void onAdfurikunIntersAdMaxEnd(int index);

    void onAdfurikunIntersAdSkip(int index);
}
