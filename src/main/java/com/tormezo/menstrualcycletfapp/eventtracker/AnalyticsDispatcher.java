/*
 * Sends the app's analytics to Firebase Analytics through a static registry of listeners. The only
 * listener is the one that init registers. init must run first: before it, logEvent and
 * logScreenView loop over an empty map and every call is dropped. For each event or screen view,
 * the stored user's email and full name are merged into the details, fixed app_type and
 * app_version strings are added, and the result is sent to Firebase as a Bundle of strings.
 * Separately, setUserProperties pushes user-level properties to Firebase, both at init and
 * whenever refreshUserProperties is called.
 */
package com.tormezo.menstrualcycletfapp.eventtracker;

import android.content.Context;
import android.os.Bundle;

import app.formatting.DateFormats;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class AnalyticsDispatcher {

    /**
     * Shared instance, so the static methods can reach withUserInfo and userManager.
     */
    private static final AnalyticsDispatcher instance = new AnalyticsDispatcher();
    /**
     * Listeners keyed by name. Registering the same key again replaces the earlier entry, so
     * calling init twice still leaves one Firebase listener.
     */
    private final static Map<String, Listener> listeners = new HashMap<>();
    /**
     * Set only by initUserManager. withUserInfo dereferences it without a check, so it relies on
     * init having run.
     */
    private UserSessionPreferences userManager;

    private interface Listener {

        void onEvent(String name, HashMap<String, String> details);
        void onScreen(String screenName, HashMap<String, String> details);
    }

    /**
     * Adds email and user_name to the details. When details is non-null, the keys are written into
     * the caller's own map. The input is returned unchanged, possibly null, when there is no user
     * or the user has neither value. A new map is made only when details is null and at least one
     * value exists.
     */
    private HashMap<String, String> withUserInfo(HashMap<String, String> hashMap) {
        User user = userManager.getUser();
        if (user == null) {
            return hashMap;
        }
        String email = user.getEmail();
        String name = user.getFullName();
        if (email == null && name == null){
            return hashMap;
        }
        hashMap = hashMap != null ? hashMap : new HashMap<>();
        if (email != null) hashMap.put("email", email);
        if (name != null) hashMap.put("user_name", name);

        return hashMap;
    }

    private void initUserManager(Context context) {
        userManager = Injector.INSTANCE.appComponent().userSessionPreferences();
    }

    /**
     * Sets userManager before registering the listener, because the listener calls withUserInfo on
     * every event.
     */
    public static void init(Context context) {
        instance.initUserManager(context);

        // Final local copy so the anonymous listener can call instance methods on it.
        final AnalyticsDispatcher _this = instance;
        final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        setUserProperties(firebaseAnalytics);

        _this.addListener("firebase-analytics", new Listener() {

            @Override
            public void onEvent(String name, HashMap<String, String> details) {
                HashMap<String, String> userDetails = _this.withUserInfo(details);
                Bundle bundle = new Bundle();
                // The fixed keys go in before the details, so a detail with the same key
                // overwrites them.
                bundle.putString("app_type", String.valueOf(1));
                bundle.putString("app_version", String.valueOf(30));
                if (userDetails != null) {
                    for (Map.Entry<String, String> eachEntry : userDetails.entrySet()) {
                        bundle.putString(eachEntry.getKey(), eachEntry.getValue());
                    }
                }
                firebaseAnalytics.logEvent(name, bundle);
            }

            @Override
            public void onScreen(String screenName, HashMap<String, String> details) {
                HashMap<String, String> userDetails = _this.withUserInfo(details);
                Bundle bundle = new Bundle();
                // Every screen view is sent under one event name, view_baby_app_screen, with the
                // screen carried in item_name.
                bundle.putString("item_category", "screen");
                bundle.putString("item_name", screenName);
                bundle.putString("app_type", String.valueOf(1));
                bundle.putString("app_version", String.valueOf(30));
                if (userDetails != null) {
                    for (Map.Entry<String, String> eachEntry : userDetails.entrySet()) {
                        bundle.putString(eachEntry.getKey(), eachEntry.getValue());
                    }
                }
                firebaseAnalytics.logEvent("view_baby_app_screen", bundle);
            }
        });
    }

    private void addListener(String key, Listener listener) {
        listeners.put(key, listener);
    }

    /**
     * Does nothing when no user is stored. Otherwise it sets user_type, mode, language, and, when
     * available, age and the cycle averages.
     */
    private static void setUserProperties(FirebaseAnalytics firebaseAnalytics) {
        UserSessionPreferences userSessionPreferences = Injector.INSTANCE.appComponent().userSessionPreferences();
        MenstrualCyclePreferences menstrualCyclePreferences = Injector.INSTANCE.appComponent().menstrualCyclePreferences();

        User user = userSessionPreferences.getUser();
        if (user == null) {
            return;
        }

        // hasEmail alone decides registered versus guest.
        firebaseAnalytics.setUserProperty("user_type", userSessionPreferences.hasEmail() ? "registered" : "guest");
        firebaseAnalytics.setUserProperty("mode", purposeName(user.getPurpose()));

        // A birth year of zero or less is skipped. The age is the current calendar year minus the
        // birth year, so the month of birth is ignored.
        if (user.getBirthYear() > 0) {
            int age = DateFormats.newCalendar().get(Calendar.YEAR) - user.getBirthYear();
            firebaseAnalytics.setUserProperty("age", String.valueOf(age));
        }
        firebaseAnalytics.setUserProperty("language", menstrualCyclePreferences.getLanguage());

        CycleBasicInfo basicInfo = userSessionPreferences.getCycleBasicInfo();
        if (basicInfo != null) {
            int avgCycleLength = basicInfo.getAvgCycleLength();
            int avgPeriodLength = basicInfo.getAvgPeriodLength();
            int avgLutealPhaseLength = basicInfo.getAvgLutealPhaseLength(14);

            // Example: a 28-day cycle and a 14-day luteal phase give 14. A 14-day cycle gives 0,
            // which becomes 1. A 12-day cycle gives −2, which falls back to the cycle length, 12.
            int avgOvulationDay = avgCycleLength - avgLutealPhaseLength;
            if (avgOvulationDay == 0) {
                avgOvulationDay = 1;
            } else if (avgOvulationDay < 0) {
                avgOvulationDay = avgCycleLength;
            }

            firebaseAnalytics.setUserProperty("avg_cycle_length", String.valueOf(avgCycleLength));
            firebaseAnalytics.setUserProperty("avg_period_length", String.valueOf(avgPeriodLength));
            firebaseAnalytics.setUserProperty("avg_ovulation_day", String.valueOf(avgOvulationDay));
            firebaseAnalytics.setUserProperty("avg_luteal_phase", String.valueOf(avgLutealPhaseLength));
        }
    }

    /**
     * Calls every registered listener in turn. With none registered, the event is silently
     * dropped.
     */
    public static void logEvent(String name, HashMap<String, String> details) {
        for(Listener eachListener : listeners.values()) {
            eachListener.onEvent(name, details);
        }
    }

    public static void logScreenView(String screenName, HashMap<String, String> details) {
        for(Listener eachListener : listeners.values()) {
            eachListener.onScreen(screenName, details);
        }
    }

    /**
     * A null context skips the refresh.
     */
    public static void refreshUserProperties(Context context) {
        if (context == null) {
            return;
        }
        setUserProperties(FirebaseAnalytics.getInstance(context));
    }

    /**
     * Codes 1 to 5 have names. Any other code, including the 0 that callers pass when there is no
     * user, gives "Unknown".
     */
    public static String purposeName(int purpose) {
        switch (purpose) {
            case 1:
                return "Planning_baby";
            case 2:
                return "Track_cycle";
            case 3:
                return "On_contraception";
            case 4:
                return "Pregnant";
            case 5:
                return "Just_gave_birth";
            default:
                return "Unknown";
        }
    }
}
