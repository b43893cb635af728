/*
 * Keeps one process-wide instance over the private SharedPreferences file "FsData", storing every
 * value as a string by name. getInstance creates it lazily under a lock, but the preferences stay
 * null until init gets a Context, so any read or write before init throws NullPointerException.
 */
package com.android.fsapp.mainlibs.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values, by name, kept in SharedPreferences; init must run before any read or
 * write.
 */
public class DataManager {

    private static DataManager m_instance = null;

    private SharedPreferences m_Preferences = null;

    public static synchronized DataManager getInstance() {
        if (m_instance == null) {
            m_instance = new DataManager();
        }
        return m_instance;
    }

    public void init(Context context) {
        m_Preferences = context.getSharedPreferences("FsData", Context.MODE_PRIVATE);
    }

    public String readStringValByName(String name, String defaultVal) {
        return m_Preferences.getString(name, defaultVal);
    }

    public void writeStringValByName(String name, String val) {
        m_Preferences.edit().putString(name, val).apply();
    }
}
