/*
 * Stores the pregnancy start time in millis, the completed-week mode and whether pregnancy mode is
 * on. They live as keys in the shared preferences file that the article and week-guide stores also
 * use. Each getter supplies its own default, and each setter writes with apply(), which returns
 * before the data reaches disk.
 */
package com.tormezo.pregnancytracker.data.database;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PregnancyPreferences {
  private final SharedPreferences preferences;

  @Inject
  PregnancyPreferences(Context context) {
    preferences = context.getApplicationContext().getSharedPreferences("pregnancy_tracker_preferences", Context.MODE_PRIVATE);
  }

  private static final String IS_PREGNANCY_MODE_ON = "is_pregnancy_mode_on";

  private static final String EXTRA_START_DATE = "pregnancy_start_day_millis";
  private static final String EXTRA_WEEK_DAY_MODE = "is_completed_week_mode";

  public long getPregnancyStartDayMillis() {
    // Returns 0 when no start time has been saved.
    return preferences.getLong(EXTRA_START_DATE, 0);
  }

  public boolean isCompletedWeekMode() {
    return preferences.getBoolean(EXTRA_WEEK_DAY_MODE, false);
  }

  public boolean isPregnancyModeOn() {
    // Defaults to true, unlike the other flags here, so pregnancy mode reads as on until it is set
    // to false.
    return preferences.getBoolean(IS_PREGNANCY_MODE_ON, true);
  }

  public void setCompletedWeekMode(boolean isCompletedWeekMode) {
    preferences.edit().putBoolean(EXTRA_WEEK_DAY_MODE, isCompletedWeekMode).apply();
  }

  public void setPregnancyModeOn(boolean isPregnancyModeOn) {
    preferences.edit().putBoolean(IS_PREGNANCY_MODE_ON, isPregnancyModeOn).apply();
  }

  public void setPregnancyStartDayMillis(long startDayMillis) {
    preferences.edit().putLong(EXTRA_START_DATE, startDayMillis).apply();
  }
}
