/*
 * Builds UserSessionPreferences for the injection graph. It keeps one Provider per constructor
 * dependency. get() takes a value from each provider and passes them, in constructor order, to
 * newInstance, which calls the constructor. create is a static shortcut for the constructor. The
 * factory holds no instance, so each get() constructs a new object.
 */
package com.tormezo.menstrualcycletfapp.data.database;

import android.content.Context;

import com.tormezo.menstrualcycletfapp.stm.database.StmPreferences;

import javax.inject.Provider;

public final class UserSessionPreferencesFactory implements Provider<UserSessionPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<BabyAppDbHelper> userDataClearerProvider;

  private final Provider<SyncStateStore> cycleDataStoreProvider;

  private final Provider<MenstrualCyclePreferences> appSettingsStoreProvider;

  private final Provider<StmPreferences> stmDataStoreProvider;

  private final Provider<SymptomSequenceStore> cycleEventStoreProvider;

  private final Provider<CoursePreferences> syncStoreProvider;

  public UserSessionPreferencesFactory(Provider<Context> contextProvider,
      Provider<BabyAppDbHelper> userDataClearerProvider,
      Provider<SyncStateStore> cycleDataStoreProvider,
      Provider<MenstrualCyclePreferences> appSettingsStoreProvider,
      Provider<StmPreferences> stmDataStoreProvider,
      Provider<SymptomSequenceStore> cycleEventStoreProvider,
      Provider<CoursePreferences> syncStoreProvider) {
    this.contextProvider = contextProvider;
    this.userDataClearerProvider = userDataClearerProvider;
    this.cycleDataStoreProvider = cycleDataStoreProvider;
    this.appSettingsStoreProvider = appSettingsStoreProvider;
    this.stmDataStoreProvider = stmDataStoreProvider;
    this.cycleEventStoreProvider = cycleEventStoreProvider;
    this.syncStoreProvider = syncStoreProvider;
  }

  public static UserSessionPreferencesFactory create(Provider<Context> contextProvider,
      Provider<BabyAppDbHelper> userDataClearerProvider,
      Provider<SyncStateStore> cycleDataStoreProvider,
      Provider<MenstrualCyclePreferences> appSettingsStoreProvider,
      Provider<StmPreferences> stmDataStoreProvider,
      Provider<SymptomSequenceStore> cycleEventStoreProvider,
      Provider<CoursePreferences> syncStoreProvider) {
    return new UserSessionPreferencesFactory(contextProvider, userDataClearerProvider, cycleDataStoreProvider, appSettingsStoreProvider, stmDataStoreProvider, cycleEventStoreProvider, syncStoreProvider);
  }

  /**
   * Sits in the same package as UserSessionPreferences, so it can reach that class's non-public
   * constructor.
   */
  public static UserSessionPreferences newInstance(Context context, BabyAppDbHelper userDataClearer,
      SyncStateStore cycleDataStore, MenstrualCyclePreferences appSettingsStore,
      StmPreferences stmDataStore, SymptomSequenceStore cycleEventStore,
      CoursePreferences syncStore) {
    return new UserSessionPreferences(context, userDataClearer, cycleDataStore, appSettingsStore, stmDataStore, cycleEventStore, syncStore);
  }

  @Override
  public UserSessionPreferences get() {
    // Each provider is queried once per call, in the argument order the constructor expects.
    return newInstance(contextProvider.get(), userDataClearerProvider.get(), cycleDataStoreProvider.get(), appSettingsStoreProvider.get(), stmDataStoreProvider.get(), cycleEventStoreProvider.get(), syncStoreProvider.get());
  }
}
