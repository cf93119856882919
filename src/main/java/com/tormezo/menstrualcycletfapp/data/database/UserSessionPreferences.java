/*
 * Keeps the signed-in session in one private SharedPreferences file: the user record, token,
 * access code, cycle basics, reminders, per-URL web cookies and several flags, with objects stored
 * as JSON through JsonUtils. Getters read and decode on each call, so they reflect the last
 * apply(). login writes the user, sets the logged-in flag and adjusts settings in the injected
 * stores. logout wipes this file, the database, every injected store and further stores reached
 * through Injector and PTInjector. getUser, hasEmail and updateUser all depend on the logged-in
 * flag.
 */
package com.tormezo.menstrualcycletfapp.data.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFApp;
import com.tormezo.menstrualcycletfapp.data.model.AccessCode;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.service.reminders.PeriodStartDefaultReminderJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.CreateGuestUserJob;
import com.tormezo.menstrualcycletfapp.stm.database.StmPreferences;
import com.tormezo.pregnancytracker.PTInjector;
import com.google.gson.reflect.TypeToken;

import app.formatting.DateFormats;
import app.formatting.DisplayUtils;
import app.formatting.JsonUtils;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserSessionPreferences {
    private static final String KEY_ACCESS_CODE = "access_code";
    private static final String KEY_CYCLE_BASIC_INFO = "cycle_basic_info";
    private static final String KEY_USER_TOKEN = "user_token";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_USER_LOGIN_DATE = "user_login_date";
    private static final String KEY_USER_LOGGED_IN = "is_user_logged_in";
    private static final String KEY_FCM_REGISTERED = "is_fcm_registered";
    private static final String KEY_REMINDERS = "reminders";
    /**
     * All cookies live under this one key as a JSON map from URL to cookie string, so each write
     * rewrites the whole map.
     */
    private static final String KEY_WEB_COOKIES = "web_cookies";
    private static final String KEY_IS_GUEST_USER_CREATED = "is_guest_user_created";
    private static final String KEY_IS_GUEST_USER_DATA_MIGRATED = "is_guest_user_data_migrated";

    private final SharedPreferences preferences;
    private final BabyAppDbHelper userDataClearer;
    private final SyncStateStore cycleDataStore;
    private final MenstrualCyclePreferences appSettingsStore;
    private final StmPreferences stmDataStore;
    private final SymptomSequenceStore cycleEventStore;
    private final CoursePreferences syncStore;

    @Inject
    UserSessionPreferences(Context context,
                           BabyAppDbHelper userDataClearer,
                           SyncStateStore cycleDataStore,
                           MenstrualCyclePreferences appSettingsStore,
                           StmPreferences stmDataStore,
                           SymptomSequenceStore cycleEventStore,
                           CoursePreferences syncStore) {
        // Opened from the application context so this singleton keeps no reference to the Context
        // passed in.
        this.preferences = context.getApplicationContext().getSharedPreferences("menstrual_cycle_user_preferences",
                Context.MODE_PRIVATE);
        // Only resetDatabase is called on it, during logout.
        this.userDataClearer = userDataClearer;
        this.cycleDataStore = cycleDataStore;
        this.appSettingsStore = appSettingsStore;
        this.stmDataStore = stmDataStore;
        this.cycleEventStore = cycleEventStore;
        this.syncStore = syncStore;
    }

    /**
     * Callers treat a null result, as for an absent key, as "no cookies stored".
     */
    private HashMap<String, String> getWebCookies() {
        String gson = preferences.getString(KEY_WEB_COOKIES, null);

        return JsonUtils.fromJsonGeneric(gson, new TypeToken<HashMap<String, String>>() {
        });
    }

    private void setUserLoggedIn(boolean isLoggedIn) {
        preferences.edit().putBoolean(KEY_USER_LOGGED_IN, isLoggedIn).apply();
    }

    public void clearWebCookies() {
        // removeAllCookies(callback) exists only from API 21; older devices use removeAllCookie
        // instead. The swallowed IllegalArgumentException still lets the stored map below be
        // cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                CookieManager.getInstance().removeAllCookies(null);
            } catch (IllegalArgumentException ignored) {
            }
        } else {
            CookieManager.getInstance().removeAllCookie();
        }

        // Putting null removes the key in SharedPreferences, so getWebCookies later sees no map.
        preferences.edit().putString(KEY_WEB_COOKIES, null).apply();
    }

    public AccessCode getAccessCode() {
        return JsonUtils.fromJson(preferences.getString(KEY_ACCESS_CODE, null), AccessCode.class);
    }

    public CycleBasicInfo getCycleBasicInfo() {
        CycleBasicInfo cycleInfo = JsonUtils.fromJson(preferences.getString(KEY_CYCLE_BASIC_INFO, null),
                CycleBasicInfo.class);

        // Never returns null: an absent value, or the null written by logout, yields a fresh
        // default object.
        return cycleInfo == null ? new CycleBasicInfo() : cycleInfo;
    }

    public Reminders getReminders() {
        Reminders reminders = JsonUtils.fromJson(preferences.getString(KEY_REMINDERS, null),
                Reminders.class);

        return reminders == null ? new Reminders() : reminders;
    }

    public User getUser() {
        // Returns null while the logged-in flag is false, even if user JSON is still stored.
        return isUserLoggedIn() ? JsonUtils.fromJson(preferences.getString(KEY_USER_INFO, null), User.class)
                : null;
    }

    public long getUserLoginDate() {
        // 0 means no login recorded; login stores the start of the current day, not the exact
        // time.
        return preferences.getLong(KEY_USER_LOGIN_DATE, 0);
    }

    public String getUserToken() {
        return preferences.getString(KEY_USER_TOKEN, null);
    }

    public String getWebCookie(String url) {
        // A null or empty URL returns null without reading preferences; other URLs must match the
        // key used in setWebCookie exactly.
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        HashMap<String, String> cookiesMap = getWebCookies();

        return cookiesMap == null ? null : cookiesMap.get(url);
    }

    public boolean isFcmRegistered() {
        return preferences.getBoolean(KEY_FCM_REGISTERED, false);
    }

    public boolean isGuestUserCreated() {
        return preferences.getBoolean(KEY_IS_GUEST_USER_CREATED, false);
    }

    public boolean isGuestUserDataMigrated() {
        return preferences.getBoolean(KEY_IS_GUEST_USER_DATA_MIGRATED, false);
    }

    public boolean isUserLoggedIn() {
        return preferences.getBoolean(KEY_USER_LOGGED_IN, false);
    }

    public boolean hasEmail() {
        User user = getUser();

        // True only when logged in and the stored user has a non-empty email.
        return user != null && isUserLoggedIn() && !TextUtils.isEmpty(user.getEmail());
    }

    public void login(User user) {
        // A null user is ignored and the previous session is left as it was.
        if (user == null) {
            return;
        }

        preferences.edit().putString(KEY_USER_INFO, JsonUtils.toJson(user)).apply();
        // The flag is set after the user JSON, so the hasEmail calls below find the new record.
        setUserLoggedIn(true);
        preferences.edit().putLong(KEY_USER_LOGIN_DATE, DateFormats.getTodayStartMillis()).apply();
        appSettingsStore.setSaveDataLastReminderTime(DateFormats.getTodayStartMillis());
        appSettingsStore.setForceSelectContraceptionMethod(false);
        appSettingsStore.setShowPregnancyModeGuide(false);
        appSettingsStore.setUpgradeDataPending(false);
        // Both guest flags follow the new user's email: a non-empty email sets both true; an empty
        // one resets both to false.
        setGuestUserCreated(hasEmail());
        setGuestUserDataMigrated(hasEmail());
        PeriodStartDefaultReminderJob.rescheduleDefault();
        DisplayUtils.onUserLoggedIn();
        MenstrualCycleTFApp.resetEventTracker();
    }

    /**
     * Always returns true. The first three writes are followed by clear(), which removes every key
     * in this file, including the token, user and flags.
     */
    public boolean logout() {
        setReminders(null);
        setCycleBasicInfo(null);
        clearWebCookies();
        preferences.edit().clear().apply();
        // After clear() this only writes the default value explicitly.
        setUserLoggedIn(false);

        userDataClearer.resetDatabase();
        appSettingsStore.setSaveDataLastReminderTime(0);
        appSettingsStore.setUserRatingDialogShown(false);
        appSettingsStore.setCompulsoryAppUpdate(null);
        appSettingsStore.setRecommendedAppUpdate(null);
        appSettingsStore.clearMedicationAutoSelectors();
        appSettingsStore.setCalendarIntroGuideShown(false);
        appSettingsStore.setAddBodySignalsIntroGuideShown(false);
        appSettingsStore.setUserLastActiveTime(0L);
        appSettingsStore.setLastPeriodLateWarningDay(0L);
        appSettingsStore.setUpgradeDataPending(false);
        appSettingsStore.setCycleBasicInfoSet(false);
        appSettingsStore.resetTotalSession();
        stmDataStore.clearAll();
        // Pregnancy data sits in stores fetched from the global component rather than injected,
        // and is cleared here as well.
        Injector.INSTANCE.appComponent().getPregnancyStore().clearAll();
        cycleDataStore.clear();
        cycleEventStore.clear();
        syncStore.clearAll();
        setGuestUserCreated(false);
        setGuestUserDataMigrated(false);
        CreateGuestUserJob.cancel();
        Injector.INSTANCE.appComponent().lastEventTimeStore().clear();
        Injector.INSTANCE.appComponent().getCycleDao().clear();
        PTInjector.INSTANCE.ptComponent().getPregnancyPreferences().setPregnancyModeOn(false);
        MenstrualCycleTFApp.resetEventTracker();

        return true;
    }

    public void setAccessCode(AccessCode accessCode) {
        preferences.edit().putString(KEY_ACCESS_CODE, JsonUtils.toJson(accessCode)).apply();
    }

    public void setCycleBasicInfo(CycleBasicInfo cycleBasicInfo) {
        preferences.edit().putString(KEY_CYCLE_BASIC_INFO, JsonUtils.toJson(cycleBasicInfo)).apply();
    }

    public void setReminders(Reminders reminders) {
        preferences.edit().putString(KEY_REMINDERS, JsonUtils.toJson(reminders)).apply();
    }

    public void setFcmRegistered(boolean isRegistered) {
        preferences.edit().putBoolean(KEY_FCM_REGISTERED, isRegistered).apply();
    }

    public void setGuestUserCreated(boolean isCreated) {
        preferences.edit().putBoolean(KEY_IS_GUEST_USER_CREATED, isCreated).apply();
    }

    public void setGuestUserDataMigrated(boolean isCreated) {
        preferences.edit().putBoolean(KEY_IS_GUEST_USER_DATA_MIGRATED, isCreated).apply();
    }

    public void setUserToken(String token) {
        preferences.edit().putString(KEY_USER_TOKEN, token).apply();
    }

    /**
     * Read-modify-write of the whole map: it loads the stored cookies or starts empty, replaces
     * this URL's entry and saves. Setting "a" and then "b" leaves both entries.
     */
    public void setWebCookie(String url, String cookie) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        HashMap<String, String> cookiesMap = getWebCookies();

        if (cookiesMap == null) {
            cookiesMap = new HashMap<>();
        }

        cookiesMap.put(url, cookie);
        preferences.edit().putString(KEY_WEB_COOKIES, JsonUtils.toJson(cookiesMap)).apply();
    }

    public void updateUser(User user) {
        // Only overwrites the stored record while logged in; unlike login, it changes no flags or
        // settings.
        if (user == null || !isUserLoggedIn()) {
            return;
        }

        preferences.edit().putString(KEY_USER_INFO, JsonUtils.toJson(user)).apply();
        MenstrualCycleTFApp.resetEventTracker();
    }
}
