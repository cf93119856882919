/*
 * Provides the Cycle RuntimeExceptionDao to Dagger by resolving the BabyAppDbHelper from its
 * provider and passing it to AppModule.provideCycleDao. It keeps no instance, so each get()
 * resolves the helper and asks the module again. If the module returns a null DAO,
 * checkNotNullFromProvides throws.
 */
package com.tormezo.menstrualcycletfapp;

import com.tormezo.menstrualcycletfapp.data.database.BabyAppDbHelper;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CycleDaoFactory implements Provider<RuntimeExceptionDao<Cycle, String>> {
  private final AppModule module;

  private final Provider<BabyAppDbHelper> databaseProvider;

  public CycleDaoFactory(AppModule module, Provider<BabyAppDbHelper> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RuntimeExceptionDao<Cycle, String> get() {
    return provideCycleDao(module, databaseProvider.get());
  }

  public static CycleDaoFactory create(AppModule module,
      Provider<BabyAppDbHelper> databaseProvider) {
    return new CycleDaoFactory(module, databaseProvider);
  }

  public static RuntimeExceptionDao<Cycle, String> provideCycleDao(AppModule instance,
      BabyAppDbHelper database) {
    return Preconditions.checkNotNullFromProvides(instance.provideCycleDao(database));
  }
}
