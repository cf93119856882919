/*
 * Dependency-injection factory that builds a BabyAppDbHelper from a Context obtained through the
 * wrapped provider.
 */
package com.tormezo.menstrualcycletfapp.data.database;

import android.content.Context;

import javax.inject.Provider;

public final class BabyAppDbHelperProvider implements Provider<BabyAppDbHelper> {
  private final Provider<Context> contextProvider;

  public BabyAppDbHelperProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static BabyAppDbHelperProvider create(Provider<Context> contextProvider) {
    return new BabyAppDbHelperProvider(contextProvider);
  }

  public static BabyAppDbHelper newInstance(Context context) {
    return new BabyAppDbHelper(context);
  }

  @Override
  public BabyAppDbHelper get() {
    // A new helper is built on every call, so reuse depends on the caller keeping the result.
    return newInstance(contextProvider.get());
  }
}
