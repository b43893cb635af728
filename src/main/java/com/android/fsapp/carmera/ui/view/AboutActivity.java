/*
 * Shows the about screen: five text entries and a back button. All six are wired in InitTextView
 * to listeners of a single class. Taps are routed by view id; the text entries and the back button
 * each show a numbered toast.
 */
package com.android.fsapp.carmera.ui.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.fsapp.mainlibs.log.FsToast;
import com.android.fsapp.mainlibs.ui.FsActivity;
import com.cog.pig.R;

public class AboutActivity extends FsActivity {
    private TextView aboutGfstsu;
    private TextView aboutCfu;
    private TextView aboutS;
    private TextView aboutAD;
    private TextView aboutTos;
    private Button aboutBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);
        // Must follow setContentView, because findViewById searches the inflated layout; before
        // that it returns null and setOnClickListener throws NullPointerException.
        InitTextView();
    }

    private void InitTextView() {
        aboutGfstsu = (TextView) findViewById(R.id.about_gfstsu);
        aboutCfu = (TextView) findViewById(R.id.about_cfu);
        aboutS = (TextView) findViewById(R.id.about_s);
        aboutAD = (TextView) findViewById(R.id.about_ad);
        aboutTos = (TextView) findViewById(R.id.about_tos);
        aboutBack = (Button) findViewById(R.id.about_top_back);

        // Each view gets its own listener instance. The listener holds no state, so a shared
        // instance would behave the same.
        aboutGfstsu.setOnClickListener(new TextViewOnClickListener());
        aboutCfu.setOnClickListener(new TextViewOnClickListener());
        aboutS.setOnClickListener(new TextViewOnClickListener());
        aboutAD.setOnClickListener(new TextViewOnClickListener());
        aboutTos.setOnClickListener(new TextViewOnClickListener());
        aboutBack.setOnClickListener(new TextViewOnClickListener());
    }

    /**
     * The back button shows a toast and finishes the activity; the other entries only show a toast.
     */
    private class TextViewOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // An id not listed here falls through the switch with no action.
            switch (v.getId()) {
                case R.id.about_gfstsu:
                    FsToast.makeText(AboutActivity.this, "1", Toast.LENGTH_SHORT).show();


                    break;
                case R.id.about_cfu:
                    FsToast.makeText(AboutActivity.this, "2", Toast.LENGTH_SHORT).show();


                    break;
                case R.id.about_s:
                    FsToast.makeText(AboutActivity.this, "3", Toast.LENGTH_SHORT).show();


                    break;
                case R.id.about_ad:
                    FsToast.makeText(AboutActivity.this, "4", Toast.LENGTH_SHORT).show();

                    break;
                case R.id.about_tos:
                    FsToast.makeText(AboutActivity.this, "5", Toast.LENGTH_SHORT).show();


                    break;
                case R.id.about_top_back:
                    FsToast.makeText(AboutActivity.this, "6", Toast.LENGTH_SHORT).show();
                    finish();

                    break;
            }
        }
    }
}
