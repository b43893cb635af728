package com.android.fsapp.mainlibs.ui.base;

import com.android.fsapp.mainlibs.ui.FsActivity;

/**
 * Base of the screens that lay out their own views, such as the home screen.
 */
public class FsUiLayoutActivity extends FsActivity {
}
