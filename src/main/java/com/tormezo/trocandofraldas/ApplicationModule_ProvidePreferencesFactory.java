/*
 * Dagger factory for SharedPreferences. On each get it reads a Context from its provider and
 * passes it to ApplicationModule.providePreferences, which returns the default preferences for
 * that context.
 */
package com.tormezo.trocandofraldas;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePreferencesFactory
    implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  /**
   * The context is pulled only when get runs, not at construction.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidePreferencesFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.providePreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvidePreferencesFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidePreferencesFactory(module, contextProvider);
  }

  /**
   * Static form for callers with a Context at hand. It uses the same module method and null check.
   */
  public static SharedPreferences proxyProvidePreferences(
      ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.providePreferences(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
