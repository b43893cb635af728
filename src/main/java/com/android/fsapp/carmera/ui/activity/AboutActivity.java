/*
 * About screen that finds five text rows and a back button and hides the version area. All six
 * clicks go through one listener class that switches on the view id. The back button shows a toast
 * and closes the screen, while each text row only shows a numbered toast.
 */
package com.android.fsapp.carmera.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.fsapp.mainlibs.log.FsToast;
import com.android.fsapp.mainlibs.ui.FsActivity;
import com.cog.pig.R;

public class AboutActivity extends FsActivity{
    private TextView aboutGfstsu, aboutCfu, aboutS, aboutAD, aboutTos;
    private Button aboutBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);
        InitTextView();
    }


    /**
     * Every view gets its own listener instance. They behave the same because dispatch is by view
     * id alone.
     */
    private void InitTextView(){
        aboutGfstsu = (TextView)findViewById(R.id.about_gfstsu);
        aboutCfu = (TextView)findViewById(R.id.about_cfu);
        aboutS = (TextView)findViewById(R.id.about_s);
        aboutAD = (TextView)findViewById(R.id.about_ad);
        aboutTos = (TextView)findViewById(R.id.about_tos);
        aboutBack = (Button)findViewById(R.id.about_top_back);
        aboutGfstsu.setOnClickListener(new TextViewOnClickListener());
        aboutCfu.setOnClickListener(new TextViewOnClickListener());
        aboutS.setOnClickListener(new TextViewOnClickListener());
        aboutAD.setOnClickListener(new TextViewOnClickListener());
        aboutTos.setOnClickListener(new TextViewOnClickListener());
        aboutBack.setOnClickListener(new TextViewOnClickListener());
        // The version background is hidden as soon as the views are wired.
        findViewById(R.id.about_version_bg).setVisibility(View.GONE);
    }
    private class TextViewOnClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                // Back shows toast 6 and then finishes the activity. The five rows show toasts 1
                // to 5, matching their field order.
                case R.id.about_top_back :
                    FsToast.makeText(AboutActivity.this,"6",Toast.LENGTH_SHORT).show();
                    AboutActivity.this.finish();
                    break;
                case R.id.about_gfstsu :
                    FsToast.makeText(AboutActivity.this,"1",Toast.LENGTH_SHORT).show();
                    break;
                case R.id.about_cfu :
                    FsToast.makeText(AboutActivity.this,"2",Toast.LENGTH_SHORT).show();
                    break;
                case R.id.about_s :
                    FsToast.makeText(AboutActivity.this,"3",Toast.LENGTH_SHORT).show();
                    break;
                case R.id.about_ad :
                    FsToast.makeText(AboutActivity.this,"4",Toast.LENGTH_SHORT).show();
                    break;
                case R.id.about_tos :
                    FsToast.makeText(AboutActivity.this,"5",Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }
}
