/*
 * Supplies the week-page DAO on demand. Each get() call pulls a database helper from the injected
 * provider and passes it, with the stored module, to the static factory. The factory asks the
 * module for the DAO and passes the result through a Dagger precondition check. The constructor
 * and create only store the two dependencies.
 */
package com.tormezo.pregnancytracker;

import com.tormezo.pregnancytracker.data.database.PregnancyDatabaseHelper;
import com.tormezo.pregnancytracker.data.model.WeekPage;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeekPageDaoProvider implements Provider {
  private final AppModule module;

  private final Provider<PregnancyDatabaseHelper> databaseHelperProvider;

  public WeekPageDaoProvider(AppModule module,
      Provider<PregnancyDatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  public static WeekPageDaoProvider create(AppModule module,
      Provider<PregnancyDatabaseHelper> databaseHelperProvider) {
    return new WeekPageDaoProvider(module, databaseHelperProvider);
  }

  public static RuntimeExceptionDao<WeekPage, String> provideWeekPageDao(AppModule instance,
      PregnancyDatabaseHelper databaseHelper) {
    // checkNotNullFromProvides throws if the module returns null, so get() never hands out a null
    // DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideWeekPageDao(databaseHelper));
  }

  @Override
  public RuntimeExceptionDao<WeekPage, String> get() {
    return provideWeekPageDao(module, databaseHelperProvider.get());
  }
}
