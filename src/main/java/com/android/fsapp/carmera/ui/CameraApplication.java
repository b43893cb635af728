package com.android.fsapp.carmera.ui;

import android.app.Application;
import android.content.Context;

import com.android.fsapp.carmera.base.BaseManager;

/**
 * The app's start: keeps the application context and runs BaseManager.init.
 */
public class CameraApplication extends Application {
    public static Context CONTEXT;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before init runs, so CONTEXT is already filled for anything init reaches.
        CONTEXT = this;
        BaseManager.getInstance().init(this);
    }
}
