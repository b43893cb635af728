/*
 * Stand-in for the Facebook Audience Network SDK: an ad service is not brought in here. There is
 * no ad server: a load never fills and reports onError to its listener later, on the main thread.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdError {
    private final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * A load: logged under "FacebookAds", then answered with "No fill" once the main thread is
     * free, never from inside loadAd.
     */
    static void loadNoFill(final Ad ad, final AdListener listener, String kind, String placementId) {
        Log.i("FacebookAds", "load " + kind + " " + placementId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(ad, new AdError("No fill"));
                }
            }
        });
    }
}
