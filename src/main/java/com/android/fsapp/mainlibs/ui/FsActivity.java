package com.android.fsapp.mainlibs.ui;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of every screen of the app.
 */
public class FsActivity extends AppCompatActivity {
}
