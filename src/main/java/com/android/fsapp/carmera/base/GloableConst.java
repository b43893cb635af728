/*
 * Holds the app's display name as a shared static string, plus two static helpers that take a
 * Context.
 */
package com.android.fsapp.carmera.base;

import android.content.Context;

public class GloableConst {
    public static String G_APP_NAME="Selfie Beauty Editor";

    public static void initData(Context con){

    }

    public static String getResRootPath(Context con){
        String tmpDir="";

        return tmpDir;
    }
}
