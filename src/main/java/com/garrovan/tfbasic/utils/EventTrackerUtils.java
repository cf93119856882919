/*
 * Builds one-entry metadata maps for common screen, week, article, login and logout events and
 * passes them to EventTracker's static methods.
 */
package com.garrovan.tfbasic.utils;

import java.util.HashMap;

public class EventTrackerUtils {


    public static void trackScreen(final String screen, final String url) {
        // The anonymous HashMap subclass is mutable, so EventTracker may add token and email
        // entries to this same map.
        HashMap<String, String> metaData = new HashMap<String, String>(){{
            put(EventTracker.EventKey.KEY_URL, url);
        }};

        EventTracker.trackScreen(screen, metaData);
    }

    public static void trackWeekPageViewEvent(final String event, final int week) {
        HashMap<String, String> metaData = new HashMap<String, String>(){{
            put(EventTracker.EventKey.KEY_WEEK, String.valueOf(week));
        }};

        EventTracker.trackEvent(event, metaData);
    }

    public static void trackArticleViewEvent(final String event, final String id) {
        HashMap<String, String> metaData = new HashMap<String, String>(){{
            put(EventTracker.EventKey.KEY_ARTICLE_ID, id);
        }};

        EventTracker.trackEvent(event, metaData);
    }


    public static void trackLoginClickEvent() {
        HashMap<String, String> metaData = new HashMap<String, String>(){{
            put(EventTracker.EventKey.KEY_VIEW, EventTracker.EventValue.VALUE_BTN_LOGIN);
        }};

        EventTracker.trackEvent(EventTracker.Event.EVENT_CLICK, metaData);
    }

    /**
     * If a login email is stored, EventTracker's addUserInfo overwrites this email entry with the
     * stored one.
     */
    public static void trackLoginSuccessEvent(final String email) {
        HashMap<String, String> metaData = new HashMap<String, String>(){{
            put(EventTracker.EventKey.KEY_EMAIL, email);
        }};

        EventTracker.trackEvent(EventTracker.Event.EVENT_LOGIN, metaData);
    }

    public static void trackLogoutEvent() {
        // Listeners get null metadata; a map is created only if a login email or token exists.
        EventTracker.trackEvent(EventTracker.Event.EVENT_LOGOUT, null);
    }
}
