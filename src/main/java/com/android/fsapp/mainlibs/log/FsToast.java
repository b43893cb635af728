/*
 * Builds a Toast with Toast.makeText; the caller still has to call show.
 */
package com.android.fsapp.mainlibs.log;

import android.content.Context;
import android.widget.Toast;

public class FsToast {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
