/*
 * Stand-in for the Facebook Audience Network SDK: an ad service is not brought in here. There is
 * no ad server: a load never fills and reports onError to its listener later, on the main thread.
 */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
