/*
 * Stores app-wide flags, counters, timestamps and settings in a private preferences file. Each
 * setter writes one key with apply(), and the matching getter reads that key with a default such
 * as false, 0 or "pt", so it returns the default until something writes the key. Structured
 * values, namely the compulsory and recommended app update requests and a map of medication ids to
 * reminder times, are kept as JSON strings, and the language is written both here and to
 * LocaleSettings.
 */
package com.tormezo.menstrualcycletfapp.data.database;

import android.content.Context;
import android.content.SharedPreferences;

import app.formatting.JsonUtils;

import com.tormezo.flexiblelistcalendar.LocaleSettings;
import com.tormezo.menstrualcycletfapp.data.model.AppUpdateRequest;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MenstrualCyclePreferences {
    private final SharedPreferences preferences;

    @Inject
    MenstrualCyclePreferences(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences("menstrual_cycle_preferences", Context.MODE_PRIVATE);
    }

    public boolean isUpgradedFromBabyApp() {
        // The key string, space included, must stay identical to the one in setUpgradeFromBabyApp
        // or the flag written there will not be found here.
        return this.preferences.getBoolean("is_upgrade from_baby_app", false);
    }

    public boolean isUserRatingDialogShown() {
        return this.preferences.getBoolean("is_user_rating_dialog_shown", false);
    }

    /**
     * Ids of 0 or less are ignored, and nothing is written when no map is stored; otherwise the
     * id's entry is dropped and the remaining map saved. Synchronized, like
     * saveMedicationAutoSelector, so their read-modify-write steps on the map do not interleave.
     */
    public synchronized void removeMedicationAutoSelector(int medicationId) {
        if (medicationId <= 0) {
            return;
        }
        HashMap<Integer, Long> medicationAutoSelectors = getMedicationAutoSelectors();
        if (medicationAutoSelectors == null) {
            return;
        }
        // The Integer key selects HashMap.remove(Object); removing an id that is absent leaves the
        // map unchanged, yet it is still rewritten.
        medicationAutoSelectors.remove(Integer.valueOf(medicationId));
        this.preferences.edit().putString("medication_auto_selectors", JsonUtils.toJson(medicationAutoSelectors)).apply();
    }

    /**
     * Sets the counter read by getTotalSession back to 0; incrementTotalSession then counts up
     * from there.
     */
    public void resetTotalSession() {
        this.preferences.edit().putInt("total_session", 0).apply();
    }

    public void setAddBodySignalsIntroGuideShown(boolean shown) {
        this.preferences.edit().putBoolean("is_add_body_signals_intro_guide_shown", shown).apply();
    }

    /**
     * The request is stored as JSON and parsed back by getCompulsoryAppUpdate;
     * setRecommendedAppUpdate uses a separate key, so both can be held at once.
     */
    public void setCompulsoryAppUpdate(AppUpdateRequest update) {
        this.preferences.edit().putString("app_update_compulsory", JsonUtils.toJson(update)).apply();
    }

    public void setRecommendedAppUpdate(AppUpdateRequest update) {
        this.preferences.edit().putString("app_update_recommended", JsonUtils.toJson(update)).apply();
    }

    public void setCalendarIntroGuideShown(boolean shown) {
        this.preferences.edit().putBoolean("is_calendar_intro_guide_shown", shown).apply();
    }

    public void setConsultationIntroGuideShown(boolean shown) {
        this.preferences.edit().putBoolean("is_consultation_intro_guide_shown", shown).apply();
    }

    public void setDailyPillsLastDayRecordMillis(long dailyPillsLastDayRecordMillis) {
        this.preferences.edit().putLong("daily_pills_last_day_record_millis", dailyPillsLastDayRecordMillis).apply();
    }

    public void setForceSelectContraceptionMethod(boolean force) {
        this.preferences.edit().putBoolean("force_select_contraception_method", force).apply();
    }

    public void setCycleBasicInfoSet(boolean set) {
        this.preferences.edit().putBoolean("is_set_cycle_basic_info", set).apply();
    }

    public void setSwapSymptomCardsGuideShown(boolean shown) {
        this.preferences.edit().putBoolean("is_swap_symptom_cards_guide_shown", shown).apply();
    }

    public void setUpgradeFromBabyApp(boolean upgrade) {
        this.preferences.edit().putBoolean("is_upgrade from_baby_app", upgrade).apply();
    }

    /**
     * Writes the language to this file, which getLanguage reads, and also passes it to
     * LocaleSettings.saveLanguage, so one call updates both.
     */
    public void setLanguage(String language) {
        this.preferences.edit().putString("language", language).apply();
        LocaleSettings.saveLanguage(language);
    }

    public void setLastIconUpdateHintDayMillis(long day) {
        this.preferences.edit().putLong("last_icon_update_hint_day_millis", day).apply();
    }

    /**
     * Only the value passed in is stored; getLastPeriodLateWarningDay reads it back with 0 as
     * default.
     */
    public void setLastPeriodLateWarningDay(long day) {
        this.preferences.edit().putLong("last_period_late_warning_day", day).apply();
    }

    public void setLastPeriodStrengthHintDay(long day) {
        this.preferences.edit().putLong("last_period_strength_hint_day", day).apply();
    }

    public void setLogPregnancyLastReminderTime(long reminderTime) {
        this.preferences.edit().putLong("log_pregnancy_last_reminder_time", reminderTime).apply();
    }

    public void setPregnancyAppGuideShown(boolean shown) {
        this.preferences.edit().putBoolean("is_pregnancy_app_guide_shown", shown).apply();
    }

    public void setSaveDataLastReminderTime(long reminderTime) {
        this.preferences.edit().putLong("save_data_last_reminder_time", reminderTime).apply();
    }

    public void setShowGuideAfterBabyBorn(boolean showGuide) {
        this.preferences.edit().putBoolean("show_guide_after_baby_born", showGuide).apply();
    }

    public void setShowPregnancyModeGuide(boolean shown) {
        this.preferences.edit().putBoolean("show_pregnancy_mode_guide", shown).apply();
    }

    public void setThemeIntroGuideShown(boolean shown) {
        this.preferences.edit().putBoolean("is_theme_intro_guide_shown", shown).apply();
    }

    public void setTopCalendarIntroGuideShown(boolean shown) {
        this.preferences.edit().putBoolean("is_top_calendar_intro_guide_shown", shown).apply();
    }

    public void setUpgradeDataPending(boolean pending) {
        this.preferences.edit().putBoolean("upgrade_data_pending", pending).apply();
    }

    public void setBackupOnLogout(boolean backupOnLogout) {
        this.preferences.edit().putBoolean("backup_on_logout", backupOnLogout).apply();
    }

    /**
     * Ignores ids or times of 0 or less; a second call for the same id overwrites its time, e.g.
     * saving id 4 with 900 then 1200 leaves 4 mapped to 1200.
     */
    public synchronized void saveMedicationAutoSelector(int medicationId, long reminderTime) {
        if (medicationId <= 0 || reminderTime <= 0) {
            return;
        }
        HashMap<Integer, Long> medicationAutoSelectors = getMedicationAutoSelectors();
        if (medicationAutoSelectors == null) {
            medicationAutoSelectors = new HashMap<>();
        }
        medicationAutoSelectors.put(medicationId, reminderTime);
        this.preferences.edit().putString("medication_auto_selectors", JsonUtils.toJson(medicationAutoSelectors)).apply();
    }

    /**
     * Stored as given; getUserLastActiveTime returns 0 until this has run.
     */
    public void setUserLastActiveTime(long lastActiveTime) {
        this.preferences.edit().putLong("user_last_active_time", lastActiveTime).apply();
    }

    public void clearMedicationAutoSelectors() {
        // Writing null through putString removes the key, so getMedicationAutoSelectors afterwards
        // reads its null default just as before anything was saved.
        this.preferences.edit().putString("medication_auto_selectors", null).apply();
    }

    public void setUserRatingDialogShown(boolean shown) {
        this.preferences.edit().putBoolean("is_user_rating_dialog_shown", shown).apply();
    }

    public HashMap<Integer, Long> getMedicationAutoSelectors() {
        // Gson writes the map keys as strings; the TypeToken turns them back into Integer
        // medication ids with Long times.
        return JsonUtils.fromJsonType(this.preferences.getString("medication_auto_selectors", null), new TypeToken<HashMap<Integer, Long>>() {

        });
    }

    public boolean isShowGuideAfterBabyBorn() {
        return this.preferences.getBoolean("show_guide_after_baby_born", false);
    }

    public AppUpdateRequest getCompulsoryAppUpdate() {
        // Parsed from the stored JSON on each call; the recommended request below is read the same
        // way from its own key.
        return JsonUtils.fromJson(this.preferences.getString("app_update_compulsory", null), AppUpdateRequest.class);
    }

    public boolean isShowPregnancyModeGuide() {
        return this.preferences.getBoolean("show_pregnancy_mode_guide", false);
    }

    public AppUpdateRequest getRecommendedAppUpdate() {
        return JsonUtils.fromJson(this.preferences.getString("app_update_recommended", null), AppUpdateRequest.class);
    }

    public long getDailyPillsLastDayRecordMillis() {
        // Returns 0 until a record time has been saved.
        return this.preferences.getLong("daily_pills_last_day_record_millis", 0);
    }

    public int getIconUpdateHintTimes() {
        return this.preferences.getInt("icon_update_hint_times", 0);
    }

    public String getLanguage() {
        // Falls back to "pt" when no language has been set here.
        return this.preferences.getString("language", "pt");
    }

    public long getLastPeriodLateWarningDay() {
        return this.preferences.getLong("last_period_late_warning_day", 0);
    }

    public long getLastPeriodStrengthHintDay() {
        return this.preferences.getLong("last_period_strength_hint_day", 0);
    }

    public long getLogPregnancyLastReminderTime() {
        return this.preferences.getLong("log_pregnancy_last_reminder_time", 0);
    }

    public long getSaveDataLastReminderTime() {
        return this.preferences.getLong("save_data_last_reminder_time", 0);
    }

    /**
     * 0 until incrementTotalSession has run, and again after resetTotalSession.
     */
    public int getTotalSession() {
        return this.preferences.getInt("total_session", 0);
    }

    public long getUserLastActiveTime() {
        return this.preferences.getLong("user_last_active_time", 0);
    }

    public void incrementIconUpdateHintTimes() {
        // Reads the current count, 0 when unset, and writes it back plus one, so 2 becomes 3.
        int hintTimes = getIconUpdateHintTimes();
        this.preferences.edit().putInt("icon_update_hint_times", hintTimes + 1).apply();

    }

    /**
     * Same read-then-write step for the session counter, which resetTotalSession sets back to 0.
     */
    public void incrementTotalSession() {
        int session = getTotalSession();
        this.preferences.edit().putInt("total_session", session + 1).apply();
    }

    public boolean isAddBodySignalsIntroGuideShown() {
        return this.preferences.getBoolean("is_add_body_signals_intro_guide_shown", false);
    }

    public boolean isCalendarIntroGuideShown() {
        return this.preferences.getBoolean("is_calendar_intro_guide_shown", false);
    }

    public boolean isConsultationIntroGuideShown() {
        return this.preferences.getBoolean("is_consultation_intro_guide_shown", false);
    }

    public boolean isForceSelectContraceptionMethod() {
        return this.preferences.getBoolean("force_select_contraception_method", false);
    }

    public boolean isPregnancyAppGuideShown() {
        return this.preferences.getBoolean("is_pregnancy_app_guide_shown", false);
    }

    public boolean isCycleBasicInfoSet() {
        return this.preferences.getBoolean("is_set_cycle_basic_info", false);
    }

    public boolean isSwapSymptomCardsGuideShown() {
        return this.preferences.getBoolean("is_swap_symptom_cards_guide_shown", false);
    }

    public boolean isThemeIntroGuideShown() {
        return this.preferences.getBoolean("is_theme_intro_guide_shown", false);
    }

    public boolean isTopCalendarIntroGuideShown() {
        return this.preferences.getBoolean("is_top_calendar_intro_guide_shown", false);
    }

    public boolean isUpgradeDataPending() {
        // Like the other flag getters here, reads false until the matching setter has stored a
        // value.
        return this.preferences.getBoolean("upgrade_data_pending", false);
    }
}
