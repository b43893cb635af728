/*
 * Stand-in for the Facebook Audience Network SDK: an ad service is not brought in here. There is
 * no ad server: a load never fills and reports onError to its listener later, on the main thread.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdError.loadNoFill(this, listener, "interstitial", placementId);
    }

    /**
     * Nothing is ever loaded, so there is nothing to show.
     */
    public boolean show() {
        return false;
    }

    /**
     * Nothing was loaded, so there is nothing to free.
     */
    public void destroy() {
    }
}
