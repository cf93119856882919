/*
 * Builds a PregnancyDatabaseHelper for injection: get() takes a context from its provider, and the
 * static provideHelper constructs a new helper from it on each call.
 */
package com.tormezo.pregnancytracker.data.database;

import android.content.Context;

import javax.inject.Provider;

public final class PregnancyDatabaseHelperProvider implements Provider {
  private final Provider<Context> contextProvider;

  public PregnancyDatabaseHelperProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PregnancyDatabaseHelperProvider create(Provider<Context> contextProvider) {
    return new PregnancyDatabaseHelperProvider(contextProvider);
  }

  public static PregnancyDatabaseHelper provideHelper(Context context) {
    return new PregnancyDatabaseHelper(context);
  }

  @Override
  public PregnancyDatabaseHelper get() {
    return provideHelper(contextProvider.get());
  }
}
