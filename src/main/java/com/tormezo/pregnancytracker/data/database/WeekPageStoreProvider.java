/*
 * Builds a WeekPageStore for injection: get() pulls a week-page DAO from its provider and passes
 * it to the static factory, which calls the constructor. Each call creates a new store, so
 * single-instance behaviour depends on how the component wraps this provider.
 */
package com.tormezo.pregnancytracker.data.database;

import com.tormezo.pregnancytracker.data.model.WeekPage;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import javax.inject.Provider;

public final class WeekPageStoreProvider implements Provider {
  private final Provider<RuntimeExceptionDao<WeekPage, String>> daoProvider;

  public WeekPageStoreProvider(Provider<RuntimeExceptionDao<WeekPage, String>> daoProvider) {
    this.daoProvider = daoProvider;
  }

  public static WeekPageStoreProvider create(
      Provider<RuntimeExceptionDao<WeekPage, String>> daoProvider) {
    return new WeekPageStoreProvider(daoProvider);
  }

  public static WeekPageStore provideWeekPageStore(RuntimeExceptionDao<WeekPage, String> dao) {
    return new WeekPageStore(dao);
  }

  @Override
  public WeekPageStore get() {
    return provideWeekPageStore(daoProvider.get());
  }
}
