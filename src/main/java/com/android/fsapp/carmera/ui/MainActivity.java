/*
 * Home screen activity. On creation it may show an interstitial through AdConfig, then adds a
 * bottom banner and wires six home buttons to other screens. The banner's error listener retries
 * by building a new banner each time and counts the attempts in a static counter. After the limit
 * it resets the counter and hands banner display to AdConfig. On every resume the background view
 * is tinted with the saved theme colour, or with the colorTheme resource when none is saved.
 */
package com.android.fsapp.carmera.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.fsapp.carmera.base.BaseManager;
import com.android.fsapp.carmera.core.SystemSetCore;
import com.android.fsapp.carmera.fb.AdConfig;
import com.android.fsapp.carmera.ui.activity.AlbumActivity;
import com.android.fsapp.mainlibs.log.FsToast;
import com.android.fsapp.mainlibs.log.Fslog;
import com.android.fsapp.mainlibs.task.BaseAsyncTask;
import com.android.fsapp.mainlibs.ui.FsActivityManager;
import com.android.fsapp.mainlibs.ui.base.FsUiLayoutActivity;
import com.cog.pig.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.HashMap;

public class MainActivity extends FsUiLayoutActivity {
    private Button homepageSetting, homepageStore, homepageCamera, homepageCollage, homepageEdit, homepageGallery;
    private AdView adView;
    /**
     * Holds this activity so the anonymous ad listener can pass it to AdConfig.
     */
    private Activity s_instance;
    /**
     * Static, so every instance shares these two values, but each onCreate resets the count to 0
     * and the limit to 3 before the first banner loads.
     */
    private static int m_RequestCount;
    private static int m_maxRequestCount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        s_instance = this;
        setContentView(R.layout.activity_main);
        findViewById(R.id.carmera_bg);
        m_RequestCount = 0;
        m_maxRequestCount = 3;
        // The interstitial is requested only when SystemSetCore reports that this is not the first
        // run.
        if(!SystemSetCore.getInstance().getIsFirst()){
            AdConfig.Init(this);
            AdConfig.showFacebookInterstitial("YOUR_MAIN_INTERSTITIAL_PLACEMENT_ID","","");
        }
        showBanner();
        initButton();
    }
    /**
     * Each call builds a new container and AdView, attaches them on top of the existing layout
     * with addContentView, and starts loading. A loaded ad needs no callback work, and only errors
     * are handled.
     */
    private void showBanner(){
        RelativeLayout bannerLayout = new RelativeLayout(this); //新建一个显示广告条
        // The 10x10 size is replaced at once by WRAP_CONTENT. addContentView later attaches the
        // container with the FrameLayout params below, and those params decide its placement.
        LinearLayout.LayoutParams parm = new LinearLayout.LayoutParams(10, 10);
        parm.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        parm.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        parm.gravity= Gravity.LEFT | Gravity.BOTTOM;
        bannerLayout.setLayoutParams(parm);

        // A 320x50 banner. The adView field always points at the latest one built, and that is the
        // one onDestroy releases.
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_320_50);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                adView.destroy();
                Fslog.d("Banner", ""+adError.getErrorMessage());
                // Retry a few times, then fall back to the AdConfig banner
                if(m_RequestCount < m_maxRequestCount) {
                    // showBanner reassigns adView to the new view, so the destroyed one is simply
                    // dropped.
                    showBanner();
                    m_RequestCount++;
                }else{
                    m_RequestCount = 0;
                    // adView is cleared here so onDestroy does not destroy it a second time.
                    if(adView != null) {
                        adView.destroy();
                        adView = null;
                    }
                    AdConfig.Init(s_instance);
                    AdConfig.showBanner(s_instance);
                }
            }
            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }
            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        bannerLayout.addView(adView);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        addContentView(bannerLayout, layoutParams);
        adView.loadAd();
    }

    @Override
    protected void onDestroy() {
        if(adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        View tmpView = findViewById(R.id.carmera_bg);
        int tmpColor = SystemSetCore.getInstance().getThemeColor();
        // A stored colour of 0 means no colour has been chosen, so the default colorTheme resource
        // is used.
        if(tmpColor == 0) {
            tmpView.setBackgroundColor(getResources().getColor(R.color.colorTheme));
        }else{
            tmpView.setBackgroundColor(tmpColor);
        }
    }

    /**
     * Each button gets its own listener instance, but they behave the same because
     * ButtomOnClickListener dispatches on the view id.
     */
    private void initButton(){
        homepageSetting = (Button)findViewById(R.id.homepage_setting);
        homepageStore = (Button)findViewById(R.id.homepage_store);
        homepageCamera = (Button)findViewById(R.id.homepage_camera);
        homepageCollage = (Button)findViewById(R.id.homepage_collage);
        homepageEdit = (Button)findViewById(R.id.homepage_edit);
        homepageGallery = (Button)findViewById(R.id.homepage_gallery);
        homepageSetting.setOnClickListener(new ButtomOnClickListener());
        homepageStore.setOnClickListener(new ButtomOnClickListener());
        homepageCamera.setOnClickListener(new ButtomOnClickListener());
        homepageCollage.setOnClickListener(new ButtomOnClickListener());
        homepageEdit.setOnClickListener(new ButtomOnClickListener());
        homepageGallery.setOnClickListener(new ButtomOnClickListener());

    }

    private class ButtomOnClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // Most cases open a screen through FsActivityManager using a BaseManager code. The
            // gallery case starts AlbumActivity directly with the isAlbum extra set to true, and
            // the edit case passes isAlbum in a parameter map instead.
            switch (v.getId()){
                case R.id.homepage_store:
                    FsToast.makeText(MainActivity.this, "homepage_store", Toast.LENGTH_SHORT).show();
                    FsActivityManager.getInstance().SkipActivity(MainActivity.this, BaseManager.AC_STORE, 0, null);
                    break;
                case R.id.homepage_camera:
                    FsActivityManager.getInstance().SkipActivity(MainActivity.this, BaseManager.AC_CAMMER, 0, null);

                    break;
                case R.id.homepage_gallery:
                {
                    Intent intent = new Intent(MainActivity.this, AlbumActivity.class);
                    intent.putExtra("isAlbum", true);
                    MainActivity.this.startActivity(intent);
                    FsToast.makeText(MainActivity.this, "homepage_edit", Toast.LENGTH_SHORT).show();
                }
                    break;
                case R.id.homepage_edit: {
                    HashMap<String, Object> tmpPara = new HashMap<>();
                    tmpPara.put("isAlbum", true);
                    FsActivityManager.getInstance().SkipActivity(MainActivity.this, BaseManager.AC_EDIT, 0, tmpPara);
                    FsToast.makeText(MainActivity.this, "homepage_edit", Toast.LENGTH_SHORT).show();
                }
                    break;
                case R.id.homepage_setting:
                    FsToast.makeText(MainActivity.this, "setting", Toast.LENGTH_SHORT).show();
                    FsActivityManager.getInstance().SkipActivity(MainActivity.this, BaseManager.AC_SETTING, 0, null);
                    break;
                case R.id.homepage_collage:
                    FsToast.makeText(MainActivity.this, "homepage_collage", Toast.LENGTH_SHORT).show();
                    FsActivityManager.getInstance().SkipActivity(MainActivity.this, BaseManager.AC_PIP, 0, null);
                    break;
            }
        }
    }

    private class BannerAdTask extends BaseAsyncTask {

        @Override
        protected void onPreExecute() {}

        @Override
        protected String doInBackground(byte[]... params) {
            // The banner is built in the task's doInBackground step.
            showBanner();
            return null;
        }

        @Override
        protected void onPostExecute(String s) {}

    }

}
