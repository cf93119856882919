package com.tormezo.pregnancytracker;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Delegates to the module's provideWorkManager on every get and holds no cached instance.
 */
public final class WorkManagerProvider implements Provider {
  private final AppModule module;

  public WorkManagerProvider(AppModule module) {
    this.module = module;
  }

  public static WorkManagerProvider create(AppModule module) {
    return new WorkManagerProvider(module);
  }

  public static androidx.work.q_2 provideWorkManager(AppModule instance) {
    return Preconditions.e(instance.provideWorkManager());
  }

  @Override
  public androidx.work.q_2 get() {
    return provideWorkManager(module);
  }
}
