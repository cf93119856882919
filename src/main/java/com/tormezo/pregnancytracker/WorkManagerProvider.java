/*
 * Supplies a WorkManager for injection: get() delegates to the static provideWorkManager, which
 * asks the stored module and throws through a Dagger precondition check if the module returns
 * null.
 */
package com.tormezo.pregnancytracker;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkManagerProvider implements Provider {
  private final AppModule module;

  public WorkManagerProvider(AppModule module) {
    this.module = module;
  }

  public static WorkManagerProvider create(AppModule module) {
    return new WorkManagerProvider(module);
  }

  public static androidx.work.WorkManager provideWorkManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideWorkManager());
  }

  @Override
  public androidx.work.WorkManager get() {
    return provideWorkManager(module);
  }
}
