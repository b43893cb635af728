/*
 * Opens a screen that only inflates the pip_activity layout, binding no views and keeping no
 * state.
 */
package com.android.fsapp.carmera.ui.activity;

import android.os.Bundle;

import com.android.fsapp.mainlibs.ui.FsActivity;
import com.cog.pig.R;

public class PIPActivity extends FsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pip_activity);
    }
}
