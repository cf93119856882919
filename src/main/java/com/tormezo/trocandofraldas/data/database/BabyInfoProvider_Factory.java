/*
 * Supplies BabyInfoProvider instances to Dagger: each get() call pulls a Context from the held
 * provider and builds a new BabyInfoProvider, so nothing is cached here.
 */
package com.tormezo.trocandofraldas.data.database;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BabyInfoProvider_Factory implements Factory<BabyInfoProvider> {
  private final Provider<Context> contextProvider;

  public BabyInfoProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BabyInfoProvider get() {
    return new BabyInfoProvider(contextProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; the Context provider is only stored and is
   * not called until get().
   */
  public static BabyInfoProvider_Factory create(Provider<Context> contextProvider) {
    return new BabyInfoProvider_Factory(contextProvider);
  }
}
