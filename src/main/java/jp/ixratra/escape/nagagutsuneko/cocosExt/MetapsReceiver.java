/*
 * Implements the Metaps Receiver callbacks. retrieve passes the granted point count through
 * invokeNativeCode to the native GetRewardPoint. finalizeOnError logs the offer's fields as one
 * newline-separated error entry. Both callbacks return true.
 */
package jp.ixratra.escape.nagagutsuneko.cocosExt;

import android.util.Log;

import net.metaps.sdk.Offer;
import net.metaps.sdk.Receiver;

public class MetapsReceiver implements Receiver {

    private static final String TAG = "Metaps";


    /**
     * Native method; its library must be loaded before the first call, or the JVM throws
     * UnsatisfiedLinkError.
     */
    static private native void GetRewardPoint(int points);


    @Override
    public boolean finalizeOnError(Offer offer) {

        StringBuffer sb = new StringBuffer();

        // Null fields become empty strings and others are trimmed, so the log entry always has
        // five newline-separated parts.
        String content = (offer.d() == null) ? "" : offer.d().trim();
        String appName = (offer.b() == null) ? "" : offer.b().trim();
        String vendorName = (offer.c() == null) ? "" : offer.c().trim();
        // String.valueOf never returns null, so this value needs no null check.
        String errorCode = String.valueOf(offer.h());
        String errorMessage = (offer.i() == null) ? "" : offer.i().trim();

        sb.append(appName + "\n");
        sb.append(vendorName + "\n");
        sb.append(content + "\n");
        sb.append(errorCode + "\n");
        sb.append(errorMessage);
        Log.e(TAG, sb.toString());
        return true;
    }


    /*
     * getpointを　nativeに渡す
     * */

    public void invokeNativeCode(int points) {
        Log.d(TAG, "invokeNativeCode");
        Log.d(TAG, "invokeNativeCode getPoint[" + points + "]");
        // Points reach native code unchanged.
        GetRewardPoint(points);
    }


    /*
     * Receiverコールバック
     * コンテンツ付与
     * points	引数に指定されているポイント数
     * offer	Offerクラスインスタンス
     * @return  true	正常に処理が完了
     * */
    @Override
    public boolean retrieve(int points, Offer offer) {
        // A null offer.d() prints as the text null here.
        Log.d(TAG, "myReceiver retrieve : " + offer.d());
        invokeNativeCode(points);
        return true;
    }
}
