package com.android.fsapp.mainlibs.task;

import android.os.AsyncTask;

/**
 * A background task that takes byte arrays and gives a string.
 */
public abstract class BaseAsyncTask extends AsyncTask<byte[], Integer, String> {
}
