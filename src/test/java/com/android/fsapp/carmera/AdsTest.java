/*
 * Checks under Robolectric which ads MainActivity asks for, read back as the messages logged under
 * the tag FacebookAds.
 */
package com.android.fsapp.carmera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.fsapp.carmera.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** The ad loads that the ad network was asked for, in order. */
    static List<String> adLoads() {
        List<String> loads = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FacebookAds")) {
            loads.add(item.msg);
        }
        return loads;
    }

    @Test
    public void bannerRetriesEndInAdConfigBannerAndInterstitialWaitsForSecondStart() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Idling the main looper runs the queued main-thread work, so the later banner loads are
        // logged before the comparison.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> expected = new ArrayList<>();
        // The first launch must log exactly four banner loads under one placement, then a fifth
        // under AdConfig.BANNER_PLACEMENT_ID, with no interstitial among them.
        for (int i = 0; i < 4; i++) {
            expected.add("load banner YOUR_BANNER_PLACEMENT_ID");
        }
        expected.add("load banner YOUR_CONFIG_BANNER_PLACEMENT_ID");
        assertEquals(expected, adLoads());

        // Clearing the log makes get(0) below the second launch's first load, which must be the
        // interstitial.
        ShadowLog.clear();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("load interstitial YOUR_MAIN_INTERSTITIAL_PLACEMENT_ID", adLoads().get(0));
    }
}
