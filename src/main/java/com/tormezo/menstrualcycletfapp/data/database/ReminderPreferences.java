/*
 * Keeps reminder bookkeeping in a private SharedPreferences file: the last day value written for
 * each reminder kind, plus a flag for a one-time guide popup. Most kinds are stored as plain
 * longs, while pill reminders share one JSON map from reminder id to day, read by
 * getPillLastDayMap and rewritten by updatePillReminders. That update asks UserSessionPreferences
 * for the reminders currently configured, so the map keeps only ids that still exist. Writes use
 * apply(), which updates the in-memory values at once and saves to disk in the background.
 */
package com.tormezo.menstrualcycletfapp.data.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tormezo.menstrualcycletfapp.data.model.PillReminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminder;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import app.formatting.JsonUtils;

@Singleton
public class ReminderPreferences {

  private static final String PREFS = "reminders_preferences";
  private static final String BBT_LAST_DAY_MILLIS = "bbt_last_day_millis";
  private static final String OVULATION_LAST_DAY_MILLIS = "ovulation_last_day_millis";
  private static final String PERIOD_START_LAST_DAY_MILLIS = "period_start_last_day_millis";
  private static final String PERIOD_END_LAST_DAY_MILLIS = "period_end_last_day_millis";
  private static final String PERIOD_START_ADVANCE_LAST_DAY_MILLIS =
      "period_start_advance_last_day_millis";
  private static final String PILLS_LAST_DAY_MILLIS = "pills_last_day_millis";
  private static final String CONTRACEPTION_LAST_DAY_MILLIS = "contraception_last_day_millis";
  private static final String KEY_NOTIF_NFORMATION_POPUP = "is_notif_info_popup_guide_shown";
  private final SharedPreferences preferences;
  private final UserSessionPreferences reminderSource;

  @Inject
  ReminderPreferences(Context context, UserSessionPreferences reminderSource) {
    // Using the application context means this singleton holds no reference to the caller's own
    // context.
    preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    this.reminderSource = reminderSource;
  }

  private Map<String, Long> getPillLastDayMap() {
    Map<String, Long> pillLastDayMap =
        JsonUtils.fromJson(preferences.getString(PILLS_LAST_DAY_MILLIS, null),
            new TypeToken<Map<String, Long>>() {
            });
    // A null result from JsonUtils becomes a new empty HashMap, so callers never get null and can
    // add entries.
    return pillLastDayMap != null ? pillLastDayMap : new HashMap<>();
  }

  public void clearAll() {
    // Removes every key in this file, including the pill map and the popup flag, so every getter
    // falls back to its default of 0 or false.
    preferences.edit().clear().apply();
  }

  public long getBbtLastDayMillis() {
    // 0 means no day has been recorded yet; every other long getter here uses the same default.
    return preferences.getLong(BBT_LAST_DAY_MILLIS, 0);
  }

  public void setBbtLastDayMillis(long lastDayMillis) {
    preferences.edit().putLong(BBT_LAST_DAY_MILLIS, lastDayMillis).apply();
  }

  public long getOvulationLastDayMillis() {
    return preferences.getLong(OVULATION_LAST_DAY_MILLIS, 0);
  }

  public void setOvulationLastDayMillis(long millis) {
    preferences.edit().putLong(OVULATION_LAST_DAY_MILLIS, millis).apply();
  }

  public long getPeriodStartLastDayMillis() {
    return preferences.getLong(PERIOD_START_LAST_DAY_MILLIS, 0);
  }

  public void setPeriodStartLastDayMillis(long millis) {
    preferences.edit().putLong(PERIOD_START_LAST_DAY_MILLIS, millis).apply();
  }

  public long getPeriodEndLastDayMillis() {
    return preferences.getLong(PERIOD_END_LAST_DAY_MILLIS, 0);
  }

  public void setPeriodEndLastDayMillis(long millis) {
    preferences.edit().putLong(PERIOD_END_LAST_DAY_MILLIS, millis).apply();
  }

  public long getPeriodStartAdvanceLastDayMillis() {
    return preferences.getLong(PERIOD_START_ADVANCE_LAST_DAY_MILLIS, 0);
  }

  public void setPeriodStartAdvanceLastDayMillis(long millis) {
    preferences.edit().putLong(PERIOD_START_ADVANCE_LAST_DAY_MILLIS, millis).apply();
  }

  public long getPillLastDayMillis(String reminderId) {
    long lastDayMillis = 0;
    Map<String, Long> pillLastDayMap = getPillLastDayMap();
    // A null or empty id, or one with no entry, returns 0, the same as a reminder that was never
    // stamped.
    if (!pillLastDayMap.isEmpty()
        && !TextUtils.isEmpty(reminderId)
        && pillLastDayMap.containsKey(reminderId)) {
      Long value = pillLastDayMap.get(reminderId);
      if (value != null) lastDayMillis = value;
    }
    return lastDayMillis;
  }

  /**
   * This maintains separate day per contraception reminder
   *
   * @param pillReminders list of reminders
   */
  public synchronized void updatePillReminders(List<Reminder> pillReminders, long dayMillis) {
    // The configured pill reminders decide which ids are valid; with none configured, the else
    // branch drops the whole stored map.
    Reminders reminders = reminderSource.getReminders();
    List<PillReminder> pillReminderList = reminders != null ? reminders.getPillReminders() : null;
    if (pillReminderList != null && !pillReminderList.isEmpty()) {
      // Flattens the inner reminders of every PillReminder into one lookup; only its keys are used
      // below.
      Map<String, Reminder> pillsMap = new HashMap<>();
      for (PillReminder pillReminder : pillReminderList) {
        if (pillReminder != null && pillReminder.getReminders() != null) {
          for (Reminder reminder : pillReminder.getReminders()) {
            pillsMap.put(reminder.getId(), reminder);
          }
        }
      }
      Map<String, Long> pillLastDayMap = getPillLastDayMap();
      if (!pillLastDayMap.isEmpty()) {
        // The keys are copied first because removing from the map while iterating its own key set
        // can throw ConcurrentModificationException.
        List<String> keys = new ArrayList<>(pillLastDayMap.keySet());
        for (int i = 0; i < keys.size(); i++) {
          String key = keys.get(i);
          if (!pillsMap.containsKey(key)) {
            pillLastDayMap.remove(key);
          }
        }
      }

      // Example: stored {a:10, b:20}, configured ids {a, c}, pillReminders [c, d] and dayMillis 30
      // give {a:10, c:30}; b is pruned, c is stamped and d is ignored as unknown.
      if (pillReminders != null && !pillReminders.isEmpty()) {
        for (Reminder reminder : pillReminders) {
          if (pillsMap.containsKey(reminder.getId())) {
            pillLastDayMap.put(reminder.getId(), dayMillis);
          }
        }
      }
      preferences.edit().putString(PILLS_LAST_DAY_MILLIS, JsonUtils.toJson(pillLastDayMap)).apply();
    } else {
      // Putting a null string removes the key, so getPillLastDayMap then returns an empty map.
      preferences.edit().putString(PILLS_LAST_DAY_MILLIS, null).apply();
    }
  }

  public long getContraceptionLastDayMillis() {
    return preferences.getLong(CONTRACEPTION_LAST_DAY_MILLIS, 0);
  }

  public void setContraceptionLastDayMillis(long millis) {
    preferences.edit().putLong(CONTRACEPTION_LAST_DAY_MILLIS, millis).apply();
  }

  public boolean isNotifInfoPopupGuideShown() {
    // False until setNotifInfoPopupGuideShown(true) is called, and false again after clearAll.
    return preferences.getBoolean(KEY_NOTIF_NFORMATION_POPUP, false);
  }

  public void setNotifInfoPopupGuideShown(boolean notifInfoPopupGuideShown) {
    preferences.edit().putBoolean(KEY_NOTIF_NFORMATION_POPUP, notifInfoPopupGuideShown).apply();
  }
}
