/*
 * Remembers one flag in the shared preferences file that the other stores use: whether the week
 * guide has been shown. It reads false until set and is written with apply().
 */
package com.tormezo.pregnancytracker.data.database;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WeekGuidePreferences {

  private static final String EXTRA_PREGNANCY_WEEK_GUIDE = "is_pregnancy_week_guide_shown";

  private final SharedPreferences preferences;

  @Inject
  WeekGuidePreferences(Context context) {
    preferences = context.getApplicationContext().getSharedPreferences("pregnancy_tracker_preferences", Context.MODE_PRIVATE);
  }

  public boolean isWeekGuideShown() {
    return preferences.getBoolean(EXTRA_PREGNANCY_WEEK_GUIDE, false);
  }

  public void setWeekGuideShown(boolean value) {
    preferences.edit().putBoolean(EXTRA_PREGNANCY_WEEK_GUIDE, value).apply();
  }
}
