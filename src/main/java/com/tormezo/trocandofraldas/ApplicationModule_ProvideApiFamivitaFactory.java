/*
 * Dagger factory for AppApiFamivita that passes each get call to
 * ApplicationModule.provideApiFamivita. Each call therefore builds a new Retrofit client unless a
 * caching provider wraps this factory.
 */
package com.tormezo.trocandofraldas;

import com.tormezo.trocandofraldas.data.rest.AppApiFamivita;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApiFamivitaFactory
    implements Factory<AppApiFamivita> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApiFamivitaFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AppApiFamivita get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideApiFamivita(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideApiFamivitaFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApiFamivitaFactory(module);
  }

  /**
   * Static variant for callers holding only the module instance, with the same null check.
   */
  public static AppApiFamivita proxyProvideApiFamivita(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApiFamivita(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
