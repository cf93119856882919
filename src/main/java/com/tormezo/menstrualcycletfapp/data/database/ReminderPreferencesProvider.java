package com.tormezo.menstrualcycletfapp.data.database;

import android.content.Context;

import javax.inject.Provider;

/**
 * Creates a new ReminderPreferences per get() from the current context and UserSessionPreferences. Separate
 * instances still share data, because SharedPreferences are looked up by file name.
 */
public final class ReminderPreferencesProvider implements Provider<ReminderPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<UserSessionPreferences> reminderSourceProvider;

  public ReminderPreferencesProvider(Provider<Context> contextProvider,
      Provider<UserSessionPreferences> reminderSourceProvider) {
    this.contextProvider = contextProvider;
    this.reminderSourceProvider = reminderSourceProvider;
  }

  public static ReminderPreferencesProvider create(Provider<Context> contextProvider,
      Provider<UserSessionPreferences> reminderSourceProvider) {
    return new ReminderPreferencesProvider(contextProvider, reminderSourceProvider);
  }

  /**
   * The constructor is package-private, so this same-package static method is the way to build one
   * from other packages.
   */
  public static ReminderPreferences newInstance(Context context, UserSessionPreferences reminderSource) {
    return new ReminderPreferences(context, reminderSource);
  }

  @Override
  public ReminderPreferences get() {
    return newInstance(contextProvider.get(), reminderSourceProvider.get());
  }
}
