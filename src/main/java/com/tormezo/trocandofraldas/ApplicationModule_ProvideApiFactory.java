/*
 * Dagger factory for AppApi that passes each get call to ApplicationModule.provideApi. Each call
 * therefore builds a new Retrofit client unless a caching provider wraps this factory.
 */
package com.tormezo.trocandofraldas;

import com.tormezo.trocandofraldas.data.rest.AppApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApiFactory implements Factory<AppApi> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApiFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AppApi get() {
    // Fails at once with NullPointerException if the module returns null.
    return Preconditions.checkNotNull(
        module.provideApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideApiFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApiFactory(module);
  }

  /**
   * The same null-checked call, for code that has a module instance but no factory.
   */
  public static AppApi proxyProvideApi(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
