/*
 * Background task that registers a test device with the Facebook ads settings, initialises
 * AdConfig with the application context, and then requests an interstitial for a fixed placement.
 * It returns null.
 */
package com.android.fsapp.carmera.task;

import com.android.fsapp.carmera.fb.AdConfig;
import com.android.fsapp.carmera.ui.CameraApplication;
import com.android.fsapp.mainlibs.task.BaseAsyncTask;
import com.facebook.ads.AdSettings;

public class InterstitialAdTask extends BaseAsyncTask{
    @Override
    protected void onPreExecute() {

    }

    @Override
    protected String doInBackground(byte[]... params) {
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        AdConfig.Init(CameraApplication.CONTEXT);
        AdConfig.showFacebookInterstitial("YOUR_TASK_INTERSTITIAL_PLACEMENT_ID","","");
        return null;
    }

    @Override
    protected void onPostExecute(String s) {

    }
}
