/*
 * Dependency-injection factory for PregnancyInfoRepository that builds each repository from the
 * DAO supplied by the wrapped provider.
 */
package com.tormezo.menstrualcycletfapp.data.database;

import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import javax.inject.Provider;

public final class PregnancyInfoRepositoryProvider implements Provider<PregnancyInfoRepository> {
  /**
   * Called once for each get(), so the DAO is fetched again every time a repository is built.
   */
  private final Provider<RuntimeExceptionDao<PregnancyInfo, String>> daoProvider;

  public PregnancyInfoRepositoryProvider(
      Provider<RuntimeExceptionDao<PregnancyInfo, String>> daoProvider) {
    this.daoProvider = daoProvider;
  }

  public static PregnancyInfoRepositoryProvider create(
      Provider<RuntimeExceptionDao<PregnancyInfo, String>> daoProvider) {
    return new PregnancyInfoRepositoryProvider(daoProvider);
  }

  public static PregnancyInfoRepository newInstance(RuntimeExceptionDao<PregnancyInfo, String> dao) {
    return new PregnancyInfoRepository(dao);
  }

  @Override
  public PregnancyInfoRepository get() {
    // Each call builds a new repository; keeping a single instance is up to whoever holds this
    // provider.
    return newInstance(daoProvider.get());
  }
}
