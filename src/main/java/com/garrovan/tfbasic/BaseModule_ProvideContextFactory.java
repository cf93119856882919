/*
 * Wraps one BaseModule so the dependency graph can get its Context through the Factory interface.
 * create is a static shortcut for the constructor.
 */
package com.garrovan.tfbasic;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger provider for the Context of BaseModule; every get() asks the module again.
 */
public final class BaseModule_ProvideContextFactory implements Factory<Context> {
  private final BaseModule module;

  public BaseModule_ProvideContextFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Throws a NullPointerException with this message when the module holds null, instead of
    // passing null on to dependents.
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BaseModule_ProvideContextFactory create(BaseModule module) {
    return new BaseModule_ProvideContextFactory(module);
  }
}
