/*
 * Builds PregnancyPreferences for injection. It sits in the same package so it can call the
 * package-private constructor. get() reads a context from its provider and constructs a new
 * instance on each call.
 */
package com.tormezo.pregnancytracker.data.database;

import android.content.Context;

import javax.inject.Provider;

public final class PregnancyPreferencesProvider implements Provider {
  private final Provider<Context> contextProvider;

  public PregnancyPreferencesProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PregnancyPreferencesProvider create(Provider<Context> contextProvider) {
    return new PregnancyPreferencesProvider(contextProvider);
  }

  public static PregnancyPreferences providePregnancyPreferences(Context context) {
    return new PregnancyPreferences(context);
  }

  @Override
  public PregnancyPreferences get() {
    return providePregnancyPreferences(contextProvider.get());
  }
}
