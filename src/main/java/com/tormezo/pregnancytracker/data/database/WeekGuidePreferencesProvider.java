/*
 * Builds WeekGuidePreferences for injection from the same package, so it can reach the
 * package-private constructor. get() reads a context from its provider and creates a new instance
 * on each call.
 */
package com.tormezo.pregnancytracker.data.database;

import android.content.Context;

import javax.inject.Provider;

public final class WeekGuidePreferencesProvider implements Provider {
  private final Provider<Context> contextProvider;

  public WeekGuidePreferencesProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static WeekGuidePreferencesProvider create(Provider<Context> contextProvider) {
    return new WeekGuidePreferencesProvider(contextProvider);
  }

  public static WeekGuidePreferences provideWeekGuidePreferences(Context context) {
    return new WeekGuidePreferences(context);
  }

  @Override
  public WeekGuidePreferences get() {
    return provideWeekGuidePreferences(contextProvider.get());
  }
}
