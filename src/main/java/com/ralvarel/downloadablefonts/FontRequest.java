/*
 * Asks a downloadable-font provider for a font on a background thread and reports the result to a
 * named Unity game object by message, passing the request's query string on success or failure.
 * The constructor builds the request and RequestFont starts the fetch.
 */
package com.ralvarel.downloadablefonts;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.provider.FontsContractCompat;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class FontRequest
{
    android.support.v4.provider.FontRequest request;
    String gameObjectName;
    Handler mHandler;

    public FontRequest(String authority, String package_name, String font_name, String gameObjectName)
    {
        // The certificate array lets the platform check the provider's signature before using it.
        request = new android.support.v4.provider.FontRequest( authority, package_name, font_name, R.array.com_google_android_gms_fonts_certs);
        this.gameObjectName = gameObjectName;
    }

    public void RequestFont()
    {
        // Each call starts a new thread; both callbacks quit it, so it ends after one result.
        HandlerThread handlerThread = new HandlerThread("fonts");
        handlerThread.start();
        mHandler = new Handler(handlerThread.getLooper());

        FontsContractCompat.FontRequestCallback fontRequestCallback = new FontsContractCompat.FontRequestCallback() {
            @Override
            public void onTypefaceRetrieved(Typeface typeface) {
                handlerThread.quitSafely();
                // Only the query string reaches Unity; the Typeface object is not passed on.
                UnityPlayer.UnitySendMessage(gameObjectName, "onTypefaceRetrieved", request.getQuery());
            }

            @Override
            public void onTypefaceRequestFailed(int reason) {
                handlerThread.quitSafely();
                Log.e("FontRequest", "Failed to get the font: " + reason);
                UnityPlayer.UnitySendMessage(gameObjectName, "onTypefaceRequestFailed", request.getQuery());
            }
        };

        // Callbacks run on mHandler's thread, not on the activity's UI thread.
        FontsContractCompat.requestFont(UnityPlayer.currentActivity, request, fontRequestCallback, mHandler);
    }
}
