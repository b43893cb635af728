/*
 * Shows ads through the com.facebook.ads SDK: a full-screen interstitial shown as soon as it
 * loads, and a 50-dp banner pinned to the bottom of an activity's content. Init must store a
 * Context before showFacebookInterstitial, which builds its ad from that static field; showBanner
 * uses the activity it is given instead.
 */
package com.android.fsapp.carmera.fb;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.fsapp.mainlibs.log.Fslog;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * The app's ads: an interstitial shown once it has loaded, and a bottom banner.
 */
public class AdConfig {
    public static final String BANNER_PLACEMENT_ID = "YOUR_CONFIG_BANNER_PLACEMENT_ID";

    /**
     * Set by Init and read only by showFacebookInterstitial; it stays null until Init runs.
     */
    private static Context m_Context;

    public static void Init(Context context) {
        m_Context = context;
    }

    /**
     * Loads an interstitial for placementId and shows it when it has loaded; the other two values
     * are not used.
     */
    public static void showFacebookInterstitial(String placementId, String arg1, String arg2) {
        final InterstitialAd interstitialAd = new InterstitialAd(m_Context, placementId);
        // The listener reaches the ad through the final local, so the ad is destroyed on dismiss
        // or error without any outside reference to it.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                interstitialAd.destroy();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Fslog.d("Interstitial", adError.getErrorMessage());
                interstitialAd.destroy();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // show runs only after a successful load; on a failure onError logs the message
                // and destroys the ad, so nothing is shown.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Adds a banner at the bottom of activity and loads it.
     */
    public static void showBanner(Activity activity) {
        AdView adView = new AdView(activity, BANNER_PLACEMENT_ID, AdSize.BANNER_HEIGHT_50);
        // Width fills the content area and height wraps the banner; with FrameLayout params,
        // Gravity.BOTTOM lays the banner over the bottom of the activity's own layout.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        activity.addContentView(adView, layoutParams);
        // The view is added before loadAd, so it holds its place at the bottom until the banner
        // arrives.
        adView.loadAd();
    }
}
