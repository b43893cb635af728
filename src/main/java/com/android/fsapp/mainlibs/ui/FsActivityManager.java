package com.android.fsapp.mainlibs.ui;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Opens screens by key: each key is registered once with its activity class.
 */
public class FsActivityManager {

    private static FsActivityManager m_instance = null;

    private HashMap<String, Class<?>> m_Activitys = new HashMap<String, Class<?>>();

    public static synchronized FsActivityManager getInstance() {
        if (m_instance == null) {
            m_instance = new FsActivityManager();
        }
        return m_instance;
    }

    public void registerActivity(String key, Class<?> activityClass) {
        // A second registration under the same key replaces the first.
        m_Activitys.put(key, activityClass);
    }

    /**
     * Starts the activity registered under key, with flags as the intent's flags and each entry
     * of para, which may be null, as an extra.
     */
    public void SkipActivity(Activity activity, String key, int flags, HashMap<String, Object> para) {
        // key must have been registered; otherwise there is no class to start.
        Intent intent = new Intent(activity, m_Activitys.get(key));
        // setFlags replaces the intent's flags rather than adding to them.
        intent.setFlags(flags);
        if (para != null) {
            for (Map.Entry<String, Object> entry : para.entrySet()) {
                // Each value must be Serializable, or this cast throws ClassCastException.
                intent.putExtra(entry.getKey(), (Serializable) entry.getValue());
            }
        }
        activity.startActivity(intent);
    }
}
