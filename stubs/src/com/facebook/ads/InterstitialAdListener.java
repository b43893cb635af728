/*
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves. There is no ad
 * server: a load never fills and reports onError to its listener later, on the main thread.
 */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
