/*
 * Supplies the ApiService on demand. get takes a Retrofit from its provider and passes it to the
 * module's provideApiService, and checkNotNullFromProvides rejects a null result. The static
 * create and proxyProvideApiService let callers build the factory, or run the provision directly,
 * without an existing instance.
 */
package com.tormezo.menstrualcycletfapp.rest;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements Provider {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return proxyProvideApiService(module, retrofitProvider.get());
  }

  public static ApiServiceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(module, retrofitProvider);
  }

  public static ApiService proxyProvideApiService(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(retrofit));
  }
}
