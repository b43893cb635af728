/*
 * Stand-in for the Facebook Audience Network SDK: an ad service is not brought in here. There is
 * no ad server: a load never fills and reports onError to its listener later, on the main thread.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    private final String placementId;
    private AdListener listener;

    /**
     * adSize is ignored in this stub, while the SDK sizes the banner by it.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdError.loadNoFill(this, listener, "banner", placementId);
    }

    /**
     * Nothing was loaded, so there is nothing to free.
     */
    public void destroy() {
    }
}
