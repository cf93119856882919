/*
 * Dagger Factory that hands out the Api from RestModule and fails with a NullPointerException if
 * the module returns null.
 */
package com.garrovan.tfbasic.data.rest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestModule_ProvideApiFactory implements Factory<Api> {
  private final RestModule module;

  public RestModule_ProvideApiFactory(RestModule module) {
    this.module = module;
  }

  /**
   * Runs provideApi on every call; this class keeps no instance itself.
   */
  @Override
  public Api get() {
    return Preconditions.checkNotNull(
        module.provideApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RestModule_ProvideApiFactory create(RestModule module) {
    return new RestModule_ProvideApiFactory(module);
  }

  /**
   * Static path for callers that hold a RestModule, with the same null check.
   */
  public static Api proxyProvideApi(RestModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
