/*
 * Keeps, in a private SharedPreferences file, the last time each once-a-day analytics event was
 * recorded, so callers can ask whether the event is due again today. Symptom codes map to keys
 * through keyForSymptom, and the unique-active-user event has its own fixed key. Times are stored
 * as adjusted-now millis and compared with today's start in the same adjusted time, so an event
 * stays due until it is recorded on the current adjusted day. clear resets every key.
 */
package com.tormezo.menstrualcycletfapp.eventtracker;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.formatting.DateFormats;

import java.util.Calendar;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LastEventTimeStore {

    private final SharedPreferences preferences;

    @Inject
    LastEventTimeStore(Context context) {
        // Opened from the application context, so the store holds no reference to a shorter-lived
        // context.
        this.preferences = context.getApplicationContext().getSharedPreferences(
                "event_tracker_preferences", Context.MODE_PRIVATE);
    }

    /**
     * A null or empty key is always due. A time that was never stored reads as 0, which is earlier
     * than any day start, so the first check is always true.
     */
    private boolean isDue(String key) {
        if (TextUtils.isEmpty(key)) {
            return true;
        }

        long lastEventTime = preferences.getLong(key, 0);
        long nextDayTime = adjustedTodayStartMillis();

        // A time recorded on an earlier adjusted day is below today's start and counts as due. One
        // recorded today is not due.
        return lastEventTime < nextDayTime;
    }

    /**
     * The start of the current day in the adjusted time that the record methods store. (The
     * adjusted today start of DateFormats.getNextDayStartMillis is moved onto the evening by the
     * offset's day guard, so every time stored during the day read as before it.)
     */
    private static long adjustedTodayStartMillis() {
        Calendar calendar = DateFormats.adjustCalendarForwardOffset(DateFormats.newCalendar());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Does nothing for a null or empty key, so a symptom code without a key is never recorded and
     * stays due. apply writes in the background.
     */
    private void recordTime(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        long adjustedMillis = DateFormats.getAdjustedNowMillis();
        preferences.edit().putLong(key, adjustedMillis).apply();
    }

    public boolean isSymptomDue(int symptom) {
        String key = keyForSymptom(symptom);
        return isDue(key);
    }

    /**
     * Same rule as isDue, applied to the fixed unique-active-user key.
     */
    public boolean isUniqueActiveUserDue() {
        long lastEventTime = preferences.getLong("unique_active_user_last_time", 0);
        long nextDayTime = adjustedTodayStartMillis();

        return lastEventTime < nextDayTime;
    }

    public void recordSymptom(int symptom) {
        String key = keyForSymptom(symptom);
        recordTime(key);
    }

    public void recordUniqueActiveUser() {
        long adjustedMillis = DateFormats.getAdjustedNowMillis();
        preferences.edit()
                .putLong("unique_active_user_last_time", adjustedMillis)
                .apply();
    }

    /**
     * Codes without a case, such as 20 to 30, return null.
     */
    private String keyForSymptom(int symptom) {
        switch (symptom) {
            case 1:
                return "symptom_bbt_last_time";
            case 2:
                return "symptom_cervical_mucus_last_time";
            case 3:
                return "symptom_cervix_last_time";
            case 4:
                return "symptom_tem_interference_last_time";
            case 5:
                return "symptom_spotting_last_time";
            case 6:
                return "symptom_period_strength_last_time";
            case 7:
                return "symptom_hygiene_products_last_time";
            case 8:
                return "symptom_pain_last_time";
            case 9:
                return "symptom_oral_contraceptives_last_time";
            case 10:
                return "symptom_sex_last_time";
            case 11:
                return "symptom_ovulation_test_last_time";
            case 12:
                return "symptom_pregnancy_test_last_time";
            case 13:
                return "symptom_illness_last_time";
            case 14:
                return "symptom_medication_last_time";
            case 15:
                return "symptom_notes_last_time";
            case 16:
                return "symptom_sleep_last_time";
            case 17:
                return "symptom_emotions_last_time";
            case 18:
                return "symptom_activities_last_time";
            case 19:
                return "symptom_digestion_last_time";

            // paula symptoms
            case 31:
                return "symptom_p_movements_last_time";
            case 32:
                return "symptom_p_discomfort_last_time";
            case 33:
                return "symptom_p_exams_last_time";
            case 34:
                return "symptom_p_ultrasound_last_time";
            case 36:
                return "symptom_p_name_of_day_last_time";
            case 72:
                return "symptom_p_weight_last_time";
            case 71:
                return "symptom_p_vitamins_last_time";

            case 51:
                return "symptom_other_pills_last_time";
            case 52:
                return "symptom_injection_last_time";
            case 53:
                return "symptom_patch_last_time";
            case 54:
                return "symptom_vaginal_ring_last_time";
            default:
                return null;
        }
    }

    /**
     * Removes every stored time, so every event is due again.
     */
    public void clear() {
        preferences.edit().clear().apply();
    }
}
