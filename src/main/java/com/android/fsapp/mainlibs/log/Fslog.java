/*
 * Writes a debug-level message to Logcat under the given tag.
 */
package com.android.fsapp.mainlibs.log;

import android.util.Log;

public class Fslog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
