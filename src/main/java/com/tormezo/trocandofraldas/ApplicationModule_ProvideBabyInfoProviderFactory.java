/*
 * Dagger factory for BabyInfoProvider. On each get it reads a Context from its provider and hands
 * it to ApplicationModule.provideBabyInfoProvider. Without outside caching, every call creates a
 * new BabyInfoProvider.
 */
package com.tormezo.trocandofraldas;

import android.content.Context;

import com.tormezo.trocandofraldas.data.database.BabyInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideBabyInfoProviderFactory
    implements Factory<BabyInfoProvider> {
  private final ApplicationModule module;

  /**
   * Resolved only inside get, so the context is fetched lazily at the time of each request.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideBabyInfoProviderFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BabyInfoProvider get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideBabyInfoProvider(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideBabyInfoProviderFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideBabyInfoProviderFactory(module, contextProvider);
  }

  /**
   * Static path for callers that already have a Context. It skips the provider and keeps the null
   * check.
   */
  public static BabyInfoProvider proxyProvideBabyInfoProvider(
      ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideBabyInfoProvider(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
