/*
 * Fans screen and event tracking out to every listener in a static map. initFirebaseAnalytics must
 * run first: it loads the user login and registers the only listener this code defines, which logs
 * to FirebaseAnalytics. Until then, trackScreen and trackEvent loop over an empty map and do
 * nothing. The listener merges the user's cookie token and email into the metadata, then puts
 * app_type and every metadata entry into a Bundle. Screens are logged as view_item events with
 * category "screen" and the screen name as item name; other events go out under their own name.
 */
package com.garrovan.tfbasic.utils;

import android.content.Context;
import android.os.Bundle;

import com.garrovan.tfbasic.BaseInjector;
import com.garrovan.tfbasic.data.database.UserLogin;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {

    private static final String PREF_TRACKER = "pref_event_tracker";
    private static final String USER_TOKEN_EMPTY = "EMPTY";
    private static final String FIREBASE_ANALYTICS = "firebase-analytics";

    /**
     * Holds the login that addUserInfo reads; the static entry points route through this one
     * instance.
     */
    private static final EventTracker SINGLETON = new EventTracker();

    /**
     * Keyed by tracker name; HashMap gives no order in which listeners are called.
     */
    private static final Map<String, TrackEventListener> eventListeners = new HashMap<>();

    private UserLogin userLogin;

    private void init(Context context) {
        // The login comes from BaseInjector's base component, so that component must be ready
        // before initFirebaseAnalytics runs.
        userLogin = BaseInjector.INSTANCE.baseComponent().userLogin();
    }

    public static void initFirebaseAnalytics(Context context) {
        SINGLETON.init(context);

        final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        SINGLETON.register(FIREBASE_ANALYTICS, new TrackEventListener() {
            @Override
            public void trackScreen(String screen, HashMap<String, String> metaData) {
                HashMap<String, String> metaDataWithUser = SINGLETON.addUserInfo(metaData);

                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "screen");
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, screen);
                // Metadata is written after this, so an entry keyed app_type, item_category or
                // item_name replaces the value set here.
                bundle.putString(EventKey.KEY_APP_TYPE, String.valueOf(Config.APP_TYPE));
                if(metaDataWithUser != null) {
                    for (Map.Entry<String, String> entry : metaDataWithUser.entrySet()) {
                        bundle.putString(entry.getKey(), entry.getValue());
                    }
                }
                firebaseAnalytics.logEvent(Event.EVENT_VIEW_ITEM, bundle);
            }

            @Override
            public void trackEvent(String eventName, HashMap<String, String> metaData) {
                HashMap<String, String> metaDataWithUser = SINGLETON.addUserInfo(metaData);

                Bundle bundle = new Bundle();
                bundle.putString(EventKey.KEY_APP_TYPE, String.valueOf(Config.APP_TYPE));
                if(metaDataWithUser != null) {
                    for (Map.Entry<String, String> entry : metaDataWithUser.entrySet()) {
                        bundle.putString(entry.getKey(), entry.getValue());
                    }
                }

                firebaseAnalytics.logEvent(eventName, bundle);
            }
        });
    }

    /**
     * Changes the caller's map in place, or creates one when it is null and a login email or token
     * exists. With email and token both null, the input is returned as is, even if it is null. A
     * token equal to "EMPTY" is left out. For example, email "a@b" with cookie "EMPTY" adds only
     * the email key.
     */
    private HashMap<String, String> addUserInfo(HashMap<String, String> metaData) {
        String email = userLogin.getEmail();
        String token = userLogin.getCookie();

        if (email == null && token == null) {
            return metaData;
        }

        if(metaData == null) {
            metaData = new HashMap<>();
        }

        if(token != null && !token.equals(USER_TOKEN_EMPTY)) {
            metaData.put(EventKey.KEY_TOKEN, token);
        }

        if(email != null) {
            metaData.put(EventKey.KEY_EMAIL, email);
        }

        return metaData;
    }


    /**
     * Registering under an existing name replaces the earlier listener.
     */
    private void register(String trackerName, TrackEventListener trackEventListener) {
        eventListeners.put(trackerName, trackEventListener);
    }

    public static void trackScreen(String screen, HashMap<String, String> metaData) {
        for(TrackEventListener trackEventListener : eventListeners.values()) {
            trackEventListener.trackScreen(screen, metaData);
        }
    }

    public static void trackEvent(String event, HashMap<String, String> metaData) {
        for(TrackEventListener trackEventListener : eventListeners.values()) {
            trackEventListener.trackEvent(event, metaData);
        }
    }

    private interface TrackEventListener {

        void trackScreen(String screen, HashMap<String, String> metaData);
        void trackEvent(String event, HashMap<String, String> metaData);
    }


    /**
     * Keys used both as metadata map keys and as Bundle parameter names.
     */
    public static class EventKey {
        public static final String KEY_URL = "url";
        public static final String KEY_WEEK = "week";
        public static final String KEY_TOKEN = "token";
        public static final String KEY_EMAIL = "email";
        public static final String KEY_VIEW = "view";
        public static final String KEY_APP_TYPE = "app_type";
        public static final String KEY_ARTICLE_ID = "article_id";
    }

    public static class EventValue {
        public static final String VALUE_BTN_LOGIN = "btn_login";
    }

    public static class Event {
        public static final String EVENT_VIEW_ITEM = "view_item";
        public static final String EVENT_CLICK = "click";
        public static final String EVENT_LOGIN = "login";
        public static final String EVENT_LOGOUT = "logout";
    }
}
