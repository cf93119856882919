// Stand-in for Firebase Analytics (an analytics host that can't be had here; the served artifact
// needs newer androidx libraries than this build's resource tool accepts). It records the events
// it is given, in memory, and logs them; user properties go only to the analytics host.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics {

    /** Names of event parameters (the library's values). */
    public static class Param {
        public static final String ITEM_CATEGORY = "item_category";
        public static final String ITEM_NAME = "item_name";
    }

    private static FirebaseAnalytics instance;

    private final List<String> events = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Here the name is only kept in memory and logged, and nothing is sent to Analytics.
     */
    public void logEvent(String name, Bundle params) {
        events.add(name);
        Log.d("FirebaseAnalytics", "event " + name + " " + params);
    }

    /**
     * Ignored here, unlike Firebase Analytics, which attaches the property to the user's later
     * events.
     */
    public void setUserProperty(String name, String value) {
    }

    /** The names of the events logged so far, oldest first. */
    public List<String> getEvents() {
        return events;
    }
}
