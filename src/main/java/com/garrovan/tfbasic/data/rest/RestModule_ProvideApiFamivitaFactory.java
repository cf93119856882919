/*
 * Dagger Factory that hands out ApiFamivita from RestModule, turning a null result into a
 * NullPointerException with a message.
 */
package com.garrovan.tfbasic.data.rest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestModule_ProvideApiFamivitaFactory implements Factory<ApiFamivita> {
  private final RestModule module;

  public RestModule_ProvideApiFamivitaFactory(RestModule module) {
    this.module = module;
  }

  /**
   * Calls provideApiFamivita afresh on each get(); this class caches no instance.
   */
  @Override
  public ApiFamivita get() {
    return Preconditions.checkNotNull(
        module.provideApiFamivita(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RestModule_ProvideApiFamivitaFactory create(RestModule module) {
    return new RestModule_ProvideApiFamivitaFactory(module);
  }

  /**
   * Same null-checked call as get(), reachable statically with any RestModule instance.
   */
  public static ApiFamivita proxyProvideApiFamivita(RestModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApiFamivita(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
